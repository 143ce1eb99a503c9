/*
 * Wraps one Group as a list row of view type 0 and carries a selected flag for it that can be
 * changed.
 */
package com.elvevia.presentation.public_groups_screen.adapter;

import com.elvevia.data.model.Group;
import com.elvevia.presentation.adapters_common.ListItem;

/**
 * Public group row with its selection state. Rows are equal only to themselves.
 */
public class GroupViewModel implements ListItem {

    private final Group group;
    /**
     * False until setSelected changes it. The flag lives only in this row object, so a new
     * GroupViewModel for the same Group starts unselected.
     */
    private boolean selected;

    public GroupViewModel(Group group) {
        this.group = group;
    }

    public Group getGroup() {
        return group;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public boolean isHeader() {
        return false;
    }
}
