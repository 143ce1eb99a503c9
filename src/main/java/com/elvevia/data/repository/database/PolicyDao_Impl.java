/*
 * Implements PolicyDao against the Policy table using three pieces: an insertion adapter that
 * replaces conflicting rows, a deletion adapter keyed by the iD column, and a shared statement
 * that empties the table. Each write runs in its own transaction, which is rolled back if the
 * statement throws. getAll defers its query into an RxJava Single. When subscribed, it maps each
 * row's iD and six nullable string columns onto a Policy created with its no-argument constructor.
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

import com.elvevia.data.model.Policy;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public class PolicyDao_Impl implements PolicyDao {
  private final RoomDatabase __db;

  /**
   * Binds seven placeholders in column order: 1 is iD, and 2 to 7 are the nullable string columns.
   */
  private final EntityInsertionAdapter __insertionAdapterOfPolicy;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfPolicy;

  /**
   * Empties the table through one compiled statement that is reused by each deleteAll call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PolicyDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPolicy = new EntityInsertionAdapter<Policy>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Policy`(`iD`,`reference_number`,`coverage`,`frame_number`,`brand`,`type`,`key_number`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Policy value) {
        // iD comes from a primitive long getter and is bound without a null check; each string
        // column binds NULL when its getter returns null.
        stmt.bindLong(1, value.getID());
        if (value.getReferenceNo() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getReferenceNo());
        }
        if (value.getCoverage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCoverage());
        }
        if (value.getFrameNo() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFrameNo());
        }
        if (value.getBrand() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBrand());
        }
        if (value.getType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getType());
        }
        if (value.getKeyNo() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getKeyNo());
        }
      }
    };
    this.__deletionAdapterOfPolicy = new EntityDeletionOrUpdateAdapter<Policy>(__db) {
      @Override
      public String createQuery() {
        // Matches on iD alone, so only the row with that id is removed and the other fields of the
        // Policy are not compared.
        return "DELETE FROM `Policy` WHERE `iD` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Policy value) {
        stmt.bindLong(1, value.getID());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM policy";
        return _query;
      }
    };
  }

  @Override
  public void insertPolicy(Policy policy) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfPolicy.insert(policy);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(Policy policy) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfPolicy.handle(policy);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Acquired before the transaction and released after it in finally, so the statement is handed
    // back for reuse even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // With no WHERE clause every policy row is removed; on an already empty table the statement
      // changes nothing and raises no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Single<List<Policy>> getAll() {
    final String _sql = "SELECT * from policy";
    // Acquired once when getAll is called and released only in finalize, so each subscription to
    // the Single reuses the same query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<List<Policy>>() {
      @Override
      public List<Policy> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // A missing column throws here before any row is read, so a schema mismatch fails the
          // Single at once.
          final int _cursorIndexOfID = _cursor.getColumnIndexOrThrow("iD");
          final int _cursorIndexOfReferenceNo = _cursor.getColumnIndexOrThrow("reference_number");
          final int _cursorIndexOfCoverage = _cursor.getColumnIndexOrThrow("coverage");
          final int _cursorIndexOfFrameNo = _cursor.getColumnIndexOrThrow("frame_number");
          final int _cursorIndexOfBrand = _cursor.getColumnIndexOrThrow("brand");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfKeyNo = _cursor.getColumnIndexOrThrow("key_number");
          // Presized to the row count; an empty table gives an empty list.
          final List<Policy> _result = new ArrayList<Policy>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Policy _item;
            // Policy is created empty, and every field, including iD, is set afterwards through
            // its setter.
            _item = new Policy();
            final long _tmpID;
            _tmpID = _cursor.getLong(_cursorIndexOfID);
            _item.setID(_tmpID);
            final String _tmpReferenceNo;
            _tmpReferenceNo = _cursor.getString(_cursorIndexOfReferenceNo);
            _item.setReferenceNo(_tmpReferenceNo);
            final String _tmpCoverage;
            _tmpCoverage = _cursor.getString(_cursorIndexOfCoverage);
            _item.setCoverage(_tmpCoverage);
            final String _tmpFrameNo;
            _tmpFrameNo = _cursor.getString(_cursorIndexOfFrameNo);
            _item.setFrameNo(_tmpFrameNo);
            final String _tmpBrand;
            _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
            _item.setBrand(_tmpBrand);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            _item.setType(_tmpType);
            final String _tmpKeyNo;
            _tmpKeyNo = _cursor.getString(_cursorIndexOfKeyNo);
            _item.setKeyNo(_tmpKeyNo);
            _result.add(_item);
          }
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // Closes the cursor whether mapping succeeds or throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query to Room only when this callable is garbage-collected.
        _statement.release();
      }
    });
  }
}
