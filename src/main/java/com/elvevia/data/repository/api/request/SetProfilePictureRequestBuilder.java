/*
 * Wraps one profile picture string in a SetProfilePictureRequest without checking or encoding it;
 * an unset value is passed as null.
 */
package com.elvevia.data.repository.api.request;

public class SetProfilePictureRequestBuilder {
	private String profilePicture;

	public SetProfilePictureRequestBuilder setProfilePicture(String profilePicture) {
		this.profilePicture = profilePicture;
		return this;
	}

	public SetProfilePictureRequest createSetProfilePictureRequest() {
		return new SetProfilePictureRequest(profilePicture);
	}
}
