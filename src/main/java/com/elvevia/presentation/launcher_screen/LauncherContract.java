/*
 * Declares the launcher screen's view and presenter roles; both interfaces are package-private, so
 * only this package can implement them.
 */
package com.elvevia.presentation.launcher_screen;

public class LauncherContract {

    interface LauncherView {

        void loginSuccessfull();

        void loginFail();

        boolean isAvailable();


    }

    interface LauncherPresenter {

        void start(LauncherView view);

        void stop();

        boolean isAttachedAndReady();

        void makeLoginAttempt(String email, String password);
    }
}
