/*
 * Sends one string under "profilePicture"; the constructor stores the caller's text unchanged.
 */
package com.elvevia.data.repository.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Defines the new profile picture
 */
public class SetProfilePictureRequest {
	@Expose
	@SerializedName("profilePicture")
	private String profilePicture;

	SetProfilePictureRequest(String profilePicture) {
		this.profilePicture = profilePicture;
	}
}
