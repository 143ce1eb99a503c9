/*
 * Routes the call screen's events. Next makes the view request the permission, and both the
 * granted and the declined outcome open the location screen through the navigator.
 */
package com.elvevia.presentation.onboarding_screen.call_screen;

import com.elvevia.presentation.BasePresenter;

public class CallFragmentPresenterImpl extends BasePresenter<CallFragmentContract.CallFragmentView> implements CallFragmentContract.CallFragmentPresenter {

    /**
     * Set from the fragment's onAttach. While it is null, both permission outcomes do nothing.
     */
    private CallFragmentContract.CallFragmentNavigator mNavigator;

    @Override
    public void PermissionGranted() {
        if (mNavigator != null) {
            mNavigator.openLocationFragment();
        }
    }

    @Override
    public void PermissionDeclined() {
        if (mNavigator != null) {
            mNavigator.openLocationFragment();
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
    public void setNavigator(CallFragmentContract.CallFragmentNavigator navigator) {
        mNavigator = navigator;
    }
}
