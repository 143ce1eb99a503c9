/*
 * Holds one value, sent as the JSON key "password"; only code in this package can construct it.
 */
package com.elvevia.data.repository.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Defines the new password
 */
public class SetPasswordRequest {
	@Expose
	@SerializedName("password")
	private String password;

	SetPasswordRequest(String password) {
		this.password = password;
	}
}
