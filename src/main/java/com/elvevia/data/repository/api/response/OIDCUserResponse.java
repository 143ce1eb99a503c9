package com.elvevia.data.repository.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Claims of the OIDC userinfo endpoint. sub is the numeric user ID as text.
 */
public class OIDCUserResponse {

    @SerializedName("sub")
    @Expose
    private String sub;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("preferred_username")
    @Expose
    private String preferredUsername;

    public String getSub() {
        return sub;
    }

    public String getEmail() {
        return email;
    }

    public String getPreferredUsername() {
        return preferredUsername;
    }
}
