package com.elvevia.presentation.main_screen.policies_screen;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

// request codes used when opening the policy screen
@Retention(RetentionPolicy.SOURCE)
public @interface PoliciesScreen {

    /**
     * Request codes for startActivityForResult. They must differ from each other and stay small
     * enough for fragment requests.
     */
    int OPEN_POLICY = 88;
    int ADD_POLICY = 89;
}
