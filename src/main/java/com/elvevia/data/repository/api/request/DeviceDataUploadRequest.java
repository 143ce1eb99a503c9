/*
 * Gson-serialised body for the device upload call. It has six string fields, each marked @Expose
 * with an explicit JSON key, which the constructor sets and the setters can change before the
 * request is sent.
 */
package com.elvevia.data.repository.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Defines the arguments for uploading device data
 *
 */
public class DeviceDataUploadRequest {
	@Expose
	@SerializedName("phoneBrand")
	private String phoneBrand;
	/**
	 * JSON keys differ in case from the Java names, for example oS is written as OS and oSVersion
	 * as OSVersion. Renaming a Java field leaves the wire format unchanged, but editing a
	 * SerializedName changes it.
	 */
	@Expose
	@SerializedName("OS")
	private String oS;
	@Expose
	@SerializedName("OSVersion")
	private String oSVersion;
	@Expose
	@SerializedName("devicetoken")
	private String devicetoken;
	@Expose
	@SerializedName("devicelanguage")
	private String devicelanguage;
	@Expose
	@SerializedName("appID")
	private String appID;

	/**
	 * All six arguments are strings, so swapping two of them still compiles.
	 * SetDeviceRequestBuilder passes them in exactly this order.
	 */
	public DeviceDataUploadRequest(String phoneBrand, String oS, String oSVersion, String devicetoken, String devicelanguage, String appID) {
		super();
		this.phoneBrand = phoneBrand;
		this.oS = oS;
		this.oSVersion = oSVersion;
		this.devicetoken = devicetoken;
		this.devicelanguage = devicelanguage;
		this.appID = appID;
	}

	public String getPhoneBrand() {
		return phoneBrand;
	}

	public void setPhoneBrand(String phoneBrand) {
		this.phoneBrand = phoneBrand;
	}

	public String getOS() {
		return oS;
	}

	public void setOS(String oS) {
		this.oS = oS;
	}

	public String getOSVersion() {
		return oSVersion;
	}

	public void setOSVersion(String oSVersion) {
		this.oSVersion = oSVersion;
	}

	public String getDevicetoken() {
		return devicetoken;
	}

	public void setDevicetoken(String devicetoken) {
		this.devicetoken = devicetoken;
	}

	public String getDevicelanguage() {
		return devicelanguage;
	}

	public void setDevicelanguage(String devicelanguage) {
		this.devicelanguage = devicelanguage;
	}

	public String getAppID() {
		return appID;
	}

	public void setAppID(String appID) {
		this.appID = appID;
	}
}
