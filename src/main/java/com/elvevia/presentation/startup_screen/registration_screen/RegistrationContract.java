/*
 * Defines both sides of the registration screen. The presenter receives one onRegister call with
 * the device language, an app identifier and the raw credentials. It answers through the view
 * callbacks: one per validation failure or server outcome, plus progress and keyboard control.
 */
package com.elvevia.presentation.startup_screen.registration_screen;

import com.elvevia.presentation.BaseContract;

public class RegistrationContract {

    interface RegistrationView extends BaseContract.BaseView {
        void onRegistrationComplete(String email, String password);

        void onRegistrationAccountAlreadyInUse();

        void onRegistrationFail();

        void onPasswordToShort();

        void onEmptyEmail();

        void onEmptyUsername();

        void onEmailUserNameTheSame();

        void displayProgress();

        void hideProgress();

        void hideKeyboard();
    }

    interface RegistrationPresenter extends BaseContract.BasePresenter<RegistrationView> {

        void onRegister(String language, String appIdentifier, String email, String userName, String password);
    }
}
