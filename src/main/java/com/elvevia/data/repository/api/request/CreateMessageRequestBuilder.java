/*
 * Fluent builder for CreateMessageRequest. Each setter stores one value and returns this, and any
 * value not set is passed to the constructor as null.
 */
package com.elvevia.data.repository.api.request;

public class CreateMessageRequestBuilder
{
	private String body;
	private String userName;

	public CreateMessageRequestBuilder setBody(String body)
	{
		this.body = body;
		return this;
	}

	public CreateMessageRequestBuilder setUserName(String userName)
	{
		this.userName = userName;
		return this;
	}

	public CreateMessageRequest createCreateMessageRequest()
	{
		return new CreateMessageRequest(body, userName);
	}
}
