/*
 * Setters that store a new account's session key, email, password, user ID and username.
 */
package com.elvevia.presentation.startup_screen.registration_screen;

public interface RegisterModel {

    void setSessionKey(String sessionKey);
    void setEmail(String email);
    void setPassword(String password);
    void setUserID(long userID);
    void setUsername(String username);
}
