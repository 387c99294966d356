/*
 * Fills a match summary screen from values stored in default SharedPreferences. Each time the view
 * is created, ten strings are read, copied into fields and written into their TextViews. A missing
 * key shows as an empty line. Some of the views are marked selected so that their text can scroll
 * when it is too long.
 */
package fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvitor.cricxcafe.R;

public class SummaryFragment extends Fragment {

    /**
     * Snapshot of the preference values taken in onCreateView; they are not re-read while the view
     * is alive.
     */
    String seriesName;
    String matchType;
    String teamVsTeam;
    String matchStatus;
    String tossWinTeam;
    String venueMatch;
    String teamStatus;
    String momPlayer;
    String matchUmpires;
    String matchReferee;

    private TextView txtSummarySeriesName;
    private TextView txtMatchType;
    private TextView txtTeamVs;
    private TextView txtMatchStatus;
    private TextView txtTossWinTeam;
    private TextView txtVenue;
    private TextView txtTeamStatus;
    private TextView txtMomPlayer;
    private TextView txtUmpires;
    private TextView txtReferee;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.match_summary_fragment, container, false);

        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());

        seriesName = preferences.getString("SeriesName","");
        // The key names differ from the field names: "NumOfMatch" feeds matchType, "Toss" feeds
        // tossWinTeam and "MOM" feeds momPlayer.
        matchType = preferences.getString("NumOfMatch","");
        teamVsTeam = preferences.getString("TeamVsTeam","");
        matchStatus = preferences.getString("MatchStatus","");
        tossWinTeam = preferences.getString("Toss","");
        venueMatch = preferences.getString("Venue","");
        teamStatus = preferences.getString("TeamStatus","");
        momPlayer = preferences.getString("MOM","");
        matchUmpires = preferences.getString("Umpires","");
        matchReferee = preferences.getString("Referee","");

        txtSummarySeriesName = view.findViewById(R.id.txtSummarySeriesName);
        // A TextView whose layout uses marquee ellipsizing scrolls only while it is selected. The
        // series name, toss, venue, man-of-the-match and umpires views get this.
        txtSummarySeriesName.setSelected(true);
        txtMatchType = view.findViewById(R.id.txtMatchType);
        txtTeamVs = view.findViewById(R.id.txtTeamVs);
        txtMatchStatus = view.findViewById(R.id.txtMatchStatus);
        txtTossWinTeam = view.findViewById(R.id.txtTossWinTeam);
        txtTossWinTeam.setSelected(true);
        txtVenue = view.findViewById(R.id.txtVenue);
        txtVenue.setSelected(true);
        txtTeamStatus = view.findViewById(R.id.txtTeamStatus);
        txtMomPlayer = view.findViewById(R.id.txtMomPlayer);
        txtMomPlayer.setSelected(true);
        txtUmpires = view.findViewById(R.id.txtUmpires);
        txtUmpires.setSelected(true);
        txtReferee = view.findViewById(R.id.txtReferee);


        // Text is set only after every view has been looked up. A view id missing from the layout
        // would fail here with a null reference.
        txtSummarySeriesName.setText(seriesName);
        txtMatchType.setText(matchType);
        txtTeamVs.setText(teamVsTeam);
        txtMatchStatus.setText(matchStatus);
        txtTossWinTeam.setText(tossWinTeam);
        txtVenue.setText(venueMatch);
        txtTeamStatus.setText(teamStatus);
        txtMomPlayer.setText(momPlayer);
        txtUmpires.setText(matchUmpires);
        txtReferee.setText(matchReferee);

        return view;
    }

}
