/*
 * Declares the policy endpoints for listing, creating, updating and deleting policies. Create and
 * update return the stored Policy, and delete reports only completion.
 */
package com.elvevia.data.repository.api;

import com.elvevia.data.model.Policy;
import com.elvevia.data.repository.api.request.CreatePolicyRequest;
import com.elvevia.data.repository.api.request.UpdatePolicyRequest;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/**
 * Retrofit client that represents policies endpoints
 */
public interface PoliciesApiService {
	@GET("policies")
	Single<List<Policy>> getPolicies();

	@POST("policies")
	Single<Policy> addPolicy(@Body CreatePolicyRequest request);

	/**
	 * The id is sent in the path, and UpdatePolicyRequest also carries an ID field; nothing here
	 * keeps the two equal.
	 */
	@PUT("policies/{policy}")
	Single<Policy> updatePolicy(@Path("policy") long id, @Body UpdatePolicyRequest request);

	@DELETE("policies/{policy}")
	Completable deletePolicy(@Path("policy") long id);
}
