/*
 * Declares the account, profile, group and device endpoints plus the OpenID form posts as Retrofit
 * methods. Paths with a leading slash resolve from the host root of the base URL, while those
 * without one are appended to its path; the two only differ if the base URL has a path segment.
 * Most calls return an RxJava Single or Completable, while the refresh-token call returns a plain
 * Call.
 */
package com.elvevia.data.repository.api;

import com.elvevia.data.model.Group;
import com.elvevia.data.model.Profile;
import com.elvevia.data.repository.api.request.DeviceDataUploadRequest;
import com.elvevia.data.repository.api.request.ForgotPasswordRequest;
import com.elvevia.data.repository.api.request.LoginRequest;
import com.elvevia.data.repository.api.request.RegistrationRequest;
import com.elvevia.data.repository.api.request.SetPasswordRequest;
import com.elvevia.data.repository.api.request.SetProfilePictureRequest;
import com.elvevia.data.repository.api.request.UpdateProfileRequest;
import com.elvevia.data.repository.api.request.UploadLocationRequest;
import com.elvevia.data.repository.api.response.ForgotPasswordResponse;
import com.elvevia.data.repository.api.response.GetGroupHeadersResponse;
import com.elvevia.data.repository.api.response.GetGroupsResponse;
import com.elvevia.data.repository.api.response.LoginResponse;
import com.elvevia.data.repository.api.response.OIDCTokenResponse;
import com.elvevia.data.repository.api.response.OIDCUserResponse;
import com.elvevia.data.repository.api.response.RegisterResponse;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Url;

/**
 * <p>
 * Retrofit endpoints
 * <p>
 */
public interface EnraApiService {
	/**
	 * The Single emits the parsed LoginResponse, or an error if the request or its parsing fails.
	 */
	@POST("user/login")
	Single<LoginResponse> login(@Body LoginRequest request);

	@POST("user/register")
	Single<RegisterResponse> register(@Body RegistrationRequest request);

	/**
	 * Despite its name, this posts a ForgotPasswordRequest (email, app identifier, language) to
	 * user/forgotpassword.
	 */
	@POST("user/forgotpassword")
	Single<ForgotPasswordResponse> changePassword(@Body ForgotPasswordRequest resetPasswordRequest);

	@GET("/users/{user}/profile")
	Single<Profile> getProfile(@Path("user") long user);

	/**
	 * The expansions query is fixed in the annotation, so every call asks for channels. The groups
	 * string is substituted as a single path segment.
	 */
	@GET("/groups/{groups}?expansions=channels")
	Single<GetGroupsResponse> getGroups(@Path("groups") String groups);

	@GET("/groupheaders")
	Single<GetGroupHeadersResponse> getGroupHeaders();

	/**
	 * The body comes before the path argument here, the reverse of most methods; Retrofit binds by
	 * annotation, so the order only matters to callers.
	 */
	@PUT("/users/{user}/profile")
	Completable setProfile(@Body UpdateProfileRequest request, @Path("user") long userId);

	@PUT("/users/{user}/profilepicture")
	Completable setProfilePicture(@Body SetProfilePictureRequest request, @Path("user") long userId);

	@PUT("users/{user}/setpassword")
	Completable setPassword(@Body SetPasswordRequest request, @Path("user") long userId);

	@PUT("/users/device")
	Completable uploadDeviceData(@Body DeviceDataUploadRequest request);

	@POST
	Completable uploadLocation(@Url String url, @Body UploadLocationRequest request);

	/**
	 * Joining uses a string group code, while leaveGroup takes a numeric group id, so the two
	 * calls use different keys.
	 */
	@PUT("/groups/{groupcode}/join")
	Single<Group> joinGroup(@Path("groupcode") String groupCode);

	@PUT("/groups/{group}/leave")
	Completable leaveGroup(@Path("group") long groupId);

	/**
	 * The app identifier selects the groups and is placed in the path, not the body.
	 */
	@GET("app/{app}/groups")
	Single<List<Group>> getPublicGroups(@Path("app") String appIdentifier);

	/// OPENID INTERFACES

	@FormUrlEncoded
	@POST
	Single<OIDCUserResponse> getOpenIdUser(@Url String url, @Field("client_id") String clientId, @Field("client_secret") String clientSecret);

	/**
	 * A form-encoded post to a caller-supplied URL. grant_type is a parameter rather than fixed,
	 * so the caller provides the grant string alongside username and password.
	 */
	@FormUrlEncoded
	@POST
	Single<OIDCTokenResponse> openIdPasswordGrant(
												  @Url String url,
												  @Field("grant_type") String grantType,
												  @Field("client_id") String clientId,
												  @Field("client_secret") String clientSecret,
												  @Field("username") String username,
												  @Field("password") String password);

	/**
	 * Returns a Retrofit Call instead of a Single, so it can be run synchronously with execute()
	 * or queued. A Call can be executed only once, and clone is needed to retry.
	 */
	@FormUrlEncoded
	@POST
	Call<OIDCTokenResponse> openIdRefreshToken(@Url String url,
												  @Field("grant_type") String grantType,
												  @Field("client_id") String clientId,
												  @Field("client_secret") String clientSecret,
												  @Field("refresh_token") String refreshToken);

}
