/*
 * Fluent builder for a location upload of longitude, latitude and altitude. Each is a primitive
 * double, so an unset coordinate is passed as 0.0, and longitude goes to the constructor before
 * latitude.
 */
package com.elvevia.data.repository.api.request;

public class UploadLocationRequestBuilder {
	private double longitude;
	private double latitude;
	private double altitude;

	public UploadLocationRequestBuilder setLongitude(double longitude) {
		this.longitude = longitude;
		return this;
	}

	public UploadLocationRequestBuilder setLatitude(double latitude) {
		this.latitude = latitude;
		return this;
	}

	public UploadLocationRequestBuilder setAltitude(double altitude) {
		this.altitude = altitude;
		return this;
	}

	public UploadLocationRequest createUploadLocationRequest() {
		return new UploadLocationRequest(longitude, latitude, altitude);
	}
}
