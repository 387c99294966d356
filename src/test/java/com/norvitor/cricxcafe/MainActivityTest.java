/*
 * Covers the home screen: the agreement dialog and its stored answer, the banner carousel, and
 * match cards built from the score and logo feeds. It also covers taps that leave the screen, feed
 * faults, an offline start, pressing back twice to exit, and the bottom sheet. The "Agreement"
 * preference ties the tests together: agree() writes AGREE so a test skips the dialog, while tests
 * that leave it unset see the dialog on launch. Feeds come from files the host serves, which
 * brokenFeedsEndTheSpinner rewrites between builds; it swaps the static Services.BannerAd address
 * only inside try/finally.
 */
package com.norvitor.cricxcafe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import service.Services;

public class MainActivityTest extends HostedTest {
    /**
     * Stores the value the Agree button saves, so a later launch shows no agreement dialog.
     */
    static void agree() {
        prefs().edit().putString("Agreement", "AGREE").commit();
    }

    /**
     * Tests read both pagers straight after this returns, with no wait of their own.
     */
    static MainActivity launch() throws Exception {
        return AppHost.launchPaged(Robolectric.buildActivity(MainActivity.class));
    }

    @Test
    public void agreementIsStoredAndNotAskedAgain() throws Exception {
        MainActivity activity = launch();
        // With no stored answer, the first dialog shown is the agreement.
        Dialog dialog = ShadowDialog.getShownDialogs().get(0);
        dialog.findViewById(R.id.txtDecline).performClick();
        assertEquals("DECLINE", prefs().getString("Agreement", ""));
        // Decline stores DECLINE and closes the dialog, yet the next launch still asks again.
        assertFalse(dialog.isShowing());

        // reset() empties the shown-dialog list, so get(0) reads this launch's dialog.
        ShadowDialog.reset();
        launch();
        dialog = ShadowDialog.getShownDialogs().get(0);
        dialog.findViewById(R.id.txtAgree).performClick();
        assertEquals("AGREE", prefs().getString("Agreement", ""));

        ShadowDialog.reset();
        launch();
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            // Once AGREE is stored, none of the shown dialogs carries the agree button.
            assertTrue(shown.findViewById(R.id.txtAgree) == null);
        }
    }

    @Test
    public void bannerCarouselAdvancesAndWraps() throws Exception {
        MainActivity activity = launch();
        ViewPager banners = activity.findViewById(R.id.pager);
        assertEquals(2, banners.getAdapter().getCount());
        assertEquals(0, banners.getCurrentItem());
        // Two banners: seven idle seconds move the carousel from page 0 to 1, and seven more wrap
        // it back to 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(7000));
        assertEquals(1, banners.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(7000));
        assertEquals(0, banners.getCurrentItem());
    }

    @Test
    public void matchCardsShowScoresBySide() throws Exception {
        MainActivity activity = launch();
        // Each of the three sample matches gets a card.
        assertEquals(3, ((ViewPager) activity.findViewById(R.id.viewPager)).getAdapter().getCount());

        View live = page(activity, R.id.txtTeamName_One, "IND");
        assertEquals("Live", text(live, R.id.txtMatchStatus));
        assertEquals("216/4", text(live, R.id.txtTeamScore_One));
        assertEquals("40.0 Ovs", text(live, R.id.txtTeamOver_One));
        assertEquals("AUS", text(live, R.id.txtTeamName_Two));
        assertEquals("300/7", text(live, R.id.txtTeamScore_Two));
        // Play is hidden on a live match and shown on an upcoming one.
        assertEquals(View.GONE, live.findViewById(R.id.txtPlayGame).getVisibility());

        View upcoming = page(activity, R.id.txtTeamName_One, "ENG");
        assertEquals("Upcoming", text(upcoming, R.id.txtMatchStatus));
        // An upcoming match with no score yet shows 0/0.
        assertEquals("0/0", text(upcoming, R.id.txtTeamScore_One));
        assertEquals(View.VISIBLE, upcoming.findViewById(R.id.txtPlayGame).getVisibility());

        // Team two batted last here, so the batting figures land on its side.
        View finished = page(activity, R.id.txtTeamName_One, "PAK");
        assertEquals("complete", text(finished, R.id.txtMatchStatus));
        assertEquals("250/9", text(finished, R.id.txtTeamScore_One));
        assertEquals("251/6", text(finished, R.id.txtTeamScore_Two));
        // Team two's overs go with its batting figures too.
        assertEquals("48.3 Ovs", text(finished, R.id.txtTeamOver_Two));
    }

    @Test
    public void tappingCards() throws Exception {
        // Agreeing first lets the taps go straight through without the dialog.
        agree();
        MainActivity activity = launch();
        page(activity, R.id.txtTeamName_One, "ENG").findViewById(R.id.card_view).performClick();
        assertEquals("Upcoming Match!", ShadowToast.getTextOfLatestToast());
        // An upcoming card only shows a toast and starts nothing.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        page(activity, R.id.txtTeamName_One, "IND").findViewById(R.id.card_view).performClick();
        assertEquals(LiveScoreActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        page(activity, R.id.txtTeamName_One, "ENG").findViewById(R.id.txtPlayGame).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Play stores the card's match id, which the game later reads from preferences.
        assertEquals("1002", prefs().getString("MatchID", ""));
    }

    @Test
    public void playBeforeAgreeingAsksFirst() throws Exception {
        MainActivity activity = launch();
        page(activity, R.id.txtTeamName_One, "ENG").findViewById(R.id.txtPlayGame).performClick();
        // Without agreement, Play starts nothing and opens the agreement dialog instead; agreeing
        // there continues to login.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.txtAgree).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void brokenFeedsEndTheSpinner() throws Exception {
        agree();
        String logos = host.read("api/match/current");
        // An empty object replaces the logo list: the HUD must close, some toast must show, and no
        // match cards are built.
        host.write("api/match/current", "{}");
        MainActivity noLogos = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.waitUntil(() -> !spinnerShowing());
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertEquals(null, ((ViewPager) noLogos.findViewById(R.id.viewPager)).getAdapter());

        host.write("api/match/current", logos);
        String scores = host.read("cbzandroid/2.0/currentmatches.json");
        // Renaming the first "header" key breaks the score feed, and the HUD must still close.
        host.write("cbzandroid/2.0/currentmatches.json", scores.replaceFirst("\"header\"", "\"heading\""));
        Robolectric.buildActivity(MainActivity.class).setup();
        AppHost.waitUntil(() -> !spinnerShowing());

        // A logo feed that lists fewer matches in another order, and banners without their list,
        // still let every match show.
        host.write("cbzandroid/2.0/currentmatches.json", scores);
        org.json.JSONArray shown = new org.json.JSONArray(logos);
        // The logo list is rebuilt from its first three entries in reverse order.
        host.write("api/match/current", new org.json.JSONArray().put(shown.get(2)).put(shown.get(1)).put(shown.get(0)).toString());
        // BannerAd is static, so it is saved, pointed at a reply that has no banner list, and
        // restored in finally.
        String banners = Services.BannerAd;
        Services.BannerAd = host.server.address() + "/broken.json";
        host.write("broken.json", "{\"status\": \"success\"}");
        try {
            MainActivity activity = launch();
            // All three match cards still appear, while the banner pager gets no adapter.
            assertEquals(3, ((ViewPager) activity.findViewById(R.id.viewPager)).getAdapter().getCount());
            assertEquals(null, ((ViewPager) activity.findViewById(R.id.pager)).getAdapter());
        } finally {
            Services.BannerAd = banners;
        }
    }

    @Test
    public void relaunchingStartsNoMoreRequestThreads() throws Exception {
        launch();
        long threads = AppHost.volleyThreads();
        launch();
        // A second launch must not add request threads to the count taken after the first.
        assertEquals(threads, AppHost.volleyThreads());
    }

    @Test
    public void withoutConnectionToastsAndFetchesNothing() throws Exception {
        offline();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("No Internet Connection!", ShadowToast.getTextOfLatestToast());
        // Offline, the match pager never gets an adapter.
        assertEquals(null, ((ViewPager) activity.findViewById(R.id.viewPager)).getAdapter());
    }

    @Test
    public void backTwiceExits() throws Exception {
        MainActivity activity = launch();
        // The first back press only shows a toast; the second finishes the activity.
        activity.onBackPressed();
        assertEquals("Press BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bottomSheetButtonsOpenTheirScreens() throws Exception {
        MainActivity activity = launch();
        activity.findViewById(R.id.ic_more).performClick();
        // Idling the main looper lets the sheet's fragment be added, so it can then be found by
        // its "Dialog" tag.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment sheet = activity.getSupportFragmentManager().findFragmentByTag("Dialog");
        assertNotNull(sheet);
        View view = sheet.getView();

        int[] buttons = {R.id.btnNews, R.id.btnUserWallet, R.id.btnPrivacyPolicy, R.id.btnAgreement};
        // The wallet button leads to login and sets UserWallet to "Wallet", which login reads to
        // open the wallet afterwards.
        Class<?>[] screens = {NewsActivity.class, LoginActivity.class, PrivacyPolicyActivity.class, LegalAgreementActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            view.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        assertEquals("Wallet", prefs().getString("UserWallet", ""));

        view.findViewById(R.id.btnLikeUs).performClick();
        Intent like = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, like.getAction());
        // Like starts a VIEW intent whose data ends with the app's package id.
        assertTrue(like.getDataString().endsWith("id=com.norvitor.cricxcafe"));

        view.findViewById(R.id.btnShareUs).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The chooser wraps the send intent, which carries the app name as its subject.
        Intent sent = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("CricxCafe", sent.getStringExtra(Intent.EXTRA_SUBJECT));
    }
}
