/*
 * Carries five registration values, sent as JSON under email, password, appIdentifier, language
 * and username. The password is stored exactly as passed in; nothing here encodes it. All fields
 * are set once, through the package-private constructor.
 */
package com.elvevia.data.repository.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Defines the arguments for registering an account
 */
public class RegistrationRequest {
	@Expose
	@SerializedName("email")
	private String email;
	@Expose
	@SerializedName("password")
	private String password;
	@Expose
	@SerializedName("appIdentifier")
	private String appIdentifier;
	@Expose
	@SerializedName("language")
	private String language;
	@Expose
	@SerializedName("username")
	private String username;

	RegistrationRequest(String email, String password, String appIdentifier, String language, String username) {
		this.email = email;
		this.password = password;
		this.appIdentifier = appIdentifier;
		this.language = language;
		this.username = username;
	}
}
