/*
 * Routes the location screen's events. Next makes the view request the permission, and both the
 * granted and the declined outcome end onboarding through the navigator.
 */
package com.elvevia.presentation.onboarding_screen.location_screen;

import com.elvevia.presentation.BasePresenter;

public class LocationFragmentPresenterImpl extends BasePresenter<LocationFragmentContract.LocationFragmentView> implements LocationFragmentContract.LocationFragmentPresenter {

    /**
     * Set from the fragment's onAttach. While it is null, both permission outcomes do nothing.
     */
    private LocationFragmentContract.LocationFragmentNavigator mNavigator;

    @Override
    public void PermissionGranted() {
        if (mNavigator != null) {
            mNavigator.onBoardingDone();
        }
    }

    @Override
    public void PermissionDeclined() {
        if (mNavigator != null) {
            mNavigator.onBoardingDone();
        }
    }

    @Override
    public void onNextPressed() {
        // If the base presenter reports no ready view, the press is dropped and no permission
        // request is made.
        if(isAttachedAndReady()){
            view.askForPermission();
        }
    }

    @Override
    public void setNavigator(LocationFragmentContract.LocationFragmentNavigator navigator) {
        mNavigator = navigator;
    }
}
