/*
 * Declares the data access contract for the policy table, implemented by PolicyDao_Impl: an insert
 * that replaces on conflict, a delete by entity, a delete of the whole table and a deferred read
 * of every row.
 */
package com.elvevia.data.repository.database;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.elvevia.data.model.Policy;

import io.reactivex.Single;

import java.util.List;

@Dao
public interface PolicyDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertPolicy(Policy policy);

    @Delete
    void delete(Policy policy);

    @Query("DELETE FROM policy")
    public void deleteAll();

    @Query("SELECT * from policy")
    Single<List<Policy>> getAll();

}
