/*
 * Implements RegisterModel by passing each value, with the Context given at construction, to
 * static helpers. The username goes to ProfileManager and every other value goes to
 * SessionManager. The object itself holds nothing but that Context.
 */
package com.elvevia.presentation.startup_screen.registration_screen;

import android.content.Context;

import com.elvevia.ProfileManager;
import com.elvevia.SessionManager;

public class RegisterModelImpl implements RegisterModel {

    /**
     * This Context is passed to every helper call, so it must stay usable for as long as this
     * model is used.
     */
    private Context mContext;

    public RegisterModelImpl(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void setSessionKey(String sessionKey) {
        SessionManager.setAuthKey(mContext, sessionKey);
    }

    @Override
    public void setEmail(String email) {
        SessionManager.setEmail(mContext, email);
    }

    @Override
    public void setPassword(String password) {
        SessionManager.setPassword(mContext, password);
    }

    @Override
    public void setUserID(long userID) {
        SessionManager.setUserID(mContext, userID);
    }

    @Override
    public void setUsername(String username) {
        ProfileManager.setUsername(mContext, username);
    }
}
