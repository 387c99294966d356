/*
 * On creation the header is filled from preferences for both teams and, when online, the card is
 * requested from the stored feed folder with a spinning HUD over the screen. The reply is parsed
 * in one pass: match facts go to preferences in a single commit, the four static lists are rebuilt
 * from the innings array, and only then is the HUD dismissed and the four tabs built. Without a
 * connection only a toast appears.
 */
package com.norvitor.cricxcafe;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.squareup.picasso.Picasso;

import connection.ConnectionDetector;

import fragment.CommentaryFragment;
import fragment.SummaryFragment;
import fragment.TeamOneFragment;
import fragment.TeamTwoFragment;

import java.util.ArrayList;

import model.BowlerOneData;
import model.BowlerTwoData;
import model.InningsOneData;
import model.InningsTwoData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import service.ApiRequest;

/**
 * Score card of the match whose feed folder LiveScoreActivity stored under "DataPath", under a
 * header of that match as the tapped card showed it. The card fills the static batting and
 * bowling lists and the summary preferences that the four tab fragments read, so the tabs are
 * attached only once it has arrived.
 */
public class ScoreCardActivity extends UpActivity {

    /**
     * Shared with the tab fragments: batting and bowling of the first innings go in the One lists,
     * and those of every later innings in the Two lists. Each reply assigns new list objects
     * rather than clearing these, so code holding an older reference keeps the older rows.
     */
    public static ArrayList<InningsOneData> arrayBatOne = new ArrayList<>();
    public static ArrayList<BowlerOneData> arrayBallOne = new ArrayList<>();
    public static ArrayList<InningsTwoData> arrayBatTwo = new ArrayList<>();
    public static ArrayList<BowlerTwoData> arrayBallTwo = new ArrayList<>();

    ConnectionDetector cd;
    SharedPreferences preferences;
    private KProgressHUD hud;
    TabLayout tabLayout;
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.score_card_activity);
        setUpToolbar("SCORE CARD");
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);

        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        showTeam(R.id.teamLogo_One, R.id.txtTeamName_One, R.id.txtTeamScore_One, R.id.txtTeamOver_One, "One", "1");
        showTeam(R.id.teamLogo_Two, R.id.txtTeamName_Two, R.id.txtTeamScore_Two, R.id.txtTeamOver_Two, "Two", "2");
        cd = new ConnectionDetector(this);
        if (cd.isConnectingToInternet()) {
            // An empty "DataPath" leaves the address as just "scorecard.json".
            FetchScoreCard(preferences.getString("DataPath", ""));
            hud = KProgressHUD.create(this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setLabel("Please wait");
            hud.show();
        } else {
            Toast.makeText(this, "No Internet Connection!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Fills one team's header column: name and logo come from keys ending in team, score and overs
     * from keys ending in number, so showTeam(..., "One", "1") reads TeamNameOne, TeamLogoOne,
     * TeamScore1 and TeamOvers1.
     */
    private void showTeam(int logo, int name, int score, int overs, String team, String number) {
        ((TextView) findViewById(name)).setText(preferences.getString("TeamName" + team, ""));
        ((TextView) findViewById(score)).setText(preferences.getString("TeamScore" + number, ""));
        ((TextView) findViewById(overs)).setText(preferences.getString("TeamOvers" + number, "") + " Ovs");
        // The stored logo value is placed between a fixed prefix and ".png" to form the image
        // address; with nothing stored, or when loading fails, the loading drawable stays.
        Picasso.with(this).load("http://i.cricketcb.com/i/stats/flags/web/official_flags/team_" + preferences.getString("TeamLogo" + team, "") + ".png").placeholder(R.drawable.ic_loading).error(R.drawable.ic_loading).into((ImageView) findViewById(logo));
    }

    /**
     * The folder and "scorecard.json" are joined with nothing between them, so a folder "x/" gives
     * "x/scorecard.json".
     */
    private void FetchScoreCard(String dataPath) {
        // An error is shown as a toast and leaves the HUD up, as on the other score screens.
        ApiRequest.send(this, dataPath + "scorecard.json", null,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject card = new JSONObject(response);
                            JSONArray innings = card.getJSONArray("innings");
                            SharedPreferences.Editor editor = preferences.edit();
                            // All match facts go into one editor and are written together, so the
                            // summary reads one consistent set; a missing key throws before the
                            // commit, and nothing from this reply is stored.
                            editor.putString("MatchID", card.getString("matchId"));
                            editor.putString("SeriesName", card.getString("series"));
                            editor.putString("NumOfMatch", card.getString("matchDesc"));
                            editor.putString("TeamVsTeam", card.getString("team1") + " vs " + card.getString("team2"));
                            editor.putString("MatchStatus", card.getString("state"));
                            editor.putString("Toss", card.getString("toss"));
                            editor.putString("Venue", card.getString("venue"));
                            editor.putString("MOM", card.getString("mom"));
                            editor.putString("Umpires", card.getString("umpires"));
                            editor.putString("Referee", card.getString("referee"));
                            // 0 while only the first innings exists; TeamTwoFragment then shows
                            // its yet-to-bat layout.
                            editor.putInt("INNING", innings.length() - 1);
                            // commit() writes synchronously, so the values are in place before the
                            // tabs are created further down.
                            editor.commit();

                            // Fresh lists are made before the loop, so rows from an earlier reply
                            // never mix with this one's.
                            arrayBatOne = new ArrayList<>();
                            arrayBallOne = new ArrayList<>();
                            arrayBatTwo = new ArrayList<>();
                            arrayBallTwo = new ArrayList<>();
                            for (int i = 0; i < innings.length(); i++) {
                                JSONObject inning = innings.getJSONObject(i);
                                // The same text goes into every batsman of the innings: total
                                // "245/6" with overs "50" gives "245/6 (50 Ovs)", and extras and
                                // yetToBat are likewise copied into each row.
                                String total = inning.getString("total") + " (" + inning.getString("overs") + " Ovs)";
                                String extras = inning.getString("extras");
                                String yetToBat = inning.getString("yetToBat");
                                JSONArray batsmen = inning.getJSONArray("batsmen");
                                for (int j = 0; j < batsmen.length(); j++) {
                                    JSONObject bat = batsmen.getJSONObject(j);
                                    // Innings index 0 fills the One lists; index 1 and any later
                                    // index append to the Two lists, so with four innings the Two
                                    // lists hold rows from innings 1 to 3.
                                    if (i == 0) {
                                        InningsOneData data = new InningsOneData();
                                        data.setmTeam1PlayerId(bat.getString("id"));
                                        data.setmTeam1PlayerName(bat.getString("name"));
                                        data.setmTeam1PlayerOut(bat.getString("out"));
                                        data.setmTeam1PlayerRun(bat.getString("r"));
                                        data.setmTeam1PlayerBall(bat.getString("b"));
                                        data.setmTeam1PlayerFour(bat.getString("4s"));
                                        data.setmTeam1PlayerSix(bat.getString("6s"));
                                        data.setmTeam1PlayerStrikeRate(bat.getString("sr"));
                                        data.setmTeam1TotalRuns(total);
                                        data.setmTeam1ExtraTotalRun(extras);
                                        data.setmTeam1NextPlayer(yetToBat);
                                        arrayBatOne.add(data);
                                    } else {
                                        InningsTwoData data = new InningsTwoData();
                                        data.setmTeam2PlayerId(bat.getString("id"));
                                        data.setmTeam2PlayerName(bat.getString("name"));
                                        data.setmTeam2PlayerOut(bat.getString("out"));
                                        data.setmTeam2PlayerRun(bat.getString("r"));
                                        data.setmTeam2PlayerBall(bat.getString("b"));
                                        data.setmTeam2PlayerFour(bat.getString("4s"));
                                        data.setmTeam2PlayerSix(bat.getString("6s"));
                                        data.setmTeam2PlayerStrikeRate(bat.getString("sr"));
                                        data.setmTeam2TotalRuns(total);
                                        data.setmTeam2ExtraTotalRun(extras);
                                        data.setmTeam2NextPlayer(yetToBat);
                                        arrayBatTwo.add(data);
                                    }
                                }
                                // Bowlers are split by the same innings index as batsmen, so the
                                // bowling of innings 0 sits in arrayBallOne beside its batting in
                                // arrayBatOne.
                                JSONArray bowlers = inning.getJSONArray("bowlers");
                                for (int j = 0; j < bowlers.length(); j++) {
                                    JSONObject ball = bowlers.getJSONObject(j);
                                    if (i == 0) {
                                        BowlerOneData data = new BowlerOneData();
                                        data.setmTeam1BowlerId(ball.getString("id"));
                                        data.setmTeam1BowlerName(ball.getString("name"));
                                        data.setmTeam1BowlerOvers(ball.getString("o"));
                                        data.setmTeam1BowlerMedian(ball.getString("m"));
                                        data.setmTeam1BowlerRuns(ball.getString("r"));
                                        data.setmTeam1BowlerWicket(ball.getString("w"));
                                        data.setmTeam1BowlerNoBall(ball.getString("nb"));
                                        data.setmTeam1BowlerWideBall(ball.getString("wd"));
                                        data.setmTeam1BowlerEco(ball.getString("eco"));
                                        arrayBallOne.add(data);
                                    } else {
                                        BowlerTwoData data = new BowlerTwoData();
                                        data.setmTeam2BowlerId(ball.getString("id"));
                                        data.setmTeam2BowlerName(ball.getString("name"));
                                        data.setmTeam2BowlerOvers(ball.getString("o"));
                                        data.setmTeam2BowlerMedian(ball.getString("m"));
                                        data.setmTeam2BowlerRuns(ball.getString("r"));
                                        data.setmTeam2BowlerWicket(ball.getString("w"));
                                        data.setmTeam2BowlerNoBall(ball.getString("nb"));
                                        data.setmTeam2BowlerWideBall(ball.getString("wd"));
                                        data.setmTeam2BowlerEco(ball.getString("eco"));
                                        arrayBallTwo.add(data);
                                    }
                                }
                            }
                            // Reached only when every key has parsed; on a JSONException the HUD
                            // stays up and no tabs are attached.
                            hud.dismiss();
                            // Tab titles take the raw team1 and team2 names from the card, the
                            // same values that were joined into "TeamVsTeam" above.
                            setUpTabs(card.getString("team1"), card.getString("team2"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Builds the four tabs in the fixed order Summary, team one, team two, Commentary, using the
     * same indices in the fragment array and the title array.
     */
    private void setUpTabs(String teamOne, String teamTwo) {
        final Fragment[] tabs = {new SummaryFragment(), new TeamOneFragment(), new TeamTwoFragment(), new CommentaryFragment()};
        final String[] titles = {"Summary", teamOne, teamTwo, "Commentary"};
        // A limit of 4 keeps every other tab alive, so none of the four fragments is destroyed
        // when the user swipes away from it.
        viewPager.setOffscreenPageLimit(tabs.length);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls getItem only when the manager holds no fragment for
                // that position yet, and then hands out these pre-made instances.
                return tabs[position];
            }

            @Override
            public int getCount() {
                return tabs.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // setupWithViewPager reads getPageTitle for the tab labels, so it must come after the
        // adapter is set.
        tabLayout.setupWithViewPager(viewPager);
    }
}
