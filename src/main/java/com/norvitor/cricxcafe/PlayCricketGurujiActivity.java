/*
 * Shows the prediction questions for one stored match as swipeable pages and posts the user's
 * chosen option for each one. onCreate reads the user and match details from the default
 * SharedPreferences and fills the header. It then calls FetchMatchContest, which posts the match
 * to the server, fills arrayList with ContestData rows and attaches a fresh LiveContestViewPager
 * to the JazzyViewPager. Tapping an option on a page calls SubmitYourAns, and its reply updates
 * the coin count both on screen and in preferences. The preferences file is the shared state
 * throughout: "Language" picks each page's question text, "CurrentPage" lets a language change
 * rebuild the adapter and return to the same page, and onResume re-reads "UserCoins".
 */
package com.norvitor.cricxcafe;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.squareup.picasso.Picasso;

import connection.ConnectionDetector;

import brirodor.FancyGifDialog;
import brirodor.FancyGifDialogListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import model.ContestData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import service.ApiRequest;
import service.Services;

import tooltip.Tooltip;

import util.JazzyViewPager;
import util.OutlineContainer;

/**
 * Each instance works on the single match whose id, teams, flags and time were last written to the
 * default preferences, plus the signed-in user's id, name, photo and coins from the same file.
 */
public class PlayCricketGurujiActivity extends AppCompatActivity {

    // Widgets...
    RelativeLayout layoutLanguage,layoutProgress;
    CircularImageView imgUserPhoto,imgTeamOne,imgTeamTwo;
    TextView txtTeamOneName,txtTeamTwoName,txtUserName,txtUserPoints,txtLanguage;
    ImageView btnLiveScore,btnVideoRewarded,btnUserWallet,btnUserHistory;

    // Share Preferences...
    SharedPreferences preferences;
    /**
     * Each of these is read once in onCreate, with "" when the key is absent; only mUserCoins is
     * refreshed later, in onResume.
     */
    String mUserCoins,mUserPhoto,mUserName,mMatchID,mTeamOneFlag,mTeamTwoFlag,mTeamOneName,mTeamTwoName,mUserID,mMatchTime;

    // Internet Connection detector Class...
    ConnectionDetector cd;
    /**
     * Holds a snapshot taken once in onCreate, so the live score and wallet buttons keep using
     * that value even if the connection changes while the screen is open.
     */
    Boolean isInternetPresent = false;

    // Declare a Content fonts...
    Typeface type,typeFaceCoins;

    // Loader view...
    private KProgressHUD hud;

    // Post Request Contest...
    RequestQueue requestQueue;

    // Helps to display current values on the view page...
    int currentPage = 0,adSet = 3;
    /**
     * Never updated in place: a brand new adapter is built from arrayList whenever the questions
     * arrive or the language changes.
     */
    LiveContestViewPager ad;
    private JazzyViewPager mViewPager;
    /**
     * Filled only by FetchMatchContest, which appends and never clears. Every adapter is built
     * from this same list, so the adapter's pData and arrayList are the same object.
     */
    private ArrayList<ContestData> arrayList = new ArrayList<ContestData>();
    /**
     * Holds the listener that records the selected page index in preferences under "CurrentPage".
     */
    DetailOnPageChangeListener pageChange_Listener;

    // Google AdMob...
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before initView, because every widget is looked up with
        // findViewById.
        setContentView(R.layout.play_cricket_guruji_activity);

        // Set Content Fonts...
        type = Typeface.createFromAsset(getAssets(), "fonts/dustismo-roman.regular.ttf");
        // The fonts are loaded before initView because initView applies them. Called earlier, the
        // views would get a null typeface and fall back to the default font.
        typeFaceCoins = Typeface.createFromAsset(getAssets(), "fonts/digital-7.ttf");

        initView();

        // detect the internet connection...
        cd = new ConnectionDetector(getApplicationContext());
        // Decides once whether the questions are fetched at all; when offline, no request is sent
        // and no loader is created.
        isInternetPresent = cd.isConnectingToInternet();

        // Set toolbar action bar...
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar just installed, so the up arrow here is handled
        // as android.R.id.home in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("CRICKET GURUJI");

        // Shared Preferences...
        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        mUserPhoto = preferences.getString("UserPhoto", "");
        mUserName = preferences.getString("UserName", "");
        mUserCoins = preferences.getString("UserCoins", "");
        mMatchID = preferences.getString("MatchID", "");
        mTeamOneFlag = preferences.getString("TeamOneFlag", "");
        mTeamTwoFlag = preferences.getString("TeamTwoFlag", "");
        mTeamOneName = preferences.getString("TeamOneName", "");
        mTeamTwoName = preferences.getString("TeamTwoName", "");
        mUserID = preferences.getString("UserID", "");
        // MatchTime is later sent as "date_time" with every answer, so answers carry the stored
        // match time rather than the device clock.
        mMatchTime = preferences.getString("MatchTime", "");

        // Picasso Library [Loading Team Images] [initialize the context, load the imageURL, placeholder image, error load image]
        Picasso.with(this).load("http://i.cricketcb.com/i/stats/flags/web/official_flags/team_" + mTeamOneFlag + ".png").placeholder(R.drawable.ic_loading).error(R.drawable.ic_loading).into(imgTeamOne);
        // The image address is made by inserting the stored flag code into a fixed pattern. The
        // same addresses are sent to the server in FetchMatchContest, and the loading drawable is
        // shown both while loading and on failure.
        Picasso.with(this).load("http://i.cricketcb.com/i/stats/flags/web/official_flags/team_" + mTeamTwoFlag + ".png").placeholder(R.drawable.ic_loading).error(R.drawable.ic_loading).into(imgTeamTwo);
        txtTeamOneName.setText(mTeamOneName);
        txtTeamTwoName.setText(mTeamTwoName);

        // Picasso Library [Loading User Image] [initialize the context, load the imageURL, placeholder image, error load image]
        Picasso.with(this).load(mUserPhoto.equals("") ? null : mUserPhoto).placeholder(R.drawable.ic_user_loading).error(R.drawable.ic_user_loading).into(imgUserPhoto);
        txtUserName.setText(mUserName);
        // Shows the balance as stored; onResume sets it again right after onCreate, and
        // SubmitYourAns replaces it with the server's figure.
        txtUserPoints.setText(mUserCoins);

        // check the Internet Connection Status and Fetch Cricket Match Details
        if(isInternetPresent){
            // The request is queued before hud exists. This order is safe because Volley delivers
            // its callbacks on the main thread, which cannot happen until onCreate returns, and by
            // then hud is assigned.
            FetchMatchContest();
            hud = KProgressHUD.create(this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setLabel("Please wait");
            hud.show();
        }
        else {
            Toast.makeText(this, "No Internet Connection!", Toast.LENGTH_LONG).show();
        }

        // Scrolling Left to Right Animation...
        setUpViewPager(JazzyViewPager.TransitionEffect.CubeIn);

        // Click Live Score To Load LiveScoreActivity Class...
        btnLiveScore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the snapshot from onCreate, not a fresh check.
                if(isInternetPresent){
                    Intent intent = new Intent(PlayCricketGurujiActivity.this, LiveScoreActivity.class);
                    startActivity(intent);
                }
                else {
                    Toast.makeText(PlayCricketGurujiActivity.this, "No Internet Connection!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Click User Wallet To Load WalletActivity Class...
        btnUserWallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isInternetPresent){
                    Intent intent = new Intent(PlayCricketGurujiActivity.this, WalletActivity.class);
                    startActivity(intent);
                }
                else {
                    Toast.makeText(PlayCricketGurujiActivity.this, "No Internet Connection!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Click Video Rewarded To Load EarnCoinsActivity Class...
        btnVideoRewarded.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentEarn = new Intent(PlayCricketGurujiActivity.this, EarnCoinsActivity.class);
                // With SINGLE_TOP, an EarnCoinsActivity already on top of the task is reused
                // instead of stacked again. Unlike the two buttons above, this one opens without
                // an internet check.
                intentEarn.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intentEarn);
            }
        });

        // Click User History To Load HistoryActivity Class...
        btnUserHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PlayCricketGurujiActivity.this, HistoryActivity.class);
                startActivity(intent);
            }
        });

        // Language Selection
        txtLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The positive button stores Hindi and the negative button stores English. Both
                // rebuild the pager so that every page picks up the new text.
                new FancyGifDialog.Builder(PlayCricketGurujiActivity.this)
                        .setTitle("Choose Your Language!")
                        .setMessage("Change your favorite language.")
                        .setNegativeBtnText("English")
                        .setPositiveBtnBackground("#212121")
                        .setPositiveBtnText("Hindi")
                        .setNegativeBtnBackground("#212121")
                        .setGifResource(R.drawable.ic_language_bg)
                        .isCancellable(true)
                        .OnPositiveClicked(new FancyGifDialogListener() {
                            @Override
                            public void OnClick() {
                                // Set the Language Data...
                                SharedPreferences prefer = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                                SharedPreferences.Editor editor = prefer.edit();
                                // The value must be saved before the new adapter is attached,
                                // because instantiateItem reads "Language" from preferences while
                                // it builds each page.
                                editor.putString("Language", "HIN");
                                editor.commit();

                                // Getting current Position For ViewPager...
                                int pos = prefer.getInt("CurrentPage", 0);
                                ad = new LiveContestViewPager(arrayList);
                                mViewPager.setAdapter(ad);
                                if (pos > 0)
                                    mViewPager.setCurrentItem(pos);
                                pageChange_Listener = new DetailOnPageChangeListener();
                                // Forces the pager to ask the fresh adapter for its count and
                                // pages again.
                                ad.notifyDataSetChanged();
                            }
                        })
                        .OnNegativeClicked(new FancyGifDialogListener() {
                            @Override
                            public void OnClick() {
                                // Set the Language Data...
                                SharedPreferences prefer = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                                SharedPreferences.Editor editor = prefer.edit();
                                editor.putString("Language", "ENG");
                                editor.commit();

                                // Getting current Position For ViewPager...
                                int pos = prefer.getInt("CurrentPage", 0);
                                ad = new LiveContestViewPager(arrayList);
                                mViewPager.setAdapter(ad);
                                if (pos > 0)
                                    mViewPager.setCurrentItem(pos);
                                pageChange_Listener = new DetailOnPageChangeListener();
                                ad.notifyDataSetChanged();
                            }
                        })
                        .build();
            }
        });

    }

    // Setup and Initialize a ViewPager...
    private void setUpViewPager(JazzyViewPager.TransitionEffect effect) {
        // The layout must contain a JazzyViewPager under this id, the type of mViewPager.
        mViewPager = findViewById(R.id.viewPager);
        mViewPager.setTransitionEffect(effect);
        mViewPager.setPageMargin(15);
        // Keeps up to three built pages on each side of the current one. Those cached pages keep
        // the language they were built with, which is why a language change replaces the whole
        // adapter instead of waiting for pages to be rebuilt.
        mViewPager.setOffscreenPageLimit(3);
        pageChange_Listener = new DetailOnPageChangeListener();
        // From here on, every page selection is written to preferences, so a later adapter rebuild
        // can restore it.
        mViewPager.setOnPageChangeListener(pageChange_Listener);
    }

    // Set PostRequest User Ans...
    private void SubmitYourAns(final String ans, final String qID){
        // Posts one answer for one question. The option highlight has already changed before this
        // runs, and the server alone decides whether the bid is accepted.
        StringRequest postRequest = new StringRequest(Request.Method.POST, Services.USER_ANS, new Response.Listener<String>()
        {
            @Override
            public void onResponse(String response) {
                // response
                try{
                    JSONObject jObj = new JSONObject(response);
                    String status = jObj.getString("status");
                    String message = jObj.getString("message");
                    // matches takes a regex and needs the whole string to match, so only the exact
                    // text "success" counts; "Success" goes to the tooltip branch.
                    if(status.matches("success"))
                    {
                        Toast.makeText(PlayCricketGurujiActivity.this, message, Toast.LENGTH_SHORT).show();
                        // cricx_coins is the balance returned by the server after the bid. Saving
                        // it under "UserCoins" lets onResume and other screens show the same
                        // figure.
                        String debitCoins = jObj.getString("cricx_coins");
                        txtUserPoints.setText(debitCoins);

                        // Set the User Coins Data...
                        SharedPreferences prefer = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                        SharedPreferences.Editor editor = prefer.edit();
                        editor.putString("UserCoins", debitCoins);
                        editor.commit();
                    }
                    else {
                        // A rejection, such as the server's message text, appears as a cancellable
                        // tooltip below the coin count rather than as a toast.
                        Tooltip.Builder builder = new Tooltip.Builder(txtUserPoints, R.style.Tooltip)
                                .setCancelable(true)
                                .setDismissOnClick(false)
                                .setCornerRadius(20)
                                .setGravity(Gravity.BOTTOM)
                                .setTextColor(Color.WHITE)
                                .setText(message);
                        builder.show();
                    }

                }catch (JSONException e){
                    // A malformed reply leaves the coin count as it was, and says so.
                    e.printStackTrace();
                    Toast.makeText(PlayCricketGurujiActivity.this, "Connection server not available", Toast.LENGTH_SHORT).show();
                }
            }
        },
                new Response.ErrorListener()
                {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // error
                        Log.d("Error.Response", error.toString());
                        // Network or server errors are logged and shown as a short toast carrying
                        // the error's text.
                        Toast.makeText(PlayCricketGurujiActivity.this, error.toString(), Toast.LENGTH_SHORT).show();
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String>  params = new HashMap<String, String>();
                params.put("user_id", mUserID);
                params.put("que_id", qID);
                params.put("user_ans", ans);
                params.put("date_time", mMatchTime);
                return params;
            }
        };

        // Every call goes through the app's one shared queue.
        requestQueue = ApiRequest.queue(this);
        // Caching is turned off so that each answer is actually posted, not served from an earlier
        // response.
        postRequest.setShouldCache(false);
        requestQueue.add(postRequest);

    }

    // Set PostRequest Match ID...
    private void FetchMatchContest(){
        // Posts the match details and user id, then turns the returned "questions" array into
        // ContestData rows for the pager. This runs once, from onCreate, and only when online.
        StringRequest postRequest = new StringRequest(Request.Method.POST, Services.MATCH_CONTEST, new Response.Listener<String>()
        {
            @Override
            public void onResponse(String response) {
                // response
                try{
                    JSONObject jObj = new JSONObject(response);
                    // getJSONArray throws JSONException when "questions" is missing or is not an
                    // array, which goes to the catch at the end instead of reaching the checks
                    // below.
                    JSONArray jArray = jObj.getJSONArray("questions");
                    String status = jObj.getString("status");

                     // A non-empty array hides the progress layout. An empty one takes the else
                     // branch further down, which hides the language layout instead.
                     if(jArray != null && jArray.length()>0 ){

                        layoutProgress.setVisibility(View.INVISIBLE);

                        // status is only looked at when questions exist; questions with any status
                        // other than "success" are discarded with a toast.
                        if(status.matches("success")){
                            for (int i = 0; i < jArray.length() ; i++) {
                                ContestData contestData = new ContestData();

                                JSONObject jsonObj = jArray.getJSONObject(i);
                                String questionID = jsonObj.getString("id");
                                String question = jsonObj.getString("question");
                                String questionHindi = jsonObj.getString("question_hin");
                                String optionA = jsonObj.getString("opt_1");
                                String optionB = jsonObj.getString("opt_2");
                                String optionC = jsonObj.getString("opt_3");
                                String optionD = jsonObj.getString("opt_4");
                                String bidPrice = jsonObj.getString("bid_coins");
                                String winPrice = jsonObj.getString("win_coins");
                                // user_ans is the option this user already picked, or "" when they
                                // have not answered; instantiateItem uses it to pre-highlight the
                                // answer.
                                String answer = jsonObj.getString("user_ans");

                                contestData.setmQuestionID(questionID);
                                contestData.setmQuestion(question);
                                contestData.setmQuestionHindi(questionHindi);
                                contestData.setmOptionA(optionA);
                                contestData.setmOptionB(optionB);
                                contestData.setmOptionC(optionC);
                                contestData.setmOptionD(optionD);
                                contestData.setmQuestionBidPrice(bidPrice);
                                contestData.setmQuestionWinPrice(winPrice);
                                contestData.setmAnswer(answer);

                                // Rows are appended in server order, so page i shows the question
                                // at array index i.
                                arrayList.add(contestData);
                            }

                           ad = new LiveContestViewPager(arrayList);
                           mViewPager.setAdapter(ad);
                           pageChange_Listener = new DetailOnPageChangeListener();
                           // This new listener replaces the one set in setUpViewPager; both save
                           // the page index the same way.
                           mViewPager.setOnPageChangeListener(pageChange_Listener);
                           ad.notifyDataSetChanged();
                           // hud was created in onCreate right after this request was queued, so
                           // it exists by the time any response arrives.
                           hud.dismiss();
                        }
                        else {
                            hud.dismiss();
                            Toast.makeText(PlayCricketGurujiActivity.this, "Connection server not available", Toast.LENGTH_SHORT).show();
                        }
                    }

                    else {
                        // With no questions there is nothing to translate, so the language
                        // selector is hidden, the loader closes and the pager stays empty.
                        layoutLanguage.setVisibility(View.INVISIBLE);
                        hud.dismiss();
                    }

                }catch (JSONException e){
                    e.printStackTrace();
                    hud.dismiss();
                    Toast.makeText(PlayCricketGurujiActivity.this, "Connection server not available", Toast.LENGTH_SHORT).show();
                }
            }
        },
                new Response.ErrorListener()
                {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // error
                        Log.d("Error.Response", error.toString());
                        Toast.makeText(PlayCricketGurujiActivity.this, error.toString(), Toast.LENGTH_SHORT).show();
                        // The null check lets the error path run even if the loader was never
                        // created.
                        if (hud != null) {
                            hud.dismiss();
                        }
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String>  params = new HashMap<String, String>();
                params.put("match_id", mMatchID);
                params.put("team_a", mTeamOneName);
                // The logo fields repeat the image addresses the header already loaded, built from
                // the same stored flag codes.
                params.put("team_a_logo", "http://i.cricketcb.com/i/stats/flags/web/official_flags/team_" + mTeamOneFlag+ ".png");
                params.put("team_b", mTeamTwoName);
                params.put("team_b_logo", "http://i.cricketcb.com/i/stats/flags/web/official_flags/team_" + mTeamTwoFlag + ".png");
                params.put("user_id", mUserID);
                return params;
            }
        };

        requestQueue = ApiRequest.queue(this);
        postRequest.setShouldCache(false);
        requestQueue.add(postRequest);

    }

    // Initialize the Widgets...
    private void initView() {
        // Fills the widget fields for onCreate; it needs the layout set and the two fonts already
        // loaded.
        layoutLanguage = findViewById(R.id.layoutLanguage);
        layoutProgress = findViewById(R.id.layoutProgress);
        imgUserPhoto = findViewById(R.id.imgUserPhoto);
        imgTeamOne = findViewById(R.id.imgTeamOne);
        imgTeamTwo = findViewById(R.id.imgTeamTwo);
        txtTeamOneName = findViewById(R.id.txtTeamOneName);
        txtTeamOneName.setTypeface(type);
        txtTeamTwoName = findViewById(R.id.txtTeamTwoName);
        txtTeamTwoName.setTypeface(type);
        txtUserName = findViewById(R.id.txtUserName);
        txtUserName.setTypeface(type);
        txtUserPoints = findViewById(R.id.txtUserPoints);
        txtUserPoints.setTypeface(typeFaceCoins);
        txtLanguage = findViewById(R.id.txtLanguage);
        txtLanguage.setTypeface(type);
        btnLiveScore = findViewById(R.id.btnLiveScore);
        btnVideoRewarded = findViewById(R.id.btnVideoRewarded);
        btnUserWallet = findViewById(R.id.btnUserWallet);
        btnUserHistory = findViewById(R.id.btnUserHistory);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.action_menu, menu);
        // This screen reuses the shared action menu but hides its logout and earn entries.
        menu.findItem(R.id.action_logout).setVisible(false);
        menu.findItem(R.id.action_earn).setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every handled item reports true; anything else is passed to the superclass.
        boolean bReturn = true;

        switch (item.getItemId())
        {
            case android.R.id.home:
                // The toolbar's up arrow behaves exactly like the back button, closing this
                // screen.
                super.onBackPressed();
                break;

            case R.id.action_home:
                // Starts MainActivity with no flags, so it opens on top of this screen instead of
                // returning to an earlier copy.
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                break;



            case R.id.action_like:
                RateUs();
                break;

            default:
                // Unhandled items fall back to the default handling and its result.
                bReturn = super.onOptionsItemSelected(item);
                break;
        }

        return bReturn;
    }

    // Access the old Coins...
    @Override
    public void onResume() {
        // preferences is always set in onCreate before the first onResume. Re-reading here shows
        // any balance saved while another screen was in front, such as the one stored by
        // SubmitYourAns.
        mUserCoins = preferences.getString("UserCoins", "");
        txtUserPoints.setText(mUserCoins);
        super.onResume();
    }

    // Remembers the selected contest page...
    class DetailOnPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
        @Override
        public void onPageSelected(int position) {
            // position is zero-based, so the first question is saved as 0, which the language
            // handlers treat as needing no move.
            currentPage = position;

            // Set CurrentPage Data...
            SharedPreferences prefer = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            SharedPreferences.Editor editor = prefer.edit();
            editor.putInt("CurrentPage", currentPage);
            // commit writes synchronously, so the value is already stored when the language dialog
            // reads it.
            editor.commit();
        }

        /**
         * Returns the shared activity field, so every listener instance reports the same value.
         */
        public int getCurrentPage() {
            return currentPage;
        }
    };

    // App Share...
    private void RateUs(){
        // Despite its name, this opens a share dialog: Share sends a text message that points to
        // the app's store page, and Cancel only closes it.
        new FancyGifDialog.Builder(this)
                .setTitle("CRICXCAFE")
                .setMessage("Share your friends CricxCafe - A Live Cricket Guruji.")
                .setNegativeBtnText("Cancel")
                .setPositiveBtnBackground("#FF4081")
                .setPositiveBtnText("Share")
                .setNegativeBtnBackground("#FFA9A7A8")
                .setGifResource(R.drawable.gif17)
                .isCancellable(true)
                .OnPositiveClicked(new FancyGifDialogListener() {
                    @Override
                    public void OnClick() {
                        Context context = PlayCricketGurujiActivity.this;
                        // The share subject is the app's label, looked up through its string
                        // resource id.
                        int applicationNameId = context.getApplicationInfo().labelRes;
                        final String appPackageName = context.getPackageName();
                        Intent i = new Intent(Intent.ACTION_SEND);
                        i.setType("text/plain");
                        i.putExtra(Intent.EXTRA_SUBJECT, getString(applicationNameId));
                        String text = "Hi,\n\nI found an CRICXCAFE interesting app\n\nClick on the following URL to Download it from Google Store: ";
                        // The store address is built from the installed package name, so it
                        // follows whatever package id the app runs under.
                        String link = "https://play.google.com/store/apps/details?id=" + appPackageName;
                        i.putExtra(Intent.EXTRA_TEXT, text + " " + link);
                        // The chooser lets the user pick any app that can send plain text.
                        startActivity(Intent.createChooser(i, "Share link:"));
                    }
                })
                .OnNegativeClicked(new FancyGifDialogListener() {
                    @Override
                    public void OnClick() {

                    }
                })
                .build();
    }

    // Google AdMob InterstitialAd...
    private void showInterstitial() {
        // Shows the interstitial only once it has finished loading; otherwise the call does
        // nothing.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    // Adapter showing one contest question per page
    private class LiveContestViewPager extends PagerAdapter {

        private LayoutInflater inflater;

        /**
         * The same list object as arrayList, so indexing either one by position gives the same
         * row.
         */
        private ArrayList<ContestData> pData;

        public LiveContestViewPager(ArrayList<ContestData> pData) {
            this.pData = pData;
            // Uses the activity's inflater, so pages inherit the activity theme.
            inflater = getLayoutInflater();
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Inflated without a parent; the view is attached to the pager explicitly just before
            // it is returned.
            final View viewpager = inflater.inflate(R.layout.custom_contest_live, null);

            // Read on every page build, so pages created after a language change show the new text
            // while cached pages keep the old one.
            String selectedLanguage = preferences.getString("Language", "");

            final TextView txtBidPrice,txtWinPrice,txtQuestion,txtOptionA,txtOptionB,txtOptionC,txtOptionD;

            txtBidPrice = viewpager.findViewById(R.id.txtBidPrice);
            txtBidPrice.setTypeface(type);
            txtWinPrice = viewpager.findViewById(R.id.txtWinPrice);
            txtWinPrice.setTypeface(type);
            txtQuestion = viewpager.findViewById(R.id.txtQuestion);
            txtQuestion.setTypeface(type);
            txtOptionA = viewpager.findViewById(R.id.txtOptionA);
            txtOptionA.setTypeface(type);
            txtOptionB = viewpager.findViewById(R.id.txtOptionB);
            txtOptionB.setTypeface(type);
            txtOptionC = viewpager.findViewById(R.id.txtOptionC);
            txtOptionC.setTypeface(type);
            txtOptionD = viewpager.findViewById(R.id.txtOptionD);
            txtOptionD.setTypeface(type);

            // An empty answer means the question has not been answered. Otherwise the codes opt_1
            // to opt_4 map to options A to D, for example "opt_3" highlights C, and any other
            // value leaves all four plain.
            if(!arrayList.get(position).getmAnswer().equalsIgnoreCase("")) {
                if(arrayList.get(position).getmAnswer().equalsIgnoreCase("opt_1")){
                    txtOptionA.setBackgroundResource(R.drawable.answer_click_border);
                }
                else if(arrayList.get(position).getmAnswer().equalsIgnoreCase("opt_2")){
                    txtOptionB.setBackgroundResource(R.drawable.answer_click_border);
                }
                else if(arrayList.get(position).getmAnswer().equalsIgnoreCase("opt_3")){
                    txtOptionC.setBackgroundResource(R.drawable.answer_click_border);
                }
                else if(arrayList.get(position).getmAnswer().equalsIgnoreCase("opt_4")){
                    txtOptionD.setBackgroundResource(R.drawable.answer_click_border);
                }
            }

            // Each option highlights itself, resets the other three and posts its code. For
            // example, tapping C sends "opt_3" with this page's question id. Tapping again posts
            // again, because there is no local check for an earlier answer.
            txtOptionA.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    txtOptionA.setBackgroundResource(R.drawable.answer_click_border);
                    txtOptionB.setBackgroundResource(R.drawable.answer_default_border);
                    txtOptionC.setBackgroundResource(R.drawable.answer_default_border);
                    txtOptionD.setBackgroundResource(R.drawable.answer_default_border);
                    SubmitYourAns("opt_1",arrayList.get(position).getmQuestionID());
                }
            });

            txtOptionB.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    txtOptionA.setBackgroundResource(R.drawable.answer_default_border);
                    txtOptionB.setBackgroundResource(R.drawable.answer_click_border);
                    txtOptionC.setBackgroundResource(R.drawable.answer_default_border);
                    txtOptionD.setBackgroundResource(R.drawable.answer_default_border);
                    SubmitYourAns("opt_2",arrayList.get(position).getmQuestionID());
                }
            });

            txtOptionC.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    txtOptionA.setBackgroundResource(R.drawable.answer_default_border);
                    txtOptionB.setBackgroundResource(R.drawable.answer_default_border);
                    txtOptionC.setBackgroundResource(R.drawable.answer_click_border);
                    txtOptionD.setBackgroundResource(R.drawable.answer_default_border);
                    SubmitYourAns("opt_3",arrayList.get(position).getmQuestionID());
                }
            });

            txtOptionD.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    txtOptionA.setBackgroundResource(R.drawable.answer_default_border);
                    txtOptionB.setBackgroundResource(R.drawable.answer_default_border);
                    txtOptionC.setBackgroundResource(R.drawable.answer_default_border);
                    txtOptionD.setBackgroundResource(R.drawable.answer_click_border);
                    SubmitYourAns("opt_4",arrayList.get(position).getmQuestionID());
                }
            });

            // The prices are shown exactly as the server sent them, with a fixed label in front.
            txtBidPrice.setText("Bid Price : " + pData.get(position).getmQuestionBidPrice());
            txtWinPrice.setText("Win Price : " + pData.get(position).getmQuestionWinPrice());

            // Only the exact value "HIN" selects question_hin. "ENG", an empty value or anything
            // else shows the default question. The four options are never translated.
            if(selectedLanguage.equals("HIN")){
                txtQuestion.setText(pData.get(position).getmQuestionHindi());
            }

            else {
                txtQuestion.setText(pData.get(position).getmQuestion());
            }

            txtOptionA.setText(pData.get(position).getmOptionA());
            txtOptionB.setText(pData.get(position).getmOptionB());
            txtOptionC.setText(pData.get(position).getmOptionC());
            txtOptionD.setText(pData.get(position).getmOptionD());


            container.addView(viewpager, 0);
            mViewPager.setObjectForPosition(viewpager, position);
            // The inflated page itself is the key object the pager passes back to isViewFromObject
            // and destroyItem.
            return viewpager;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object obj) {
            // The view to remove is looked up through mViewPager by position, not taken from the
            // obj argument.
            container.removeView(mViewPager.findViewFromObject(position));
        }

        @Override
        public int getCount() {
            // Counts arrayList directly, so the number of pages follows the shared list.
            return arrayList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            // When the pager wraps a page in an OutlineContainer, the page matches the wrapper's
            // first child; otherwise the view must be the key object itself.
            if (view instanceof OutlineContainer) {
                return ((OutlineContainer) view).getChildAt(0) == obj;
            } else {
                return view == obj;
            }
        }
    }
}
