/*
 * Reads and writes chat messages and the user-channel rows that group them, in a Room database.
 * Each write opens a transaction, runs one adapter or shared statement, marks the transaction
 * successful and ends it in finally, so an exception part way through rolls the change back. Each
 * read binds its arguments into a pooled RoomSQLiteQuery when the method is called. It then
 * returns a Single whose callable runs the query only on subscription, on whatever scheduler the
 * subscriber chooses. Messages belong to a conversation through userChannelID, which the paged
 * reads and the bulk deletes use to pick a conversation.
 */
package com.elvevia.data.repository.database;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EmptyResultSetException;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.elvevia.data.model.ChatMessage;
import com.elvevia.data.model.UserChannel;
import com.elvevia.data.repository.database.TypeConverters.DateConverter;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for the ChatMessage and UserChannel tables. Every write runs in its own transaction.
 * Reads return a Single whose query runs when it is subscribed; the rows are read by the two
 * entity cursor converters at the end.
 */
@SuppressWarnings("unchecked")
public class ChatDao_Impl implements ChatDao {
  /**
   * Database that every adapter and statement below is bound to and whose transactions the write
   * methods open and close.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapters use INSERT OR REPLACE, so a new row that clashes with an existing one on a
   * unique or primary key replaces it instead of failing.
   */
  private final EntityInsertionAdapter __insertionAdapterOfChatMessage;

  private final EntityInsertionAdapter __insertionAdapterOfUserChannel;

  /**
   * Delete adapters match on the ID column only; every other field of the passed entity is
   * ignored.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfChatMessage;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfUserChannel;

  /**
   * Shared statements are compiled once, handed out by acquire and taken back by release; every
   * method below releases its statement in finally so the next call can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDeleteMessagesOfUserChannel;

  /**
   * Used by the one-argument overload, which deletes by the user-channel row's own ID rather than
   * by channel and user.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteMessagesOfUserChannel_1;

  private final SharedSQLiteStatement __preparedStmtOfDeleteUserChannel;

  public ChatDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChatMessage = new EntityInsertionAdapter<ChatMessage>(__db) {
      @Override
      public String createQuery() {
        // The seven placeholders follow the column list, so the bind indices in bind must keep
        // this order.
        return "INSERT OR REPLACE INTO `ChatMessage`(`id`,`userChannelID`,`userID`,`username`,`body`,`owner`,`createDate`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatMessage value) {
        // Nullable strings bind SQL NULL when absent; userID is a primitive long and is bound as a
        // number in every case.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getUserChannelID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserChannelID());
        }
        stmt.bindLong(3, value.getUserID());
        if (value.getUsername() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUsername());
        }
        if (value.getBody() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBody());
        }
        final int _tmp;
        // SQLite has no boolean type, so owner is stored as 1 or 0, and the cursor converter reads
        // any nonzero value back as true.
        _tmp = value.isOwner() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        // The date is stored as epoch milliseconds, so ORDER BY createDate sorts by time.
        final Long _tmp_1;
        _tmp_1 = DateConverter.toLong(value.getCreateDate());
        // A null date stays NULL in the column; SQLite orders NULL below every number, so in the
        // createDate DESC reads such messages come last.
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_1);
        }
      }
    };
    this.__insertionAdapterOfUserChannel = new EntityInsertionAdapter<UserChannel>(__db) {
      @Override
      public String createQuery() {
        // Four placeholders in column order; the bind indices below follow it.
        return "INSERT OR REPLACE INTO `UserChannel`(`iD`,`channelID`,`userID`,`createDate`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserChannel value) {
        if (value.getID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getID());
        }
        if (value.getChannelID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getChannelID());
        }
        stmt.bindLong(3, value.getUserID());
        // Unlike the message date, this createDate is a string and is stored as text without
        // DateConverter.
        if (value.getCreateDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCreateDate());
        }
      }
    };
    // A ChatMessage with a null ID binds NULL, and "= NULL" matches no row in SQL, so nothing is
    // deleted and handle reports 0.
    this.__deletionAdapterOfChatMessage = new EntityDeletionOrUpdateAdapter<ChatMessage>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ChatMessage` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatMessage value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__deletionAdapterOfUserChannel = new EntityDeletionOrUpdateAdapter<UserChannel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `UserChannel` WHERE `iD` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserChannel value) {
        if (value.getID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getID());
        }
      }
    };
    // Removes one message by ID without building an entity first; a null ID binds NULL and deletes
    // nothing.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite compares table and column names without regard to case, so chatmessage and iD
        // resolve to ChatMessage and its id column.
        final String _query = "DELETE FROM chatmessage WHERE iD = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteMessagesOfUserChannel = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The subquery collects the IDs of every user-channel row for this channel and user, and
        // the outer delete removes the messages of any of them. This must run before
        // deleteUserChannel(channelID, userID): once those rows are gone the subquery is empty and
        // no message is deleted.
        final String _query = "DELETE FROM chatmessage WHERE userChannelID IN (SELECT iD from userchannel WHERE channelID = ? AND userID = ?)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteMessagesOfUserChannel_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM chatmessage WHERE userChannelID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteUserChannel = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes the user-channel rows only; their messages stay unless one of the
        // deleteMessagesOfUserChannel overloads has run first.
        final String _query = "DELETE FROM userchannel WHERE channelID = ? AND userID = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertChatMessage(ChatMessage object) {
    // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the insert
    // back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfChatMessage.insert(object);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertUserChannel(UserChannel object) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserChannel.insert(object);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteChatMessage(ChatMessage object) {
    // _total is the row count the adapter reports, 0 when no row has that ID.
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__deletionAdapterOfChatMessage.handle(object);
      __db.setTransactionSuccessful();
      // Returning inside try still runs finally, so the transaction ends after the count has been
      // taken.
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteUserChannel(UserChannel object) {
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__deletionAdapterOfUserChannel.handle(object);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(String chatMessageID) {
    // The statement is acquired before the transaction and released after it ends, both within
    // this call, so no caller holds it between calls.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (chatMessageID == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, chatMessageID);
      }
      // executeUpdateDelete returns the number of rows removed, which becomes the method's result.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public int deleteMessagesOfUserChannel(String channelID, long userID) {
    // The channel ID binds at index 1 and userID at index 2, matching the order of the
    // placeholders in the subquery.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMessagesOfUserChannel.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (channelID == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, channelID);
      }
      _argIndex = 2;
      _stmt.bindLong(_argIndex, userID);
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteMessagesOfUserChannel.release(_stmt);
    }
  }

  @Override
  public void deleteMessagesOfUserChannel(String userChannelID) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMessagesOfUserChannel_1.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (userChannelID == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, userChannelID);
      }
      // The row count is dropped here; this overload returns nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteMessagesOfUserChannel_1.release(_stmt);
    }
  }

  @Override
  public int deleteUserChannel(String channelID, long userID) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUserChannel.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (channelID == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, channelID);
      }
      _argIndex = 2;
      _stmt.bindLong(_argIndex, userID);
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteUserChannel.release(_stmt);
    }
  }

  @Override
  public Single<List<ChatMessage>> get() {
    // No ORDER BY, so rows come back in whatever order SQLite scans them.
    final String _sql = "SELECT * FROM `chatmessage`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __singleListOfChatMessage(_statement);
  }

  @Override
  public Single<List<ChatMessage>> get(String userChannelID) {
    final String _sql = "SELECT * FROM `chatmessage` WHERE userChannelID = ?";
    // The second argument is the number of placeholders to bind, here 1 for the user-channel ID.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userChannelID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userChannelID);
    }
    return __singleListOfChatMessage(_statement);
  }

  @Override
  public Single<List<ChatMessage>> getAll() {
    // Same SQL as get(), so both methods return the same rows.
    final String _sql = "SELECT * FROM `chatmessage`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __singleListOfChatMessage(_statement);
  }

  @Override
  public Single<List<ChatMessage>> get(String userChannelID, int limit, int offset) {
    // Pages through one conversation newest first; with limit 20 and offset 40, the messages
    // ranked 41 to 60 from the most recent are returned.
    final String _sql = "SELECT * FROM `chatmessage` WHERE userChannelID = ?  ORDER BY createDate DESC LIMIT ? OFFSET ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (userChannelID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userChannelID);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 3;
    _statement.bindLong(_argIndex, offset);
    return __singleListOfChatMessage(_statement);
  }

  @Override
  public Single<List<ChatMessage>> get(String userChannelID, String messageID, int limit) {
    // Loads messages older than a known one. The subquery takes that message's createDate, and the
    // outer query returns up to limit messages of the channel created strictly earlier, newest
    // first. If messageID matches no row, the subquery yields NULL, the comparison is never true
    // and the list is empty. A message sharing the anchor's createDate is left out too.
    final String _sql = "SELECT * FROM `chatmessage` WHERE userChannelID = ?  AND createDate < (SELECT createDate FROM chatmessage WHERE ID = ?)ORDER BY createDate DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (userChannelID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userChannelID);
    }
    _argIndex = 2;
    if (messageID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, messageID);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, limit);
    return __singleListOfChatMessage(_statement);
  }

  @Override
  public Single<ChatMessage> getMessage(String messageID) {
    final String _sql = "SELECT * from `chatmessage` WHERE iD = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (messageID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, messageID);
    }
    return Single.fromCallable(new Callable<ChatMessage>() {
      @Override
      public ChatMessage call() throws Exception {
        // The query runs only here, at subscription, so each subscription reads the table as it is
        // at that moment.
        final Cursor _cursor = __db.query(_statement);
        try {
          final ChatMessage _result;
          if(_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comElveviaDataModelChatMessage(_cursor);
          } else {
            _result = null;
          }
          // A Single cannot emit null, so a missing row becomes an EmptyResultSetException for the
          // subscriber instead of an empty value.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<UserChannel> getChannelOfUser(String userID, String channelID) {
    // userID binds first and channelID second, matching the parameter order of this method and the
    // placeholders of this query.
    final String _sql = "SELECT * FROM userchannel WHERE  userID = ? AND channelID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userID);
    }
    _argIndex = 2;
    if (channelID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelID);
    }
    return __singleOfUserChannel(_statement);
  }

  @Override
  public Single<UserChannel> getChannel(String userChannelID) {
    // Reads one user-channel row by its own ID; a null ID binds NULL, matches nothing and ends the
    // Single with an error.
    final String _sql = "SELECT * FROM userchannel WHERE iD = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userChannelID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userChannelID);
    }
    return __singleOfUserChannel(_statement);
  }

  /**
   * Every row of the bound query; an empty result gives an empty list. The pooled statement is
   * released only in finalize, so the Single may be subscribed more than once.
   */
  private Single<List<ChatMessage>> __singleListOfChatMessage(final RoomSQLiteQuery _statement) {
    return Single.fromCallable(new Callable<List<ChatMessage>>() {
      @Override
      public List<ChatMessage> call() throws Exception {
        // A failing query throws out of call, which fromCallable passes to the subscriber as
        // onError.
        final Cursor _cursor = __db.query(_statement);
        try {
          final List<ChatMessage> _result = new ArrayList<ChatMessage>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row exactly once.
          while(_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comElveviaDataModelChatMessage(_cursor));
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a converter throws on a missing column.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * The first row of the bound query. No row ends the Single with EmptyResultSetException.
   */
  private Single<UserChannel> __singleOfUserChannel(final RoomSQLiteQuery _statement) {
    return Single.fromCallable(new Callable<UserChannel>() {
      @Override
      public UserChannel call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final UserChannel _result;
          // Only the first row is read; when several rows match, the others are ignored.
          if(_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comElveviaDataModelUserChannel(_cursor);
          } else {
            _result = null;
          }
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Looks up each column index by name, so the mapping does not depend on the column order of
   * SELECT *; getColumnIndexOrThrow throws IllegalArgumentException when a column is absent.
   */
  private ChatMessage __entityCursorConverter_comElveviaDataModelChatMessage(Cursor cursor) {
    final int _cursorIndexOfId = cursor.getColumnIndexOrThrow("id");
    final int _cursorIndexOfUserChannelID = cursor.getColumnIndexOrThrow("userChannelID");
    final int _cursorIndexOfUserID = cursor.getColumnIndexOrThrow("userID");
    final int _cursorIndexOfUsername = cursor.getColumnIndexOrThrow("username");
    final int _cursorIndexOfBody = cursor.getColumnIndexOrThrow("body");
    final int _cursorIndexOfOwner = cursor.getColumnIndexOrThrow("owner");
    final int _cursorIndexOfCreateDate = cursor.getColumnIndexOrThrow("createDate");
    final ChatMessage _entity;
    // Fields are filled through setters, one per column, onto a new entity for each row.
    _entity = new ChatMessage();
    final String _tmpId;
    _tmpId = cursor.getString(_cursorIndexOfId);
    _entity.setId(_tmpId);
    final String _tmpUserChannelID;
    _tmpUserChannelID = cursor.getString(_cursorIndexOfUserChannelID);
    _entity.setUserChannelID(_tmpUserChannelID);
    final long _tmpUserID;
    _tmpUserID = cursor.getLong(_cursorIndexOfUserID);
    _entity.setUserID(_tmpUserID);
    final String _tmpUsername;
    _tmpUsername = cursor.getString(_cursorIndexOfUsername);
    _entity.setUsername(_tmpUsername);
    final String _tmpBody;
    _tmpBody = cursor.getString(_cursorIndexOfBody);
    _entity.setBody(_tmpBody);
    final boolean _tmpOwner;
    final int _tmp;
    _tmp = cursor.getInt(_cursorIndexOfOwner);
    _tmpOwner = _tmp != 0;
    _entity.setOwner(_tmpOwner);
    final Date _tmpCreateDate;
    final Long _tmp_1;
    // The NULL check must come first, because getLong returns a primitive and could never yield
    // null; DateConverter then turns null into a null Date and a number into a Date.
    if (cursor.isNull(_cursorIndexOfCreateDate)) {
      _tmp_1 = null;
    } else {
      _tmp_1 = cursor.getLong(_cursorIndexOfCreateDate);
    }
    _tmpCreateDate = DateConverter.toDate(_tmp_1);
    _entity.setCreateDate(_tmpCreateDate);
    return _entity;
  }

  /**
   * Same approach as the message converter, with four columns looked up by name.
   */
  private UserChannel __entityCursorConverter_comElveviaDataModelUserChannel(Cursor cursor) {
    final int _cursorIndexOfID = cursor.getColumnIndexOrThrow("iD");
    final int _cursorIndexOfChannelID = cursor.getColumnIndexOrThrow("channelID");
    final int _cursorIndexOfUserID = cursor.getColumnIndexOrThrow("userID");
    final int _cursorIndexOfCreateDate = cursor.getColumnIndexOrThrow("createDate");
    final UserChannel _entity;
    _entity = new UserChannel();
    final String _tmpID;
    _tmpID = cursor.getString(_cursorIndexOfID);
    _entity.setID(_tmpID);
    final String _tmpChannelID;
    _tmpChannelID = cursor.getString(_cursorIndexOfChannelID);
    _entity.setChannelID(_tmpChannelID);
    final long _tmpUserID;
    _tmpUserID = cursor.getLong(_cursorIndexOfUserID);
    _entity.setUserID(_tmpUserID);
    final String _tmpCreateDate;
    // createDate comes back as the same string that was stored, with no conversion.
    _tmpCreateDate = cursor.getString(_cursorIndexOfCreateDate);
    _entity.setCreateDate(_tmpCreateDate);
    return _entity;
  }
}
