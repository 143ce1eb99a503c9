/*
 * Gson body for updating a policy. It holds a numeric id plus the same six string fields as a new
 * policy, each with an explicit JSON key, set in the constructor and changeable through setters.
 */
package com.elvevia.data.repository.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * contains the arguments for updating the policy
 */
public class UpdatePolicyRequest {
	/**
	 * Written under the key ID; as a primitive long it is always serialised, and an unset value is
	 * 0.
	 */
	@Expose
	@SerializedName("ID")
	private long iD;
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

	/**
	 * Six adjacent string parameters follow the id, so swapped arguments still compile.
	 * UpdatePolicyRequestBuilder calls this constructor in declaration order.
	 */
	public UpdatePolicyRequest(long iD, String referenceNo, String coverage, String frameNo, String brand, String type, String keyNo) {
		super();
		this.iD = iD;
		this.referenceNo = referenceNo;
		this.coverage = coverage;
		this.frameNo = frameNo;
		this.brand = brand;
		this.type = type;
		this.keyNo = keyNo;
	}

	/**
	 * The accessor names getiD and setiD follow the field name iD, not the JSON key ID.
	 */
	public long getiD() {
		return iD;
	}

	public void setiD(long iD) {
		this.iD = iD;
	}

	public String getReferenceNo() {
		return referenceNo;
	}

	public void setReferenceNo(String referenceNo) {
		this.referenceNo = referenceNo;
	}

	public String getCoverage() {
		return coverage;
	}

	public void setCoverage(String coverage) {
		this.coverage = coverage;
	}

	public String getFrameNo() {
		return frameNo;
	}

	public void setFrameNo(String frameNo) {
		this.frameNo = frameNo;
	}

	public String getBrand() {
		return brand;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getKeyNo() {
		return keyNo;
	}

	public void setKeyNo(String keyNo) {
		this.keyNo = keyNo;
	}

}
