/*
 * Declares the chat engine endpoints as a Retrofit interface in which every path is scoped under a
 * user id and, below the channel list, a channel id. Each call returns an RxJava Single or
 * Completable, so callers get the parsed body or an error by subscribing.
 */
package com.elvevia.data.repository.api;

import com.elvevia.data.model.Channel;
import com.elvevia.data.model.ChatMessage;
import com.elvevia.data.model.UserChannel;
import com.elvevia.data.repository.api.request.CreateMessageRequest;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * <p>
 * Defines the endpoints of the chat engine
 * <p>
 */
public interface ChatEngineApiService
{
	@GET("users/{user}/channels")
	Single<List<Channel>> getChannels(@Path("user") long userId);

	/**
	 * limit and from go into the query string; Retrofit leaves out a query parameter whose value
	 * is null, so a null from is dropped while the int limit is always sent.
	 */
	@GET("users/{user}/channels/{channel}/messages")
	Single<List<ChatMessage>> getMessages(@Path("user") long userId, @Path("channel") String channelID, @Query("limit") int limit, @Query("from") String from);

	@POST("users/{user}/channels/{channel}/messages")
	Single<ChatMessage> sendMessage(@Path("user") long userId, @Path("channel") String channelID, @Body CreateMessageRequest request);

	/**
	 * Uses the same path that getChannel reads, with PUT instead of GET, and returns a UserChannel
	 * rather than a Channel.
	 */
	@PUT("users/{user}/channels/{channel}")
	Single<UserChannel> createChannel(@Path("user") long userId, @Path("channel") String channelId);

	@GET("users/{user}/channels/{channel}")
	Single<UserChannel> getChannel(@Path("user") long userId, @Path("channel") String channelId);

	/**
	 * A Completable reports only success or failure, so no response body is parsed.
	 */
	@DELETE("users/{user}/channels/{channel}")
	Completable deleteChannel(@Path("user") long userId, @Path("channel") String channelId);
}
