/*
 * Builds date formats for API timestamps and for birth dates, and turns API timestamps into epoch
 * milliseconds. Each getter returns a new SimpleDateFormat, so callers never share one instance.
 */
package com.elvevia.utils;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public class DateHelper {
    public static synchronized SimpleDateFormat getApiDateFormat() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss",
                Locale.getDefault());
        // API strings are read as UTC, so a value ending in T00:00:00 parses to midnight UTC
        // whatever the device time zone is.
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        return simpleDateFormat;
    }

    /**
     * Null, empty and unparseable input all give Long.MAX_VALUE; for example, a string without the
     * 'T' and the time part fails the pattern.
     */
    public static long parseDate(String date) {
        if (date == null || date.isEmpty())
            return Long.MAX_VALUE;
        try {
            return getApiDateFormat().parse(date).getTime();
        } catch (Exception e) { // catch java.text.ParseException and NumberFormatException
            Log.e(DateHelper.class.getSimpleName(), "error parsing date" + e.toString());
        }

        return Long.MAX_VALUE;
    }

    public static synchronized SimpleDateFormat getBirthDateFormat() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        return simpleDateFormat;
    }

}
