/*
 * Stand-in for Firebase's FirebaseInstanceId (not the real library, which needs Google's servers):
 * the app instance's push token, made once per process.
 */
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {
    private static FirebaseInstanceId sInstance;

    private final String mToken = "stub-push-token-" + UUID.randomUUID();

    public static synchronized FirebaseInstanceId getInstance() {
        if (sInstance == null) {
            sInstance = new FirebaseInstanceId();
        }
        return sInstance;
    }

    public String getToken() {
        return mToken;
    }
}
