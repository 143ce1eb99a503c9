/*
 * Checks a policy reference number before the presenter saves it.
 */
package com.elvevia.presentation.policy_screen;

public interface PolicyValidator {
    boolean validate(String referenceNo);
}
