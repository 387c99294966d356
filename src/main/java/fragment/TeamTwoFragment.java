/*
 * Shows the second team's scorecard, or a placeholder while its innings has not begun. The integer
 * preference "INNING" picks the case. When it is non-zero and the device is online, batting and
 * bowling rows are bound from the static lists arrayBatTwo and arrayBallTwo on ScoreCardActivity,
 * and the extras, total and next batters come from the first batting entry. Nothing is fetched in
 * this fragment.
 */
package fragment;

import adapter.TeamTwoAdapter;
import adapter.TeamTwoBowlerAdapter;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.norvitor.cricxcafe.R;
import com.norvitor.cricxcafe.ScoreCardActivity;

import connection.ConnectionDetector;

public class TeamTwoFragment extends Fragment {

    RelativeLayout yetIngLayout;
    RelativeLayout headerLayout;
    RelativeLayout scoreLayout;
    RelativeLayout bowlerLayout;

    /**
     * 0 means the second innings has not started; any other value shows the scorecard.
     */
    int inningStatus;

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
        View view = inflater.inflate(R.layout.team_two_fragment, container, false);

        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());

        // A missing key reads as 0, so the placeholder is shown.
        inningStatus = preferences.getInt("INNING",0);

        cd = new ConnectionDetector(getContext());
        isInternetPresent = cd.isConnectingToInternet();

        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerViewBowler = view.findViewById(R.id.recyclerViewBowler);
        recyclerViewBowler.setNestedScrollingEnabled(false);
        txtNextPlayers = view.findViewById(R.id.txtNextPlayers);
        txtExtraRun = view.findViewById(R.id.txtExtraRun);
        txtTotalRun = view.findViewById(R.id.txtTotalRun);
        headerLayout = view.findViewById(R.id.headerLayout);
        scoreLayout = view.findViewById(R.id.scoreLayout);
        yetIngLayout = view.findViewById(R.id.yetIngLayout);
        bowlerLayout = view.findViewById(R.id.bowlerLayout);

        if(isInternetPresent) {

            // Second innings not started yet: show only the placeholder layout
            if(inningStatus == 0) {

                // INVISIBLE keeps the hidden layouts' space in the screen, unlike GONE.
                headerLayout.setVisibility(View.INVISIBLE);
                scoreLayout.setVisibility(View.INVISIBLE);
                bowlerLayout.setVisibility(View.INVISIBLE);

            } else {

                // Hides the placeholder so that only the scorecard layouts show.
                yetIngLayout.setVisibility(View.INVISIBLE);

                // Precondition: arrayBatTwo must be non-empty whenever INNING is non-zero, or
                // get(0) throws IndexOutOfBoundsException.
                txtExtraRun.setText(ScoreCardActivity.arrayBatTwo.get(0).getmTeam2ExtraTotalRun());
                txtTotalRun.setText(ScoreCardActivity.arrayBatTwo.get(0).getmTeam2TotalRuns());
                txtNextPlayers.setText(ScoreCardActivity.arrayBatTwo.get(0).getmTeam2NextPlayer());

                TeamTwoAdapter rcAdapter = new TeamTwoAdapter(getContext(), ScoreCardActivity.arrayBatTwo);
                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
                recyclerView.setLayoutManager(mLayoutManager);
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                recyclerView.setAdapter(rcAdapter);

                TeamTwoBowlerAdapter bAdapter = new TeamTwoBowlerAdapter(getContext(), ScoreCardActivity.arrayBallTwo);
                RecyclerView.LayoutManager bLayoutManager = new LinearLayoutManager(getContext());
                recyclerViewBowler.setLayoutManager(bLayoutManager);
                recyclerViewBowler.setItemAnimator(new DefaultItemAnimator());
                recyclerViewBowler.setAdapter(bAdapter);

            }

        } else {

            // Offline, neither branch runs, so the placeholder and the scorecard layouts all keep
            // their inflated visibility.
            Toast.makeText(getContext(), "No Internet Connection!", Toast.LENGTH_SHORT).show();

        }

        return view;
    }

}
