/*
 * Exercises the news list, the two web-page screens and push notifications, each test building its
 * activity under Robolectric against the per-test host that HostedTest sets up. News is checked
 * twice: once with the host reachable, and once after offline() has cut the connection. The push
 * tests share push(), which delivers a message through AppStart.deliver. It then checks that the
 * notification manager holds a single notification before handing the posted one back for
 * inspection.
 */
package com.norvitor.cricxcafe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ExtrasTest extends HostedTest {
    @Test
    public void newsListsTheArticles() throws Exception {
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class).setup().get();
        final RecyclerView list = news.findViewById(R.id.recyclerView);
        // The adapter is set only once the news reply arrives, so the test waits for it before
        // counting; the sample feed holds two articles.
        AppHost.waitUntil(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getItemCount());
        // Robolectric does not lay out views on its own, so the list is measured and laid out by
        // hand to bind its first row before getChildAt(0) is read.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals("Kohli steadies the chase in Mumbai", text(list.getChildAt(0), R.id.txtNews));
    }

    @Test
    public void newsWithoutConnectionFetchesNothing() throws Exception {
        // The active network is cleared before the activity is built, so its connectivity check
        // during setup already sees no network.
        offline();
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class).setup().get();
        assertEquals("No Internet Connection!", ShadowToast.getTextOfLatestToast());
        // A null adapter shows that nothing was fetched or bound.
        assertNull(((RecyclerView) news.findViewById(R.id.recyclerView)).getAdapter());
    }

    @Test
    public void pagesLoadTheirAddressesAndGoBack() throws Exception {
        LegalAgreementActivity legal = Robolectric.buildActivity(LegalAgreementActivity.class).setup().get();
        assertEquals("http://company-site.example/app/terms-condition-mobile/", shadowOf((WebView) legal.findViewById(R.id.webView)).getLastLoadedUrl());
        // Choosing the home (up) item must finish the screen.
        shadowOf(legal).clickMenuItem(android.R.id.home);
        assertEquals(true, legal.isFinishing());

        PrivacyPolicyActivity privacy = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        assertEquals("http://company-site.example/app/privacy-policy/", shadowOf((WebView) privacy.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    /** Delivers a push message as the push host does, on a worker thread, and returns what was posted. */
    static Notification push(String message, String image) throws Exception {
        Notification posted = AppStart.deliver(message, image);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Reading the manager confirms the notification was actually posted, not only built.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        return posted;
    }

    @Test
    public void pushPostsANotificationThatOpensHome() throws Exception {
        Notification notification = push("Toss at 14:00", "");
        assertEquals("Toss at 14:00", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // An empty image address yields a notification with no picture extra.
        assertNull(notification.extras.get(Notification.EXTRA_PICTURE));
        // The intent saved behind the content PendingIntent names the activity that a tap opens.
        assertEquals(MainActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void pushWithAnImageCarriesThePicture() throws Exception {
        // The host serves this image, so the picture extra is filled.
        Notification notification = push("Live now", host.server.address() + "/images/push.png");
        assertNotNull(notification.extras.get(Notification.EXTRA_PICTURE));
    }

    @Test
    public void pushWithoutAPictureOrWithAMissingOneStillPostsItsText() throws Exception {
        // A null image address behaves like an empty one: the text is still posted.
        assertEquals("Toss at 14:00", push("Toss at 14:00", null).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // push() again asserts that the manager holds one notification, so this second delivery in
        // the same test must take the place of the first rather than add to it.
        Notification notification = push("Rain delay", host.server.address() + "/images/none.png");
        assertEquals("Rain delay", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // An image path the host cannot serve drops only the picture, not the notification.
        assertNull(notification.extras.get(Notification.EXTRA_PICTURE));
    }
}
