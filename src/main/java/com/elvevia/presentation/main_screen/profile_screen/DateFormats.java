/*
 * Source-retained annotation type that only holds the pattern used to show profile birthdays.
 */
package com.elvevia.presentation.main_screen.profile_screen;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface DateFormats {

    String birthDayDisplayFormat = "yyyy-MM-dd";

}
