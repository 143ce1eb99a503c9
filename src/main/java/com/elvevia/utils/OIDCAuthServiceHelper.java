package com.elvevia.utils;

import net.openid.appauth.AuthorizationService;

/**
 * The app's OpenID Connect client settings. The token URL is the sign-in service's token
 * endpoint, the one its discovery document names.
 */
public class OIDCAuthServiceHelper {

    public static final String OIDC_ISSUER = "https://account.service.example";
    public static final String OIDC_CLIENT_ID = "enra.android";
    public static final String OIDC_CLIENT_SECRET = "enra.android.secret";
    public static final String OIDC_REDIRECT_URI = "com.elvevia:/oauth2redirect";
    public static final String OIDC_SCOPE = "openid profile email offline_access";
    public static final String OIDC_TOKEN_URL = OIDC_ISSUER + "/connect/token";

    /**
     * AppModule hands in the shared AuthorizationService; nothing here needs it.
     */
    public OIDCAuthServiceHelper(AuthorizationService authorizationService) {
    }

    public String getTokenUrl() {
        return OIDC_TOKEN_URL;
    }
}
