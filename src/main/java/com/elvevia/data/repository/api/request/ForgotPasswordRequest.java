/*
 * Sends email, appIdentifier and language as JSON under those same keys. With no getters or
 * setters, the package-private constructor fixes all three values when the object is created.
 */
package com.elvevia.data.repository.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Defines the arguments for requesting a new password
 */
public class ForgotPasswordRequest {
	@Expose
	@SerializedName("email")
	private String email;
	@Expose
	@SerializedName("appIdentifier")
	private String appIdentifier;
	@Expose
	@SerializedName("language")
	private String language;

	ForgotPasswordRequest(String email, String appIdentifier, String language) {
		this.email = email;
		this.appIdentifier = appIdentifier;
		this.language = language;
	}
}
