/*
 * Declares the main screen's view and presenter roles; both interfaces are package-private.
 */
package com.elvevia.presentation.main_screen;

public class MainContract {

    interface MainView {

        void displayPublicGroups();

        void notifyGroupsLoaded();
    }

    interface MainPresenter {

        void start(MainView view);

        void stop();

        boolean isAttachedAndReady();

        void loadGroups();
    }
}
