/*
 * Holds request codes for activity results; SOURCE retention keeps the annotation out of class
 * files.
 */
package com.elvevia.presentation.main_screen;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ActivityRequestCodes {

    int OPEN_PUBLIC_GROUP = 122;
}
