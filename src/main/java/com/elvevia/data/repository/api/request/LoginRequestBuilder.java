/*
 * Collects login fields and hands them to LoginRequest's package-private constructor, which it can
 * reach because both classes share this package.
 */
package com.elvevia.data.repository.api.request;

public class LoginRequestBuilder {
	private String email;
	private String password;
	private String appIdentifier;
	private boolean web;
	private boolean longSessions;

	public LoginRequestBuilder setEmail(String email) {
		this.email = email;
		return this;
	}

	public LoginRequestBuilder setPassword(String password) {
		this.password = password;
		return this;
	}

	public LoginRequestBuilder setAppIdentifier(String appIdentifier) {
		this.appIdentifier = appIdentifier;
		return this;
	}

	public LoginRequestBuilder setWeb(boolean web)
	{
		this.web = web;
		return this;
	}

	public LoginRequestBuilder setLongSessions(boolean longSessions)
	{
		this.longSessions = longSessions;
		return this;
	}

	/**
	 * web and longSessions default to false and the strings to null when their setters were never
	 * called.
	 */
	public LoginRequest build() {
		return new LoginRequest(email, password, appIdentifier, web, longSessions);
	}
}
