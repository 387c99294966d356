/*
 * Shows a home screen with an auto-scrolling banner carousel and a swipeable pager of cricket
 * match cards. Data loads over the network in a fixed chain: banners, then team logos, then match
 * scores, and each step's success or failure either starts the next step or closes the spinner.
 * FetchData turns the score feed into ScoreData items, skipping Test and abandoned matches, and
 * hands them to an inner PagerAdapter that builds one card per match. Agreement to the terms is
 * stored in the default shared preferences under "Agreement", and a card's play button checks that
 * value before opening login or the game screen.
 */
package com.norvitor.cricxcafe;

import adapter.BannerAdPager;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.squareup.picasso.Picasso;

import connection.ConnectionDetector;

import java.util.ArrayList;

import model.BannerAdData;
import model.ScoreData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import service.ApiRequest;
import service.Services;

import util.AutoScrollViewPager;
import util.CirclePageIndicator;
import util.JazzyViewPager;
import util.OutlineContainer;
import util.SharedPrefManager;

public class MainActivity extends AppCompatActivity {
    private KProgressHUD hud;
    private JazzyViewPager mViewPager;
    /**
     * Adapter for the match cards, built anew by FetchData each time a score response is parsed.
     */
    LiveScoreViewPager ad;
    ScoreData scoreData;
    RequestQueue requestQueue;
    AutoScrollViewPager viewPager;
    CirclePageIndicator mIndicator;
    DetailOnPageChangeListener pageChange_Listener;
    /**
     * Read once in onCreate; there is no later connectivity check, so the screen does not reload
     * when a connection appears.
     */
    Boolean isInternetPresent = false;
    ConnectionDetector cd;
    /**
     * Replaced with a fresh list by FetchBannerAd rather than cleared, so an adapter built earlier
     * keeps its own list.
     */
    ArrayList<BannerAdData> bannerAdList = new ArrayList<BannerAdData>();
    /**
     * Replaced by FetchData on each parse. The match adapter is given this same list and reads
     * this field in getCount, so both refer to one list.
     */
    ArrayList<ScoreData> arrayList = new ArrayList<ScoreData>();
    ImageView ic_more;
    /**
     * Only the exact text "AGREE" counts as agreed; the default "" on first launch and a stored
     * "DECLINE" both lead to the agreement dialog.
     */
    String mUserMOU;
    SharedPreferences preferences;
    /**
     * Time in milliseconds of the last back press that showed the exit hint. Because it is static
     * it starts at 0 and is shared by every instance of this activity.
     */
    private static long back_pressed;
    /**
     * Set by the page listener and passed to setCurrentItem after a rebuild, so a reload keeps the
     * user on the same card. It is 0 before any swipe.
     */
    int currentPage;
    /**
     * Raw logo JSON array text. It stays empty until FetchTeamIcon succeeds, and FetchData is only
     * started after it has been set.
     */
    String teamLogoResponse = "";
    int adSet=2;
    /**
     * Created on the exiting back press in onBackPressed, then read by showInterstitial.
     */
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Fresco.initialize(getApplication());
        // Must run before the banner response arrives, because that callback uses viewPager and
        // mIndicator, and before ic_more gets its listener below.
        initView();

        // The bottom banner ad is requested on every launch; it is hidden only when there is no
        // connection.
        AdView mAdView = findViewById(R.id.ad_view);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        TextView txtTitle = findViewById(R.id.txtTitle);

        // Font loaded from the app's assets folder; the card adapter loads the same file again for
        // each card.
        Typeface type = Typeface.createFromAsset(getAssets(), "fonts/dustismo-roman.regular.ttf");
        txtTitle.setTypeface(type);

        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
         // Read here, and set again when Agree is tapped, so the play button checks the current
         // value.
         mUserMOU = preferences.getString("Agreement", "");

        // Exact comparison, so the dialog shows on first launch and again on every launch after a
        // decline.
        if (!mUserMOU.equals("AGREE")) {
            AgreementDialog();
        }

        cd = new ConnectionDetector(getApplicationContext());
        // Snapshot taken once; it decides whether the fetch chain starts at all.
        isInternetPresent = cd.isConnectingToInternet();
        // check for Internet status
        if (isInternetPresent) {
            // FetchBannerAd starts FetchTeamIcon, which starts FetchData. FetchData dismisses the
            // HUD shown below, or a failure of the logos or the scores does.
            FetchBannerAd();
            // The HUD is built after the request is queued. This is still in time, because Volley
            // delivers responses on the main thread, which is busy running onCreate, so no
            // callback can dismiss hud before it exists.
            hud = KProgressHUD.create(MainActivity.this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setLabel("Please wait");
            hud.show();
        } else {
            // Offline, nothing is fetched and the match pager never gets an adapter, so it stays
            // empty until the activity is created again.
            mAdView.setVisibility(View.GONE);
            Toast.makeText(MainActivity.this, "No Internet Connection!", Toast.LENGTH_LONG).show();
        }

        ic_more.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens a bottom sheet fragment; the tag "Dialog" lets the fragment manager find
                // it again.
                BottomDialogActivity menuBottomSheetDialogFragment = new BottomDialogActivity();
                menuBottomSheetDialogFragment.show(getSupportFragmentManager(), "Dialog");
            }
        });

        // mViewPager is assigned here, after the fetch is queued; FetchData can only use it later,
        // when its response reaches the main thread.
        setUpViewPager(JazzyViewPager.TransitionEffect.CubeIn);
    }

    // AGREEMENT DIALOG
    private void AgreementDialog() {

        final Dialog agreementDialog = new Dialog(MainActivity.this);
        agreementDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        agreementDialog.setContentView(R.layout.agreement_dialog);
        // Not cancelable, so back or an outside tap cannot close it; only Agree or Decline dismiss
        // it.
        agreementDialog.setCancelable(false);

        WebView agreementWeb = agreementDialog.findViewById(R.id.agreementWeb);
        // Shows the terms as a web page inside the dialog.
        agreementWeb.loadUrl("http://company-site.example/app/terms-condition-mobile/");

        TextView txtAgree = agreementDialog.findViewById(R.id.txtAgree);
        TextView txtDecline = agreementDialog.findViewById(R.id.txtDecline);

        txtAgree.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("Agreement", "AGREE");
                // commit writes synchronously, so the value is on disk before the dialog closes.
                editor.commit();
                // Updating the field as well lets the card's play button see the agreement without
                // reading preferences again.
                mUserMOU = "AGREE";
                agreementDialog.dismiss();
            }
        });

        txtDecline.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                SharedPreferences.Editor editor = preferences.edit();
                // Declining stores "DECLINE" but leaves mUserMOU as it was, so the play button
                // keeps showing the dialog and the rest of the screen stays usable.
                editor.putString("Agreement", "DECLINE");
                editor.commit();

                agreementDialog.dismiss();
            }
        });
        agreementDialog.show();
    }

    private void setUpViewPager(JazzyViewPager.TransitionEffect effect) {
        mViewPager = findViewById(R.id.viewPager);
        mViewPager.setTransitionEffect(effect);
        // 15 pixels between match cards.
        mViewPager.setPageMargin(15);
        // Keeps up to three cards on each side of the current one alive, so the cube transition
        // has neighbours to draw.
        mViewPager.setOffscreenPageLimit(3);
    }

    //API Call For Team Logo
    private void FetchTeamIcon() {

        // A GET request despite the variable name; the body is the logo JSON array as text.
        StringRequest postRequest = new StringRequest(Request.Method.GET, Services.TEAM_LOGO,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // Parsed only to check that the response is a JSON array. Malformed
                            // text throws here, and then the raw string is not stored, FetchData
                            // is never called and the HUD closes with the error.
                            new JSONArray(response);
                            teamLogoResponse = response;
                            FetchData();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Closes the spinner because FetchData, which would normally close it,
                            // is not started after a parse failure.
                            hud.dismiss();
                            Toast.makeText(MainActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.d("Error.Response", error.toString());
                        Toast.makeText(MainActivity.this, error.toString(), Toast.LENGTH_SHORT).show();
                        if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                            Toast.makeText(MainActivity.this, error.toString(), Toast.LENGTH_SHORT).show();
                        } else if (error instanceof AuthFailureError) {
                            Toast.makeText(MainActivity.this, error.toString(), Toast.LENGTH_SHORT).show();
                        } else if (error instanceof ServerError) {
                            Toast.makeText(MainActivity.this, error.toString(), Toast.LENGTH_SHORT).show();
                        } else if (error instanceof NetworkError) {
                            Toast.makeText(MainActivity.this, error.toString(), Toast.LENGTH_SHORT).show();
                        } else if (error instanceof ParseError) {
                            Toast.makeText(MainActivity.this, error.toString(), Toast.LENGTH_SHORT).show();
                        }
                        // Whatever the error type, the chain stops here: FetchData is not called,
                        // so the spinner must be closed in this handler and the match pager stays
                        // empty.
                        hud.dismiss();
                    }
                }
        ) {
        };
        // Every fetch goes through the app's one RequestQueue.
        requestQueue = ApiRequest.queue(MainActivity.this);
        // Volley does not keep this response in its cache, so each launch fetches fresh data.
        postRequest.setShouldCache(false);
        requestQueue.add(postRequest);
    }

    //API Call For Banner Ads
    private void FetchBannerAd() {
        StringRequest postRequest = new StringRequest(Request.Method.GET, Services.BannerAd,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // The expected shape is an object with a "message" array; a missing
                            // key or a non-object reply throws and goes to the catch.
                            JSONObject inJsonObject = new JSONObject(response);
                            JSONArray jsonItems = inJsonObject.getJSONArray("message");
                            bannerAdList = new ArrayList<BannerAdData>();
                            for (int i = 0; i < jsonItems.length(); i++) {
                                BannerAdData bannerAdData = new BannerAdData();
                                // Each array element's text becomes one BannerAdData, in feed
                                // order; an empty array gives an empty carousel.
                                String imageBanner = jsonItems.getString(i);
                                bannerAdData.setmBannerAd(imageBanner);
                                bannerAdList.add(bannerAdData);
                            }
                            // Called before the banner adapter is attached; a reply without the
                            // banner list starts it from the catch below.
                            FetchTeamIcon();
                            // The banner adapter is given the application context rather than the
                            // activity.
                            BannerAdPager adPager = new BannerAdPager(getApplicationContext(), bannerAdList);
                            viewPager.setAdapter(adPager);
                            // Bound after the adapter is set, so the indicator draws one dot per
                            // banner.
                            mIndicator.setViewPager(viewPager);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // The matches load without the banners.
                            FetchTeamIcon();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.d("Error.Response", error.toString());
                        Toast.makeText(MainActivity.this, error.toString(), Toast.LENGTH_SHORT).show();
                        // A network failure on banners still continues the chain, so the scores
                        // load without the carousel.
                        FetchTeamIcon();
                    }
                }
        ) {
        };
        requestQueue = ApiRequest.queue(MainActivity.this);
        postRequest.setShouldCache(false);
        requestQueue.add(postRequest);
    }

    //API Call For Fetch Cricket Score Data
    private void FetchData() {
        StringRequest postRequest = new StringRequest(Request.Method.GET, Services.TEAM_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONArray mArray = new JSONArray(response);
                            // Each match finds its entry of this logo array by its team ids. A
                            // malformed match drops the whole list, and the HUD closes with the
                            // error.
                            JSONArray jsonLogos = new JSONArray(teamLogoResponse);

                            // A fresh list per response; filtered-out matches are never added, so
                            // its size can be smaller than the feed's.
                            arrayList = new ArrayList<ScoreData>();
                            for (int i = 0; i < mArray.length(); i++) {

                                // The field is reassigned for every match in the feed, so each
                                // kept match is a separate object.
                                scoreData = new ScoreData();
                                JSONObject jsnobject = mArray.getJSONObject(i);
                                JSONObject header = jsnobject.getJSONObject("header");

                                // The logo lookup runs before the Test and abandoned filter, so it
                                // runs for every match in the feed. With no matching entry, the
                                // fallback still has team1 and team2 objects, so the next two
                                // lines do not throw.
                                JSONObject jsnobjectLogo = teamLogos(jsonLogos, jsnobject);
                                JSONObject team1_Logo = jsnobjectLogo.getJSONObject("team1");
                                JSONObject team2_Logo = jsnobjectLogo.getJSONObject("team2");

                                // Both filters ignore case, so "Test" and "ABANDON" are skipped as
                                // well.
                                if (!header.getString("type").equalsIgnoreCase("TEST")) {
                                    if (!header.getString("mchState").equalsIgnoreCase("abandon")) {

                                        // These are "" when teamLogos fell back to its empty-id
                                        // entry.
                                        String logoTeamId1 = team1_Logo.getString("id");
                                        String logoTeamId2 = team2_Logo.getString("id");

                                        String seriesName = jsnobject.getString("srs");
                                        scoreData.setmSeriesName(seriesName);

                                        String matchID = jsnobject.getString("matchId");
                                        scoreData.setmMatchID(matchID);

                                        String matchDataPath = jsnobject.getString("datapath");
                                        scoreData.setmDataPath(matchDataPath);

                                        String seriesType = header.getString("type");
                                        scoreData.setmSeriesType(seriesType);

                                        String matchStatus = header.getString("mchState");
                                        String matchTime = header.getString("start_time");
                                        scoreData.setmMatchTime(matchTime);

                                        // Case-sensitive mapping: "inprogress" shows as "Live" and
                                        // "preview" as "Upcoming"; any other state, such as
                                        // "complete", is shown as received. The adapter's card
                                        // click and play-button visibility both depend on the
                                        // "Upcoming" text set here.
                                        if (matchStatus.equals("inprogress")) {
                                            scoreData.setmMatchStatus("Live");
                                        } else if (matchStatus.equals("preview")) {
                                            scoreData.setmMatchStatus("Upcoming");
                                        } else {
                                            scoreData.setmMatchStatus(matchStatus);
                                        }

                                        String teamStatus = header.getString("status");
                                        scoreData.setmTeamStatus(teamStatus);

                                        JSONObject team1 = jsnobject.getJSONObject("team1");
                                        String teamOne_Name = team1.getString("sName");
                                        String teamOne_FlagID = team1.getString("id");
                                        scoreData.setmTeamName1(teamOne_Name);
                                        scoreData.setmTeamOneFlagID(teamOne_FlagID);

                                        JSONObject team2 = jsnobject.getJSONObject("team2");
                                        String teamTwo_Name = team2.getString("sName");
                                        String teamTwo_FlagID = team2.getString("id");
                                        scoreData.setmTeamName2(teamTwo_Name);
                                        scoreData.setmTeamTwoFlagID(teamTwo_FlagID);

                                        // The miniscore block, when present, decides which side's
                                        // score goes on which row; without it both rows show
                                        // zeros.
                                        if (jsnobject.has("miniscore")) {
                                            JSONObject miniscore = jsnobject.getJSONObject("miniscore");
                                            // When teamLogos found an entry, its ids equal the
                                            // match's by construction, so its square flags are
                                            // stored. With the fallback entry the ids are "" and
                                            // the logos stay unset.
                                            if (logoTeamId1.equals(teamOne_FlagID) || logoTeamId2.equals(teamTwo_FlagID)) {

                                                String team1_SquareFlag = team1_Logo.getString("square_flag");
                                                scoreData.setmTeam1Logo(team1_SquareFlag);

                                                String team2_SquareFlag = team2_Logo.getString("square_flag");
                                                scoreData.setmTeam2Logo(team2_SquareFlag);
                                            }

                                            // The feed gives scores by batting and bowling side,
                                            // not by team1 and team2. When team1 is batting, team1
                                            // gets batteamscore with "overs" and team2 gets the
                                            // bowling side's values. Otherwise the two are
                                            // swapped. For example, with team1 id "5" and
                                            // batteamid "7", team2's row shows the batting score.
                                            if (teamOne_FlagID.equalsIgnoreCase(miniscore.getString("batteamid"))) {
                                                String team1_Score = miniscore.getString("batteamscore");
                                                String team1_Over = miniscore.getString("overs");
                                                // If either the score or the overs text is empty,
                                                // both are replaced, so a score of "120/3" with
                                                // empty overs is still shown as "0/0" and "0".
                                                if (team1_Score.equals("") || team1_Over.equals("")) {
                                                    scoreData.setmTeam1Score("0/0");
                                                    scoreData.setmTeam1Over("0");
                                                } else {
                                                    scoreData.setmTeam1Score(team1_Score);
                                                    scoreData.setmTeam1Over(team1_Over);
                                                }

                                                String team2_Score = miniscore.getString("bowlteamscore");
                                                String team2_Over = miniscore.getString("bowlteamovers");

                                                if (team2_Score.equals("") || team2_Over.equals("")) {
                                                    scoreData.setmTeam2Score("0/0");
                                                    scoreData.setmTeam2Over("0");
                                                } else {
                                                    scoreData.setmTeam2Score(team2_Score);
                                                    scoreData.setmTeam2Over(team2_Over);
                                                }

                                            } else {
                                                String team1_Score = miniscore.getString("batteamscore");
                                                String team1_Over = miniscore.getString("overs");
                                                if (team1_Score.equals("") || team1_Over.equals("")) {
                                                    scoreData.setmTeam2Score("0/0");
                                                    scoreData.setmTeam2Over("0");
                                                } else {
                                                    scoreData.setmTeam2Score(team1_Score);
                                                    scoreData.setmTeam2Over(team1_Over);
                                                }

                                                String team2_Score = miniscore.getString("bowlteamscore");
                                                String team2_Over = miniscore.getString("bowlteamovers");

                                                if (team2_Score.equals("") || team2_Over.equals("")) {
                                                    scoreData.setmTeam1Score("0/0");
                                                    scoreData.setmTeam1Over("0");
                                                } else {
                                                    scoreData.setmTeam1Score(team2_Score);
                                                    scoreData.setmTeam1Over(team2_Over);
                                                }
                                            }
                                        } else {

                                            // Same logo rule as the miniscore branch.
                                            if (logoTeamId1.equals(teamOne_FlagID) || logoTeamId2.equals(teamTwo_FlagID)) {

                                                String team1_SquareFlag = team1_Logo.getString("square_flag");
                                                scoreData.setmTeam1Logo(team1_SquareFlag);

                                                String team2_SquareFlag = team2_Logo.getString("square_flag");
                                                scoreData.setmTeam2Logo(team2_SquareFlag);
                                            }

                                            // With no miniscore, for example a match not yet
                                            // started, both rows show "0/0" and "0" overs.
                                            scoreData.setmTeam1Score("0/0");
                                            scoreData.setmTeam1Over("0");
                                            scoreData.setmTeam2Score("0/0");
                                            scoreData.setmTeam2Over("0");
                                        }
                                        arrayList.add(scoreData);
                                    }
                                }
                            }
                            // The spinner closes before the adapter is attached, in this success
                            // path as well as in both failure paths.
                            hud.dismiss();
                            // A new adapter per response replaces any earlier one on the pager.
                            ad = new LiveScoreViewPager(arrayList);
                            mViewPager.setAdapter(ad);

                            pageChange_Listener = new DetailOnPageChangeListener();
                            // setOnPageChangeListener replaces the earlier listener, so only one
                            // records currentPage.
                            mViewPager.setOnPageChangeListener(pageChange_Listener);

                            ad.notifyDataSetChanged();
                            // Restores the card the user was on before this rebuild; it is 0 on
                            // the first load.
                            mViewPager.setCurrentItem(currentPage);


                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A JSON error anywhere in the loop discards every match parsed so
                            // far, since arrayList is not handed to an adapter.
                            hud.dismiss();
                            Toast.makeText(MainActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.d("Error.Response", error.toString());
                        Toast.makeText(MainActivity.this, error.toString(), Toast.LENGTH_SHORT).show();
                        hud.dismiss();
                    }
                }
        ) {
        };
        requestQueue = ApiRequest.queue(MainActivity.this);
        postRequest.setShouldCache(false);
        requestQueue.add(postRequest);
    }

    /**
     * The entry of the team logo feed whose two team ids are those of the match, since the logo
     * feed may list other matches, fewer of them or in another order; without one, an entry with
     * empty ids, which match no team.
     */
    static JSONObject teamLogos(JSONArray logos, JSONObject match) throws JSONException {
        // A match without team1 or team2 objects throws here, and the exception reaches
        // FetchData's catch.
        String teamId1 = match.getJSONObject("team1").getString("id");
        String teamId2 = match.getJSONObject("team2").getString("id");
        // A linear scan in which the first matching entry wins, so later duplicates are ignored.
        for (int i = 0; i < logos.length(); i++) {
            JSONObject logo = logos.getJSONObject(i);
            // The order of the teams matters: for a match with team1 "5" and team2 "7", an entry
            // listing "7" then "5" is not a match.
            if (logo.getJSONObject("team1").getString("id").equals(teamId1) && logo.getJSONObject("team2").getString("id").equals(teamId2)) {
                return logo;
            }
        }
        // The fallback holds only empty ids and no "square_flag", so callers must not read flags
        // from it; FetchData's id check keeps it from doing so.
        return new JSONObject().put("team1", new JSONObject().put("id", "")).put("team2", new JSONObject().put("id", ""));
    }

    private void initView() {
        ic_more = findViewById(R.id.ic_more);
        viewPager = findViewById(R.id.pager);
        viewPager.startAutoScroll();
        // The banner carousel advances every 7000 ms, wraps from the last banner to the first, and
        // stops moving while touched.
        viewPager.setInterval(7000);
        viewPager.setCycle(true);
        viewPager.setStopScrollWhenTouch(true);
        mIndicator = findViewById(R.id.indicator);
    }


    @Override
    public void onBackPressed() {
        // Exit needs two presses within 2000 ms. For example, a first press at 10 000 ms stores
        // that time; a second at 11 500 ms passes because 12 000 > 11 500, while one at 12 500 ms
        // shows the hint again and restarts the window. Since back_pressed starts at 0, the first
        // press always shows the hint.
        if (back_pressed + 2000 > System.currentTimeMillis()) {
            super.onBackPressed();
            this.finish();

            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
            AdRequest adFullscreenRequest = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adFullscreenRequest);
            mInterstitialAd.setAdListener(new AdListener() {
                public void onAdLoaded() {
                    showInterstitial();
                }
            });

        } else {
            Toast.makeText(getBaseContext(), "Press BACK again to exit", Toast.LENGTH_SHORT).show();
            back_pressed = System.currentTimeMillis();
        }
    }

    private void showInterstitial() {
        // show is called only once the ad reports that it has loaded.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    /**
     * Builds one match card per ScoreData. Cards are registered with the JazzyViewPager by
     * position so its transitions and destroyItem can find them.
     */
    private class LiveScoreViewPager extends PagerAdapter {
        private LayoutInflater inflater;
        private ArrayList<ScoreData> pData;

        public LiveScoreViewPager(ArrayList<ScoreData> viewpager_Data) {
            this.pData = viewpager_Data;
            // The activity's inflater; cards are inflated without a parent and added to the
            // container at the end of instantiateItem.
            inflater = getLayoutInflater();
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View viewpager = inflater.inflate(R.layout.custom_home_score_activity, null);
            // Both fonts are loaded from assets again for each card that is created.
            Typeface type = Typeface.createFromAsset(getAssets(), "fonts/dustismo-roman.regular.ttf");
            Typeface typeScore = Typeface.createFromAsset(getAssets(), "fonts/Calibri.ttf");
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
            TextView txtPlayGame = viewpager.findViewById(R.id.txtPlayGame);
            CardView cardView = viewpager.findViewById(R.id.card_view);

            txtSeriesName.setTypeface(type);
            txtMatchType.setTypeface(type);
            txtMatchStatus.setTypeface(type);
            txtTeamName_One.setTypeface(type);
            txtTeamName_Two.setTypeface(type);
            txtTeamStatus.setTypeface(type);
            txtPlayGame.setTypeface(type);

            txtTeamScore_One.setTypeface(typeScore);
            txtTeamScore_Two.setTypeface(typeScore);
            txtTeamOver_One.setTypeface(typeScore);
            txtTeamOver_Two.setTypeface(typeScore);


            txtPlayGame.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Stores the chosen match's ids, names, match id and start time under fixed
                    // keys, committed synchronously before any next screen starts, so that screen
                    // can read them from the same preferences.
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("TeamOneFlag", pData.get(position).getmTeamOneFlagID());
                    editor.putString("TeamTwoFlag", pData.get(position).getmTeamTwoFlagID());
                    editor.putString("TeamOneName", pData.get(position).getmTeamName1());
                    editor.putString("TeamTwoName", pData.get(position).getmTeamName2());
                    editor.putString("MatchID", pData.get(position).getmMatchID());
                    editor.putString("MatchTime", pData.get(position).getmMatchTime());
                    editor.commit();


                    // The dialog path runs unless the user has agreed.
                    if (mUserMOU.equals("AGREE")) {
                        // Logged-in users go straight to the game screen; others go to login
                        // first.
                        if (SharedPrefManager.getInstance(MainActivity.this).isLoggedIn()) {
                            startActivity(new Intent(MainActivity.this, PlayCricketGurujiActivity.class));
                        } else {
                            Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                            startActivity(intent);
                        }
                    } else {

                        // The same agreement dialog as AgreementDialog, except that agreeing here
                        // also carries on to the next screen.
                        final Dialog agreementDialog = new Dialog(MainActivity.this);
                        agreementDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        agreementDialog.setContentView(R.layout.agreement_dialog);
                        agreementDialog.setCancelable(false);

                        WebView agreementWeb = agreementDialog.findViewById(R.id.agreementWeb);
                        agreementWeb.loadUrl("http://company-site.example/app/terms-condition-mobile/");

                        TextView txtAgree = agreementDialog.findViewById(R.id.txtAgree);
                        TextView txtDecline = agreementDialog.findViewById(R.id.txtDecline);

                        txtAgree.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putString("Agreement", "AGREE");
                                editor.commit();
                                mUserMOU = "AGREE";
                                agreementDialog.dismiss();

                                // After agreeing, a logged-in user's MainActivity is finished and
                                // the game screen opened; otherwise login opens with this activity
                                // left running underneath.
                                if (SharedPrefManager.getInstance(MainActivity.this).isLoggedIn()) {
                                    finish();
                                    startActivity(new Intent(MainActivity.this, PlayCricketGurujiActivity.class));
                                } else {
                                    Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                                    startActivity(intent);
                                }

                            }
                        });

                        txtDecline.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putString("Agreement", "DECLINE");
                                editor.commit();
                                // Declining only records "DECLINE" and closes the dialog; no
                                // screen is opened.
                                agreementDialog.dismiss();
                            }
                        });
                        agreementDialog.show();
                    }
                }
            });

            cardView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Upcoming matches have no live score yet, so they get a toast; every other
                    // status opens LiveScoreActivity, which receives no extras from here.
                    if (pData.get(position).getmMatchStatus().equals("Upcoming")) {
                        Toast.makeText(MainActivity.this, "Upcoming Match!", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent intent = new Intent(MainActivity.this, LiveScoreActivity.class);
                        startActivity(intent);
                    }
                }
            });

            CircularImageView teamLogo_One = viewpager.findViewById(R.id.teamLogo_One);
            CircularImageView teamLogo_Two = viewpager.findViewById(R.id.teamLogo_Two);

            txtMatchType.setText(pData.get(position).getmSeriesType());
            txtSeriesName.setText(pData.get(position).getmSeriesName());

            txtMatchStatus.setText(pData.get(position).getmMatchStatus());

            // Made visible only for upcoming matches; for other statuses the button keeps the
            // visibility set in the layout.
            if (pData.get(position).getmMatchStatus().equals("Upcoming")) {
                txtPlayGame.setVisibility(View.VISIBLE);
            }

            txtTeamStatus.setText(pData.get(position).getmTeamStatus());

            txtTeamName_One.setText(pData.get(position).getmTeamName1());
            txtTeamName_Two.setText(pData.get(position).getmTeamName2());

            txtTeamScore_One.setText(pData.get(position).getmTeam1Score());
            // The overs text gets a suffix, so "0" shows as "0 Ovs".
            txtTeamOver_One.setText(pData.get(position).getmTeam1Over() + " Ovs");

            txtTeamScore_Two.setText(pData.get(position).getmTeam2Score());
            txtTeamOver_Two.setText(pData.get(position).getmTeam2Over() + " Ovs");

            // Each flag image URL is built from the team id; the loading drawable serves as both
            // placeholder and error image.
            Picasso.with(MainActivity.this).load("http://i.cricketcb.com/i/stats/flags/web/official_flags/team_" + pData.get(position).getmTeamOneFlagID() + ".png")
                    .placeholder(R.drawable.ic_loading)
                    .error(R.drawable.ic_loading)
                    .into(teamLogo_One);

            Picasso.with(MainActivity.this).load("http://i.cricketcb.com/i/stats/flags/web/official_flags/team_" + pData.get(position).getmTeamTwoFlagID() + ".png")
                    .placeholder(R.drawable.ic_loading)
                    .error(R.drawable.ic_loading)
                    .into(teamLogo_Two);

            // Added at index 0 of the container, with the view itself returned as the page's key
            // object.
            container.addView(viewpager, 0);
            // Links the view to its position so findViewFromObject in destroyItem can find it
            // again.
            mViewPager.setObjectForPosition(viewpager, position);
            return viewpager;
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            // When the pager wraps a page in an OutlineContainer, the key object is that
            // container's first child rather than the view itself.
            if (view instanceof OutlineContainer) {
                return ((OutlineContainer) view).getChildAt(0) == obj;
            } else {
                return view == obj;
            }
        }

        @Override
        public int getCount() {
            // Counts the activity's current list, which is the same list this adapter was given.
            return arrayList.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view registered for this position in instantiateItem, rather than the
            // object passed in.
            container.removeView(mViewPager.findViewFromObject(position));
        }
    }

    /**
     * Keeps currentPage in step with the selected card, so FetchData can restore the position
     * after a reload.
     */
    class DetailOnPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
        @Override
        public void onPageSelected(int position) {
            currentPage = position;
            if(currentPage % adSet == 0){
                Log.d("Click...","Open");
            }
        }
        public int getCurrentPage() {
            // Returns the activity field, so every instance of this listener reports the same
            // value.
            return currentPage;
        }
    }

}
