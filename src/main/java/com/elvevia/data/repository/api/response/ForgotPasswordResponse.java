/*
 * Gson fills success and error from the reply; only success has a getter, and error is stored with
 * no accessor.
 */
package com.elvevia.data.repository.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Result of a forgotten-password request.
 */
public class ForgotPasswordResponse {

    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("error")
    @Expose
    private int error;

    public boolean isSuccess() {
        return success;
    }
}
