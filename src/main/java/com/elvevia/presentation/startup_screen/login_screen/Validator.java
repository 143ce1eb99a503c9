/*
 * Declares the two input checks the login presenter runs on credentials.
 */
package com.elvevia.presentation.startup_screen.login_screen;

public interface Validator {

    boolean isEmailValid(String emailIn);

    boolean isPasswordValid(String password);
}
