/*
 * Shows live cricket matches as swipeable cards and refreshes them every 30 seconds while the
 * activity lives. On create it checks connectivity, loads a banner ad, and after five seconds
 * loads an interstitial that is shown once it has loaded. When online it chains two requests, team
 * logos first and then the match list; FetchData turns the match list into ScoreData entries and
 * replaces the pager adapter. A background loop repeats that chain, and the page index kept by
 * DetailOnPageChangeListener puts the user back on the same card after each rebuild. Tapping a
 * card stores that match's fields in the default SharedPreferences and opens ScoreCardActivity.
 */
package com.norvitor.cricxcafe;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.squareup.picasso.Picasso;

import connection.ConnectionDetector;

import java.util.ArrayList;

import model.ScoreData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import service.ApiRequest;
import service.Services;

import util.JazzyViewPager;
import util.OutlineContainer;

public class LiveScoreActivity extends AppCompatActivity {

    RequestQueue requestQueue;
    ConnectionDetector cd;
    /**
     * Written both by onCreate and by the background refresh loop on each pass.
     */
    Boolean isInternetPresent = false;
    ImageView imgNoInternet;
    /**
     * Volatile so that the null written by onDestroy on the main thread is seen by the refresh
     * loop, which checks this field on every pass.
     */
    volatile Thread thread;
    /**
     * Holds the entry being built in FetchData; each match in the response gets a new instance.
     */
    ScoreData scoreData;
    /**
     * Replaced with a new list on each successful match response rather than cleared, so an
     * adapter built earlier keeps its own list.
     */
    ArrayList<ScoreData> arrayList = new ArrayList<>();
    LiveScoreViewPager ad;
    /**
     * Raw logo JSON kept as a string by FetchTeamIcon, then parsed again by FetchData when the
     * match list arrives.
     */
    String teamLogoResponse = "";
    final long timeInterval = 30000;
    private KProgressHUD hud;
    private JazzyViewPager mViewPager;
    DetailOnPageChangeListener pageChange_Listener;
    /**
     * Index of the page last selected by the user; FetchData restores it after it rebuilds the
     * adapter.
     */
    int currentPage;
    int adSet = 3;
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_score_activity);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("CRICKET SCORE");
        imgNoInternet = findViewById(R.id.imgNoInternet);
        cd = new ConnectionDetector(this);

        isInternetPresent = cd.isConnectingToInternet();

        AdView adView = findViewById(R.id.ad_view);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // Only onFinish does anything, so the timer simply delays loading the interstitial by 5000
        // ms; the 1000 ms ticks are ignored.
        new CountDownTimer(5000, 1000) {

            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
                mInterstitialAd = new InterstitialAd(LiveScoreActivity.this);
                mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
                AdRequest adFullscreenRequest = new AdRequest.Builder().build();
                mInterstitialAd.loadAd(adFullscreenRequest);
                // The ad is shown from onAdLoaded, so it appears as soon as loading completes
                // instead of at a fixed time.
                mInterstitialAd.setAdListener(new AdListener() {
                    public void onAdLoaded() {
                        showInterstitial();
                    }
                });
            }
        }.start();
        // The refresh loop runs until onDestroy clears thread. It checks the connection again on
        // every pass, so it resumes fetching once connectivity returns.
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                while (thread != null) {
                    // A new detector is made on each pass, so the loop reads the current network
                    // state rather than the state at start-up.
                    cd = new ConnectionDetector(LiveScoreActivity.this);

                    isInternetPresent = cd.isConnectingToInternet();
                    if (isInternetPresent) {
                        FetchTeamIcon();
                    }

                    try {
                        // 30000 ms gives one team-icon and score refresh every 30 s. An interrupt
                        // ends the wait: the loop then stops if onDestroy has cleared thread, and
                        // else refreshes at once.
                        Thread.sleep(timeInterval);
                    } catch (InterruptedException ex) {
                        ex.printStackTrace();
                    }
                }

            }
        };

        // The progress dialog is created only in this branch, which is also the only branch that
        // starts fetching, so the response handlers that dismiss it run only after it exists.
        if (isInternetPresent) {
            FetchTeamIcon();
            thread = new Thread(runnable);
            thread.start();
            imgNoInternet.setVisibility(View.GONE);
            hud = KProgressHUD.create(LiveScoreActivity.this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setLabel("Please wait");
            hud.show();
        } else {
            // Offline at start-up, no loop is started, so the screen shows the no-connection image
            // until the activity is opened again.
            imgNoInternet.setVisibility(View.VISIBLE);
            Toast.makeText(LiveScoreActivity.this, "No Internet Connection!", Toast.LENGTH_LONG).show();
        }
        // The pager is set up in both branches, but it gets an adapter only once FetchData
        // succeeds; until then it shows no pages.
        setUpViewPager(JazzyViewPager.TransitionEffect.CubeIn);
    }

    private void setUpViewPager(JazzyViewPager.TransitionEffect effect) {
        // Cube-in transitions from onCreate are applied here, with a 10 px gap between pages.
        mViewPager = findViewById(R.id.viewPager);
        mViewPager.setTransitionEffect(effect);
        mViewPager.setPageMargin(10);
        // Keeps up to three pages on each side of the current one built, so nearby cards are not
        // inflated again on every swipe.
        mViewPager.setOffscreenPageLimit(3);
    }

    /**
     * Logos are fetched first because FetchData pairs each match with the logo entry of its teams
     * in teamLogoResponse.
     */
    private void FetchTeamIcon() {
        StringRequest postRequest = new StringRequest(Request.Method.GET, Services.TEAM_LOGO,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // Only proceed when the logo response parses as a JSON array
                            new JSONArray(response);
                            // Stored only after the parse has succeeded, so FetchData never
                            // receives a logo string that fails to parse as an array.
                            teamLogoResponse = response;
                            // The match request starts only from here, so a failed logo request
                            // also skips the score update for that cycle.
                            FetchData();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // On a bad logo response the dialog is dismissed and the error text is
                            // shown in a toast; the cards already on screen stay as they were.
                            hud.dismiss();
                            Toast.makeText(LiveScoreActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.d("Error.Response", error.toString());
                        Toast.makeText(LiveScoreActivity.this, error.toString(), Toast.LENGTH_SHORT).show();
                        hud.dismiss();
                    }
                }
        ) {
        };
        // Every fetch goes through the app's one request queue.
        requestQueue = ApiRequest.queue(this);
        // Caching is turned off so that each 30-second refresh reaches the server rather than
        // returning an earlier score.
        postRequest.setShouldCache(false);
        requestQueue.add(postRequest);
    }

    private void FetchData() {
        StringRequest postRequest = new StringRequest(Request.Method.GET, Services.TEAM_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // Any JSONException from here on, for any match, ends the whole parse
                            // in the catch below; no adapter is built and the previous cards stay
                            // on screen.
                            JSONArray jsonItems = new JSONArray(response);
                            JSONArray jsonLogos = new JSONArray(teamLogoResponse);
                            // A fresh list per response, so matches from an earlier refresh never
                            // pile up.
                            arrayList = new ArrayList<>();
                            for (int i = 0; i < jsonItems.length(); i++) {
                                scoreData = new ScoreData();
                                JSONObject jsonObj = jsonItems.getJSONObject(i);
                                JSONObject jsonHeader = jsonObj.getJSONObject("header");
                                // The logo entry is found by the match's team ids, whatever the
                                // order and length of the logo array.
                                JSONObject jsonLogo = MainActivity.teamLogos(jsonLogos, jsonObj);
                                // Each match must have a logo entry with team1 and team2 objects,
                                // or getJSONObject throws and the whole refresh is dropped.
                                JSONObject jsonTeamLogo1 = jsonLogo.getJSONObject("team1");
                                JSONObject jsonTeamLogo2 = jsonLogo.getJSONObject("team2");
                                // Preview, abandoned and TEST matches are skipped and get no page.
                                if (!jsonHeader.getString("mchState").equalsIgnoreCase("preview") && !jsonHeader.getString("type").equalsIgnoreCase("TEST")
                                        && !jsonHeader.getString("mchState").equalsIgnoreCase("abandon")) {

                                    String teamLogo1ID = jsonTeamLogo1.getString("id");
                                    String teamLogo2ID = jsonTeamLogo2.getString("id");
                                    String seriesName = jsonObj.getString("srs");
                                    scoreData.setmSeriesName(seriesName);

                                    String matchDataPath = jsonObj.getString("datapath");
                                    scoreData.setmDataPath(matchDataPath);

                                    String matchType = jsonHeader.getString("type");
                                    scoreData.setmSeriesType(matchType);

                                    String matchStatus = jsonHeader.getString("mchState");
                                    // This check is case-sensitive: exactly "inprogress" is shown
                                    // as "Live", and any other state, such as "complete", is shown
                                    // as it arrives.
                                    if (matchStatus.equals("inprogress")) {
                                        scoreData.setmMatchStatus("Live");
                                    } else {
                                        scoreData.setmMatchStatus(matchStatus);
                                    }

                                    String teamStatus = jsonHeader.getString("status");
                                    scoreData.setmTeamStatus(teamStatus);

                                    JSONObject jsonTeam1 = jsonObj.getJSONObject("team1");
                                    String teamName1 = jsonTeam1.getString("sName");
                                    String teamId1 = jsonTeam1.getString("id");
                                    scoreData.setmTeamName1(teamName1);

                                    JSONObject jsonTeam2 = jsonObj.getJSONObject("team2");
                                    String teamName2 = jsonTeam2.getString("sName");
                                    String teamId2 = jsonTeam2.getString("id");
                                    scoreData.setmTeamName2(teamName2);

                                    // A match without a miniscore object still gets a card with
                                    // series, type, status and team names; its score, batsmen and
                                    // bowler fields are never set here.
                                    if (jsonObj.has("miniscore")) {
                                        JSONObject jsonScore = jsonObj.getJSONObject("miniscore");

                                        // Flag ids and logos are stored only when at least one
                                        // team id matches the logo entry; otherwise the entry
                                        // keeps whatever ScoreData holds by default, and that
                                        // value goes into the flag image path.
                                        if (teamLogo1ID.equals(teamId1) || teamLogo2ID.equals(teamId2)) {

                                            String teamLogo1 = jsonTeamLogo1.getString("square_flag");
                                            scoreData.setmTeam1Logo(teamLogo1);
                                            scoreData.setmTeamOneFlagID(teamId1);

                                            String teamLogo2 = jsonTeamLogo2.getString("square_flag");
                                            scoreData.setmTeam2Logo(teamLogo2);
                                            scoreData.setmTeamTwoFlagID(teamId2);
                                        }

                                        // Decides which side is batting by comparing batteamid
                                        // with team1's id, ignoring case. With team1 id "2",
                                        // batteamid "2", batteamscore "145/3" and overs "18.2",
                                        // team1 gets 145/3 in 18.2 overs and team2 gets the
                                        // bowling side's figures; otherwise the two are swapped.
                                        if (teamId1.equalsIgnoreCase(jsonScore.getString("batteamid"))) {
                                            final String teamScore1 = jsonScore.getString("batteamscore");
                                            final String teamOver1 = jsonScore.getString("overs");
                                            // If either the score or the overs is empty, both are
                                            // replaced, giving "0/0" and "0" rather than a
                                            // half-filled line.
                                            if (teamScore1.equals("") || teamOver1.equals("")) {
                                                scoreData.setmTeam1Score("0/0");
                                                scoreData.setmTeam1Over("0");
                                            } else {
                                                scoreData.setmTeam1Score(teamScore1);
                                                scoreData.setmTeam1Over(teamOver1);
                                            }
                                            final String teamScore2 = jsonScore.getString("bowlteamscore");
                                            final String teamOver2 = jsonScore.getString("bowlteamovers");
                                            if (teamScore2.equals("") || teamOver2.equals("")) {
                                                scoreData.setmTeam2Score("0/0");
                                                scoreData.setmTeam2Over("0");
                                            } else {
                                                scoreData.setmTeam2Score(teamScore2);
                                                scoreData.setmTeam2Over(teamOver2);
                                            }
                                        } else {
                                            final String teamScore2 = jsonScore.getString("batteamscore");
                                            final String teamOver2 = jsonScore.getString("overs");
                                            if (teamScore2.equals("") || teamOver2.equals("")) {
                                                scoreData.setmTeam2Score("0/0");
                                                scoreData.setmTeam2Over("0");
                                            } else {
                                                scoreData.setmTeam2Score(teamScore2);
                                                scoreData.setmTeam2Over(teamOver2);
                                            }
                                            final String teamScore1 = jsonScore.getString("bowlteamscore");
                                            final String teamOver1 = jsonScore.getString("bowlteamovers");
                                            if (teamScore1.equals("") || teamOver1.equals("")) {
                                                scoreData.setmTeam1Score("0/0");
                                                scoreData.setmTeam1Over("0");
                                            } else {
                                                scoreData.setmTeam1Score(teamScore1);
                                                scoreData.setmTeam1Over(teamOver1);
                                            }
                                        }

                                        // Run rates are stored as they arrive; the adapter adds
                                        // the surrounding parentheses.
                                        String reqRunRate = jsonScore.getString("rrr");
                                        scoreData.setmTeamReqRunRate(reqRunRate);

                                        String curRunRate = jsonScore.getString("crr");
                                        scoreData.setmTeamCurRunRate(curRunRate);

                                        String preOver = jsonScore.getString("prevOvers");
                                        scoreData.setmTeamPreOver(preOver);

                                        String lastWicket = jsonScore.getString("lWkt");
                                        // An empty last-wicket string is shown as dashes, so the
                                        // field does not render blank.
                                        if (lastWicket.equals("")) {
                                            scoreData.setmTeamLastWicket("----");
                                        } else {
                                            scoreData.setmTeamLastWicket(lastWicket);
                                        }

                                        String curPrtShip = jsonScore.getString("cprtshp");
                                        if (curPrtShip.equals("")) {
                                            // An empty partnership is shown as "0(0)", the same
                                            // runs(balls) form the feed uses.
                                            scoreData.setmTeamCurPartnerShip("0(0)");
                                        } else {
                                            scoreData.setmTeamCurPartnerShip(curPrtShip);
                                        }

                                        JSONObject jsonStriker = jsonScore.getJSONObject("striker");

                                        String strikerName = jsonStriker.getString("fullName");
                                        scoreData.setmTeamStrikerName(strikerName);

                                        String strikerRun = jsonStriker.getString("runs");
                                        String strikerBall = jsonStriker.getString("balls");
                                        // Combined as runs(balls); for example, runs "45" and
                                        // balls "30" give "45(30)".
                                        scoreData.setmTeamStrikerRun(strikerRun + "(" + strikerBall + ")");

                                        JSONObject jsonNonStriker = jsonScore.getJSONObject("nonStriker");

                                        String nonStrikerName = jsonNonStriker.getString("fullName");
                                        String nonStrikerRun = jsonNonStriker.getString("runs");
                                        String nonStrikerBall = jsonNonStriker.getString("balls");
                                        // With no non-striker name, the name shows dashes and the
                                        // run text is left empty, so no bare "()" appears.
                                        if (nonStrikerName.equals("")) {
                                            scoreData.setmTeamNonStrikerName("----");
                                            scoreData.setmTeamNonStrikerRun("");
                                        } else {
                                            scoreData.setmTeamNonStrikerName(nonStrikerName);
                                            scoreData.setmTeamNonStrikerRun(nonStrikerRun + "(" + nonStrikerBall + ")");
                                        }

                                        JSONObject jsonBowler = jsonScore.getJSONObject("bowler");

                                        String bowlerName = jsonBowler.getString("fullName");
                                        // An empty bowler name is shown as three dashes.
                                        if (bowlerName.equals("")) {
                                            scoreData.setmTeamCurBowlerName("---");
                                        } else {
                                            scoreData.setmTeamCurBowlerName(bowlerName);
                                        }
                                    }
                                    // Added for every match that passed the state and type filter,
                                    // whether or not it had a miniscore.
                                    arrayList.add(scoreData);
                                }
                            }
                            // Reached only when every match parsed, so the dialog is dismissed and
                            // the pages swapped only after a full, consistent list.
                            hud.dismiss();
                            // A new adapter is built on each refresh instead of updating the old
                            // one, which keeps a list that never changes after construction.
                            ad = new LiveScoreViewPager(arrayList);
                            mViewPager.setAdapter(ad);
                            pageChange_Listener = new DetailOnPageChangeListener();
                            // The listener is attached again after each rebuild, so page
                            // selections keep updating currentPage.
                            mViewPager.setOnPageChangeListener(pageChange_Listener);
                            ad.notifyDataSetChanged();
                            // Moves back to the index the user was on before the refresh, so the
                            // 30-second rebuild does not throw them back to the first card.
                            mViewPager.setCurrentItem(currentPage);

                        } catch (JSONException e) {
                            e.printStackTrace();
                            hud.dismiss();
                            Toast.makeText(LiveScoreActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.d("Error.Response", error.toString());
                        Toast.makeText(LiveScoreActivity.this, error.toString(), Toast.LENGTH_SHORT).show();
                        hud.dismiss();
                    }
                }
        ) {
        };
        requestQueue = ApiRequest.queue(this);
        postRequest.setShouldCache(false);
        requestQueue.add(postRequest);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = true;
        // The toolbar's home arrow behaves like the back button; every other item goes to the
        // default handling and its result is returned.
        switch (item.getItemId()) {
            case android.R.id.home:
                super.onBackPressed();
                break;
            default:
                ret = super.onOptionsItemSelected(item);
                break;
        }
        return ret;
    }

    /**
     * Builds one card page per ScoreData from the list it was given and registers each page with
     * the Jazzy pager so it can be found again by position.
     */
    private class LiveScoreViewPager extends PagerAdapter {
        private ArrayList<ScoreData> pData;
        private LayoutInflater inflater;

        public LiveScoreViewPager(ArrayList<ScoreData> pData) {
            this.pData = pData;
            inflater = getLayoutInflater();
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // A new page is inflated for each position each time it is instantiated; nothing is
            // reused between pages.
            View viewpager = inflater.inflate(R.layout.custom_live_score_activity, null);

            // The custom font is read from assets for every page built and applied only to the
            // header texts and the statistics button below.
            Typeface type = Typeface.createFromAsset(getAssets(), "fonts/dustismo-roman.regular.ttf");

            CardView card_view = viewpager.findViewById(R.id.card_view);
            TextView txtSeriesName = viewpager.findViewById(R.id.txtSeriesName);
            TextView txtMatchType = viewpager.findViewById(R.id.txtMatchType);
            TextView txtMatchStatus = viewpager.findViewById(R.id.txtMatchStatus);
            TextView txtTeamName_One = viewpager.findViewById(R.id.txtTeamName_One);
            TextView txtTeamName_Two = viewpager.findViewById(R.id.txtTeamName_Two);
            TextView txtTeamStatus = viewpager.findViewById(R.id.txtTeamStatus);
            TextView txtTeamScore_One = viewpager.findViewById(R.id.txtTeamScore_One);
            TextView txtTeamOver_One = viewpager.findViewById(R.id.txtTeamOver_One);
            TextView txtTeamScore_Two = viewpager.findViewById(R.id.txtTeamScore_Two);
            TextView txtTeamOver_Two = viewpager.findViewById(R.id.txtTeamOver_Two);
            TextView txtReqRunRate = viewpager.findViewById(R.id.txtReqRunRate);
            TextView txtCurRunRate = viewpager.findViewById(R.id.txtCurRunRate);
            TextView txtCurPartnerShip = viewpager.findViewById(R.id.txtCurPartnerShip);
            TextView txtStrikerName = viewpager.findViewById(R.id.txtStrikerName);
            TextView txtCurBowlerName = viewpager.findViewById(R.id.txtCurBowlerName);
            // Putting these TextViews into the selected state lets marquee ellipsizing scroll long
            // text, such as a long player name or the previous overs.
            txtStrikerName.setSelected(true);
            TextView txtStrikerRun = viewpager.findViewById(R.id.txtStrikerRun);
            TextView txtNonStrikerName = viewpager.findViewById(R.id.txtNonStrikerName);
            txtNonStrikerName.setSelected(true);
            TextView txtNonStrikerRun = viewpager.findViewById(R.id.txtNonStrikerRun);
            TextView txtLastOver = viewpager.findViewById(R.id.txtLastOver);
            txtLastOver.setSelected(true);
            TextView txtLastWicket = viewpager.findViewById(R.id.txtLastWicket);
            txtLastWicket.setSelected(true);

            CircularImageView teamLogo_One = viewpager.findViewById(R.id.teamLogo_One);
            CircularImageView teamLogo_Two = viewpager.findViewById(R.id.teamLogo_Two);

            TextView btnLiveStatistics = viewpager.findViewById(R.id.btnLiveStatistics);

            txtSeriesName.setTypeface(type);
            txtMatchType.setTypeface(type);
            txtMatchStatus.setTypeface(type);
            txtTeamName_One.setTypeface(type);
            txtTeamName_Two.setTypeface(type);
            txtTeamStatus.setTypeface(type);
            btnLiveStatistics.setTypeface(type);

            // Position is captured in the listener, so each card opens the match it was built for,
            // read from this adapter's own list.
            card_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The next screen gets the match through the default SharedPreferences rather
                    // than intent extras; commit writes synchronously, so the values are stored
                    // before ScoreCardActivity starts.
                    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("DataPath", pData.get(position).getmDataPath());
                    // The flag ids saved here are the ones FetchData stores only when a logo entry
                    // matched.
                    editor.putString("TeamLogoOne", pData.get(position).getmTeamOneFlagID());
                    editor.putString("TeamLogoTwo", pData.get(position).getmTeamTwoFlagID());
                    editor.putString("TeamNameOne", pData.get(position).getmTeamName1());
                    editor.putString("TeamNameTwo", pData.get(position).getmTeamName2());
                    editor.putString("TeamScore1", pData.get(position).getmTeam1Score());
                    editor.putString("TeamOvers1", pData.get(position).getmTeam1Over());
                    editor.putString("TeamScore2", pData.get(position).getmTeam2Score());
                    editor.putString("TeamOvers2", pData.get(position).getmTeam2Over());
                    editor.putString("TeamStatus", pData.get(position).getmTeamStatus());
                    editor.commit();
                    Intent intent = new Intent(LiveScoreActivity.this, ScoreCardActivity.class);
                    startActivity(intent);
                }
            });

            txtMatchType.setText(pData.get(position).getmSeriesType());
            txtSeriesName.setText(pData.get(position).getmSeriesName());
            txtMatchStatus.setText(pData.get(position).getmMatchStatus());
            txtTeamStatus.setText(pData.get(position).getmTeamStatus());
            txtTeamName_One.setText(pData.get(position).getmTeamName1());
            txtTeamName_Two.setText(pData.get(position).getmTeamName2());
            txtTeamScore_One.setText(pData.get(position).getmTeam1Score());
            // Overs get a fixed suffix; for example, "18.2" shows as "18.2 Ovs".
            txtTeamOver_One.setText(pData.get(position).getmTeam1Over() + " Ovs");
            txtTeamScore_Two.setText(pData.get(position).getmTeam2Score());
            txtTeamOver_Two.setText(pData.get(position).getmTeam2Over() + " Ovs");
            // Run rates are wrapped in parentheses; a required rate of "7.50" shows as "(7.50)".
            txtReqRunRate.setText("(" + pData.get(position).getmTeamReqRunRate() + ")");
            txtCurRunRate.setText("(" + pData.get(position).getmTeamCurRunRate() + ")");
            txtCurPartnerShip.setText(pData.get(position).getmTeamCurPartnerShip());
            txtStrikerName.setText(pData.get(position).getmTeamStrikerName());
            txtStrikerRun.setText(pData.get(position).getmTeamStrikerRun());
            txtNonStrikerName.setText(pData.get(position).getmTeamNonStrikerName());
            txtNonStrikerRun.setText(pData.get(position).getmTeamNonStrikerRun());
            txtLastOver.setText(pData.get(position).getmTeamPreOver());
            txtLastWicket.setText(pData.get(position).getmTeamLastWicket());
            txtCurBowlerName.setText(pData.get(position).getmTeamCurBowlerName());
            // The flag image path is built from the team's flag id and ends in team_<id>.png, so
            // id 2 loads team_2.png; the loading drawable is shown while loading and again if
            // loading fails.
            Picasso.with(LiveScoreActivity.this).load("http://i.cricketcb.com/i/stats/flags/web/official_flags/team_" + pData.get(position).getmTeamOneFlagID() + ".png").placeholder(R.drawable.ic_loading).error(R.drawable.ic_loading).into(teamLogo_One);
            Picasso.with(LiveScoreActivity.this).load("http://i.cricketcb.com/i/stats/flags/web/official_flags/team_" + pData.get(position).getmTeamTwoFlagID() + ".png").placeholder(R.drawable.ic_loading).error(R.drawable.ic_loading).into(teamLogo_Two);

            // The page is added to the container first, and then registered by position with the
            // Jazzy pager, whose findViewFromObject is what destroyItem uses to find it again.
            container.addView(viewpager, 0);
            mViewPager.setObjectForPosition(viewpager, position);
            return viewpager;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object obj) {
            // Removal goes by position through the Jazzy pager's map, not through the object
            // passed in, so it relies on the registration done in instantiateItem.
            container.removeView(mViewPager.findViewFromObject(position));
        }

        @Override
        public int getCount() {
            // The list given to the constructor, which a later refresh never changes.
            return pData.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            // A page may sit inside an OutlineContainer; in that case its first child is compared
            // with the view returned by instantiateItem.
            if (view instanceof OutlineContainer) {
                return ((OutlineContainer) view).getChildAt(0) == obj;
            } else {
                return view == obj;
            }
        }
    }

    /**
     * Stores each selected page index in the activity's currentPage field, which is the value
     * FetchData uses when it restores the position after a rebuild.
     */
    class DetailOnPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
        @Override
        public void onPageSelected(int position) {
            currentPage = position;
        }

        public int getCurrentPage() {
            return currentPage;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the refresh loop: the cleared field ends the loop and the interrupt its wait.
        Thread refresh = thread;
        thread = null;
        if (refresh != null) {
            refresh.interrupt();
        }
    }

    private void showInterstitial() {
        // Called from onAdLoaded; the isLoaded check means show runs only for an ad that is ready.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }
}
