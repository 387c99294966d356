package com.norvitor.cricxcafe;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LiveScoreTest {
    AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    static LiveScoreActivity launch() throws Exception {
        final LiveScoreActivity activity = Robolectric.buildActivity(LiveScoreActivity.class).setup().get();
        final ViewPager pager = (ViewPager) activity.findViewById(R.id.viewPager);
        AppHost.waitUntil(() -> pager.getAdapter() != null);
        return activity;
    }

    static View card(ViewGroup pager, String teamOne) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (MainActivityTest.text(pager.getChildAt(i), R.id.txtTeamName_One).equals(teamOne)) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no card for " + teamOne);
    }

    @Test
    public void liveCardsShowTheMatchState() throws Exception {
        LiveScoreActivity activity = launch();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewPager);
        // The upcoming and the test match get no card.
        assertEquals(2, pager.getAdapter().getCount());

        View live = card(pager, "IND");
        assertEquals("Live", MainActivityTest.text(live, R.id.txtMatchStatus));
        assertEquals("216/4", MainActivityTest.text(live, R.id.txtTeamScore_One));
        assertEquals("300/7", MainActivityTest.text(live, R.id.txtTeamScore_Two));
        assertEquals("(5.40)", MainActivityTest.text(live, R.id.txtCurRunRate));
        assertEquals("(8.50)", MainActivityTest.text(live, R.id.txtReqRunRate));
        assertEquals("34(30)", MainActivityTest.text(live, R.id.txtCurPartnerShip));
        assertEquals("Virat Kohli", MainActivityTest.text(live, R.id.txtStrikerName));
        assertEquals("64(70)", MainActivityTest.text(live, R.id.txtStrikerRun));
        assertEquals("KL Rahul", MainActivityTest.text(live, R.id.txtNonStrikerName));
        assertEquals("12(15)", MainActivityTest.text(live, R.id.txtNonStrikerRun));
        assertEquals("Mitchell Starc", MainActivityTest.text(live, R.id.txtCurBowlerName));
        assertEquals("1 4 0 W 2 1", MainActivityTest.text(live, R.id.txtLastOver));
        assertEquals("R Sharma 88(95)", MainActivityTest.text(live, R.id.txtLastWicket));

        // Empty feed values get placeholders, and team two's batting figures land on its side.
        View finished = card(pager, "PAK");
        assertEquals("251/6", MainActivityTest.text(finished, R.id.txtTeamScore_Two));
        assertEquals("250/9", MainActivityTest.text(finished, R.id.txtTeamScore_One));
        assertEquals("----", MainActivityTest.text(finished, R.id.txtLastWicket));
        assertEquals("0(0)", MainActivityTest.text(finished, R.id.txtCurPartnerShip));
        assertEquals("----", MainActivityTest.text(finished, R.id.txtNonStrikerName));
        assertEquals("", MainActivityTest.text(finished, R.id.txtNonStrikerRun));
        assertEquals("---", MainActivityTest.text(finished, R.id.txtCurBowlerName));
    }

    @Test
    public void refreshShowsTheChangedScore() throws Exception {
        LiveScoreActivity activity = launch();
        final ViewPager pager = (ViewPager) activity.findViewById(R.id.viewPager);
        host.write("cbzandroid/2.0/currentmatches.json", host.read("cbzandroid/2.0/currentmatches.json").replace("216/4", "222/4"));
        // The refresh loop takes an interrupt as the end of its 30 s wait.
        activity.thread.interrupt();
        AppHost.waitUntil(() -> MainActivityTest.text(card(pager, "IND"), R.id.txtTeamScore_One).equals("222/4"));
    }

    @Test
    public void withoutConnectionShowsTheOfflineImage() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
        LiveScoreActivity activity = Robolectric.buildActivity(LiveScoreActivity.class).setup().get();
        assertEquals("No Internet Connection!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.imgNoInternet).getVisibility());
    }

    static ScoreCardActivity openScoreCard(LiveScoreActivity activity) throws Exception {
        card((ViewGroup) activity.findViewById(R.id.viewPager), "IND").findViewById(R.id.card_view).performClick();
        android.content.Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScoreCardActivity.class.getName(), next.getComponent().getClassName());
        final ScoreCardActivity card = Robolectric.buildActivity(ScoreCardActivity.class, next).setup().get();
        final ViewPager tabs = (ViewPager) card.findViewById(R.id.viewPager);
        AppHost.waitUntil(() -> tabs.getAdapter() != null);
        return card;
    }

    @Test
    public void scoreCardFillsItsFourTabs() throws Exception {
        ScoreCardActivity card = openScoreCard(launch());
        assertEquals("http://scores.example/match/1001/", PreferenceManager.getDefaultSharedPreferences(card).getString("DataPath", ""));
        TabLayout tabs = (TabLayout) card.findViewById(R.id.tabLayout);
        assertEquals(4, tabs.getTabCount());
        assertEquals("AUS", tabs.getTabAt(1).getText());

        View summary = card.getSupportFragmentManager().getFragments().get(0).getView();
        assertEquals("Sample Cup 2026", MainActivityTest.text(summary, R.id.txtSummarySeriesName));
        assertEquals("AUS vs IND", MainActivityTest.text(summary, R.id.txtTeamVs));
        assertEquals("Wankhede Stadium, Mumbai", MainActivityTest.text(summary, R.id.txtVenue));

        View teamOne = card.getSupportFragmentManager().getFragments().get(1).getView();
        assertEquals("300/7 (50.0 Ovs)", MainActivityTest.text(teamOne, R.id.txtTotalRun));
        assertEquals("Adam Zampa, Josh Hazlewood", MainActivityTest.text(teamOne, R.id.txtNextPlayers));
        assertEquals(3, ((RecyclerView) teamOne.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) teamOne.findViewById(R.id.recyclerViewBowler)).getAdapter().getItemCount());

        View teamTwo = card.getSupportFragmentManager().getFragments().get(2).getView();
        assertEquals(View.INVISIBLE, teamTwo.findViewById(R.id.yetIngLayout).getVisibility());
        assertEquals("216/4 (40.0 Ovs)", MainActivityTest.text(teamTwo, R.id.txtTotalRun));
    }

    @Test
    public void secondInningsNotBegunShowsYetToBat() throws Exception {
        org.json.JSONObject card = new org.json.JSONObject(host.read("match/1001/scorecard.json"));
        card.getJSONArray("innings").remove(1);
        host.write("match/1001/scorecard.json", card.toString());
        ScoreCardActivity activity = openScoreCard(launch());
        View teamTwo = activity.getSupportFragmentManager().getFragments().get(2).getView();
        assertEquals(View.INVISIBLE, teamTwo.findViewById(R.id.headerLayout).getVisibility());
        assertEquals(View.VISIBLE, teamTwo.findViewById(R.id.yetIngLayout).getVisibility());
    }

    @Test
    public void commentaryListsTheMatchLines() throws Exception {
        ScoreCardActivity card = openScoreCard(launch());
        final RecyclerView lines = (RecyclerView) card.getSupportFragmentManager().getFragments().get(3).getView().findViewById(R.id.recyclerView);
        AppHost.waitUntil(() -> lines.getAdapter() != null);
        assertEquals(4, lines.getAdapter().getItemCount());
        lines.measure(0, 0);
        lines.layout(0, 0, 1000, 2000);
        assertEquals("Starc to Kohli, FOUR, driven through the covers", MainActivityTest.text(lines.getChildAt(0), R.id.txtCommentary));
        assertEquals("End-of-Over", MainActivityTest.text(lines.getChildAt(1), R.id.txtCommentary));
        assertEquals("END", MainActivityTest.text(lines.getChildAt(3), R.id.txtOversNumber));
    }
}
