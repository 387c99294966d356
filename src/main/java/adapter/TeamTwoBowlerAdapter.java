/*
 * Lists the second team's bowling figures from BowlerTwoData in a RecyclerView, one row per bowler
 * with eight text fields. The holder caches the TextViews of custom_team_two_bowler at creation.
 * onBindViewHolder fills each one from its matching getter for the given position. It mirrors
 * TeamOneBowlerAdapter apart from the layout and data type.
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

import model.BowlerTwoData;

public class TeamTwoBowlerAdapter extends RecyclerView.Adapter<TeamTwoBowlerAdapter.MyViewHolder> {

    Context context;

    /**
     * Held by reference and read for its size, so it must be non-null and edits need a notify
     * call.
     */
    private List<BowlerTwoData> saveList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtBowlerName, txtEconomi, txtWideball, txtNoball, txtWickets, txtRuns, txtMedian, txtOvers;

        public MyViewHolder(View view) {
            super(view);

            // Views are matched by ID; a missing ID in custom_team_two_bowler makes the setText in
            // onBindViewHolder throw.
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

    public TeamTwoBowlerAdapter(Context context, List<BowlerTwoData> sList) {
        this.saveList = sList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot false lets the RecyclerView attach the row itself while keeping the
        // parent's layout params.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_team_two_bowler, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Reading the item fresh on each bind keeps recycled rows in step with their new position.
        final BowlerTwoData nData = saveList.get(position);

        // Each of the eight views gets a value here, so nothing from a holder's previous row
        // remains.
        holder.txtBowlerName.setText(nData.getmTeam2BowlerName());
        holder.txtEconomi.setText(nData.getmTeam2BowlerEco());
        holder.txtWideball.setText(nData.getmTeam2BowlerWideBall());
        holder.txtNoball.setText(nData.getmTeam2BowlerNoBall());
        holder.txtWickets.setText(nData.getmTeam2BowlerWicket());
        holder.txtRuns.setText(nData.getmTeam2BowlerRuns());
        holder.txtMedian.setText(nData.getmTeam2BowlerMedian());
        holder.txtOvers.setText(nData.getmTeam2BowlerOvers());

    }

    @Override
    public int getItemCount() {
        return saveList.size();
    }
}
