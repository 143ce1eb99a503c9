/*
 * Accepts any email or password that is non-null and non-empty; there are no format or length
 * rules, so a single space passes both checks.
 */
package com.elvevia.presentation.startup_screen.login_screen;

import android.text.TextUtils;

public class ValidatorImpl implements Validator {
    @Override
    public boolean isEmailValid(String emailIn) {
        return !TextUtils.isEmpty(emailIn);
    }

    @Override
    public boolean isPasswordValid(String password) {
        return !TextUtils.isEmpty(password);
    }
}
