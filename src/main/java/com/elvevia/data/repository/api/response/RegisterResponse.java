package com.elvevia.data.repository.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Result of a registration. On failure, error is 407 (e-mail in use) or 408 (password too short).
 */
public class RegisterResponse {

    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("error")
    @Expose
    private int error;

    public boolean isSuccess() {
        return success;
    }

    public int getError() {
        return error;
    }
}
