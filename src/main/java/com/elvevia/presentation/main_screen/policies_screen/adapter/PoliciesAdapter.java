/*
 * Adapts a list of PolicyViewModel items for display, drawing every row with one shared
 * PolicyViewBinder; a click listener given to the adapter is passed straight to that binder.
 */
package com.elvevia.presentation.main_screen.policies_screen.adapter;

import com.elvevia.data.model.Policy;
import com.elvevia.presentation.adapters_common.DataBindAdapter;
import com.elvevia.presentation.adapters_common.DataBinder;
import com.elvevia.presentation.adapters_common.OnItemClickListener;

public class PoliciesAdapter extends DataBindAdapter<PolicyViewModel> {

    private PolicyViewBinder policyViewBinder = new PolicyViewBinder();

    public void setOnClickListener(OnItemClickListener<Policy> onClickListener) {

        policyViewBinder.setOnClickListener(onClickListener);

    }

    @Override
    public int getItemViewType(int position) {

        // Each item reports its own type, but getDataBinder returns the same binder whatever the
        // type.
        return getDataSet().get(position).getItemType();

    }

    @Override
    public DataBinder getDataBinder(int viewType) {

        return policyViewBinder;

    }

}
