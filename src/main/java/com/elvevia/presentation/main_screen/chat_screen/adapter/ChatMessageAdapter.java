/*
 * Shows chat messages in a list with no repeated IDs, kept newest first. Each add path checks the
 * item's ID against dataSetItems, records it, hands the item to the base adapter and re-sorts by
 * creation time. setDataSet replaces everything and rebuilds the ID map without sorting. Each
 * item's type routes it to the sender or the receiver binder.
 */
package com.elvevia.presentation.main_screen.chat_screen.adapter;

import com.elvevia.presentation.adapters_common.DataBindAdapter;
import com.elvevia.presentation.adapters_common.DataBinder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * Chat Message Adapter Implementation
 */
public class ChatMessageAdapter extends DataBindAdapter<ChatListItem> {
    /**
     * IDs of items already shown, stored as both key and value, so containsKey and containsValue
     * give the same answer.
     */
    private HashMap<String, String> dataSetItems = new HashMap<>();
    private ChatMessageSenderViewBinder viewBinderSender;
    private ChatMessageReceiverViewBinder viewBinderReceiver;

    {
        viewBinderSender = new ChatMessageSenderViewBinder();
        viewBinderReceiver = new ChatMessageReceiverViewBinder();
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getItemType();
    }

    @Override
    public DataBinder getDataBinder(@ChatViewType int viewType) {
        switch (viewType) {
            case ChatViewType.SENDER:
                return viewBinderSender;
            case ChatViewType.RECEIVER:
                return viewBinderReceiver;
        }
        // Any view type other than SENDER or RECEIVER gets no binder.
        return null;
    }

    @Override
    public void setDataSet(List<ChatListItem> chatMessageViewModels) {
        super.setDataSet(chatMessageViewModels);
        dataSetItems.clear();
        for (ChatListItem item : chatMessageViewModels) {
            addToHashSet(item);
        }
    }

    @Override
    public void addDataSet(List<ChatListItem> items) {
        // Repeats are dropped against both earlier items and the batch itself: IDs a, b, a, with a
        // already shown, add only b.
        List<ChatListItem> newDataItems = new ArrayList<>();
        for (ChatListItem item : items) {
            if (!dataSetItems.containsKey(item.getId())) {
                newDataItems.add(item);
                addToHashSet(item);
            }
        }
        super.addDataSet(newDataItems);
        sortDataSet();
    }

    @Override
    public void addDataItem(int position, ChatListItem item) {
        if (dataSetItems.containsValue(item.getId()))
            return;
        addToHashSet(item);
        super.addDataItem(position, item);
        sortDataSet();
    }

    @Override
    public void addItem(ChatListItem item) {
        if (dataSetItems.containsValue(item.getId()))
            return;
        addToHashSet(item);
        super.addItem(item);
        sortDataSet();
    }

    private void addToHashSet(ChatListItem item) {
        dataSetItems.put(item.getId(), item.getId());
    }

    /**
     * Sorts in place, newest first: o1 at 2000 ms and o2 at 1000 ms compare as -1, so o1 comes
     * first. Every item must be a ChatMessageViewModel, or the cast fails.
     */
    public void sortDataSet() {
        Collections.sort(getDataSet(), new Comparator<ChatListItem>() {
            @Override
            public int compare(ChatListItem o1, ChatListItem o2) {
                long date1 = ((ChatMessageViewModel) o1).getChatMessage().getCreateDate().getTime();
                long date2 = ((ChatMessageViewModel) o2).getChatMessage().getCreateDate().getTime();
                return date2 < date1 ? -1 : (date2 == date1 ? 0 : 1);
            }
        });
    }
}
