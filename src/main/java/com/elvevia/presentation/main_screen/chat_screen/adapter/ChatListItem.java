package com.elvevia.presentation.main_screen.chat_screen.adapter;

import com.elvevia.presentation.adapters_common.ListItem;

/**
 * Common interface for message List Item
 */
public interface ChatListItem extends ListItem {
    /**
     * Returns one of the ChatViewType values, used to pick the view binder.
     */
    int getItemType();
    String getId();
}
