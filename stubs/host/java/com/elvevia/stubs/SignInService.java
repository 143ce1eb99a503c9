/*
 * Plain stand-in for the sign-in service (an OpenID Connect provider at
 * https://account.service.example), not the real one: discovery, authorize (issues a code for the
 * redirect URI, signing in the user of login_hint or a social user of the idp hint), token
 * (password, authorization_code and refresh_token grants), userinfo and end-session (ends the
 * user's tokens, then returns to the post-logout redirect URI), for the users that StubServers
 * keeps. Tokens are random strings; the id_token is an unsigned JWT.
 */
package com.elvevia.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

final class SignInService {
    static final String ISSUER = "https://account.service.example";
    private static final long ACCESS_TOKEN_SECONDS = 3600;

    private final StubServers mServers;
    /** Access token to its user's e-mail and its expiry (epoch milliseconds). */
    private final Map<String, String> mAccessTokens = new HashMap<>();
    private final Map<String, Long> mExpiries = new HashMap<>();
    /** Refresh token, and authorization code, to the user's e-mail. */
    private final Map<String, String> mRefreshTokens = new HashMap<>();
    private final Map<String, String> mCodes = new HashMap<>();

    SignInService(StubServers servers) {
        mServers = servers;
    }

    void reset() {
        mAccessTokens.clear();
        mExpiries.clear();
        mRefreshTokens.clear();
        mCodes.clear();
    }

    /** The user of an access token that has not expired, or null. */
    StubServers.User userOf(String accessToken) {
        String email = accessToken == null ? null : mAccessTokens.get(accessToken);
        if (email == null || mExpiries.get(accessToken) <= System.currentTimeMillis()) {
            return null;
        }
        return mServers.mUsers.get(email);
    }

    void expire(String email) {
        for (Map.Entry<String, String> token : mAccessTokens.entrySet()) {
            if (token.getValue().equals(email)) {
                mExpiries.put(token.getKey(), 0L);
            }
        }
    }

    void handle(StubServers.Call call) {
        if (call.is("GET", ".well-known", "openid-configuration")) {
            JsonObject discovery = new JsonObject();
            discovery.addProperty("issuer", ISSUER);
            discovery.addProperty("authorization_endpoint", ISSUER + "/connect/authorize");
            discovery.addProperty("token_endpoint", ISSUER + "/connect/token");
            discovery.addProperty("userinfo_endpoint", ISSUER + "/connect/userinfo");
            discovery.addProperty("end_session_endpoint", ISSUER + "/connect/endsession");
            // handle answers no request on this jwks path, so the keys it names cannot be fetched.
            discovery.addProperty("jwks_uri", ISSUER + "/.well-known/jwks");
            discovery.add("response_types_supported", array("code"));
            discovery.add("subject_types_supported", array("public"));
            discovery.add("id_token_signing_alg_values_supported", array("RS256"));
            call.json(200, discovery);
        } else if (call.is("GET", "connect", "authorize")) {
            authorize(call);
        } else if (call.is("POST", "connect", "token")) {
            token(call, StubServers.Call.parseForm(call.body));
        } else if (call.is("GET", "connect", "userinfo") || call.is("POST", "connect", "userinfo")) {
            StubServers.User user = mServers.authorized(call);
            if (user != null) {
                JsonObject info = new JsonObject();
                info.addProperty("sub", String.valueOf(user.id));
                info.addProperty("email", user.email);
                info.addProperty("preferred_username", user.username);
                call.json(200, info);
            }
        } else if (call.is("GET", "connect", "endsession")) {
            endSession(call);
        }
    }

    /**
     * Ends the session of the id_token_hint's user (its tokens stop working), then redirects to
     * post_logout_redirect_uri, or shows the signed-out page when none is given.
     */
    private void endSession(StubServers.Call call) {
        String idToken = call.query.get("id_token_hint");
        if (idToken != null) {
            // Only the claims of the hint are read; its signature and issuer are not checked.
            String claims = new String(Base64.getUrlDecoder().decode(idToken.split("\\.")[1]), StandardCharsets.UTF_8);
            String email = new JsonParser().parse(claims).getAsJsonObject().get("email").getAsString();
            expire(email);
            mRefreshTokens.values().removeIf(email::equals);
        }
        String redirectUri = call.query.get("post_logout_redirect_uri");
        if (redirectUri == null) {
            call.bytes(200, "text/plain; charset=utf-8", "Signed out".getBytes(StandardCharsets.UTF_8));
        } else {
            // Any URI is followed and the request's state is not appended, unlike OpenID Connect
            // logout, which checks that the URI is registered and passes state back.
            call.header("Location", redirectUri);
            call.status(302);
        }
    }

    /**
     * Signs in the user named by login_hint, else the social user of the idp that acr_values
     * names ("idp:facebook-enra"), made on its first sign-in, and redirects with a code.
     */
    private void authorize(StubServers.Call call) {
        // Unlike a real OpenID Connect provider, no sign-in page is shown; client_id,
        // response_type, scope and nonce are not checked, and any redirect_uri is accepted.
        String redirectUri = call.query.get("redirect_uri");
        if (redirectUri == null) {
            call.json(400, StubServers.error("invalid_request"));
            return;
        }
        StubServers.User user = null;
        String loginHint = call.query.get("login_hint");
        String idpHint = call.query.get("acr_values");
        if (loginHint != null) {
            user = mServers.mUsers.get(loginHint);
        } else if (idpHint != null && idpHint.startsWith("idp:")) {
            String idp = idpHint.substring("idp:".length());
            String email = idp + ".user@account.service.example";
            user = mServers.mUsers.get(email);
            if (user == null) {
                user = mServers.addUser(email, null, idp + "-user");
            }
        }
        String result;
        if (user == null) {
            result = "error=access_denied";
        } else {
            String code = UUID.randomUUID().toString();
            mCodes.put(code, user.email);
            result = "code=" + encode(code);
        }
        String state = call.query.get("state");
        if (state != null) {
            result += "&state=" + encode(state);
        }
        call.header("Location", redirectUri + (redirectUri.contains("?") ? "&" : "?") + result);
        call.status(302);
    }

    private void token(StubServers.Call call, Map<String, String> form) {
        String grantType = String.valueOf(form.get("grant_type"));
        StubServers.User user = null;
        String refreshToken = null;
        if (grantType.equals("password")) {
            user = mServers.mUsers.get(String.valueOf(form.get("username")));
            if (user != null && (user.password == null || !user.password.equals(form.get("password")))) {
                user = null;
            }
        } else if (grantType.equals("authorization_code")) {
            // Only the code is checked: unlike OAuth 2, redirect_uri and client_id are not matched
            // against the authorize request, and a PKCE code_verifier is ignored.
            String email = mCodes.remove(String.valueOf(form.get("code")));
            user = email == null ? null : mServers.mUsers.get(email);
        } else if (grantType.equals("refresh_token")) {
            refreshToken = form.get("refresh_token");
            String email = refreshToken == null ? null : mRefreshTokens.get(refreshToken);
            user = email == null ? null : mServers.mUsers.get(email);
        } else {
            call.json(400, StubServers.error("unsupported_grant_type"));
            return;
        }
        if (user == null) {
            call.json(400, StubServers.error("invalid_grant"));
            return;
        }
        String accessToken = UUID.randomUUID().toString();
        mAccessTokens.put(accessToken, user.email);
        mExpiries.put(accessToken, System.currentTimeMillis() + ACCESS_TOKEN_SECONDS * 1000);
        if (refreshToken == null) {
            refreshToken = UUID.randomUUID().toString();
            mRefreshTokens.put(refreshToken, user.email);
        }
        JsonObject response = new JsonObject();
        response.addProperty("access_token", accessToken);
        response.addProperty("refresh_token", refreshToken);
        response.addProperty("id_token", idToken(user, form.get("client_id")));
        response.addProperty("token_type", "Bearer");
        response.addProperty("expires_in", ACCESS_TOKEN_SECONDS);
        call.json(200, response);
    }

    private static String idToken(StubServers.User user, String clientId) {
        long now = System.currentTimeMillis() / 1000;
        // No nonce claim is added, though OpenID Connect requires the nonce of the authorize
        // request to come back in the id_token.
        JsonObject claims = new JsonObject();
        claims.addProperty("iss", ISSUER);
        claims.addProperty("sub", String.valueOf(user.id));
        claims.addProperty("aud", clientId);
        claims.addProperty("iat", now);
        claims.addProperty("exp", now + ACCESS_TOKEN_SECONDS);
        claims.addProperty("email", user.email);
        claims.addProperty("preferred_username", user.username);
        Base64.Encoder base64 = Base64.getUrlEncoder().withoutPadding();
        return base64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8))
                + "." + base64.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8)) + ".";
    }

    private static JsonArray array(String value) {
        JsonArray array = new JsonArray();
        array.add(value);
        return array;
    }

    private static String encode(String text) {
        return URLEncoder.encode(text, StandardCharsets.UTF_8);
    }
}
