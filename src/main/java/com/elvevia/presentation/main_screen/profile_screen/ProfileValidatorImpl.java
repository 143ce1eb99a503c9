/*
 * A profile is complete when its username, mobile number, first name and last name are all
 * non-empty.
 */
package com.elvevia.presentation.main_screen.profile_screen;

import com.elvevia.data.model.Profile;

public class ProfileValidatorImpl implements ProfileValidator {

    @Override
    public boolean validateProfile(Profile profile) {
        // isEmpty checks only length, so whitespace-only values pass; a null field throws instead
        // of returning false.
        return !profile.getUsername().isEmpty()
                && !profile.getMobilenumber().isEmpty()
                && !profile.getFirstname().isEmpty()
                && !profile.getLastname().isEmpty();
    }
}
