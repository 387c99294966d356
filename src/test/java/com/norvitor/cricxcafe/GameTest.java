/*
 * Drives the prediction game end to end: signing in, the question pager for a match, betting coins
 * on answers, switching question language, and the buttons and menu that leave the screen. Most
 * tests go through play(), which signs in, commits the match fields the home screen would leave in
 * preferences, builds the activity and waits for loading to settle. State passes between steps
 * through the default SharedPreferences (user id, coins, match, wallet flag), so those values must
 * be written before the activity that reads them is built. fill() reads an option's background
 * color, which shows whether that answer is marked.
 */
package com.norvitor.cricxcafe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import service.Services;

import util.SharedPrefManager;

public class GameTest extends HostedTest {
    /** Signs in and opens the game on a match, as the home screen's Play button leaves it. */
    static PlayCricketGurujiActivity play(String matchId) throws Exception {
        // Signing in first stores the user and the coin balance the game screen shows.
        signIn("Asha", "asha@example.com");
        // The activity displays these values, for example the team-two name checked below, so they
        // are committed before it is built.
        prefs().edit().putString("MatchID", matchId).putString("TeamOneName", "ENG").putString("TeamTwoName", "NZ")
                .putString("TeamOneFlag", "9").putString("TeamTwoFlag", "13").putString("MatchTime", "1798016400").commit();
        final PlayCricketGurujiActivity game = Robolectric.buildActivity(PlayCricketGurujiActivity.class).setup().get();
        final View language = game.findViewById(R.id.layoutLanguage);
        final View progress = game.findViewById(R.id.layoutProgress);
        // The wait ends as soon as either the language selector or the progress layout is hidden,
        // which covers both a match whose questions load and one without questions.
        AppHost.waitUntil(() -> language.getVisibility() != View.VISIBLE || progress.getVisibility() != View.VISIBLE);
        return game;
    }

    /**
     * Returns the solid fill color of an option's GradientDrawable background; the cast throws if
     * the option's background is any other kind of drawable.
     */
    static int fill(View option) {
        return ((GradientDrawable) option.getBackground()).getColor().getDefaultColor();
    }

    @Test
    public void loginStoresTheUserAndOpensTheGame() throws Exception {
        Intent next = signIn("Asha", "asha@example.com");
        assertEquals(PlayCricketGurujiActivity.class.getName(), next.getComponent().getClassName());
        // The host's reply gives a new user id 1 and 500 starting coins, and login saves them.
        assertEquals("1", prefs().getString("UserID", ""));
        assertEquals("Asha", prefs().getString("UserName", ""));
        assertEquals("500", prefs().getString("UserCoins", ""));
        assertTrue(prefs().getString("UserPhoto", "").endsWith("/images/user.png"));
        assertTrue(SharedPrefManager.getInstance(RuntimeEnvironment.getApplication()).isLoggedIn());
    }

    @Test
    public void loginFromTheWalletButtonOpensTheWalletOnce() throws Exception {
        // A UserWallet value of "Wallet" makes login open the wallet instead of the game; login
        // clears it, so it works only once.
        prefs().edit().putString("UserWallet", "Wallet").commit();
        assertEquals(WalletActivity.class.getName(), signIn("Asha", "asha@example.com").getComponent().getClassName());
        assertEquals("", prefs().getString("UserWallet", ""));
        // The same e-mail finds the same user.
        assertEquals(PlayCricketGurujiActivity.class.getName(), signIn("Asha", "asha@example.com").getComponent().getClassName());
        // Signing in again with the same e-mail keeps id 1 rather than creating a second user.
        assertEquals("1", prefs().getString("UserID", ""));
    }

    @Test
    public void loginWithAnEmptyFieldPostsNothing() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edtUserName)).setText("Asha");
        // With the e-mail left blank, the click only shows a toast: the screen stays open and no
        // user id is stored.
        login.findViewById(R.id.btnLogin).performClick();
        assertEquals("Please enter your name and e-mail", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertEquals("", prefs().getString("UserID", ""));
    }

    @Test
    public void questionsShowWithTheUserAndTeams() throws Exception {
        PlayCricketGurujiActivity game = play("1002");
        assertEquals("Asha", text(game.getWindow().getDecorView(), R.id.txtUserName));
        assertEquals("500", text(game.getWindow().getDecorView(), R.id.txtUserPoints));
        assertEquals("NZ", text(game.getWindow().getDecorView(), R.id.txtTeamTwoName));
        // Sample match 1002 has three questions, one per page.
        assertEquals(3, ((ViewPager) game.findViewById(R.id.viewPager)).getAdapter().getCount());
        // page() matches the pager's children by text, so the test does not depend on the order of
        // the pages.
        View page = page(game, R.id.txtQuestion, "Who will win the toss?");
        assertEquals("Bid Price : 100", text(page, R.id.txtBidPrice));
        assertEquals("Win Price : 200", text(page, R.id.txtWinPrice));
        assertEquals("ENG", text(page, R.id.txtOptionA));
    }

    @Test
    public void answeringDebitsTheBidAndIsRememberedAndShortCoinsAreRefused() throws Exception {
        PlayCricketGurujiActivity game = play("1002");
        // The count taken here is compared at the end to show that the answers below started no
        // further request threads.
        long threads = AppHost.volleyThreads();
        final TextView coins = game.findViewById(R.id.txtUserPoints);
        View optionB = page(game, R.id.txtQuestion, "Who will win the toss?").findViewById(R.id.txtOptionB);
        // Option B on the 100-coin question takes the balance from 500 to 400, both on screen and
        // in preferences.
        optionB.performClick();
        AppHost.waitUntil(() -> coins.getText().toString().equals("400"));
        assertEquals("400", prefs().getString("UserCoins", ""));
        // The chosen option is repainted with the answered fill.
        assertEquals(0xFFC8E6C9, fill(optionB));

        // The sixes question costs 200, bringing 400 down to 200.
        page(game, R.id.txtQuestion, "How many sixes will be hit in the match?").findViewById(R.id.txtOptionA).performClick();
        AppHost.waitUntil(() -> coins.getText().toString().equals("200"));
        // The match question needs 300 while only 200 remain, so it is refused with a tooltip
        // popup instead of a request.
        page(game, R.id.txtQuestion, "Who will win the match?").findViewById(R.id.txtOptionA).performClick();
        AppHost.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow tooltip = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("Not enough coins: this bid needs 300", ((TextView) tooltip.getContentView()).getText().toString());
        // The balance is left untouched by the refused bid.
        assertEquals("200", coins.getText().toString());
        assertEquals(threads, AppHost.volleyThreads());

        // A fresh activity for the same match must show the earlier answer again: B keeps the
        // answered fill and A stays plain.
        PlayCricketGurujiActivity again = AppHost.launchPaged(Robolectric.buildActivity(PlayCricketGurujiActivity.class));
        View page = page(again, R.id.txtQuestion, "Who will win the toss?");
        assertEquals(0xFFC8E6C9, fill(page.findViewById(R.id.txtOptionB)));
        assertEquals(0xFFFFFFFF, fill(page.findViewById(R.id.txtOptionA)));
    }

    @Test
    public void aMatchWithoutQuestionsHidesTheLanguageSelector() throws Exception {
        // Match 1001 has no questions, so the pager gets no adapter and the language selector is
        // hidden.
        PlayCricketGurujiActivity game = play("1001");
        assertEquals(View.INVISIBLE, game.findViewById(R.id.layoutLanguage).getVisibility());
        assertNull(((ViewPager) game.findViewById(R.id.viewPager)).getAdapter());
    }

    @Test
    public void aBrokenQuestionListEndsTheSpinner() throws Exception {
        // MATCH_CONTEST is a static field, so the test saves it, points it at a reply whose only
        // question lacks its fields, and restores it in finally so later tests see the usual
        // address.
        String questions = Services.MATCH_CONTEST;
        Services.MATCH_CONTEST = host.server.address() + "/broken.json";
        host.write("broken.json", "{\"status\": \"success\", \"questions\": [{\"id\": \"1\"}]}");
        try {
            play("1002");
            // The malformed question must still close the progress HUD and end with the
            // server-unavailable toast.
            AppHost.waitUntil(() -> !spinnerShowing());
            assertEquals("Connection server not available", ShadowToast.getTextOfLatestToast());
        } finally {
            Services.MATCH_CONTEST = questions;
        }
    }

    @Test
    public void languageSwitchKeepsThePage() throws Exception {
        PlayCricketGurujiActivity game = play("1002");
        ViewPager pager = game.findViewById(R.id.viewPager);
        // The second page is selected before switching, to check that the position survives the
        // reload.
        pager.setCurrentItem(1);
        game.findViewById(R.id.txtLanguage).performClick();
        // The positive button switches the questions to the other language; idling the main looper
        // runs the resulting work before the checks.
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        page(game, R.id.txtQuestion, "मैच में कितने छक्के लगेंगे?");

        game.findViewById(R.id.txtLanguage).performClick();
        // The negative button brings back the English text on the same page.
        ShadowDialog.getLatestDialog().findViewById(R.id.negativeBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        page(game, R.id.txtQuestion, "How many sixes will be hit in the match?");
    }

    @Test
    public void buttonsAndMenuOpenTheirScreens() throws Exception {
        PlayCricketGurujiActivity game = play("1002");
        // Each button at index i must open the screen at the same index, so the two arrays are
        // kept in step.
        int[] buttons = {R.id.btnLiveScore, R.id.btnUserWallet, R.id.btnVideoRewarded, R.id.btnUserHistory};
        Class<?>[] screens = {LiveScoreActivity.class, WalletActivity.class, EarnCoinsActivity.class, HistoryActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            game.findViewById(buttons[i]).performClick();
            // getNextStartedActivity consumes the recorded intent, so each click is checked
            // against its own start.
            assertEquals(screens[i].getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
        }
        shadowOf(game).clickMenuItem(R.id.action_home);
        assertEquals(MainActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());

        // The like item opens a dialog titled with the app name, whose positive button starts a
        // share chooser.
        shadowOf(game).clickMenuItem(R.id.action_like);
        Dialog share = ShadowDialog.getLatestDialog();
        assertEquals("CRICXCAFE", text(share.getWindow().getDecorView(), R.id.title));
        share.findViewById(R.id.positiveBtn).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(game).getNextStartedActivity().getAction());
    }
}
