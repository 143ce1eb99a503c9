/*
 * Static helpers that read and write the signed-in user's login details and OIDC tokens in Android
 * shared preferences. The values are split across two stores. Email, password, the reset-password
 * flag and the encryption flag live in the app's default preferences. User ID, auth key, session
 * timestamp and the three OIDC tokens live in the private "sessionPrefs" file. Setters write
 * through an editor and apply(), so readers see the new value at once while the disk write
 * finishes in the background. Most methods do nothing, or return an empty string, 0 or false, when
 * the context is null.
 */
package com.elvevia;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Calendar;

public class SessionManager {

    /**
     * Name of the file behind getSessionSharedPreferences; changing it means values already stored
     * under the old name are no longer read.
     */
    private static final String SESSION_PREFRENCES = "sessionPrefs";
    /**
     * Key under which setEmail stores the email in the default preferences, not in the session
     * file.
     */
    private static final String PREF_USERNAME = "username_key";
    private static final String PREF_USER_ID = "userID_key";
    private static final String PREF_AUTH_KEY = "auth_key";
    private static final String PREF_SESSION_TIMESTAMP = "sessiontimestamp_key";
    /**
     * Public, so code outside this class can use the same key in the default preferences.
     */
    public static final String PREF_RESET_PASSWORD = "resetpasswordkey";
    private static final String PREF_PASSWORD = "password_key";
    /**
     * Flag that setPassword sets to true; getPassword checks it to decide whether the stored
     * password has to go through KeyManager.decryptString.
     */
    private static final String PREF_IS_ENCRYPTED = "isencrypted";

    /**
     * The three OIDC token keys below are all kept in the session file, each with its own setter
     * and getter.
     */
    private static final String PREF_OIDC_REFRESH_TOKEN = "oidc_refresh_token";
    private static final String PREF_OIDC_ACCESS_TOKEN = "oidc_access_token";
    private static final String PREF_OIDC_ID_TOKEN = "oidc_id_token";




    public static void setEmail(Context context, String email){
        if (context != null) {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putString(PREF_USERNAME, email);
            editor.apply();
        }
    }

    /**
     * The password is passed through KeyManager.encryptString before it is stored, and then the
     * encryption flag is set. The flag is never cleared in this class, so once it is true every
     * later getPassword call decrypts.
     */
    public static void setPassword(Context context, String password){
        if (context != null) {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putString(PREF_PASSWORD, KeyManager.encryptString(password));
            editor.apply();
            setIsEncrypted(context);
        }
    }

    /**
     * The user ID goes to the session file, while the email sits in the default preferences.
     */
    public static void setUserID(Context context, long userID){
        if (context != null) {
            SharedPreferences.Editor editor = getSessionSharedPreferences(context).edit();
            editor.putLong(PREF_USER_ID, userID);
            editor.apply();
        }
    }

    public static void setResetPassword(Context context, boolean resetPassword){
        if (context != null) {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putBoolean(PREF_RESET_PASSWORD, resetPassword);
            editor.apply();
        }
    }

    /**
     * Returns "" both for a null context and when no email has been stored.
     */
    public static String getEmail(Context context){
        if (context != null) {
            return PreferenceManager.getDefaultSharedPreferences(context).getString(PREF_USERNAME, "");
        } else {
           return "";
        }
    }

    /**
     * With the flag set, the stored string (or "" if none) is handed to KeyManager.decryptString.
     * Without the flag, the stored string is returned unchanged.
     */
    public static String getPassword(Context context){
        if (context != null) {
            if(isEncrypted(context)) {
                return KeyManager.decryptString(PreferenceManager.getDefaultSharedPreferences(context).getString(PREF_PASSWORD, ""));
            } else {
                return PreferenceManager.getDefaultSharedPreferences(context).getString(PREF_PASSWORD, "");

            }
        } else {
            return "";
        }
    }

    /**
     * Returns 0 both for a null context and when no ID has been stored.
     */
    public static long getUserID(Context context){
        if (context != null) {
            return getSessionSharedPreferences(context).getLong(PREF_USER_ID, 0);
        } else {
           return 0;
        }
    }

    /**
     * Every session-scoped key (user ID, auth key, timestamp, OIDC tokens) is read and written
     * through this file, opened in MODE_PRIVATE.
     */
    private static SharedPreferences getSessionSharedPreferences(Context context){
        return context.getSharedPreferences(SESSION_PREFRENCES, Context.MODE_PRIVATE);
    }

    public static void setAuthKey(Context context, String authKey) {
        if (context != null) {
            SharedPreferences.Editor editor = getSessionSharedPreferences(context).edit();
            editor.putString(PREF_AUTH_KEY, authKey);
            editor.apply();
        }
    }

    /**
     * Defaults to false, so a key that was never written means no reset is required.
     */
    public static boolean getResetPasswordRequired(Context context) {
        if (context != null) {
            return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(PREF_RESET_PASSWORD, false);
        } else {
            return false;
        }
    }

    /**
     * Stores the current time in epoch milliseconds, taken from Calendar at the moment of the
     * call.
     */
    public static void setSessionTimestamp(Context context) {
        if (context != null) {
            SharedPreferences.Editor editor = getSessionSharedPreferences(context).edit();
            editor.putLong(PREF_SESSION_TIMESTAMP, Calendar.getInstance().getTimeInMillis());
            editor.apply();
        }
    }

    /**
     * Defaults to false when the flag has never been written.
     */
    public static boolean isEncrypted(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(PREF_IS_ENCRYPTED, false);
    }

    /**
     * Called only from setPassword, after the encrypted password has been applied.
     */
    private static void setIsEncrypted(Context context) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putBoolean(PREF_IS_ENCRYPTED, true);
        editor.apply();
    }

    /**
     * The access token is stored in the session file; getOIDCAuthToken returns "" when none is
     * present.
     */
    public static void setOIDCAuthToken(Context context, String token){
        if(context != null) {
            SharedPreferences.Editor editor = getSessionSharedPreferences(context).edit();
            editor.putString(PREF_OIDC_ACCESS_TOKEN, token);
            editor.apply();
        }

    }

    public static String getOIDCAuthToken(Context context) {
        if(context != null)
            return getSessionSharedPreferences(context).getString(PREF_OIDC_ACCESS_TOKEN, "");
            else
                return "";
    }

    public static void setOIDCRefreshToken(Context context, String token){
        if(context != null) {
            SharedPreferences.Editor editor = getSessionSharedPreferences(context).edit();
            editor.putString(PREF_OIDC_REFRESH_TOKEN, token);
            editor.apply();
        }

    }

    public static String getOIDCRefreshToken(Context context) {
        if(context != null)
            return getSessionSharedPreferences(context).getString(PREF_OIDC_REFRESH_TOKEN, "");
        else
            return "";
    }

    public static void setOIDCIDToken(Context context, String token){
        if(context != null) {
            SharedPreferences.Editor editor = getSessionSharedPreferences(context).edit();
            editor.putString(PREF_OIDC_ID_TOKEN, token);
            editor.apply();
        }

    }

    public static String getOIDCIDToken(Context context) {
        if(context != null)
            return getSessionSharedPreferences(context).getString(PREF_OIDC_ID_TOKEN, "");
        else
            return "";
    }
}
