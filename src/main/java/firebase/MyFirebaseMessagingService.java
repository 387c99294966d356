/*
 * Turns Firebase Cloud Messaging data messages into a system notification that opens MainActivity
 * when tapped. onMessageReceived pulls the "message" text and "image" URL from the data map and
 * passes both to sendNotification. sendNotification builds the notification and, when a URL is
 * present, downloads the picture before posting. If that download fails, it calls itself again
 * with an empty URL, so the same text goes out without a picture. Messages that carry only a
 * notification payload are logged, and no notification is built here.
 */
package firebase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.norvitor.cricxcafe.MainActivity;
import com.norvitor.cricxcafe.R;
import com.squareup.picasso.Picasso;

import java.io.IOException;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.getFrom());

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());

            // A missing "message" or "image" key yields null: no text, or no picture.
            String sendmessage = remoteMessage.getData().get("message");
            String sendImage = remoteMessage.getData().get("image");

            // Runs once for each message whose data map is non-empty, even when both keys are
            // missing, in which case the notification has no body text.
            sendNotification(sendmessage,sendImage);
        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            // The notification payload is only logged; nothing is shown from it in this method.
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }
    }

    private void scheduleJob() {

    }

    private void handleNow() {
        Log.d(TAG, "Short lived task is done.");
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param messageBody FCM message body received.
     */
    private void sendNotification(String messageBody, String url) {

        try {

            Intent intent = new Intent(this, MainActivity.class);
            // CLEAR_TOP removes any activities above an existing MainActivity in the task, so a
            // tap lands on it rather than stacking a new copy on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // FLAG_ONE_SHOT lets this PendingIntent be used only once.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                    PendingIntent.FLAG_ONE_SHOT);

            String channelId = getString(R.string.default_notification_channel_id);
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            // The launcher icon is decoded into a bitmap on every call and used as the large icon.
            Bitmap bitmap = BitmapFactory.decodeResource(getBaseContext().getResources(),
                    R.mipmap.ic_app_launcher);

            // BigTextStyle is the default expanded look; a later setStyle call replaces it,
            // because the builder keeps only the last style set.
            NotificationCompat.Builder notificationBuilder =
                    new NotificationCompat.Builder(this, channelId)
                            .setSmallIcon(R.mipmap.ic_notification)
                            .setLargeIcon(bitmap)
                            .setContentTitle("CricxCafe")
                            .setContentText(messageBody)
                            .setAutoCancel(true)
                            .setSound(defaultSoundUri)
                            .setColor(ContextCompat.getColor(MyFirebaseMessagingService.this, R.color.bg_slider_screen4))
                            .setContentIntent(pendingIntent)
                            .setGroupSummary(true)
                            .setStyle(new NotificationCompat.BigTextStyle().bigText(messageBody))
                            .setGroup("Crix Cafe Group");

            // A null URL or an empty string skips the picture; the equalsIgnoreCase("") test is
            // just an emptiness check.
            if(url != null && !url.equalsIgnoreCase("")) {
                // Picasso's get() downloads synchronously and blocks this call until the bitmap
                // arrives. On failure it throws the IOException that the catch below turns into a
                // text-only retry.
                NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle()
                        .bigPicture(Picasso.with(this).load(url).get());

                notificationBuilder.setStyle(bigPictureStyle);
            }

            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            // Since android Oreo notification channel is needed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Creating a channel with an id that already exists does not reset the user's
                // settings for it, so this can run on every notification.
                NotificationChannel channel = new NotificationChannel(channelId,
                        "Channel human readable title",
                        NotificationManager.IMPORTANCE_DEFAULT);
                notificationManager.createNotificationChannel(channel);
            }

            // The fixed id 0 makes each new notification replace the previous one instead of
            // adding another.
            notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());

        } catch (IOException e) {
            e.printStackTrace();
            // The picture could not be had: the message goes out with its text alone.
            sendNotification(messageBody, "");
        }

    }

}
