/*
 * Backs ResetPasswordModel with SessionManager: each method forwards to a static SessionManager
 * call with the context given at construction. The user ID, the password and the reset flag
 * therefore live wherever SessionManager stores them.
 */
package com.elvevia.presentation.startup_screen.resetpassword_screen;

import android.content.Context;

import com.elvevia.SessionManager;

public class ResetPasswordModelImpl implements ResetPasswordModel {

    private Context mContext;

    public ResetPasswordModelImpl(Context context) {
        mContext = context;
    }

    public long getUserID() {
        return SessionManager.getUserID(mContext);
    }

    public void setPassword(String password) {
        SessionManager.setPassword(mContext, password);
    }

    public void setResetPasswordRequired(boolean required) {
        SessionManager.setResetPassword(mContext, required);
    }
}
