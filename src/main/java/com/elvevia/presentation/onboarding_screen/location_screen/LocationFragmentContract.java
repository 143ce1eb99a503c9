/*
 * Defines the location screen's roles: the view requests the permission, the presenter reacts to
 * Next and to the outcome, and the navigator, which is the host activity, finishes onboarding.
 */
package com.elvevia.presentation.onboarding_screen.location_screen;

import com.elvevia.presentation.BaseContract;

public class LocationFragmentContract {
    interface LocationFragmentPresenter extends BaseContract.BasePresenter<LocationFragmentView> {
        void onNextPressed();

        void PermissionGranted();

        void PermissionDeclined();

        void setNavigator(LocationFragmentNavigator navigator);

    }

    interface LocationFragmentView extends BaseContract.BaseView {
        void askForPermission();
    }


    public interface LocationFragmentNavigator {
        void onBoardingDone();
    }
}
