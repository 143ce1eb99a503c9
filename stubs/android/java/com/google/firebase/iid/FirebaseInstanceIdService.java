/*
 * Stand-in for Firebase's FirebaseInstanceIdService (not the real library): the service that
 * Firebase calls when the push token changes; a run calls onTokenRefresh as Firebase would.
 */
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {
    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
