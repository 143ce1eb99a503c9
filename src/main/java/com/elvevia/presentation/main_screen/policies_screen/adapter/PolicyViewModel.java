/*
 * Wraps one Policy as a list row for the adapter, and the row is never a header.
 */
package com.elvevia.presentation.main_screen.policies_screen.adapter;

import com.elvevia.data.model.Policy;
import com.elvevia.presentation.adapters_common.ListItem;

/**
 * Policy row. All rows share one view type, bound by PolicyViewBinder.
 */
public class PolicyViewModel implements ListItem {

    private final Policy policy;

    public PolicyViewModel(Policy policy) {
        this.policy = policy;
    }

    public Policy getPolicy() {
        return policy;
    }

    @Override
    public int getItemType() {
        // Returns the constant 0, giving every policy row the same view type.
        return 0;
    }

    @Override
    public boolean isHeader() {
        return false;
    }
}
