/*
 * Builds a DeviceDataUploadRequest either field by field or in one step from a DeviceInfo and a
 * device token. It then passes the six values by position to the request constructor.
 */
package com.elvevia.data.repository.api.request;

import com.elvevia.data.model.DeviceInfo;

/**
 * <p>
 * Builds the request for uploading device data.
 * <p>
 */
public class SetDeviceRequestBuilder
{
	private String phoneBrand;
	private String oS;
	private String oSVersion;
	private String deviceToken;
	private String devicelanguage;
	private String appID;

	public SetDeviceRequestBuilder setPhoneBrand(String phoneBrand)
	{
		this.phoneBrand = phoneBrand;
		return this;
	}

	public SetDeviceRequestBuilder setOS(String oS)
	{
		this.oS = oS;
		return this;
	}

	public SetDeviceRequestBuilder setOSVersion(String oSVersion)
	{
		this.oSVersion = oSVersion;
		return this;
	}

	public SetDeviceRequestBuilder setDeviceToken(String deviceToken)
	{
		this.deviceToken = deviceToken;
		return this;
	}

	public SetDeviceRequestBuilder setDevicelanguage(String devicelanguage)
	{
		this.devicelanguage = devicelanguage;
		return this;
	}

	public SetDeviceRequestBuilder setAppID(String appID)
	{
		this.appID = appID;
		return this;
	}

	/**
	 * Argument order matches the DeviceDataUploadRequest constructor: brand, OS, OS version,
	 * token, language, app id.
	 */
	public DeviceDataUploadRequest createSetDeviceRequest()
	{
		return new DeviceDataUploadRequest(
			phoneBrand,
			oS,
			oSVersion,
			deviceToken,
			devicelanguage,
			appID);
	}

	/**
	 * Overwrites all six builder fields, so values from earlier setters are lost and setters
	 * called afterwards override the copied values. The token comes from the argument, not from
	 * DeviceInfo. A null deviceInfo throws NullPointerException on the first field read.
	 */
	public SetDeviceRequestBuilder fromDeviceInfo(DeviceInfo deviceInfo, String deviceToken)
	{
		this.appID = deviceInfo.appIdentifier;
		this.devicelanguage = deviceInfo.language;
		this.phoneBrand = deviceInfo.deviceBrand;
		this.oSVersion = deviceInfo.deviceVersion;
		this.deviceToken = deviceToken;
		this.oS = deviceInfo.os;
		return this;
	}


}
