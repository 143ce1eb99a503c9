/*
 * Decides whether a phone number string is valid.
 */
package com.elvevia.presentation.main_screen.profile_screen;

public interface ValidatorPhoneNumber {
    boolean validatePhoneNumber(String phoneNumber);
}
