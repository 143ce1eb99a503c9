/*
 * Shows the chat channel as a reversed list with the newest message at position 0, and passes user
 * actions to ChatPresenterImpl. Scrolling to the oldest loaded item asks the presenter for the
 * next page after that item's id. The send icon passes non-empty input to the presenter. While the
 * fragment is resumed, a local broadcast receiver adds chat messages sent by FCMService. setData,
 * addData and addChatMessage also reset the application's shortcut badge count and hide the
 * activity's message count.
 */
package com.elvevia.presentation.main_screen.chat_screen;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elvevia.EnraApplication;
import com.elvevia.R;
import com.elvevia.data.model.ChatMessage;
import com.elvevia.fcm.FCMService;
import com.elvevia.presentation.BasePresenterFragment;
import com.elvevia.presentation.main_screen.ActivityRequestCodes;
import com.elvevia.presentation.main_screen.MainActivity;
import com.elvevia.presentation.main_screen.chat_screen.adapter.ChatMessageAdapter;
import com.elvevia.presentation.main_screen.chat_screen.adapter.ChatMessageMapper;
import com.elvevia.presentation.main_screen.chat_screen.adapter.ChatMessageViewModel;
import com.elvevia.utils.SnackBarWrapper;

import java.util.Collections;
import java.util.List;

public class ChatFragment extends BasePresenterFragment<ChatPresenterImpl> implements ChatContract.ChatView {

    /**
     * Setting a ViewStub visible inflates its layout the first time, so showEmptyView also builds
     * the empty view on first use.
     */
    @BindView(R.id.vs_empty)
    ViewStub viewStubEmpty;
    @BindView(R.id.imageViewSendIcon)
    ImageView imageViewSendIcon;
    @BindView(R.id.editTextMessage)
    EditText editTextMessage;
    @BindView(R.id.recyclerViewMessages)
    RecyclerView recyclerViewMessages;
    @BindView(R.id.progressBarSendingMessage)
    ProgressBar progressBarSendingMessage;

    @BindView(R.id.progressBarLoadingMessages)
    ProgressBar progressBarLoadingMessages;

    /**
     * Created in onCreateView and read by the scroll listener to find the last visible position.
     */
    private LinearLayoutManager manager;

    private RecyclerView.OnScrollListener scrollListener;

    private ChatMessageAdapter chatMessageAdapter;


    /**
     * Registered only between onResume and onPause, so messages broadcast while paused are not
     * added here. The intent must carry a ChatMessage parcelable under FCMService.KEY_CHAT_MESSAGE.
     */
    private BroadcastReceiver mFCMMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ChatMessage chatMessage = intent.getParcelableExtra(FCMService.KEY_CHAT_MESSAGE);
            // The whole list is refreshed rather than a single inserted position, and the badge
            // count is not reset here.
            chatMessageAdapter.addItem(new ChatMessageViewModel(chatMessage));
            chatMessageAdapter.notifyDataSetChanged();
        }
    };


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is created once per fragment instance and reattached to each new
        // RecyclerView in onCreateView, so loaded messages survive view recreation.
        chatMessageAdapter = new ChatMessageAdapter();
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Layout is reversed, so the last position holds the oldest loaded message
                int position = manager.findLastVisibleItemPosition();
                // The check for position > -1 excludes an empty list. There
                // findLastVisibleItemPosition returns -1 and getItemCount() - 1 is also -1, so the
                // first check alone would pass and getItem would fail.
                if (position == chatMessageAdapter.getItemCount() - 1 && position > -1) {
                    getPresenter().loadMessages(MessageLimit.CHAT_MESSAGE_LIMIT,
                            chatMessageAdapter.getItem(position).getId());
                }
            }
        };
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chat, container, false);
        // Passes the Unbinder to attachUnbinder from BasePresenterFragment.
        Unbinder unbinder = ButterKnife.bind(this, view);
        attachUnbinder(unbinder);
        imageViewSendIcon.setOnClickListener(v -> {
            // Empty input is ignored, but whitespace-only text is still sent.
            if (!editTextMessage.getText().toString().isEmpty()) {
                getPresenter().sendChatMessage(editTextMessage.getText().toString());
            }
        });
        manager = new LinearLayoutManager(getContext());
        // In a reversed layout position 0 is drawn at the bottom, which is why new messages are
        // inserted at index 0.
        manager.setReverseLayout(true);
        recyclerViewMessages.setLayoutManager(manager);
        recyclerViewMessages.setAdapter(chatMessageAdapter);
        recyclerViewMessages.addOnScrollListener(scrollListener);
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Registered here and unregistered in onPause, so the receiver is only active while the
        // fragment is resumed.
        LocalBroadcastManager.getInstance(getActivity())
                .registerReceiver(mFCMMessageReceiver,
                        new IntentFilter(FCMService.EVENT_NEW_CHAT_MESSAGE));
    }

    @Override
    public void hideProgress() {
        progressBarLoadingMessages.setVisibility(View.GONE);
    }

    @Override
    public void showProgress() {
        progressBarLoadingMessages.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // After a public group screen returns OK, the list is emptied, paging is re-enabled and
        // the channel is loaded again.
        if (requestCode == ActivityRequestCodes.OPEN_PUBLIC_GROUP
                && resultCode == Activity.RESULT_OK) {
            setData(Collections.emptyList());
            showEmptyView();
            getPresenter().setMoreMessagesAvailable(true);
            getPresenter().loadChannel();
        }
    }

    @Override
    public void showSnack(int stringResourceId) {
        SnackBarWrapper.displayLong(getView(), stringResourceId);
    }

    @Override
    public void showEmptyView() {
        viewStubEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmptyView() {
        viewStubEmpty.setVisibility(View.GONE);
    }


    /**
     * Intentionally empty for this screen.
     */
    @Override
    public void hideKeyboard() {
    }

    @Override
    public void reloadChannel() {
        getPresenter().loadChannel();
    }


    @Override
    public void addChatMessage(ChatMessage message) {
        // A null message is ignored, and the badge count is left unchanged.
        if (message == null) {
            return;
        }
        chatMessageAdapter.addDataItem(0, new ChatMessageViewModel(message));
        // Animates a single insert, and scrollToPosition(0) then brings the new bottom item into
        // view.
        chatMessageAdapter.notifyItemInserted(0);
        if (chatMessageAdapter.getItemCount() > 0) {
            hideEmptyView();
        }
        recyclerViewMessages.scrollToPosition(0);
        clearShortcutBadgerCnt();
    }

    @Override
    public void addData(List<ChatMessage> objects) {
        // The new page is added by addDataSet and mapped to view models first.
        chatMessageAdapter.addDataSet(ChatMessageMapper.mapToViewModel(objects));
        chatMessageAdapter.notifyDataSetChanged();
        if (chatMessageAdapter.getItemCount() > 0) {
            hideEmptyView();
        }
        clearShortcutBadgerCnt();
    }

    @Override
    public void showChatMessageProgressBar() {
        progressBarSendingMessage.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideChatMessageProgressBar() {
        progressBarSendingMessage.setVisibility(View.GONE);
    }

    @Override
    public void displaySendButton() {
        imageViewSendIcon.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideSendButton() {
        imageViewSendIcon.setVisibility(View.GONE);
    }

    @Override
    public void clearMessageInput() {
        editTextMessage.setText("");
    }


    @Override
    public void setData(List<ChatMessage> chatMessages) {
        // Replaces every item but leaves the empty view as it is, so callers such as
        // onActivityResult toggle that themselves.
        this.chatMessageAdapter.setDataSet(ChatMessageMapper.mapToViewModel(chatMessages));
        this.chatMessageAdapter.notifyDataSetChanged();
        clearShortcutBadgerCnt();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Matches the registration in onResume.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mFCMMessageReceiver);
    }

    /**
     * The casts require the host activity to be MainActivity and the application to be
     * EnraApplication; any other host throws ClassCastException.
     */
    private void clearShortcutBadgerCnt() {
        ((EnraApplication) getActivity().getApplication()).setShortcutBadgerCnt(0);
        ((MainActivity) getActivity()).hideMessageCnt();
    }
}
