/*
 * Sends longitude, latitude and altitude as JSON numbers. The constructor takes longitude before
 * latitude, so callers must pass them in that order.
 */
package com.elvevia.data.repository.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Defines the location to upload
 */
public class UploadLocationRequest {
	@Expose
	@SerializedName("longitude")
	private double longitude;
	@Expose
	@SerializedName("latitude")
	private double latitude;
	@Expose
	@SerializedName("altitude")
	private double altitude;

	UploadLocationRequest(double longitude, double latitude, double altitude) {
		this.longitude = longitude;
		this.latitude = latitude;
		this.altitude = altitude;
	}
}
