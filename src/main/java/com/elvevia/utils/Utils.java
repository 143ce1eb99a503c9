package com.elvevia.utils;

import android.util.Log;

public class Utils {

    private static final String TAG = "Enra";

    private Utils() {
    }

    /**
     * Debug log line under the app's tag.
     */
    public static void DBG(String message) {
        Log.d(TAG, message);
    }
}
