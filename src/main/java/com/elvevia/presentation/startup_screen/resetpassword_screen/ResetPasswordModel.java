package com.elvevia.presentation.startup_screen.resetpassword_screen;

/**
 * Persists the outcome of a successful reset: the new password, and whether a reset is still
 * required. Gives the signed-in user's ID that the reset is for.
 */
public interface ResetPasswordModel {
    public long getUserID();

    public void setPassword(String password);

    public void setResetPasswordRequired(boolean required);
}
