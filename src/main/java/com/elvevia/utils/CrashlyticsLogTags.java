/*
 * Source-only annotation holding String tag constants; KEY_PROFILE_UPDATE's value is its own name.
 */
package com.elvevia.utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Collection of major components tags
 */
@Retention(RetentionPolicy.SOURCE)
public @interface CrashlyticsLogTags {

    public static final String KEY_PROFILE_UPDATE = "KEY_PROFILE_UPDATE";
}
