package com.elvevia.utils;

import android.net.Uri;

import net.openid.appauth.AuthorizationService;
import net.openid.appauth.AuthorizationServiceConfiguration;

/**
 * The app's OpenID Connect client settings, and the sign-in service's configuration fetched from
 * its discovery document. Until that fetch has completed, the token endpoint is OIDC_TOKEN_URL.
 */
public class OIDCAuthServiceHelper {

    public static final String OIDC_ISSUER = "https://account.service.example";
    public static final String OIDC_CLIENT_ID = "enra.android";
    public static final String OIDC_CLIENT_SECRET = "enra.android.secret";
    public static final String OIDC_REDIRECT_URI = "com.elvevia:/oauth2redirect";
    public static final String OIDC_SCOPE = "openid profile email offline_access";
    public static final String OIDC_TOKEN_URL = OIDC_ISSUER + "/connect/token";
    public static final String OIDC_USERINFO_URL = OIDC_ISSUER + "/connect/userinfo";

    private final AuthorizationService mAuthorizationService;
    private volatile AuthorizationServiceConfiguration mConfiguration;

    public OIDCAuthServiceHelper(AuthorizationService authorizationService) {
        mAuthorizationService = authorizationService;
        AuthorizationServiceConfiguration.fetchFromIssuer(Uri.parse(OIDC_ISSUER), (configuration, ex) -> {
            if (configuration != null) {
                mConfiguration = configuration;
            } else {
                Utils.DBG("OIDC configuration not fetched: " + ex);
            }
        });
    }

    public String getTokenUrl() {
        AuthorizationServiceConfiguration configuration = mConfiguration;
        return configuration != null ? configuration.tokenEndpoint.toString() : OIDC_TOKEN_URL;
    }
}
