package com.elvevia.presentation.main_screen.chat_screen.adapter;

import com.elvevia.data.model.ChatMessage;

/**
 * Chat row: the user's own messages show as SENDER rows, all others as RECEIVER rows.
 */
public class ChatMessageViewModel implements ChatListItem {

    private final ChatMessage chatMessage;

    public ChatMessageViewModel(ChatMessage chatMessage) {
        this.chatMessage = chatMessage;
    }

    public ChatMessage getChatMessage() {
        return chatMessage;
    }

    @Override
    public int getItemType() {
        return chatMessage.isOwner() ? ChatViewType.SENDER : ChatViewType.RECEIVER;
    }

    @Override
    public String getId() {
        return chatMessage.getId();
    }

    @Override
    public boolean isHeader() {
        return false;
    }
}
