/*
 * Reacts to a refreshed Firebase instance ID token. It subscribes the device to each fixed topic
 * and records the token version. If a session auth token exists, it hands the new token to the
 * application's registerDeviceForFCM; if not, it stores a preference flag marking registration as
 * still required.
 */
package com.elvevia.fcm;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.elvevia.EnraApplication;
import com.elvevia.SessionManager;
import com.elvevia.utils.FCMUtils;
import com.elvevia.utils.Utils;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.google.firebase.messaging.FirebaseMessaging;

public class FIIDService extends FirebaseInstanceIdService {
    /**
     * Topics subscribed on every token refresh.
     */
    private static final String[] TOPICS = {
            "global"
    };

    // Called if InstanceID token is updated.
    @Override
    public void onTokenRefresh() {
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Utils.DBG(" refreshedToken >> " + refreshedToken);

        //Subscribe device to topics
        subscribeTopics();

        // Save the token version
        FCMUtils.saveTokenVersion(getApplicationContext());

        // TextUtils.isEmpty treats null and empty alike. Without an auth token, the flag is saved
        // instead of registering.
        if (!TextUtils.isEmpty(SessionManager.getOIDCAuthToken(this))) {
            ((EnraApplication) getApplication()).registerDeviceForFCM(refreshedToken);
        } else {
            // No auth token yet: mark the token registration as required.
            SharedPreferences.Editor edit =
                    PreferenceManager.getDefaultSharedPreferences(this).edit();
            edit.putBoolean(FCMUtils.IS_FCM_TOKEN_REGISTRATION_REQUIRED, true);
            // apply() writes the flag asynchronously, so onTokenRefresh returns without waiting
            // for the disk.
            edit.apply();
        }
    }

    private void subscribeTopics() {
        for (String s : TOPICS) {
            FirebaseMessaging.getInstance().subscribeToTopic(s);
        }
    }
}
