/*
 * Fluent builder for a registration request holding email, password, app identifier, language and
 * username. Setters chain and overwrite earlier values.
 */
package com.elvevia.data.repository.api.request;

public class RegistrationRequestBuilder {
	private String email;
	private String password;
	private String appIdentifier;
	private String language;
	private String username;

	public RegistrationRequestBuilder setEmail(String email) {
		this.email = email;
		return this;
	}

	public RegistrationRequestBuilder setPassword(String password) {
		this.password = password;
		return this;
	}

	public RegistrationRequestBuilder setAppIdentifier(String appIdentifier) {
		this.appIdentifier = appIdentifier;
		return this;
	}

	public RegistrationRequestBuilder setLanguage(String language) {
		this.language = language;
		return this;
	}

	public RegistrationRequestBuilder setUsername(String username) {
		this.username = username;
		return this;
	}

	/**
	 * All five values are strings passed by position, so an argument placed in the wrong position
	 * would still compile.
	 */
	public RegistrationRequest createRegistrationRequest() {
		return new RegistrationRequest(email, password, appIdentifier, language, username);
	}
}
