/*
 * Stand-in for Firebase Messaging (not served by the registries here). The push host, played by
 * the start command or a test, delivers each message by calling onMessageReceived on a worker
 * thread, as the real service does.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {

    public abstract void onMessageReceived(RemoteMessage remoteMessage);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
