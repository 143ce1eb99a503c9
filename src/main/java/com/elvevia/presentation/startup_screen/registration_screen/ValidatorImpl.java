/*
 * The email must be non-empty and match Android's email pattern, the password must be longer than
 * five characters, and the username must be non-empty. A null argument throws
 * NullPointerException.
 */
package com.elvevia.presentation.startup_screen.registration_screen;

import android.util.Patterns;

public class ValidatorImpl implements Validator {

    public ValidatorImpl() {

    }

    @Override
    public boolean validateEmail(String email) {
        return !(email.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(email).matches());
    }

    @Override
    public boolean validatePassword(String password) {
        // "abcde" fails and "abcdef" passes.
        return password.length() > 5;
    }

    @Override
    public boolean validateUserName(String username) {
        return !username.isEmpty();
    }
}
