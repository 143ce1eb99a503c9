package com.elvevia;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static accessors for profile values, kept in the private "profilePrefs" file, apart from the
 * session stores. With a null context, setters do nothing and getters return "".
 */
public class ProfileManager {

    private static final String PROFILE_PREFERENCES = "profilePrefs";
    private static final String PREF_USERNAME = "username";

    public static void setUsername(Context context, String username) {
        if (context != null) {
            SharedPreferences.Editor editor = getProfileSharedPreferences(context).edit();
            editor.putString(PREF_USERNAME, username);
            editor.apply();
        }
    }

    public static String getUsername(Context context) {
        if (context != null) {
            return getProfileSharedPreferences(context).getString(PREF_USERNAME, "");
        } else {
            return "";
        }
    }

    private static SharedPreferences getProfileSharedPreferences(Context context) {
        return context.getSharedPreferences(PROFILE_PREFERENCES, Context.MODE_PRIVATE);
    }
}
