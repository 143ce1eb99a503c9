/*
 * Integer login-mode constants; SOURCE retention means the annotation is discarded at compile time
 * and only the constants are used.
 */
package com.elvevia.presentation.startup_screen.login_screen;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface LoginMode {
   int IDLE = -1;
   int PASSWORD_GRANT = 0;
   int IMPLICIT = 1;
   int USER_INFO = 2;
}
