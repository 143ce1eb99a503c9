/*
 * Fluent builder for UpdatePolicyRequest. Each setter stores a value and returns this, and
 * createUpdatePolicyRequest hands all seven values to the constructor in declaration order.
 */
package com.elvevia.data.repository.api.request;

public class UpdatePolicyRequestBuilder {
	/**
	 * Stays 0 if setiD is never called, and that 0 becomes the request's ID.
	 */
	private long iD;
	private String referenceNo;
	private String coverage;
	private String frameNo;
	private String brand;
	private String type;
	private String keyNo;

	public UpdatePolicyRequestBuilder setiD(long iD) {
		this.iD = iD;
		return this;
	}

	public UpdatePolicyRequestBuilder setReferenceNo(String referenceNo) {
		this.referenceNo = referenceNo;
		return this;
	}

	public UpdatePolicyRequestBuilder setCoverage(String coverage) {
		this.coverage = coverage;
		return this;
	}

	public UpdatePolicyRequestBuilder setFrameNo(String frameNo) {
		this.frameNo = frameNo;
		return this;
	}

	public UpdatePolicyRequestBuilder setBrand(String brand) {
		this.brand = brand;
		return this;
	}

	public UpdatePolicyRequestBuilder setType(String type) {
		this.type = type;
		return this;
	}

	public UpdatePolicyRequestBuilder setKeyNo(String keyNo) {
		this.keyNo = keyNo;
		return this;
	}

	/**
	 * Unset strings are passed as null, and by default Gson leaves null fields out of the JSON.
	 */
	public UpdatePolicyRequest createUpdatePolicyRequest() {
		return new UpdatePolicyRequest(iD, referenceNo, coverage, frameNo, brand, type, keyNo);
	}
}
