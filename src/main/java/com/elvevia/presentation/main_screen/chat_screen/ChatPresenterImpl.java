/*
 * Drives the chat screen: finds the channel the user chats in, loads the user's channel record and
 * pages of messages, and sends new messages, caching results in the local database. start sets off
 * a chain of callbacks: loadChannel picks the first channel of the first stored group, and its
 * observer stores that channel and calls loadUserChannel. That observer stores the record and
 * calls loadMessages with a page of 10 and an empty search. Requests run on IO threads, and
 * results reach the view on the Android main thread only while isAttachedAndReady holds. HTTP 404
 * replies, and 409 on send, remove the cached channel and its messages.
 */
package com.elvevia.presentation.main_screen.chat_screen;

import com.elvevia.R;
import com.elvevia.data.model.ChatMessage;
import com.elvevia.data.model.Group;
import com.elvevia.data.model.UserChannel;
import com.elvevia.data.repository.api.ChatEngineApiService;
import com.elvevia.data.repository.api.request.CreateMessageRequestBuilder;
import com.elvevia.data.repository.database.ChatDao;
import com.elvevia.data.repository.database.GroupDao;
import com.elvevia.presentation.BasePresenter;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;

/**
 * Chat Presenter Implementation
 */
public class ChatPresenterImpl extends BasePresenter<ChatContract.ChatView> implements ChatContract.ChatPresenter {
    private ChatEngineApiService chatEngineApiService;
    private GroupDao groupDao;
    private ChatDao chatDao;
    /**
     * Observers of requests still in flight, kept so stop can dispose them;
     * subscriberGetChatMessages also acts as the in-flight guard of loadMessages.
     */
    private DisposableSingleObserver<UserChannel> subscriberGetUserChannel;
    private DisposableSingleObserver<ChatMessage> subscriberCreateChatMessage;
    private DisposableSingleObserver<List<ChatMessage>> subscriberGetChatMessages;
    private DisposableSingleObserver<String> subscriberGetChannel;
    /**
     * Server-side channel record for this user: null until loaded or created, and reset to null by
     * removeUserChannel so the next send creates it again.
     */
    private UserChannel userChannel;
    private static final int CHAT_MESSAGE_LIMIT = 10;
    /**
     * Cleared once a page returns fewer than CHAT_MESSAGE_LIMIT messages; while false,
     * loadMessages does nothing until setMoreMessagesAvailable(true) is called.
     */
    private boolean moreMessagesAvailable = true;
    /**
     * Channel name picked by loadChannel; it may be the empty string when the first group has no
     * channel.
     */
    private String channel;
    /**
     * Stays 0 until setUserID is called; every request and the owner check on messages read it.
     */
    private long userID;
    private String userName;

    public ChatPresenterImpl(ChatEngineApiService chatEngineApiService, ChatDao chatDao, GroupDao groupDao) {
        this.chatEngineApiService = chatEngineApiService;
        this.groupDao = groupDao;
        this.chatDao = chatDao;
    }

    @Override
    public void start(ChatContract.ChatView view) {
        super.start(view);
        // The empty view is hidden again only when a non-empty page of messages arrives.
        view.showEmptyView();
        loadChannel();
    }

    @Override
    public void stop() {
        super.stop();
        if (subscriberGetUserChannel != null && !subscriberGetUserChannel.isDisposed()) {
            subscriberGetUserChannel.dispose();
        }
        if (subscriberCreateChatMessage != null && !subscriberCreateChatMessage.isDisposed()) {
            subscriberCreateChatMessage.dispose();
        }
        // Only this observer is nulled. A disposed observer never reaches onSuccess or onError, so
        // a leftover reference would keep loadMessages returning early for good.
        if (subscriberGetChatMessages != null && !subscriberGetChatMessages.isDisposed()) {
            subscriberGetChatMessages.dispose();
            subscriberGetChatMessages = null;
        }
        if (subscriberGetChannel != null && !subscriberGetChannel.isDisposed()) {
            subscriberGetChannel.dispose();
        }
    }

    @Override
    public void sendChatMessage(String body) {
        // Without a channel the message is not sent: a channel lookup starts instead, and the user
        // has to send again.
        if (!isChannelAvailable()) {
            loadChannel();
            return;
        }
        if (isAttachedAndReady()) {
            view.showChatMessageProgressBar();
            view.hideSendButton();
        }

        CreateMessageRequestBuilder builder = new CreateMessageRequestBuilder()
                .setBody(body)
                .setUserName(userName);

        Single<ChatMessage> single;

        // No channel record yet: create it on the server first, store it, then send to its channel
        // ID.
        if (userChannel == null) {
            single = chatEngineApiService.createChannel(userID, channel)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io()).flatMap(new Function<UserChannel, SingleSource<ChatMessage>>() {
                        @Override
                        public SingleSource<ChatMessage> apply(UserChannel userChannel) throws Exception {
                            ChatPresenterImpl.this.userChannel = userChannel;
                            return chatEngineApiService.sendMessage(userID, userChannel.getChannelID(), builder.createCreateMessageRequest())
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(Schedulers.io());
                        }
                    });
        } else {
            single = chatEngineApiService.sendMessage(userID, channel, builder.createCreateMessageRequest())
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io());
        }
        // Marks the reply as the user's own and caches it before it is handed to the main thread.
        single = single.flatMap(new Function<ChatMessage, SingleSource<ChatMessage>>() {
            @Override
            public SingleSource<ChatMessage> apply(ChatMessage message) throws Exception {
                message.setOwner(true);
                chatDao.insertChatMessage(message);
                return Single.just(message);
            }
        }).observeOn(AndroidSchedulers.mainThread());
        subscriberCreateChatMessage = createChatMessageSubscriber();
        single.subscribe(subscriberCreateChatMessage);
    }

    @Override
    public synchronized void loadMessages(@MessageLimit int limit, String search) {
        // A non-null observer means a load is in flight. It is reset in both callbacks and in
        // stop, so overlapping calls are dropped, not queued.
        if (subscriberGetChatMessages != null || !moreMessagesAvailable) return;
        subscriberGetChatMessages = createGetChatMessagesSubscriber();
        if (isAttachedAndReady()) {
            view.showProgress();
        }
        // search must be non-null here. The local fallback query is built only when the network
        // fails, and fails in turn (clearing the guard) when no user channel is known.
        Single single = chatEngineApiService.getMessages(userID, channel, limit, search)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .onErrorResumeNext(Single.defer(() -> search.isEmpty() ? chatDao.get(userChannel.getID(), limit, 0) :
                        chatDao.get(userChannel.getID(), search, limit)))
                .flatMap(new Function<List<ChatMessage>, SingleSource<List<ChatMessage>>>() {
                    // Sets the owner flag by comparing each message's user ID with the current
                    // one, then caches the whole page, including pages read from the local
                    // fallback.
                    @Override
                    public SingleSource<List<ChatMessage>> apply(List<ChatMessage> messages) throws Exception {
                        for (ChatMessage message : messages) {
                            message.setOwner(message.getUserID() == userID);
                            chatDao.insertChatMessage(message);
                        }
                        return Single.just(messages);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
        single.subscribe(subscriberGetChatMessages);
    }

    @Override
    public void loadChannel() {
        Single<String> single = groupDao.getAll()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Function<List<Group>, SingleSource<String>>() {
                    @Override
                    public SingleSource<String> apply(List<Group> groups) throws Exception {
                        // First channel of the first group, or the empty string when there are no
                        // groups or the first group has none; groups [[], [x]] therefore yield the
                        // empty string.
                        return Single.just(groups.size() > 0 && groups.get(0).getChannels().size() > 0 ?
                                groups.get(0).getChannels().get(0) : "");
                    }
                });
        subscriberGetChannel = createGetChannelSubscriber();
        single.subscribe(subscriberGetChannel);
    }

    @Override
    public void createChannel() {

    }

    @Override
    public void loadUserChannel() {
        // Reads the channel record from the local database first. Only if that fails is the server
        // asked, and its answer is stored locally for next time.
        Single<UserChannel> single = chatDao.getChannelOfUser(String.valueOf(userID), channel)
                .observeOn(Schedulers.io())
                .onErrorResumeNext(chatEngineApiService.getChannel(userID, channel)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .flatMap(new Function<UserChannel, SingleSource<UserChannel>>() {
                            @Override
                            public SingleSource<UserChannel> apply(UserChannel userChannel) throws Exception {
                                chatDao.insertUserChannel(userChannel);
                                return Single.just(userChannel);
                            }
                        })).observeOn(AndroidSchedulers.mainThread());
        subscriberGetUserChannel = createGetUserChannelSubscriber();
        single.subscribe(subscriberGetUserChannel);
    }

    @Override
    public void setUserID(long userID) {
        this.userID = userID;
    }

    @Override
    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public void removeUserChannel(final long userID, final String channel) {
        // Deletes the messages before the channel record, then clears userChannel so
        // sendChatMessage takes the create-channel path again.
        Completable completable = Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(CompletableEmitter emitter) throws Exception {
                chatDao.deleteMessagesOfUserChannel(channel, userID);
                chatDao.deleteUserChannel(channel, userID);
                userChannel = null;
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        completable.subscribe(new DisposableCompletableObserver() {
            @Override
            public void onComplete() {
                if (isAttachedAndReady()) {
                    // Empties the list on screen to match the deleted cache.
                    view.setData(Collections.emptyList());
                    view.showEmptyView();
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void setMoreMessagesAvailable(boolean moreMessagesAvailable) {
        this.moreMessagesAvailable = moreMessagesAvailable;
    }

    private boolean isChannelAvailable() {
        return channel != null && !channel.isEmpty();
    }

    private DisposableSingleObserver<String> createGetChannelSubscriber() {
        return new DisposableSingleObserver<String>() {
            @Override
            public void onSuccess(String s) {
                // Stores the channel even when it is empty, then continues the start chain.
                channel = s;
                loadUserChannel();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }
        };
    }

    private DisposableSingleObserver<UserChannel> createGetUserChannelSubscriber() {
        return new DisposableSingleObserver<UserChannel>() {
            @Override
            public void onSuccess(UserChannel channel) {
                userChannel = channel;
                // First page after start: a limit of 10 and an empty search, which picks the
                // unfiltered local query if the network fails.
                loadMessages(CHAT_MESSAGE_LIMIT, "");
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }
        };
    }

    private DisposableSingleObserver<ChatMessage> createChatMessageSubscriber() {
        return new DisposableSingleObserver<ChatMessage>() {
            @Override
            public void onSuccess(ChatMessage chatMessage) {
                if (isAttachedAndReady()) {
                    view.addChatMessage(chatMessage);
                    view.hideChatMessageProgressBar();
                    view.displaySendButton();
                    view.clearMessageInput();
                }
            }

            @Override
            public void onError(Throwable e) {
                // A 404 or 409 reply removes the cached channel and its messages; the failure
                // notice is shown in every error case.
                if (e instanceof HttpException) {
                    int code = ((HttpException) e).code();
                    if (code == 404) {
                        removeUserChannel(userID, channel);
                    } else if (code == 409) {
                        removeUserChannel(userID, channel);
                    }
                }
                if (isAttachedAndReady()) {
                    view.hideChatMessageProgressBar();
                    view.displaySendButton();
                    view.showSnack(R.string.message_send_chat_fail);
                }
            }
        };
    }

    private DisposableSingleObserver<List<ChatMessage>> createGetChatMessagesSubscriber() {
        return new DisposableSingleObserver<List<ChatMessage>>() {
            @Override
            public void onSuccess(List<ChatMessage> messages) {
                // A short page ends paging: 7 messages against the limit of 10 sets
                // moreMessagesAvailable to false. The check uses CHAT_MESSAGE_LIMIT, not the limit
                // passed to loadMessages.
                if (messages.size() < CHAT_MESSAGE_LIMIT) {
                    setMoreMessagesAvailable(false);
                }
                if (isAttachedAndReady()) {
                    view.hideProgress();
                    view.addData(messages);
                    if (messages.size() > 0) {
                        view.hideEmptyView();
                    }
                }
                // Clearing the guard lets the next loadMessages call run.
                subscriberGetChatMessages = null;
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof HttpException) {
                    int code = ((HttpException) e).code();
                    // A 404 means the channel is gone on the server, so the local copy is removed
                    // too.
                    if (code == 404) {
                        removeUserChannel(userID, channel);
                    }
                }
                if (isAttachedAndReady()) {
                    view.hideProgress();
                }
                subscriberGetChatMessages = null;
            }
        };
    }
}
