/*
 * Lists bowling figures from BowlerOneData in a RecyclerView, one row per bowler with eight text
 * fields. The holder caches the eight TextViews of custom_team_one_bowler when it is created.
 * onBindViewHolder then copies the matching getter values into them for each position.
 * TeamTwoBowlerAdapter repeats this for BowlerTwoData.
 */
package adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvitor.cricxcafe.R;

import java.util.List;

import model.BowlerOneData;

public class TeamOneBowlerAdapter extends RecyclerView.Adapter<TeamOneBowlerAdapter.MyViewHolder>{

    Context context;

    /**
     * Held by reference; its size is the item count, so it must be non-null and changes need a
     * notify call.
     */
    private List<BowlerOneData> saveList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtBowlerName,txtEconomi,txtWideball,txtNoball,txtWickets,txtRuns,txtMedian,txtOvers;

        public MyViewHolder(View view) {
            super(view);

            // Each field is matched to its view by ID, not by declaration order, and each is
            // paired with one getter in onBindViewHolder.
            txtBowlerName = view.findViewById(R.id.txtbowlerName);
            txtEconomi = view.findViewById(R.id.txtEconomi);
            txtWideball = view.findViewById(R.id.txtWideball);
            txtNoball = view.findViewById(R.id.txtNoball);
            txtWickets = view.findViewById(R.id.txtWickets);
            txtRuns = view.findViewById(R.id.txtRuns);
            txtMedian = view.findViewById(R.id.txtMedian);
            txtOvers = view.findViewById(R.id.txtOvers);

        }
    }

    public TeamOneBowlerAdapter(Context context, List<BowlerOneData> sList){
        this.saveList = sList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to itself; attaching here
        // would give the view a parent too early.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_team_one_bowler, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Every one of the eight views is overwritten on each bind, so a recycled holder keeps
        // nothing from its earlier row.
        final BowlerOneData nData = saveList.get(position);

        holder.txtBowlerName.setText(nData.getmTeam1BowlerName());
        holder.txtEconomi.setText(nData.getmTeam1BowlerEco());
        holder.txtWideball.setText(nData.getmTeam1BowlerWideBall());
        holder.txtNoball.setText(nData.getmTeam1BowlerNoBall());
        holder.txtWickets.setText(nData.getmTeam1BowlerWicket());
        holder.txtRuns.setText(nData.getmTeam1BowlerRuns());
        holder.txtMedian.setText(nData.getmTeam1BowlerMedian());
        holder.txtOvers.setText(nData.getmTeam1BowlerOvers());

    }


    @Override
    public int getItemCount() {
        return saveList.size();
    }
}
