/*
 * Maps Group objects to rows of the `Group` table and back, implementing GroupDao. The constructor
 * builds three entity adapters and one shared delete statement, which the write methods reuse
 * across calls. Each write runs inside its own transaction, so an exception rolls it back. The two
 * Single-returning reads do nothing until subscribed; they then run the query and turn each cursor
 * row into a Group. In those rows, nullable Boolean fields are stored as 0/1 integers and the
 * channel list as one string via StringListConverter. getGroupCount instead queries at once on the
 * caller's thread.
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

import com.elvevia.data.model.Group;
import com.elvevia.data.repository.database.TypeConverters.StringListConverter;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public class GroupDao_Impl implements GroupDao {
  /**
   * Database that every adapter, shared statement and query in this class runs against; all
   * transactions are opened on it.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole Group with INSERT OR REPLACE, so a row that conflicts on a unique key is
   * removed and the new one stored instead of the insert failing.
   */
  private final EntityInsertionAdapter __insertionAdapterOfGroup;

  /**
   * Removes the single row whose groupID matches the given Group; no other field of the object
   * takes part in the match.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfGroup;

  /**
   * Rewrites every column of the row keyed by the Group's groupID; OR ABORT makes a constraint
   * violation fail the statement.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfGroup;

  /**
   * Deletes by a bare groupID, so callers need no Group object to remove a row.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteGroupOnID;

  /**
   * Only builds the adapters and the shared statement; no SQL runs until one of the methods below
   * first uses them.
   */
  public GroupDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The column order in the statement fixes the placeholder numbers used in bind: position 1 is
    // groupPictureUrl, 2 is groupID, 3 is group_code, and so on up to 12 for channels.
    this.__insertionAdapterOfGroup = new EntityInsertionAdapter<Group>(__db) {
      @Override
      public String createQuery() {
        // `Group` is backquoted because GROUP is an SQL keyword; without the quotes the statement
        // would not parse.
        return "INSERT OR REPLACE INTO `Group`(`groupPictureUrl`,`groupID`,`group_code`,`name`,`description`,`emergency_number`,`organisation_chat`,`has_icon`,`has_background_icon`,`last_change_date`,`awaiting_authentication`,`channels`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Group value) {
        // Each nullable string is checked first so that a null field binds SQL NULL, since
        // bindString is only called with a real value.
        if (value.getGroupPictureUrl() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGroupPictureUrl());
        }
        // groupID comes from a primitive long getter, so it is bound without a null check and is
        // never NULL.
        stmt.bindLong(2, value.getGroupID());
        if (value.getSiteCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSiteCode());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        if (value.getEmergencyNumber() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEmergencyNumber());
        }
        // Boolean fields are stored as integers: true binds 1, false binds 0 and a null Boolean
        // binds SQL NULL, so all three states survive a round trip through the table.
        final Integer _tmp;
        if (value.getOrganisationChat() == null) {
          _tmp = null;
        } else {
          _tmp = value.getOrganisationChat() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
        final Integer _tmp_1;
        if (value.getHasIcon() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getHasIcon() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_1);
        }
        final Integer _tmp_2;
        if (value.getHasBackgroundIcon() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getHasBackgroundIcon() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_2);
        }
        if (value.getLastChangeDate() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLastChangeDate());
        }
        final Integer _tmp_3;
        if (value.getAwaitingAuthentication() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.getAwaitingAuthentication() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_3);
        }
        // The channel list is stored as one string produced by StringListConverter; when the
        // converter returns null the column is written as NULL.
        final String _tmp_4 = StringListConverter.listToString(value.getChannels());
        if (_tmp_4 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_4);
        }
      }
    };
    this.__deletionAdapterOfGroup = new EntityDeletionOrUpdateAdapter<Group>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Group` WHERE `groupID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Group value) {
        // Only the key is bound, matching the single placeholder in the DELETE.
        stmt.bindLong(1, value.getGroupID());
      }
    };
    this.__updateAdapterOfGroup = new EntityDeletionOrUpdateAdapter<Group>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `Group` SET `groupPictureUrl` = ?,`groupID` = ?,`group_code` = ?,`name` = ?,`description` = ?,`emergency_number` = ?,`organisation_chat` = ?,`has_icon` = ?,`has_background_icon` = ?,`last_change_date` = ?,`awaiting_authentication` = ?,`channels` = ? WHERE `groupID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Group value) {
        // Placeholders 1 to 12 are bound exactly as in the insertion adapter, so a column change
        // must be made in both bind methods to keep them in step.
        if (value.getGroupPictureUrl() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGroupPictureUrl());
        }
        stmt.bindLong(2, value.getGroupID());
        if (value.getSiteCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSiteCode());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        if (value.getEmergencyNumber() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEmergencyNumber());
        }
        final Integer _tmp;
        if (value.getOrganisationChat() == null) {
          _tmp = null;
        } else {
          _tmp = value.getOrganisationChat() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
        final Integer _tmp_1;
        if (value.getHasIcon() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getHasIcon() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_1);
        }
        final Integer _tmp_2;
        if (value.getHasBackgroundIcon() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getHasBackgroundIcon() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_2);
        }
        if (value.getLastChangeDate() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLastChangeDate());
        }
        final Integer _tmp_3;
        if (value.getAwaitingAuthentication() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.getAwaitingAuthentication() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_3);
        }
        final String _tmp_4 = StringListConverter.listToString(value.getChannels());
        if (_tmp_4 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_4);
        }
        // Placeholder 13 is the WHERE key and uses the same groupID as placeholder 2, so for a
        // Group with groupID 7 the statement sets groupID = 7 WHERE groupID = 7 and the key never
        // changes.
        stmt.bindLong(13, value.getGroupID());
      }
    };
    this.__preparedStmtOfDeleteGroupOnID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Lowercase `group` names the same table as `Group`, because SQLite table names are not
        // case sensitive.
        final String _query = "DELETE FROM `group` WHERE groupID = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(Group group) {
    // The transaction commits only if setTransactionSuccessful is reached; an exception from the
    // adapter skips that call and endTransaction then rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfGroup.insert(group);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(Group group) {
    __db.beginTransaction();
    try {
      // handle runs the DELETE for this object; a groupID with no matching row simply affects
      // nothing and raises no error.
      __deletionAdapterOfGroup.handle(group);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(Group group) {
    __db.beginTransaction();
    try {
      // If no row has this groupID, the UPDATE matches nothing and no row is inserted in its
      // place.
      __updateAdapterOfGroup.handle(group);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteGroupOnID(long groupID) {
    // The shared statement is acquired before the transaction and released in finally after
    // endTransaction, so it is handed back for reuse whether or not the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGroupOnID.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // Placeholder 1 is the only argument; the affected-row count returned by executeUpdateDelete
      // is discarded, so deleting an absent id is silent.
      _stmt.bindLong(_argIndex, groupID);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteGroupOnID.release(_stmt);
    }
  }

  @Override
  public Single<List<Group>> getAll() {
    final String _sql = "SELECT * FROM `group`";
    // The query is acquired when getAll is called, not on subscription, and is released only in
    // finalize, so every subscription to the returned Single reuses this one statement.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<List<Group>>() {
      @Override
      public List<Group> call() throws Exception {
        // This runs on whatever thread subscribes to the Single, and again on each new
        // subscription, giving a fresh snapshot of the table each time.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column indices are looked up once by name before the loop; a missing column makes
          // getColumnIndexOrThrow throw IllegalArgumentException, so a schema mismatch shows up
          // here before any row is read.
          final int _cursorIndexOfGroupPictureUrl = _cursor.getColumnIndexOrThrow("groupPictureUrl");
          final int _cursorIndexOfGroupID = _cursor.getColumnIndexOrThrow("groupID");
          final int _cursorIndexOfSiteCode = _cursor.getColumnIndexOrThrow("group_code");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final int _cursorIndexOfEmergencyNumber = _cursor.getColumnIndexOrThrow("emergency_number");
          final int _cursorIndexOfOrganisationChat = _cursor.getColumnIndexOrThrow("organisation_chat");
          final int _cursorIndexOfHasIcon = _cursor.getColumnIndexOrThrow("has_icon");
          final int _cursorIndexOfHasBackgroundIcon = _cursor.getColumnIndexOrThrow("has_background_icon");
          final int _cursorIndexOfLastChangeDate = _cursor.getColumnIndexOrThrow("last_change_date");
          final int _cursorIndexOfAwaitingAuthentication = _cursor.getColumnIndexOrThrow("awaiting_authentication");
          final int _cursorIndexOfChannels = _cursor.getColumnIndexOrThrow("channels");
          // Presized to the row count; an empty table yields an empty list rather than an error.
          final List<Group> _result = new ArrayList<Group>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Group _item;
            final long _tmpGroupID;
            _tmpGroupID = _cursor.getLong(_cursorIndexOfGroupID);
            // Group is built from its groupID, and the remaining columns are then applied through
            // setters.
            _item = new Group(_tmpGroupID);
            final String _tmpGroupPictureUrl;
            _tmpGroupPictureUrl = _cursor.getString(_cursorIndexOfGroupPictureUrl);
            _item.setGroupPictureUrl(_tmpGroupPictureUrl);
            final String _tmpSiteCode;
            _tmpSiteCode = _cursor.getString(_cursorIndexOfSiteCode);
            _item.setSiteCode(_tmpSiteCode);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _item.setDescription(_tmpDescription);
            final String _tmpEmergencyNumber;
            _tmpEmergencyNumber = _cursor.getString(_cursorIndexOfEmergencyNumber);
            _item.setEmergencyNumber(_tmpEmergencyNumber);
            final Boolean _tmpOrganisationChat;
            final Integer _tmp;
            // isNull is checked before getInt because a NULL column would otherwise read as 0 and
            // turn an unknown flag into false; any non-zero value, such as 1 or 2, reads back as
            // true.
            if (_cursor.isNull(_cursorIndexOfOrganisationChat)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfOrganisationChat);
            }
            if (_tmp == null) {
              _tmpOrganisationChat = null;
            } else {
              _tmpOrganisationChat = _tmp != 0;
            }
            _item.setOrganisationChat(_tmpOrganisationChat);
            final Boolean _tmpHasIcon;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfHasIcon)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfHasIcon);
            }
            if (_tmp_1 == null) {
              _tmpHasIcon = null;
            } else {
              _tmpHasIcon = _tmp_1 != 0;
            }
            _item.setHasIcon(_tmpHasIcon);
            final Boolean _tmpHasBackgroundIcon;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfHasBackgroundIcon)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfHasBackgroundIcon);
            }
            if (_tmp_2 == null) {
              _tmpHasBackgroundIcon = null;
            } else {
              _tmpHasBackgroundIcon = _tmp_2 != 0;
            }
            _item.setHasBackgroundIcon(_tmpHasBackgroundIcon);
            final String _tmpLastChangeDate;
            _tmpLastChangeDate = _cursor.getString(_cursorIndexOfLastChangeDate);
            _item.setLastChangeDate(_tmpLastChangeDate);
            final Boolean _tmpAwaitingAuthentication;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfAwaitingAuthentication)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfAwaitingAuthentication);
            }
            if (_tmp_3 == null) {
              _tmpAwaitingAuthentication = null;
            } else {
              _tmpAwaitingAuthentication = _tmp_3 != 0;
            }
            _item.setAwaitingAuthentication(_tmpAwaitingAuthentication);
            final List<String> _tmpChannels;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfChannels);
            // The stored string is turned back into a list by the StringListConverter method
            // paired with listToString in the write adapters.
            _tmpChannels = StringListConverter.stringToList(_tmp_4);
            _item.setChannels(_tmpChannels);
            _result.add(_item);
          }
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // The cursor is closed even if mapping throws, while the statement itself stays acquired
          // for later subscriptions.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Hands the pooled query back to Room only when this callable is garbage-collected, after
        // which no subscription can still use it.
        _statement.release();
      }
    });
  }

  @Override
  public Single<Group> get(long groupID) {
    // The groupID is bound once here, before the Single is created, so every subscription queries
    // the same id.
    final String _sql = "SELECT * from `group` WHERE groupID = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupID);
    return Single.fromCallable(new Callable<Group>() {
      @Override
      public Group call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfGroupPictureUrl = _cursor.getColumnIndexOrThrow("groupPictureUrl");
          final int _cursorIndexOfGroupID = _cursor.getColumnIndexOrThrow("groupID");
          final int _cursorIndexOfSiteCode = _cursor.getColumnIndexOrThrow("group_code");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final int _cursorIndexOfEmergencyNumber = _cursor.getColumnIndexOrThrow("emergency_number");
          final int _cursorIndexOfOrganisationChat = _cursor.getColumnIndexOrThrow("organisation_chat");
          final int _cursorIndexOfHasIcon = _cursor.getColumnIndexOrThrow("has_icon");
          final int _cursorIndexOfHasBackgroundIcon = _cursor.getColumnIndexOrThrow("has_background_icon");
          final int _cursorIndexOfLastChangeDate = _cursor.getColumnIndexOrThrow("last_change_date");
          final int _cursorIndexOfAwaitingAuthentication = _cursor.getColumnIndexOrThrow("awaiting_authentication");
          final int _cursorIndexOfChannels = _cursor.getColumnIndexOrThrow("channels");
          final Group _result;
          // Only the first row is read; any further rows with the same groupID are ignored.
          if(_cursor.moveToFirst()) {
            final long _tmpGroupID;
            _tmpGroupID = _cursor.getLong(_cursorIndexOfGroupID);
            _result = new Group(_tmpGroupID);
            final String _tmpGroupPictureUrl;
            _tmpGroupPictureUrl = _cursor.getString(_cursorIndexOfGroupPictureUrl);
            _result.setGroupPictureUrl(_tmpGroupPictureUrl);
            final String _tmpSiteCode;
            _tmpSiteCode = _cursor.getString(_cursorIndexOfSiteCode);
            _result.setSiteCode(_tmpSiteCode);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _result.setName(_tmpName);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _result.setDescription(_tmpDescription);
            final String _tmpEmergencyNumber;
            _tmpEmergencyNumber = _cursor.getString(_cursorIndexOfEmergencyNumber);
            _result.setEmergencyNumber(_tmpEmergencyNumber);
            final Boolean _tmpOrganisationChat;
            final Integer _tmp;
            // Same NULL-aware decode as in getAll: NULL stays null, 0 becomes false and any other
            // integer becomes true.
            if (_cursor.isNull(_cursorIndexOfOrganisationChat)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfOrganisationChat);
            }
            if (_tmp == null) {
              _tmpOrganisationChat = null;
            } else {
              _tmpOrganisationChat = _tmp != 0;
            }
            _result.setOrganisationChat(_tmpOrganisationChat);
            final Boolean _tmpHasIcon;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfHasIcon)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfHasIcon);
            }
            if (_tmp_1 == null) {
              _tmpHasIcon = null;
            } else {
              _tmpHasIcon = _tmp_1 != 0;
            }
            _result.setHasIcon(_tmpHasIcon);
            final Boolean _tmpHasBackgroundIcon;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfHasBackgroundIcon)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfHasBackgroundIcon);
            }
            if (_tmp_2 == null) {
              _tmpHasBackgroundIcon = null;
            } else {
              _tmpHasBackgroundIcon = _tmp_2 != 0;
            }
            _result.setHasBackgroundIcon(_tmpHasBackgroundIcon);
            final String _tmpLastChangeDate;
            _tmpLastChangeDate = _cursor.getString(_cursorIndexOfLastChangeDate);
            _result.setLastChangeDate(_tmpLastChangeDate);
            final Boolean _tmpAwaitingAuthentication;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfAwaitingAuthentication)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfAwaitingAuthentication);
            }
            if (_tmp_3 == null) {
              _tmpAwaitingAuthentication = null;
            } else {
              _tmpAwaitingAuthentication = _tmp_3 != 0;
            }
            _result.setAwaitingAuthentication(_tmpAwaitingAuthentication);
            final List<String> _tmpChannels;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfChannels);
            _tmpChannels = StringListConverter.stringToList(_tmp_4);
            _result.setChannels(_tmpChannels);
          } else {
            _result = null;
          }
          // With no matching row _result is null, and the thrown EmptyResultSetException reaches
          // the subscriber as an error instead of a null Group being emitted.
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
  public int getGroupCount(long groupID, long lastChangeDate) {
    final String _sql = "SELECT COUNT(*) FROM `group` WHERE groupID = ? AND last_change_date = ?";
    // Unlike the Single reads, this runs immediately on the calling thread, and it releases its
    // query in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupID);
    _argIndex = 2;
    _statement.bindLong(_argIndex, lastChangeDate);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // COUNT(*) produces one row; the fallback to 0 covers a cursor that has none.
      if(_cursor.moveToFirst()) {
        // For example, one row with groupID 7 and a matching last_change_date gives 1, and no such
        // row gives 0.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
