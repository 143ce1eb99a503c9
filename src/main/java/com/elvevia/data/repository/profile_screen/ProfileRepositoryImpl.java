/*
 * Stores the profile as JSON text through Gson and rebuilds it on every read, so each getProfile
 * returns a new object, and changes to it are kept only after setProfile. clearData wipes both
 * keys and the username copy.
 */
package com.elvevia.data.repository.profile_screen;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.elvevia.ProfileManager;
import com.elvevia.SessionManager;
import com.elvevia.data.model.Profile;
import com.google.gson.Gson;

/**
 * Keeps the profile and its loaded flag in the private "profilePrefs" file, so that every new
 * presenter sees them. The username is also kept in ProfileManager, where chat reads it. The user
 * ID and e-mail come from SessionManager.
 */
public class ProfileRepositoryImpl implements ProfileRepository {

    private static final String PROFILE_PREFERENCES = "profilePrefs";
    private static final String PREF_PROFILE = "profile_key";
    private static final String PREF_PROFILE_LOADED = "profileloaded_key";

    private Context mContext;

    public ProfileRepositoryImpl(Context context) {
        mContext = context;
    }

    @Override
    public Profile getProfile() {
        // A missing key gives a new empty Profile, never null.
        String json = getProfileSharedPreferences().getString(PREF_PROFILE, null);
        return json == null ? new Profile() : new Gson().fromJson(json, Profile.class);
    }

    @Override
    public void setProfile(Profile profile) {
        getProfileSharedPreferences().edit().putString(PREF_PROFILE, new Gson().toJson(profile)).apply();
        // A null or empty username leaves ProfileManager's copy unchanged, so saving a profile
        // without one keeps the last known name.
        if (!TextUtils.isEmpty(profile.getUsername())) {
            ProfileManager.setUsername(mContext, profile.getUsername());
        }
    }

    @Override
    public long getUserID() {
        return SessionManager.getUserID(mContext);
    }

    @Override
    public String getEmail() {
        return SessionManager.getEmail(mContext);
    }

    @Override
    public boolean isProfileLoaded() {
        return getProfileSharedPreferences().getBoolean(PREF_PROFILE_LOADED, false);
    }

    @Override
    public void setProfileLoaded(boolean loaded) {
        // apply saves in the background; isProfileLoaded sees the new value at once.
        getProfileSharedPreferences().edit().putBoolean(PREF_PROFILE_LOADED, loaded).apply();
    }

    @Override
    public void clearData() {
        // clear removes every key in this file, both the profile and the loaded flag, so
        // isProfileLoaded returns false afterwards.
        getProfileSharedPreferences().edit().clear().apply();
        ProfileManager.setUsername(mContext, null);
    }

    private SharedPreferences getProfileSharedPreferences() {
        return mContext.getSharedPreferences(PROFILE_PREFERENCES, Context.MODE_PRIVATE);
    }
}
