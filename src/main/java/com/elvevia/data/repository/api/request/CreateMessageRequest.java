/*
 * Sent as JSON with the keys "body" and "userName". The constructor is package-private, so only
 * code in this package can create one.
 */
package com.elvevia.data.repository.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of a new chat message.
 */
public class CreateMessageRequest {
	@Expose
	@SerializedName("body")
	private String body;
	@Expose
	@SerializedName("userName")
	private String userName;

	CreateMessageRequest(String body, String userName) {
		this.body = body;
		this.userName = userName;
	}
}
