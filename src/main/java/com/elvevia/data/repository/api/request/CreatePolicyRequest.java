/*
 * Carries six strings, sent as JSON under referenceNo, coverage, frameNo, brand, type and keyNo.
 * There are no getters or setters, and the package-private constructor is the only place the
 * values are set, so code outside this package cannot create one directly.
 */
package com.elvevia.data.repository.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * contains the arguments for adding a policy
 */
public class CreatePolicyRequest {
	@Expose
	@SerializedName("referenceNo")
	private String referenceNo;
	@Expose
	@SerializedName("coverage")
	private String coverage;
	@Expose
	@SerializedName("frameNo")
	private String frameNo;
	@Expose
	@SerializedName("brand")
	private String brand;
	@Expose
	@SerializedName("type")
	private String type;
	@Expose
	@SerializedName("keyNo")
	private String keyNo;

	CreatePolicyRequest(String referenceNo, String coverage, String frameNo, String brand, String type, String keyNo) {
		this.referenceNo = referenceNo;
		this.coverage = coverage;
		this.frameNo = frameNo;
		this.brand = brand;
		this.type = type;
		this.keyNo = keyNo;
	}
}
