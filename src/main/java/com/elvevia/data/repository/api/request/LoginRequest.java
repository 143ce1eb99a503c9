/*
 * Immutable Gson body for the login call. The constructor is package-private, so code outside this
 * package creates instances through LoginRequestBuilder, and the class exposes only getters.
 */
package com.elvevia.data.repository.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Defines the arguments for logging in
 *
 */
public class LoginRequest {
	@Expose
	@SerializedName("email")
	private String email;
	@Expose
	@SerializedName("password")
	private String password;

	@Expose
	@SerializedName("appIdentifier")
	private String appIdentifier;

	/**
	 * As primitive booleans, web and longSessions cannot be null, so Gson always writes them, as
	 * false when never set.
	 */
	@Expose
	@SerializedName("web")
	private boolean web;

	@Expose
	@SerializedName("longSessions")
	private boolean longSessions;

	/**
	 * Package-private so that LoginRequestBuilder, in the same package, is the way other code
	 * creates a request.
	 */
	LoginRequest(String email, String password, String appIdentifier, boolean web, boolean longSessions) {
		this.email = email;
		this.password = password;
		this.appIdentifier = appIdentifier;
		this.web = web;
		this.longSessions = longSessions;
	}

	public String getEmail() {
		return email;
	}

	public String getPassword() {
		return password;
	}

	public String getAppIdentifier() {
		return appIdentifier;
	}

	public boolean isWeb() {
		return web;
	}

	public boolean isLongSessions() {
		return longSessions;
	}
}
