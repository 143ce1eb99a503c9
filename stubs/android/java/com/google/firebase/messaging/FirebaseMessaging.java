/*
 * Stand-in for Firebase's FirebaseMessaging (not the real library): records the topics the app
 * subscribes to, for a run to read.
 */
package com.google.firebase.messaging;

import java.util.LinkedHashSet;
import java.util.Set;

public class FirebaseMessaging {
    private static FirebaseMessaging sInstance;

    private final Set<String> mTopics = new LinkedHashSet<>();

    public static synchronized FirebaseMessaging getInstance() {
        if (sInstance == null) {
            sInstance = new FirebaseMessaging();
        }
        return sInstance;
    }

    public synchronized void subscribeToTopic(String topic) {
        mTopics.add(topic);
    }

    public synchronized Set<String> getSubscribedTopics() {
        return new LinkedHashSet<>(mTopics);
    }
}
