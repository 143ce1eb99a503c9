package com.elvevia.presentation.startup_screen.resetpassword_screen;

/**
 * Persists the outcome of a successful reset: the new password, and whether a reset is still
 * required.
 */
public interface ResetPasswordModel {
    public void setPassword(String password);

    public void setResetPasswordRequired(boolean required);
}
