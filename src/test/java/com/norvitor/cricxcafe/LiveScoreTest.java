/*
 * Checks the live-score pager and the scorecard it opens, building activities against files the
 * host serves and rewriting those files mid-test to change the feed. LiveScoreActivity exposes its
 * refresh thread and its parsed match list. Tests interrupt that thread to force a refresh, then
 * wait on the list or on screen text. openScoreCard() taps the live card, checks that the started
 * intent targets ScoreCardActivity, and launches that activity with the same intent. Its four
 * fragments are then read by index: summary, the two innings, and commentary.
 */
package com.norvitor.cricxcafe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class LiveScoreTest extends HostedTest {
    /**
     * Tests read the pager straight after this returns, without a wait of their own.
     */
    static LiveScoreActivity launch() throws Exception {
        return AppHost.launchPaged(Robolectric.buildActivity(LiveScoreActivity.class));
    }

    @Test
    public void liveCardsShowTheMatchState() throws Exception {
        LiveScoreActivity activity = launch();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // The upcoming and the test match get no card.
        assertEquals(2, pager.getAdapter().getCount());

        // Cards are found by their team-one name, not by position.
        View live = page(activity, R.id.txtTeamName_One, "IND");
        assertEquals("Live", text(live, R.id.txtMatchStatus));
        assertEquals("216/4", text(live, R.id.txtTeamScore_One));
        assertEquals("300/7", text(live, R.id.txtTeamScore_Two));
        // Run rates show with two decimals in parentheses.
        assertEquals("(5.40)", text(live, R.id.txtCurRunRate));
        assertEquals("(8.50)", text(live, R.id.txtReqRunRate));
        assertEquals("34(30)", text(live, R.id.txtCurPartnerShip));
        assertEquals("Virat Kohli", text(live, R.id.txtStrikerName));
        assertEquals("64(70)", text(live, R.id.txtStrikerRun));
        assertEquals("KL Rahul", text(live, R.id.txtNonStrikerName));
        assertEquals("12(15)", text(live, R.id.txtNonStrikerRun));
        assertEquals("Mitchell Starc", text(live, R.id.txtCurBowlerName));
        assertEquals("1 4 0 W 2 1", text(live, R.id.txtLastOver));
        assertEquals("R Sharma 88(95)", text(live, R.id.txtLastWicket));

        // Empty feed values get placeholders, and team two's batting figures land on its side.
        View finished = page(activity, R.id.txtTeamName_One, "PAK");
        // On this card team two's 251/6 stays on its own side and team one's 250/9 on the other.
        assertEquals("251/6", text(finished, R.id.txtTeamScore_Two));
        assertEquals("250/9", text(finished, R.id.txtTeamScore_One));
        // Placeholders differ by field: four dashes for the last wicket and a missing non-striker,
        // 0(0) for the partnership, an empty run figure, and three dashes for the bowler.
        assertEquals("----", text(finished, R.id.txtLastWicket));
        assertEquals("0(0)", text(finished, R.id.txtCurPartnerShip));
        assertEquals("----", text(finished, R.id.txtNonStrikerName));
        assertEquals("", text(finished, R.id.txtNonStrikerRun));
        assertEquals("---", text(finished, R.id.txtCurBowlerName));
    }

    @Test
    public void refreshShowsTheChangedScore() throws Exception {
        LiveScoreActivity activity = launch();
        // The count is taken before the refresh so the end can show that the refresh started no
        // new request threads.
        long threads = AppHost.volleyThreads();
        // The served file is rewritten, so the next fetch returns a score of 222/4 where it was
        // 216/4.
        host.write("cbzandroid/2.0/currentmatches.json", host.read("cbzandroid/2.0/currentmatches.json").replace("216/4", "222/4"));
        // The refresh loop takes an interrupt as the end of its 30 s wait.
        activity.thread.interrupt();
        // page() runs inside the condition, so each check reads the pager's current children.
        AppHost.waitUntil(() -> text(page(activity, R.id.txtTeamName_One, "IND"), R.id.txtTeamScore_One).equals("222/4"));
        assertEquals(threads, AppHost.volleyThreads());
    }

    @Test
    public void leavingStopsTheRefresh() throws Exception {
        ActivityController<LiveScoreActivity> controller = Robolectric.buildActivity(LiveScoreActivity.class);
        // The thread is kept before the lifecycle ends, since the activity is no longer used after
        // that.
        Thread refresh = AppHost.launchPaged(controller).thread;
        controller.pause().stop().destroy();
        // join waits at most two seconds, so isAlive then tells whether destroying the activity
        // ended the refresh.
        refresh.join(2000);
        assertFalse(refresh.isAlive());
    }

    @Test
    public void brokenFeedEndsTheSpinnerAndKeepsTheCards() throws Exception {
        String scores = host.read("cbzandroid/2.0/currentmatches.json");
        // Renaming the first "header" key breaks parsing; the test only requires that the progress
        // HUD closes.
        host.write("cbzandroid/2.0/currentmatches.json", scores.replaceFirst("\"header\"", "\"heading\""));
        Robolectric.buildActivity(LiveScoreActivity.class).setup();
        AppHost.waitUntil(() -> !spinnerShowing());

        host.write("cbzandroid/2.0/currentmatches.json", scores);
        // The good feed goes back first, so the cards exist before the next rewrite.
        final LiveScoreActivity activity = launch();
        // The finished match, after the live one, loses its team's short name.
        host.write("cbzandroid/2.0/currentmatches.json", scores.replace("\"sName\": \"PAK\"", "\"name\": \"PAK\""));
        activity.thread.interrupt();
        // After the forced refresh only one match parses into arrayList, yet the pager can still
        // move to page 1 and show the PAK card, so the earlier cards stay.
        AppHost.waitUntil(() -> activity.arrayList.size() == 1);
        ViewPager pager = activity.findViewById(R.id.viewPager);
        pager.setCurrentItem(1);
        assertEquals(1, pager.getCurrentItem());
        page(activity, R.id.txtTeamName_One, "PAK");
    }

    @Test
    public void withoutConnectionShowsTheOfflineImage() throws Exception {
        offline();
        LiveScoreActivity activity = Robolectric.buildActivity(LiveScoreActivity.class).setup().get();
        assertEquals("No Internet Connection!", ShadowToast.getTextOfLatestToast());
        // The no-internet image replaces the cards when there is no connection.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.imgNoInternet).getVisibility());
    }

    static ScoreCardActivity openScoreCard(LiveScoreActivity activity) throws Exception {
        // Tapping the IND card's card_view must start ScoreCardActivity; that same intent then
        // launches it, so the card gets whatever the tap put in it.
        page(activity, R.id.txtTeamName_One, "IND").findViewById(R.id.card_view).performClick();
        android.content.Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScoreCardActivity.class.getName(), next.getComponent().getClassName());
        return AppHost.launchPaged(Robolectric.buildActivity(ScoreCardActivity.class, next));
    }

    @Test
    public void scoreCardFillsItsFourTabs() throws Exception {
        LiveScoreActivity live = launch();
        View tapped = page(live, R.id.txtTeamName_One, "IND");
        ScoreCardActivity card = openScoreCard(live);
        // The scorecard header must repeat the tapped card's six team fields exactly.
        for (int id : new int[] {R.id.txtTeamName_One, R.id.txtTeamScore_One, R.id.txtTeamOver_One,
                R.id.txtTeamName_Two, R.id.txtTeamScore_Two, R.id.txtTeamOver_Two}) {
            assertEquals(text(tapped, id), text(card.getWindow().getDecorView(), id));
        }
        // Opening the card stores the match's data path in preferences.
        assertEquals("http://scores.example/match/1001/", prefs().getString("DataPath", ""));
        TabLayout tabs = card.findViewById(R.id.tabLayout);
        assertEquals(4, tabs.getTabCount());
        // The second tab carries the name of the side whose innings fragment 1 shows.
        assertEquals("AUS", tabs.getTabAt(1).getText());

        View summary = card.getSupportFragmentManager().getFragments().get(0).getView();
        assertEquals("Sample Cup 2026", text(summary, R.id.txtSummarySeriesName));
        assertEquals("AUS vs IND", text(summary, R.id.txtTeamVs));
        assertEquals("Wankhede Stadium, Mumbai", text(summary, R.id.txtVenue));
        assertEquals(text(tapped, R.id.txtTeamStatus), text(summary, R.id.txtTeamStatus));

        View teamOne = card.getSupportFragmentManager().getFragments().get(1).getView();
        assertEquals("300/7 (50.0 Ovs)", text(teamOne, R.id.txtTotalRun));
        assertEquals("Adam Zampa, Josh Hazlewood", text(teamOne, R.id.txtNextPlayers));
        // The first innings in the sample lists three batters and two bowlers.
        assertEquals(3, ((RecyclerView) teamOne.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) teamOne.findViewById(R.id.recyclerViewBowler)).getAdapter().getItemCount());

        View teamTwo = card.getSupportFragmentManager().getFragments().get(2).getView();
        // With a second innings present, the yet-to-bat layout stays hidden.
        assertEquals(View.INVISIBLE, teamTwo.findViewById(R.id.yetIngLayout).getVisibility());
        assertEquals("216/4 (40.0 Ovs)", text(teamTwo, R.id.txtTotalRun));
    }

    @Test
    public void secondInningsNotBegunShowsYetToBat() throws Exception {
        org.json.JSONObject card = new org.json.JSONObject(host.read("match/1001/scorecard.json"));
        // Removing the second innings entry leaves the second team with no figures.
        card.getJSONArray("innings").remove(1);
        host.write("match/1001/scorecard.json", card.toString());
        ScoreCardActivity activity = openScoreCard(launch());
        View teamTwo = activity.getSupportFragmentManager().getFragments().get(2).getView();
        // The innings header is then hidden and the yet-to-bat layout shown instead.
        assertEquals(View.INVISIBLE, teamTwo.findViewById(R.id.headerLayout).getVisibility());
        assertEquals(View.VISIBLE, teamTwo.findViewById(R.id.yetIngLayout).getVisibility());
    }

    @Test
    public void commentaryListsTheMatchLines() throws Exception {
        ScoreCardActivity card = openScoreCard(launch());
        final RecyclerView lines = (RecyclerView) card.getSupportFragmentManager().getFragments().get(3).getView().findViewById(R.id.recyclerView);
        // Commentary arrives after the fragment is created, so the test waits for its adapter.
        AppHost.waitUntil(() -> lines.getAdapter() != null);
        assertEquals(4, lines.getAdapter().getItemCount());
        lines.measure(0, 0);
        lines.layout(0, 0, 1000, 2000);
        assertEquals("Starc to Kohli, FOUR, driven through the covers", text(lines.getChildAt(0), R.id.txtCommentary));
        // The second row is an over-end event shown as End-of-Over, and the last row's over slot
        // shows END.
        assertEquals("End-of-Over", text(lines.getChildAt(1), R.id.txtCommentary));
        assertEquals("END", text(lines.getChildAt(3), R.id.txtOversNumber));
    }

    @Test
    public void commentaryFaultsEndTheSpinner() throws Exception {
        // A line with neither text nor event is listed empty, with the rest.
        host.write("match-api/1001/commentary.json", host.read("match-api/1001/commentary.json").replace("\"evt\"", "\"kind\""));
        final RecyclerView lines = (RecyclerView) openScoreCard(launch()).getSupportFragmentManager().getFragments().get(3).getView().findViewById(R.id.recyclerView);
        AppHost.waitUntil(() -> lines.getAdapter() != null && !spinnerShowing());
        assertEquals(4, lines.getAdapter().getItemCount());

        // With the commentary file deleted the request fails, and the spinner must still close.
        new java.io.File(host.data, "match-api/1001/commentary.json").delete();
        openScoreCard(launch());
        AppHost.waitUntil(() -> !spinnerShowing());

        // Leaving before the reply comes drops it.
        LiveScoreActivity live = launch();
        page(live, R.id.txtTeamName_One, "IND").findViewById(R.id.card_view).performClick();
        ActivityController<ScoreCardActivity> card = Robolectric.buildActivity(ScoreCardActivity.class, shadowOf(live).getNextStartedActivity());
        AppHost.launchPaged(card);
        card.pause().stop().destroy();
        // The half-second sleep gives a late reply time to arrive, and idling the main looper runs
        // whatever it posted; no HUD may be left on screen.
        Thread.sleep(500);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(spinnerShowing());
    }
}
