package com.elvevia.data.repository.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Result of the e-mail and password login. email and password are not in the JSON: the caller
 * sets them after a successful login.
 */
public class LoginResponse {

    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("error")
    @Expose
    private int error;
    @SerializedName("passwordResetRequired")
    @Expose
    private boolean passwordResetRequired;

    private transient String email;
    private transient String password;

    public boolean isSuccess() {
        return success;
    }

    public int getError() {
        return error;
    }

    public boolean isPasswordResetRequired() {
        return passwordResetRequired;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
