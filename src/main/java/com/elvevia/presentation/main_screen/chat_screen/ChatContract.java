/*
 * Pairs the chat screen's presenter and view interfaces. The presenter loads, creates or removes
 * the user's channel, pages messages and sends new ones. The view shows whole or appended message
 * lists and single new messages, and it toggles the send button, an empty state and two progress
 * bars.
 */
package com.elvevia.presentation.main_screen.chat_screen;

import com.elvevia.data.model.ChatMessage;
import com.elvevia.presentation.BaseContract;
import com.elvevia.presentation.BaseDataView;

import java.util.List;

public class ChatContract {
    interface ChatPresenter extends BaseContract.BasePresenter<ChatView> {

        void loadUserChannel();

        void removeUserChannel(long userID,String channelID);

        void loadChannel();

        void createChannel();

        /**
         * ChatFragment passes the id of the oldest loaded message as nextId to request the page
         * before it.
         */
        void loadMessages(int count, String nextId);

        void setMoreMessagesAvailable(boolean moreMessagesAvailable);

        void setUserName(String userName);

        void setUserID(long userID);

        void sendChatMessage(String message);
    }

    interface ChatView extends BaseDataView<List<ChatMessage>> {

        void reloadChannel();

        void displaySendButton();

        void hideSendButton();

        void clearMessageInput();

        void showEmptyView();

        void hideEmptyView();

        void addChatMessage(ChatMessage message);

        /**
         * Appends a page to the shown list, unlike setData, which replaces the whole list.
         */
        void addData(List<ChatMessage> objects);

        void showChatMessageProgressBar();

        void hideChatMessageProgressBar();

    }
}
