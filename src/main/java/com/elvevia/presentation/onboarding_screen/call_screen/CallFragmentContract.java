/*
 * Defines the call screen's roles: the view requests the permission, the presenter reacts to Next
 * and to the outcome, and the navigator, which is the host activity, opens the location screen.
 */
package com.elvevia.presentation.onboarding_screen.call_screen;

import com.elvevia.presentation.BaseContract;

public class CallFragmentContract {
    interface CallFragmentPresenter extends BaseContract.BasePresenter<CallFragmentView> {
        void onNextPressed();
        void PermissionGranted();
        void PermissionDeclined();

        void setNavigator(CallFragmentNavigator navigator);

    }

    interface CallFragmentView extends BaseContract.BaseView {
        void askForPermission();
    }

    public interface CallFragmentNavigator {
        void openLocationFragment();
    }
}
