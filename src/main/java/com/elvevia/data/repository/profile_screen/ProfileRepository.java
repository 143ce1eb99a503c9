package com.elvevia.data.repository.profile_screen;

import com.elvevia.data.model.Profile;

/**
 * The signed-in user's profile as last loaded or saved, and the account values the profile screen
 * shows next to it.
 */
public interface ProfileRepository {

    /**
     * Never null: an empty profile when none is kept.
     */
    Profile getProfile();

    void setProfile(Profile profile);

    long getUserID();

    String getEmail();

    boolean isProfileLoaded();

    void setProfileLoaded(boolean loaded);

    void clearData();
}
