/*
 * Pairs the reset-password presenter, which takes the two entered passwords, with its view, which
 * shows the save progress and one of four outcome messages.
 */
package com.elvevia.presentation.startup_screen.resetpassword_screen;

import com.elvevia.presentation.BaseContract;

public interface ResetPasswordContract {
    interface ResetPasswordPresenter extends BaseContract.BasePresenter<ResetPasswordView> {
        void resetPassword(String newPassword, String confirmPassword);
    }

    interface ResetPasswordView extends BaseContract.BaseView {
        void displayMessageResetPasswordFailed();

        void displayMessageResetPasswordSuccess();

        void displayMessagePasswordsDoNotMatch();

        void displayMessagePasswordToShort();

        void startResetPassword();
    }
}
