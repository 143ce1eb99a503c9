/*
 * Room data access for chat, with DateConverter registered: ChatMessage and UserChannel rows are
 * inserted, looked up, paged and deleted. Messages point to a channel through userChannelID, which
 * holds a UserChannel iD, so channel-wide deletes go through that key.
 */
package com.elvevia.data.repository.database;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.TypeConverters;

import com.elvevia.data.model.ChatMessage;
import com.elvevia.data.model.UserChannel;
import com.elvevia.data.repository.database.TypeConverters.DateConverter;

import io.reactivex.Single;

import java.util.List;

import static android.arch.persistence.room.OnConflictStrategy.REPLACE;

@Dao
@TypeConverters(DateConverter.class)
public interface ChatDao {
    /**
     * Returns every message in the table, unfiltered and unordered; getAll() runs the same query.
     */
    @Query("SELECT * FROM `chatmessage`")
    Single<List<ChatMessage>> get();

    @Query("SELECT * FROM `chatmessage` WHERE userChannelID = :userChannelID")
    Single<List<ChatMessage>> get(String userChannelID);

    /**
     * REPLACE deletes any row with the same primary key before inserting, so reinserting a message
     * overwrites it.
     */
    @Insert(onConflict = REPLACE)
    void insertChatMessage(ChatMessage object);

    @Insert(onConflict = REPLACE)
    void insertUserChannel(UserChannel object);

    /**
     * Matches by primary key and returns the number of rows removed, 0 or 1.
     */
    @Delete
    int deleteChatMessage(ChatMessage object);

    @Delete
    int deleteUserChannel(UserChannel object);

    @Query("SELECT * FROM `chatmessage`")
    Single<List<ChatMessage>> getAll();

    /**
     * SQLite column names ignore case, so iD matches the id column.
     */
    @Query("DELETE FROM chatmessage WHERE iD = :chatMessageID")
    int delete(String chatMessageID);

    /**
     * When no row matches, Room's Single fails with EmptyResultSetException instead of emitting
     * null.
     */
    @Query("SELECT * from `chatmessage` WHERE iD = :messageID ")
    Single<ChatMessage> getMessage(String messageID);

    @Query("SELECT * FROM userchannel WHERE  userID = :userID AND channelID = :channelID")
    Single<UserChannel> getChannelOfUser(String userID, String channelID);

    @Query("SELECT * FROM userchannel WHERE iD = :userChannelID")
    Single<UserChannel> getChannel(String userChannelID);

    /**
     * Pages newest first: with limit 20 and offset 40 it returns the 41st to 60th newest messages
     * of the channel.
     */
    @Query("SELECT * FROM `chatmessage` WHERE userChannelID = :userChannelID  ORDER BY createDate DESC LIMIT :limit OFFSET :offset ")
    Single<List<ChatMessage>> get(String userChannelID, int limit, int offset);

    /**
     * Returns up to limit messages older than messageID's createDate, newest first; if messageID
     * is absent the subquery yields NULL and no row matches.
     */
    @Query("SELECT * FROM `chatmessage` WHERE userChannelID = :userChannelID  AND createDate < (SELECT createDate FROM chatmessage WHERE ID = :messageID)ORDER BY createDate DESC LIMIT :limit")
    Single<List<ChatMessage>> get(String userChannelID, String messageID, int limit);

    /**
     * Finds messages through the UserChannel row, so it must run before
     * deleteUserChannel(channelID, userID); returns the number of messages removed.
     */
    @Query("DELETE FROM chatmessage WHERE userChannelID IN (SELECT iD from userchannel WHERE channelID = :channelID AND userID = :userID)")
    int deleteMessagesOfUserChannel(String channelID, long userID);

    @Query("DELETE FROM chatmessage WHERE userChannelID = :userChannelID")
    void deleteMessagesOfUserChannel(String userChannelID);

    @Query("DELETE FROM userchannel WHERE channelID = :channelID AND userID = :userID")
    int deleteUserChannel(String channelID, long userID);

}
