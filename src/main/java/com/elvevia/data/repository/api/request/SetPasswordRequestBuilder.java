/*
 * Wraps a single password string in a SetPasswordRequest, passing null if setPassword was never
 * called.
 */
package com.elvevia.data.repository.api.request;

public class SetPasswordRequestBuilder {
	private String password;

	public SetPasswordRequestBuilder setPassword(String password) {
		this.password = password;
		return this;
	}

	public SetPasswordRequest createSetPasswordRequest() {
		return new SetPasswordRequest(password);
	}
}
