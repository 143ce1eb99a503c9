/*
 * Wraps each ChatMessage in a ChatMessageViewModel and returns them in a new list in input order;
 * an empty input gives an empty list.
 */
package com.elvevia.presentation.main_screen.chat_screen.adapter;

import com.elvevia.data.model.ChatMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps chat entities to chat view models
 */

public class ChatMessageMapper {

    public static List<ChatListItem> mapToViewModel(List<ChatMessage> chatMessages) {
        List<ChatListItem> chatMessageViewModels = new ArrayList<>();
        for (ChatMessage chatMessage : chatMessages) {
            chatMessageViewModels.add(new ChatMessageViewModel(chatMessage));
        }
        return chatMessageViewModels;
    }

}
