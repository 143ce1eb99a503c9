/*
 * Tracks whether the push token must be registered again after an app update. It stores in the
 * default SharedPreferences the app versionCode at which the token was last saved.
 * isTokenVersionUpdateRequired compares that stored value with the current versionCode, and
 * saveTokenVersion records the current one, so callers save after registering. isPushAvailable
 * separately reports whether Google Play services are usable on the device.
 */
package com.elvevia.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

public class FCMUtils {
    public static final String IS_FCM_TOKEN_REGISTRATION_REQUIRED = "is_fcm_token_registration_required";

    private FCMUtils() {
    }

    private static final String FCM_TOKEN_APP_VERSION = "fcm_token_app_version";

    public static boolean isTokenVersionUpdateRequired(Context context) {
        int tokenVersion = getTokenVersion(context);

        // With nothing saved, the stored value is Integer.MIN_VALUE, below any versionCode, so the
        // first check says an update is required; a stored 12 with a current 13 also gives true,
        // and 13 with 13 gives false.
        return tokenVersion < getAppVersion(context);
    }

    public static int getTokenVersion(Context context) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

        return prefs.getInt(FCM_TOKEN_APP_VERSION, Integer.MIN_VALUE);
    }

    public static void saveTokenVersion(Context context) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();

        int appVersion = getAppVersion(context);

        editor.putInt(FCM_TOKEN_APP_VERSION, appVersion);
        // apply writes to disk asynchronously, but the in-memory preferences already hold the new
        // value for the next getTokenVersion.
        editor.apply();
    }

    public static int getAppVersion(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);

            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // The checked lookup failure is rethrown unchecked, so callers need no try block.
            throw new RuntimeException("Could not get package name: " + e);
        }
    }

    public static boolean isPushAvailable(Context context) {
        return GooglePlayServicesUtil.isGooglePlayServicesAvailable(context) ==
                ConnectionResult.SUCCESS;
    }
}
