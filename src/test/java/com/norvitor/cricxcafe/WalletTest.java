/*
 * Robolectric tests that drive the wallet, earn-coins and history screens against the backend
 * server. They check both what each screen shows and the coin balance the app keeps in shared
 * preferences. Before each test the user signs in as Asha, and the expected figures start from 500
 * coins, the backend's START_COINS. Replies arrive asynchronously, so each check that depends on
 * one first waits with AppHost.waitUntil for the screen to change.
 */
package com.norvitor.cricxcafe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import adapter.UserRecordAdapter;

import java.util.Arrays;

import model.UserHistoryData;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import util.NextDaySpinDialog;
import util.SharedPrefManager;

public class WalletTest extends HostedTest {
    @Before
    public void signInAsha() throws Exception {
        signIn("Asha", "asha@example.com");
    }

    static WalletActivity wallet() throws Exception {
        // setup() runs the activity through create, start and resume. Returning only once the
        // history list has an adapter lets callers assert without racing what the activity loads
        // when it opens.
        final WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        final RecyclerView history = wallet.findViewById(R.id.recyclerView);
        AppHost.waitUntil(() -> history.getAdapter() != null);
        return wallet;
    }

    static void recharge(WalletActivity wallet, String mobile, String amount) {
        ((EditText) wallet.findViewById(R.id.edtMobileNumber)).setText(mobile);
        ((EditText) wallet.findViewById(R.id.edtRechargeAmount)).setText(amount);
        // This helper does not wait for the reply; each caller waits for the effect it expects,
        // such as a new balance or a toast.
        wallet.findViewById(R.id.btnRecharge).performClick();
    }

    @Test
    public void rechargeDebitsCoinsAndIsListedNewestFirst() throws Exception {
        final WalletActivity wallet = wallet();
        final TextView coins = wallet.findViewById(R.id.txtUserPoints);
        // The balance goes 500 - 100 = 400, then 400 - 50 = 350, and the same figure must be
        // stored under UserCoins.
        assertEquals("500", coins.getText().toString());
        recharge(wallet, "9876543210", "100");
        AppHost.waitUntil(() -> coins.getText().toString().equals("400"));
        recharge(wallet, "9123456780", "50");
        final RecyclerView history = wallet.findViewById(R.id.recyclerView);
        AppHost.waitUntil(() -> history.getAdapter().getItemCount() == 2);
        assertEquals("350", prefs().getString("UserCoins", ""));
        // Robolectric runs no layout pass on its own, so the list is measured and laid out by hand
        // to make it create row views. Child 0 must be the 50 recharge because the backend puts
        // each new recharge at the head of its list.
        history.measure(0, 0);
        history.layout(0, 0, 1000, 2000);
        assertEquals("Rs.50", text(history.getChildAt(0), R.id.txtRechargeAmount));
        assertEquals("9123456780", text(history.getChildAt(0), R.id.txtRechargeContact));
    }

    @Test
    public void rechargeBeyondTheCoinsOrWithoutANumberIsRefused() throws Exception {
        WalletActivity wallet = wallet();
        // The test expects an empty mobile number to be refused at once by the app, so it asserts
        // with no wait.
        recharge(wallet, "", "100");
        assertEquals("Please enter the mobile number and amount", ShadowToast.getTextOfLatestToast());

        // 600 is more than the 500 coins held, so the backend refuses it and the app shows the
        // backend's message word for word; the balance must stay at 500.
        recharge(wallet, "9876543210", "600");
        AppHost.waitUntil(() -> "Not enough coins for a recharge of 600".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("500", text(wallet.getWindow().getDecorView(), R.id.txtUserPoints));
    }

    @Test
    public void menuLogsOutOrOpensEarnCoins() throws Exception {
        WalletActivity wallet = wallet();
        shadowOf(wallet).clickMenuItem(R.id.action_earn);
        assertEquals(EarnCoinsActivity.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());

        shadowOf(wallet).clickMenuItem(R.id.action_logout);
        Intent next = shadowOf(wallet).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(SharedPrefManager.getInstance(RuntimeEnvironment.getApplication()).isLoggedIn());
        assertEquals("", prefs().getString("UserID", ""));
        assertTrue(wallet.isFinishing());
    }

    @Test
    public void rewardsCreditCoinsUntilTheDailyLimit() throws Exception {
        final EarnCoinsActivity earn = Robolectric.buildActivity(EarnCoinsActivity.class).setup().get();
        final View button = earn.findViewById(R.id.btnEarnCoins);
        AppHost.waitUntil(button::isEnabled);
        final TextView coins = earn.findViewById(R.id.txtUserPoints);
        // Each reward adds 50 coins and the backend allows two a day: 500 -> 550 -> 600. The third
        // press is refused, which must bring up NextDaySpinDialog and leave the button disabled.
        button.performClick();
        AppHost.waitUntil(() -> coins.getText().toString().equals("550"));
        assertEquals("550", prefs().getString("UserCoins", ""));
        button.performClick();
        AppHost.waitUntil(() -> coins.getText().toString().equals("600"));
        button.performClick();
        AppHost.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof NextDaySpinDialog);
        assertFalse(button.isEnabled());

        // Clearing the recorded dialogs and opening a fresh screen checks that the used-up limit
        // also shows on start. The backend keeps that count per user per day.
        ShadowDialog.reset();
        Robolectric.buildActivity(EarnCoinsActivity.class).setup();
        AppHost.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof NextDaySpinDialog);
    }

    @Test
    public void historyShowsEachBidWithItsResult() throws Exception {
        // The balance falls 500 -> 400 and then 400 -> 200, which shows bids of 100 and 200 coins.
        PlayCricketGurujiActivity game = GameTest.play("1002");
        final TextView coins = game.findViewById(R.id.txtUserPoints);
        page(game, R.id.txtQuestion, "Who will win the toss?").findViewById(R.id.txtOptionB).performClick();
        AppHost.waitUntil(() -> coins.getText().toString().equals("400"));
        page(game, R.id.txtQuestion, "How many sixes will be hit in the match?").findViewById(R.id.txtOptionA).performClick();
        AppHost.waitUntil(() -> coins.getText().toString().equals("200"));

        final HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        AppHost.waitUntil(() -> history.getSupportFragmentManager().findFragmentById(R.id.container) != null
                && history.getSupportFragmentManager().findFragmentById(R.id.container).getView() != null);
        // The toss answer comes first because the backend lists a user's answers in the order they
        // were first given. Lost with 0 won and Pending depend on which questions questions.json
        // settles.
        assertEquals(2, HistoryActivity.arrayList.size());
        assertEquals("ENG", HistoryActivity.arrayList.get(0).getmTeamNameOne());
        assertTrue(HistoryActivity.arrayList.get(0).getmTeamLogoTwo().endsWith("team_13.png"));
        assertEquals("Lost", HistoryActivity.arrayList.get(0).getmResult());
        assertEquals("0", HistoryActivity.arrayList.get(0).getmUserWinCoins());
        assertEquals("Pending", HistoryActivity.arrayList.get(1).getmResult());
        View list = history.getSupportFragmentManager().findFragmentById(R.id.container).getView();
        assertEquals(2, ((RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals("Asha", text(list, R.id.txtUserName));
    }

    /**
     * Reads, through Robolectric's shadow, the resource id that the view's current drawable was
     * created from, so a placeholder can be told from a loaded picture.
     */
    static int drawn(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void historyWithoutPhotoOrLogosShowsPlaceholders() throws Exception {
        prefs().edit().remove("UserPhoto").commit();
        final HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        AppHost.waitUntil(() -> history.getSupportFragmentManager().findFragmentById(R.id.container) != null);
        View list = history.getSupportFragmentManager().findFragmentById(R.id.container).getView();
        assertEquals(R.drawable.ic_user_loading, drawn((ImageView) list.findViewById(R.id.imgUserPhoto)));

        // A row without logos, bound where a row with logos was, shows no logo of that row.
        UserHistoryData withLogos = new UserHistoryData();
        withLogos.setmTeamLogoOne("http://i.cricketcb.com/i/stats/flags/web/official_flags/team_9.png");
        withLogos.setmTeamLogoTwo("http://i.cricketcb.com/i/stats/flags/web/official_flags/team_13.png");
        UserHistoryData withoutLogos = new UserHistoryData();
        withoutLogos.setmTeamLogoOne("");
        withoutLogos.setmTeamLogoTwo("");
        // One view holder is bound twice, as a recycled row would be: first to a row with logos,
        // then to one with empty logo strings.
        UserRecordAdapter adapter = new UserRecordAdapter(history, Arrays.asList(withLogos, withoutLogos));
        final UserRecordAdapter.MyViewHolder row = adapter.onCreateViewHolder(new FrameLayout(history), 0);
        adapter.onBindViewHolder(row, 0);
        // Waiting until the second logo is no longer the placeholder means the first bind's
        // picture has really arrived before the holder is rebound.
        AppHost.waitUntil(() -> drawn(row.imgTeamTwo) != R.drawable.ic_loading);
        adapter.onBindViewHolder(row, 1);
        // Idling the main looper runs any work still posted from the first bind, so a late image
        // would land before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.ic_loading, drawn(row.imgTeamOne));
        assertEquals(R.drawable.ic_loading, drawn(row.imgTeamTwo));
    }
}
