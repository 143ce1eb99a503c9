/*
 * Stand-in for Firebase's FirebaseMessagingService (not the real library): the service that
 * Firebase hands pushes to; a run delivers a push by calling onMessageReceived as Firebase would.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onDeletedMessages() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
