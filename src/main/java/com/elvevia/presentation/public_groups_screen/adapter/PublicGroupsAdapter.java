/*
 * Adapter that uses one GroupBinder for every row and listens for its selections, so selecting one
 * group clears every other group's flag.
 */
package com.elvevia.presentation.public_groups_screen.adapter;

import com.elvevia.data.model.Group;
import com.elvevia.presentation.adapters_common.DataBindAdapter;
import com.elvevia.presentation.adapters_common.DataBinder;
import com.elvevia.presentation.adapters_common.OnItemClickListener;

public class PublicGroupsAdapter
        extends DataBindAdapter<GroupViewModel>
        implements GroupBinder.onItemSelectedListener {

    private GroupBinder groupItemBinder;

    public PublicGroupsAdapter() {
        groupItemBinder = new GroupBinder();
        groupItemBinder.setOnItemSelectedListener(this);
    }

    public void setOnClickListener(OnItemClickListener<Group> listener) {
        groupItemBinder.setOnClickListener(listener);
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes from the model, but getDataBinder returns the same binder whatever the
        // type.
        return getDataSet().get(position).getItemType();
    }

    @Override
    public DataBinder getDataBinder(int itemType) {
        return groupItemBinder;
    }

    @Override
    public void selected(GroupViewModel groupViewModel) {
        // Compares with equals, so only the newly selected model keeps its flag; all rows are then
        // redrawn to repaint their backgrounds.
        for (GroupViewModel viewModel : getDataSet()) {
            if (!viewModel.equals(groupViewModel)) {
                viewModel.setSelected(false);
            }
        }

        notifyDataSetChanged();
    }
}
