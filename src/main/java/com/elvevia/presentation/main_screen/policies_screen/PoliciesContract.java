/*
 * Pairs the view and presenter interfaces for the policy list screen: the presenter loads,
 * selects, adds and removes policies, and drives the view through its list, empty-state,
 * confirmation-dialog and navigation callbacks.
 */
package com.elvevia.presentation.main_screen.policies_screen;

import com.elvevia.data.model.Policy;
import com.elvevia.presentation.BaseContract;
import com.elvevia.presentation.BaseDataView;

import java.util.List;

public class PoliciesContract {

    /**
     * Declared without a modifier inside the class, so only code in this package can implement or
     * refer to the view interface.
     */
    interface PoliciesView extends BaseDataView<List<Policy>> {

        void showEmptyView();
        void hideEmptyView();
        void showRemovePolicyDialog(Policy policy);
        void removePolicy(Policy policy);
        void refreshAdapter();
        void openAddPolicyView();
        void openUpdatePolicyView(Policy policy);
    }


    public interface PoliciesPresenter extends BaseContract.BasePresenter<PoliciesView> {

        void getPolicies();
        void policySelected(Policy policy);
        void addNewPolicy();
        void removePolicy(Policy policy);
    }
}
