/*
 * Accepts exactly nine characters: "123456789" passes, while null, eight or ten characters fail.
 */
package com.elvevia.presentation.policy_screen;

public class PolicyValidatorImpl implements PolicyValidator {

    @Override
    public boolean validate(String referenceNo) {
        if(referenceNo == null || referenceNo.length() != 9){
            return false;
        }
        return true;
    }
}
