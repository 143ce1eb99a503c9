/*
 * Gson fills five fields from the token reply's snake_case keys. Getters exist only for the
 * access, refresh and ID tokens; token_type and expires_in are stored without accessors. expiresIn
 * is a long, so it stays 0 when the key is absent.
 */
package com.elvevia.data.repository.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of the OIDC token endpoint, for the password and the refresh_token grants.
 */
public class OIDCTokenResponse {

    @SerializedName("access_token")
    @Expose
    private String accessToken;
    @SerializedName("refresh_token")
    @Expose
    private String refreshToken;
    @SerializedName("id_token")
    @Expose
    private String idToken;
    @SerializedName("token_type")
    @Expose
    private String tokenType;
    @SerializedName("expires_in")
    @Expose
    private long expiresIn;

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getIdToken() {
        return idToken;
    }
}
