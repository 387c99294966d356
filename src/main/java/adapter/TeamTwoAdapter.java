/*
 * Shows the second innings batting card in a RecyclerView, one row per batsman with name,
 * dismissal, strike rate, sixes, fours, balls and runs. The holder finds its seven TextViews in
 * custom_team_two_fragment once. onBindViewHolder then copies the InningsTwoData values for each
 * position into them. It mirrors TeamOneAdapter except for its layout and data type.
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

import model.InningsTwoData;

public class TeamTwoAdapter extends RecyclerView.Adapter<TeamTwoAdapter.MyViewHolder>{

    Context context;

    /**
     * Not copied; the caller must keep it non-null and notify the adapter after edits.
     */
    private List<InningsTwoData> saveList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtPlayerName,txtPlayerOut,txtPlayerStrikeRate,txtPlayerSix,txtPlayerFour,txtPlayerBall,txtPlayerRun;

        public MyViewHolder(View view) {
            super(view);

            // These IDs must be present in custom_team_two_fragment, or the field stays null and
            // binding that row throws.
            txtPlayerName = view.findViewById(R.id.txtplayerName);
            txtPlayerOut = view.findViewById(R.id.txtPlayerOut);
            txtPlayerStrikeRate = view.findViewById(R.id.txtPlayerStrikeRate);
            txtPlayerSix = view.findViewById(R.id.txtPlayerSix);
            txtPlayerFour = view.findViewById(R.id.txtPlayerFour);
            txtPlayerBall = view.findViewById(R.id.txtPlayerBall);
            txtPlayerRun = view.findViewById(R.id.txtPlayerRun);

        }
    }

    public TeamTwoAdapter(Context context, List<InningsTwoData> sList){
        this.saveList = sList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row borrows the parent's layout params, but the RecyclerView, not this call,
        // attaches it.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_team_two_fragment, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Positions come from the RecyclerView within 0 to getItemCount minus one, so get stays in
        // range while the list and the adapter agree.
        final InningsTwoData nData = saveList.get(position);

        // All seven views are reset on each bind, so a reused holder shows only the current
        // batsman.
        holder.txtPlayerName.setText(nData.getmTeam2PlayerName());
        holder.txtPlayerOut.setText(nData.getmTeam2PlayerOut());
        holder.txtPlayerStrikeRate.setText(nData.getmTeam2PlayerStrikeRate());
        holder.txtPlayerSix.setText(nData.getmTeam2PlayerSix());
        holder.txtPlayerFour.setText(nData.getmTeam2PlayerFour());
        holder.txtPlayerBall.setText(nData.getmTeam2PlayerBall());
        holder.txtPlayerRun.setText(nData.getmTeam2PlayerRun());
    }


    @Override
    public int getItemCount() {
        return saveList.size();
    }
}
