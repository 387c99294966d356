/*
 * Shows the first team's batting and bowling scorecards, taken from the static lists arrayBatOne
 * and arrayBallOne on ScoreCardActivity. Nothing is fetched here: the connectivity check only
 * decides whether those lists are bound or a toast is shown instead. The team's extras, total and
 * next batters are read from the first batting entry.
 */
package fragment;

import adapter.TeamOneAdapter;
import adapter.TeamOneBowlerAdapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.norvitor.cricxcafe.R;
import com.norvitor.cricxcafe.ScoreCardActivity;

import connection.ConnectionDetector;

public class TeamOneFragment extends Fragment {

    ConnectionDetector cd;
    Boolean isInternetPresent = false;

    RecyclerView recyclerView;
    RecyclerView recyclerViewBowler;

    TextView txtNextPlayers;
    TextView txtExtraRun;
    TextView txtTotalRun;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.team_one_fragment, container, false);

        cd = new ConnectionDetector(getContext());
        isInternetPresent = cd.isConnectingToInternet();

        recyclerView = view.findViewById(R.id.recyclerView);
        // Turning off nested scrolling hands scrolling to the enclosing layout, so the two lists
        // move together instead of each scrolling on its own.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerViewBowler = view.findViewById(R.id.recyclerViewBowler);
        recyclerViewBowler.setNestedScrollingEnabled(false);
        txtNextPlayers = view.findViewById(R.id.txtNextPlayers);
        txtExtraRun = view.findViewById(R.id.txtExtraRun);
        txtTotalRun = view.findViewById(R.id.txtTotalRun);

        if(isInternetPresent) {

            // Precondition: arrayBatOne must hold at least one entry here, or get(0) throws
            // IndexOutOfBoundsException. Team totals come from that first entry only.
            txtExtraRun.setText(ScoreCardActivity.arrayBatOne.get(0).getmTeam1ExtraTotalRun());
            txtTotalRun.setText(ScoreCardActivity.arrayBatOne.get(0).getmTeam1TotalRuns());
            txtNextPlayers.setText(ScoreCardActivity.arrayBatOne.get(0).getmTeam1NextPlayer());

            TeamOneAdapter rcAdapter = new TeamOneAdapter(getContext(), ScoreCardActivity.arrayBatOne);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(rcAdapter);

            // Bowling figures use their own adapter and layout manager, because a layout manager
            // cannot be shared between two RecyclerViews.
            TeamOneBowlerAdapter bAdapter = new TeamOneBowlerAdapter(getContext(), ScoreCardActivity.arrayBallOne);
            RecyclerView.LayoutManager bLayoutManager = new LinearLayoutManager(getContext());
            recyclerViewBowler.setLayoutManager(bLayoutManager);
            recyclerViewBowler.setItemAnimator(new DefaultItemAnimator());
            recyclerViewBowler.setAdapter(bAdapter);

        } else {

            // Offline, the lists and text views stay as inflated, empty.
            Toast.makeText(getContext(), "No Internet Connection!", Toast.LENGTH_SHORT).show();

        }

        return view;
    }

}
