/*
 * Reads and writes Group rows, with StringListConverter registered for conversions; queries return
 * one group, all groups, or a count that tells whether a stored group has a given last change
 * date.
 */
package com.elvevia.data.repository.database;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.TypeConverters;
import android.arch.persistence.room.Update;

import com.elvevia.data.model.Group;
import com.elvevia.data.repository.database.TypeConverters.StringListConverter;

import io.reactivex.Single;

import java.util.List;

import static android.arch.persistence.room.OnConflictStrategy.REPLACE;

@Dao
@TypeConverters(StringListConverter.class)
public interface GroupDao {
    /**
     * `group` is quoted because GROUP is an SQL keyword; with no matching groupID the Single fails
     * instead of emitting null.
     */
    @Query("SELECT * from `group` WHERE groupID = :groupID ")
    Single<Group> get(long groupID);

    @Query("SELECT * FROM `group`")
    Single<List<Group>> getAll();

    @Insert(onConflict = REPLACE)
    void insert(Group group);

    /**
     * Changes only the row whose groupID matches; if none exists nothing happens, unlike insert,
     * which adds it.
     */
    @Update()
    void update(Group group);

    @Delete
    void delete(Group group);

    @Query("DELETE FROM `group` WHERE groupID = :groupID")
    void deleteGroupOnID(long groupID);

    /**
     * groupID is the primary key, so the count is 1 when the stored group has exactly this
     * last_change_date, and 0 when it differs or the group is absent.
     */
    @Query("SELECT COUNT(*) FROM `group` WHERE groupID = :groupID AND last_change_date = :lastChangeDate")
    int getGroupCount(long groupID, long lastChangeDate);
}
