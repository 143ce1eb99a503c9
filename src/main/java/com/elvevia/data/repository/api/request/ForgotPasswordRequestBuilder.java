/*
 * Fluent builder for a forgot-password request carrying an email, an app identifier and a
 * language. build passes them in that order, with null for any setter not called.
 */
package com.elvevia.data.repository.api.request;

public class ForgotPasswordRequestBuilder {
	private String email;
	private String appIdentifier;
	private String language;

	public ForgotPasswordRequestBuilder setEmail(String email) {
		this.email = email;
		return this;
	}

	public ForgotPasswordRequestBuilder setAppIdentifier(String appIdentifier) {
		this.appIdentifier = appIdentifier;
		return this;
	}

	public ForgotPasswordRequestBuilder setLanguage(String language) {
		this.language = language;
		return this;
	}

	public ForgotPasswordRequest build() {
		return new ForgotPasswordRequest(email, appIdentifier, language);
	}
}
