package com.elvevia.utils.network;

import android.content.Context;
import android.text.TextUtils;

import com.elvevia.SessionManager;
import com.elvevia.constants.Constants;
import com.elvevia.data.repository.api.EnraApiService;
import com.elvevia.data.repository.api.response.OIDCTokenResponse;
import com.elvevia.utils.OIDCAuthServiceHelper;

import java.io.IOException;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

/**
 * Called by OkHttp when a response is 401. It refreshes the OIDC tokens with the stored refresh
 * token, stores the new ones and repeats the request with the new access token. It gives up
 * (returns null) when there is nothing to refresh, the refresh fails, or the repeated request is
 * refused again.
 */
public class TokenAuthenticator implements Authenticator {

    private OIDCAuthServiceHelper mOIDCAuthServiceHelper;
    private Context mContext;
    private TokenServiceHolder mTokenServiceHolder;
    /**
     * Set while the refresh request runs, so a 401 on that request is not answered by another
     * refresh.
     */
    private boolean mRefreshing;

    public TokenAuthenticator(OIDCAuthServiceHelper oidcAuthServiceHelper, Context context,
                              TokenServiceHolder tokenServiceHolder) {
        mOIDCAuthServiceHelper = oidcAuthServiceHelper;
        mContext = context;
        mTokenServiceHolder = tokenServiceHolder;
    }

    @Override
    public synchronized Request authenticate(Route route, Response response) throws IOException {
        if (mRefreshing || response.priorResponse() != null) {
            return null;
        }
        String storedToken = SessionManager.getOIDCAuthToken(mContext);
        if (!TextUtils.isEmpty(storedToken)
                && !bearer(storedToken).equals(response.request().header(Constants.HEADER_AUTH))) {
            // another request has refreshed the token since this one was sent
            return withToken(response.request(), storedToken);
        }
        String refreshToken = SessionManager.getOIDCRefreshToken(mContext);
        EnraApiService apiService = mTokenServiceHolder.getAPIService();
        if (TextUtils.isEmpty(refreshToken) || apiService == null) {
            return null;
        }
        retrofit2.Response<OIDCTokenResponse> refreshResponse;
        mRefreshing = true;
        try {
            refreshResponse = apiService.openIdRefreshToken(mOIDCAuthServiceHelper.getTokenUrl(),
                    "refresh_token",
                    OIDCAuthServiceHelper.OIDC_CLIENT_ID,
                    OIDCAuthServiceHelper.OIDC_CLIENT_SECRET,
                    refreshToken).execute();
        } finally {
            mRefreshing = false;
        }
        OIDCTokenResponse tokens = refreshResponse.body();
        if (!refreshResponse.isSuccessful() || tokens == null || TextUtils.isEmpty(tokens.getAccessToken())) {
            return null;
        }
        SessionManager.setOIDCAuthToken(mContext, tokens.getAccessToken());
        if (tokens.getRefreshToken() != null) {
            SessionManager.setOIDCRefreshToken(mContext, tokens.getRefreshToken());
        }
        if (tokens.getIdToken() != null) {
            SessionManager.setOIDCIDToken(mContext, tokens.getIdToken());
        }
        return withToken(response.request(), tokens.getAccessToken());
    }

    private static String bearer(String token) {
        return "Bearer " + token;
    }

    private static Request withToken(Request request, String token) {
        return request.newBuilder().header(Constants.HEADER_AUTH, bearer(token)).build();
    }
}
