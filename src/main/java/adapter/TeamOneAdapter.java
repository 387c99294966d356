/*
 * Shows the first innings batting card in a RecyclerView, one row per batsman with name,
 * dismissal, strike rate, sixes, fours, balls and runs. Each holder looks up its seven TextViews
 * once. Binding then only copies values from the InningsOneData at that position. TeamTwoAdapter
 * follows the same pattern with its own layout and data type.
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

import model.InningsOneData;

public class TeamOneAdapter extends RecyclerView.Adapter<TeamOneAdapter.MyViewHolder>{

    Context context;

    /**
     * Kept by reference, so the RecyclerView only sees additions or removals after the caller
     * notifies the adapter.
     */
    private List<InningsOneData> saveList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtPlayerName,txtPlayerOut,txtPlayerStrikeRate,txtPlayerSix,txtPlayerFour,txtPlayerBall,txtPlayerRun;

        public MyViewHolder(View view) {
            super(view);

            // The IDs must exist in custom_team_one_fragment; a missing one leaves the field null
            // and the matching setText in onBindViewHolder throws.
            txtPlayerName = view.findViewById(R.id.txtplayerName);
            txtPlayerOut = view.findViewById(R.id.txtPlayerOut);
            txtPlayerStrikeRate = view.findViewById(R.id.txtPlayerStrikeRate);
            txtPlayerSix = view.findViewById(R.id.txtPlayerSix);
            txtPlayerFour = view.findViewById(R.id.txtPlayerFour);
            txtPlayerBall = view.findViewById(R.id.txtPlayerBall);
            txtPlayerRun = view.findViewById(R.id.txtPlayerRun);

        }
    }

    public TeamOneAdapter(Context context,List<InningsOneData> sList){
        this.saveList = sList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies layout params, and attachToRoot false leaves attaching to the
        // RecyclerView.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_team_one_fragment, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // position stays below getItemCount, so get cannot go out of range unless the list shrinks
        // without a notify call.
        final InningsOneData nData = saveList.get(position);

        // Values are set as returned, with no HTML parsing, unlike the commentary and news rows.
        holder.txtPlayerName.setText(nData.getmTeam1PlayerName());
        holder.txtPlayerOut.setText(nData.getmTeam1PlayerOut());
        holder.txtPlayerStrikeRate.setText(nData.getmTeam1PlayerStrikeRate());
        holder.txtPlayerSix.setText(nData.getmTeam1PlayerSix());
        holder.txtPlayerFour.setText(nData.getmTeam1PlayerFour());
        holder.txtPlayerBall.setText(nData.getmTeam1PlayerBall());
        holder.txtPlayerRun.setText(nData.getmTeam1PlayerRun());
    }


    @Override
    public int getItemCount() {
        return saveList.size();
    }
}
