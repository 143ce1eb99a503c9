package com.elvevia.data.repository.database.TypeConverters;

import android.arch.persistence.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Stores a list of strings as one JSON array text; null stays null either way.
 */
public class StringListConverter {

    private static final Gson GSON = new Gson();

    @TypeConverter
    public static String listToString(List<String> list) {
        return list == null ? null : GSON.toJson(list);
    }

    @TypeConverter
    public static List<String> stringToList(String value) {
        return value == null ? null : GSON.<List<String>>fromJson(value, new TypeToken<List<String>>() {
        }.getType());
    }
}
