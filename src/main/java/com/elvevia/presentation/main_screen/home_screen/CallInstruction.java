/*
 * Declares a call action with a readable, replaceable target phone number.
 */
package com.elvevia.presentation.main_screen.home_screen;

public interface CallInstruction {

    void call();
    String getPhoneNumber();
    void setPhoneNumber(String phoneNumber);
}
