/*
 * Builds and fills the receiver-style chat row. It inflates the receiver layout, then shows the
 * wrapped message's body, its username and its creation date, formatted.
 */
package com.elvevia.presentation.main_screen.chat_screen.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvevia.R;
import com.elvevia.presentation.adapters_common.DataBinder;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Message Receiver View Binder Implementation
 */

public class ChatMessageReceiverViewBinder extends DataBinder<ChatMessageReceiverViewBinder.ChatMessageHolder, ChatMessageViewModel> {
    /**
     * One formatter per binder, using the default locale and a year-month-day pattern with a
     * 24-hour hour and minutes.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());

    @Override
    public ChatMessageHolder newViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_chat_message_receiver, parent, false);
        return new ChatMessageHolder(v);
    }

    @Override
    public void bindViewHolder(ChatMessageHolder holder, ChatMessageViewModel chatMessageViewModel, int position) {
        holder.textViewMessage.setText(chatMessageViewModel.getChatMessage().getBody());
        holder.textViewUsername.setText(chatMessageViewModel.getChatMessage().getUsername());
        holder.textViewDate.setText(dateFormat.format(chatMessageViewModel.getChatMessage().getCreateDate()));
    }

    /**
     * Looks up the three text views once, when the row is created, so binding only sets their
     * text.
     */
    class ChatMessageHolder extends RecyclerView.ViewHolder {
        TextView textViewMessage;
        TextView textViewUsername;
        TextView textViewDate;

        ChatMessageHolder(View view) {
            super(view);
            textViewMessage = (TextView) view.findViewById(R.id.textViewMessage);
            textViewUsername = (TextView) view.findViewById(R.id.textViewUsername);
            textViewDate = (TextView) view.findViewById(R.id.textViewDate);
        }
    }
}
