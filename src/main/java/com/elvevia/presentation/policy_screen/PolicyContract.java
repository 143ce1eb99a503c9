/*
 * Defines both sides of the policy screen: the presenter takes the six form values to save, and
 * the view receives a policy to show, save-button state changes and a save-complete signal.
 */
package com.elvevia.presentation.policy_screen;

import android.support.annotation.NonNull;

import com.elvevia.data.model.Policy;
import com.elvevia.presentation.BaseContract;

public class PolicyContract {
    interface PolicyPresenter extends BaseContract.BasePresenter<PolicyView> {
        /**
         * Frame number comes before key number, and callers must pass the values in this order.
         */
        void savePolicy(@NonNull String referenceNumber,
                        @NonNull String coverage,
                        @NonNull String frameNumber,
                        @NonNull String keyNumber,
                        @NonNull String brand,
                        @NonNull String type);

        void deletePolicy();
    }

    interface PolicyView extends BaseContract.BaseView {
        void displayPolicy(@NonNull Policy policy);

        void disableSaveButton();
        void enableSaveButton();

        void policySaved();
    }
}
