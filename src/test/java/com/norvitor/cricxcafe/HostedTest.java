/*
 * Base class for the screen tests. Under the Robolectric runner, each test gets a fresh AppHost,
 * built before it and stopped after it. The static helpers read the views, preferences and dialog
 * state that subclasses assert on. signIn() is the shared way to reach a signed-in state,
 * spinnerShowing() lets a test wait for a progress HUD to close, and offline() removes the active
 * network so screens take their no-connection path.
 */
package com.norvitor.cricxcafe;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Each test runs against its own stand-in server and copy of the sample data.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class HostedTest {
    /**
     * Set in startHost before each test and stopped in stopHost after it; subclasses reach its
     * server address, data folder and file helpers through it.
     */
    AppHost host;

    @Before
    public void startHost() throws Exception {
        host = new AppHost();
    }

    @After
    public void stopHost() {
        host.stop();
    }

    /**
     * The found view is cast to TextView, so id must name a TextView inside view.
     */
    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The page of the activity's viewPager whose view of that id shows that text. */
    static View page(Activity activity, int id, String text) {
        // Only pages the pager currently holds as children are searched, so a page it has not
        // created is not found.
        ViewGroup pager = activity.findViewById(R.id.viewPager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (text(pager.getChildAt(i), id).equals(text)) {
                return pager.getChildAt(i);
            }
        }
        // Fails the test instead of returning null when no page matches.
        throw new AssertionError("no page showing " + text);
    }

    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** Signs in through LoginActivity and returns the screen it opened. */
    static Intent signIn(String name, String email) throws Exception {
        // A new LoginActivity is built on each call, so signing in twice runs the whole login
        // twice.
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edtUserName)).setText(name);
        ((EditText) login.findViewById(R.id.edtUserEmail)).setText(email);
        login.findViewById(R.id.btnLogin).performClick();
        // Login finishes only after the server answers, so waiting on isFinishing also covers the
        // request.
        AppHost.waitUntil(login::isFinishing);
        return shadowOf(login).getNextStartedActivity();
    }

    /** Whether a progress HUD ("Please wait") is still on screen. */
    static boolean spinnerShowing() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            ArrayList<View> found = new ArrayList<View>();
            dialog.getWindow().getDecorView().findViewsWithText(found, "Please wait", View.FIND_VIEWS_WITH_TEXT);
            // Both checks are needed: a dialog that was shown and then dismissed stays in the
            // shown list, so isShowing tells whether it is still up.
            if (dialog.isShowing() && !found.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    static void offline() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the app's connectivity check reports that it is offline.
        shadowOf(manager).setActiveNetworkInfo(null);
    }
}
