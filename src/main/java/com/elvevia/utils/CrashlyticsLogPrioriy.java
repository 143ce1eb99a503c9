/*
 * Source-only annotation holding one int priority constant, TOP, equal to 1.
 */
package com.elvevia.utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface CrashlyticsLogPrioriy {
    public static final int TOP = 1;
}
