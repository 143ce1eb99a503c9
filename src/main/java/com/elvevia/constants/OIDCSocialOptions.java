/*
 * Source-retained string-def annotation that limits annotated string values to its single FACEBOOK
 * constant.
 */
package com.elvevia.constants;

import android.support.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@StringDef({OIDCSocialOptions.FACEBOOK})
public @interface OIDCSocialOptions {
    String FACEBOOK = "idp:facebook-enra";
}
