/*
 * Validates a phone number with libphonenumber, taking the device locale's country as the region
 * for numbers written without a country code.
 */
package com.elvevia.presentation.main_screen.profile_screen;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.Locale;

public class ValidatorPhoneNumberImpl implements ValidatorPhoneNumber {
    @Override
    public boolean validatePhoneNumber(String phoneNumber) {
        // Uses the library's shared singleton instance.
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        try {
            // the default region is a two-letter region code
            return phoneUtil.isValidNumber(phoneUtil.parse(phoneNumber, Locale.getDefault().getCountry()));
        } catch (Exception e) {
            // Any exception from parsing, such as unparseable text, makes the number invalid
            // instead of propagating.
            return false;
        }
    }
}
