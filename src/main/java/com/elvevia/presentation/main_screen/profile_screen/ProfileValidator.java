/*
 * Decides whether a profile counts as complete.
 */
package com.elvevia.presentation.main_screen.profile_screen;

import com.elvevia.data.model.Profile;

public interface ProfileValidator {
    boolean validateProfile(Profile profile);
}
