/*
 * Two Robolectric entry points that drive the app as a host would and print what it shows instead
 * of asserting. start launches MainActivity through AppHost, then walks the view tree of the
 * activity and of each dialog that is showing. push feeds a data message to the messaging service
 * and prints the resulting notification.
 */
package com.norvitor.cricxcafe;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;

import firebase.MyFirebaseMessagingService;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command (see README): launches MainActivity against the stand-in server and its
 * sample data, waits for the matches and prints the texts on screen, top to bottom. It plays the
 * host's part and asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class AppStart {

    @Test
    public void start() throws Exception {
        AppHost host = new AppHost();
        // launchPaged returns only once the viewPager has an adapter, so the matches are in place
        // before anything is printed.
        MainActivity activity = AppHost.launchPaged(Robolectric.buildActivity(MainActivity.class));
        System.out.println("=== MainActivity ===");
        print(activity.getWindow().getDecorView());
        // The shadow may list dialogs that are already closed, hence the isShowing check.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                System.out.println("=== Dialog ===");
                print(dialog.getWindow().getDecorView());
            }
        }
        host.stop();
    }

    /**
     * The push command (see README): delivers one data message to the app as the push host does,
     * on a worker thread, and prints the notification that the app posted.
     */
    @Test
    public void push() throws Exception {
        AppHost host = new AppHost();
        // The text can be set with the system property message; the image is served by the host's
        // server.
        Notification posted = deliver(System.getProperty("message", "Toss in 10 minutes: play now!"), host.server.address() + "/images/push.png");
        System.out.println("=== Notification ===");
        System.out.println(posted.extras.getCharSequence(Notification.EXTRA_TITLE));
        System.out.println(posted.extras.getCharSequence(Notification.EXTRA_TEXT));
        System.out.println(posted.extras.get(Notification.EXTRA_PICTURE) != null ? "with picture" : "text only");
        host.stop();
    }

    static Notification deliver(String message, String image) throws Exception {
        final MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        Map<String, String> data = new HashMap<>();
        data.put("message", message);
        data.put("image", image);
        final RemoteMessage remoteMessage = new RemoteMessage("push-host", data, null);
        // onMessageReceived runs off the main thread, as on a device, and join waits for it to
        // finish before the notification is read.
        Thread worker = new Thread(() -> service.onMessageReceived(remoteMessage));
        worker.start();
        worker.join();
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Reads the notification posted under id 0.
        return shadowOf(manager).getNotification(0);
    }

    static void print(View view) {
        // Hidden views, and views with no visible area on the configured w411dp-h891dp screen, are
        // skipped together with their whole subtree.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        // Children are visited in order, depth first, so text prints in view tree order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
