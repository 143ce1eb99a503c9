/*
 * Fluent builder for the six string fields of a new policy. Setters return the builder for
 * chaining and can be called in any order or repeated, with the last value winning.
 */
package com.elvevia.data.repository.api.request;

public class CreatePolicyRequestBuilder {
	private String referenceNo;
	private String coverage;
	private String frameNo;
	private String brand;
	private String type;
	private String keyNo;

	public CreatePolicyRequestBuilder setReferenceNo(String referenceNo) {
		this.referenceNo = referenceNo;
		return this;
	}

	public CreatePolicyRequestBuilder setCoverage(String coverage) {
		this.coverage = coverage;
		return this;
	}

	public CreatePolicyRequestBuilder setFrameNo(String frameNo) {
		this.frameNo = frameNo;
		return this;
	}

	public CreatePolicyRequestBuilder setBrand(String brand) {
		this.brand = brand;
		return this;
	}

	public CreatePolicyRequestBuilder setType(String type) {
		this.type = type;
		return this;
	}

	public CreatePolicyRequestBuilder setKeyNo(String keyNo) {
		this.keyNo = keyNo;
		return this;
	}

	/**
	 * Passes fields in the order referenceNo, coverage, frameNo, brand, type, keyNo, with null for
	 * any setter not called. The builder keeps its values, so it can create further requests.
	 */
	public CreatePolicyRequest createCreatePolicyRequest() {
		return new CreatePolicyRequest(referenceNo, coverage, frameNo, brand, type, keyNo);
	}
}
