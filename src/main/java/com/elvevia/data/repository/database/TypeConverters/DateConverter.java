package com.elvevia.data.repository.database.TypeConverters;

import android.arch.persistence.room.TypeConverter;

import java.util.Date;

/**
 * Stores a Date as epoch milliseconds; null stays null either way.
 */
public class DateConverter {

    @TypeConverter
    public static Date toDate(Long value) {
        return value == null ? null : new Date(value);
    }

    @TypeConverter
    public static Long toLong(Date date) {
        return date == null ? null : date.getTime();
    }
}
