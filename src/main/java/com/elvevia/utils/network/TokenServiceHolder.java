package com.elvevia.utils.network;

import com.elvevia.data.repository.api.EnraApiService;

/**
 * Hands the API service to the token authenticator. The client is built before the service that
 * uses it, so the service is set here afterwards and is null until then.
 */
public class TokenServiceHolder {

    private EnraApiService mApiService;

    public EnraApiService getAPIService() {
        return mApiService;
    }

    public void setAPIService(EnraApiService apiService) {
        mApiService = apiService;
    }
}
