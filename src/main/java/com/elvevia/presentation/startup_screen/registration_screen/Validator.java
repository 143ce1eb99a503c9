/*
 * Acceptance checks for the registration email, password and username; true means acceptable.
 */
package com.elvevia.presentation.startup_screen.registration_screen;

public interface Validator {
    boolean validateEmail(String email);

    boolean validatePassword(String password);

    boolean validateUserName(String username);
}
