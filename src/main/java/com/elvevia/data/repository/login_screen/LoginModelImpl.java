/*
 * Runs each sign-in step and writes its outcome where later screens read it. initOIDC must
 * complete before doPassGrantLogin, doOIDCAuth or getOIDCUserData, because each of them reads the
 * cached service configuration. A password grant or a browser token exchange stores the three
 * tokens and records which path was taken, and getOIDCUserData then stores who signed in. Calls
 * through the API service run on the io scheduler and report on the ui scheduler. The AppAuth
 * callbacks are wrapped in Rx emitters and subscribed without a scheduler.
 */
package com.elvevia.data.repository.login_screen;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import com.elvevia.ProfileManager;
import com.elvevia.SessionManager;
import com.elvevia.constants.OIDCSocialOptions;
import com.elvevia.data.repository.api.EnraApiService;
import com.elvevia.data.repository.api.request.ForgotPasswordRequestBuilder;
import com.elvevia.data.repository.api.response.ForgotPasswordResponse;
import com.elvevia.data.repository.api.response.LoginResponse;
import com.elvevia.data.repository.api.response.OIDCTokenResponse;
import com.elvevia.data.repository.api.response.OIDCUserResponse;
import com.elvevia.utils.OIDCAuthServiceHelper;
import com.elvevia.utils.rx.SchedulerProvider;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.Collections;
import java.util.Locale;

import net.openid.appauth.AuthorizationRequest;
import net.openid.appauth.AuthorizationService;
import net.openid.appauth.AuthorizationServiceConfiguration;
import net.openid.appauth.ClientSecretPost;
import net.openid.appauth.ResponseTypeValues;
import net.openid.appauth.TokenRequest;
import net.openid.appauth.TokenResponse;

/**
 * Runs the sign-in requests and stores what the rest of the app reads: the OIDC tokens, user ID
 * and e-mail in SessionManager, the username in ProfileManager, and whether the sign-in went
 * through the browser in its own "loginPrefs" file.
 */
public class LoginModelImpl implements LoginModel {

    /**
     * Preferences file and key that hold the flag written by setOIDCAuthImplicit and read by
     * isOIDCAuthImplicit.
     */
    private static final String LOGIN_PREFERENCES = "loginPrefs";
    private static final String PREF_OIDC_IMPLICIT = "oidc_implicit_key";
    /**
     * The app identifier registration sends.
     */
    private static final String APP_IDENTIFIER = "enra";

    private Context mContext;
    private EnraApiService mApiService;
    private SchedulerProvider mSchedulerProvider;
    private AuthorizationService mAuthorizationService;
    /**
     * Null until initOIDC's discovery succeeds; isOIDCReady tests exactly this.
     */
    private AuthorizationServiceConfiguration mConfiguration;

    public LoginModelImpl(Context context, EnraApiService apiService, SchedulerProvider schedulerProvider,
                          AuthorizationService authorizationService) {
        mContext = context;
        mApiService = apiService;
        mSchedulerProvider = schedulerProvider;
        mAuthorizationService = authorizationService;
    }

    @Override
    public boolean isOIDCReady() {
        return mConfiguration != null;
    }

    @Override
    public void initOIDC(DisposableCompletableObserver observer) {
        // AppAuth delivers the discovery result on the main thread.
        Completable.create(emitter -> AuthorizationServiceConfiguration.fetchFromIssuer(
                Uri.parse(OIDCAuthServiceHelper.OIDC_ISSUER), (configuration, ex) -> {
                    // On failure the cached configuration is left as it was, and the AppAuth
                    // exception goes to the observer.
                    if (configuration != null) {
                        mConfiguration = configuration;
                        emitter.onComplete();
                    } else {
                        emitter.onError(ex);
                    }
                }))
                .subscribe(observer);
    }

    @Override
    public void doPassGrantLogin(String username, String password, DisposableSingleObserver<OIDCTokenResponse> observer) {
        // Posts the password grant straight to the discovered token endpoint with the client ID
        // and secret; it reads mConfiguration, so initOIDC must have completed first.
        mApiService.openIdPasswordGrant(mConfiguration.tokenEndpoint.toString(),
                "password",
                OIDCAuthServiceHelper.OIDC_CLIENT_ID,
                OIDCAuthServiceHelper.OIDC_CLIENT_SECRET,
                username,
                password)
                .doOnSuccess(response -> {
                    storeTokens(response.getAccessToken(), response.getRefreshToken(), response.getIdToken());
                    // Marks the session as a password sign-in, so isOIDCAuthImplicit reports false
                    // afterwards.
                    setOIDCAuthImplicit(false);
                })
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(observer);
    }

    @Override
    public void doApiChangePassRequest(String email, DisposableSingleObserver<ForgotPasswordResponse> observer) {
        // The language is the device locale's language code, for example "en".
        mApiService.changePassword(new ForgotPasswordRequestBuilder()
                .setEmail(email)
                .setAppIdentifier(APP_IDENTIFIER)
                .setLanguage(Locale.getDefault().getLanguage())
                .build())
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(observer);
    }

    @Override
    public void doOIDCAuth(@OIDCSocialOptions String idp, DisposableSingleObserver<AuthorizationRequest> observer) {
        // fromCallable builds the request on subscription and on the subscribing thread, and any
        // exception from the builder reaches the observer's onError rather than this method's
        // caller.
        Single.fromCallable(() -> new AuthorizationRequest.Builder(mConfiguration,
                OIDCAuthServiceHelper.OIDC_CLIENT_ID,
                ResponseTypeValues.CODE,
                Uri.parse(OIDCAuthServiceHelper.OIDC_REDIRECT_URI))
                .setScope(OIDCAuthServiceHelper.OIDC_SCOPE)
                // the identity provider hint
                .setAdditionalParameters(Collections.singletonMap("acr_values", idp))
                .build())
                .subscribe(observer);
    }

    @Override
    public void doOIDCTokenExchange(TokenRequest tokenRequest, DisposableSingleObserver<TokenResponse> observer) {
        // AppAuth delivers the token response on the main thread.
        Single.<TokenResponse>create(emitter -> mAuthorizationService.performTokenRequest(tokenRequest,
                new ClientSecretPost(OIDCAuthServiceHelper.OIDC_CLIENT_SECRET), (response, ex) -> {
                    // The tokens and the browser flag are stored before onSuccess, so the observer
                    // already sees them.
                    if (response != null) {
                        storeTokens(response.accessToken, response.refreshToken, response.idToken);
                        setOIDCAuthImplicit(true);
                        emitter.onSuccess(response);
                    } else {
                        emitter.onError(ex);
                    }
                }))
                .subscribe(observer);
    }

    @Override
    public void getOIDCUserData(DisposableSingleObserver<OIDCUserResponse> observer) {
        // The user-info endpoint comes from the cached discovery document, so this call also needs
        // initOIDC first.
        mApiService.getOpenIdUser(mConfiguration.discoveryDoc.getUserinfoEndpoint().toString(),
                OIDCAuthServiceHelper.OIDC_CLIENT_ID,
                OIDCAuthServiceHelper.OIDC_CLIENT_SECRET)
                .doOnSuccess(user -> {
                    // The sub claim is parsed as a number; a non-numeric value throws
                    // NumberFormatException inside doOnSuccess, which RxJava delivers to the
                    // observer as an error.
                    SessionManager.setUserID(mContext, Long.parseLong(user.getSub()));
                    SessionManager.setEmail(mContext, user.getEmail());
                    ProfileManager.setUsername(mContext, user.getPreferredUsername());
                })
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(observer);
    }

    @Override
    public void setData(LoginResponse loginResponse) {
        // Copies only the password-reset flag from the login response.
        SessionManager.setResetPassword(mContext, loginResponse.isPasswordResetRequired());
    }

    @Override
    public boolean isOIDCAuthImplicit() {
        return getLoginSharedPreferences().getBoolean(PREF_OIDC_IMPLICIT, false);
    }

    @Override
    public void clearData() {
        // Nulls all three tokens, resets the user ID to 0 and the e-mail to null, and clears the
        // browser flag; the username in ProfileManager is left as it is.
        storeTokens(null, null, null);
        SessionManager.setUserID(mContext, 0);
        SessionManager.setEmail(mContext, null);
        setOIDCAuthImplicit(false);
    }

    private void storeTokens(String accessToken, String refreshToken, String idToken) {
        SessionManager.setOIDCAuthToken(mContext, accessToken);
        SessionManager.setOIDCRefreshToken(mContext, refreshToken);
        SessionManager.setOIDCIDToken(mContext, idToken);
    }

    private void setOIDCAuthImplicit(boolean implicit) {
        // apply writes to disk in the background, but the in-memory value is visible to
        // isOIDCAuthImplicit at once.
        getLoginSharedPreferences().edit().putBoolean(PREF_OIDC_IMPLICIT, implicit).apply();
    }

    private SharedPreferences getLoginSharedPreferences() {
        return mContext.getSharedPreferences(LOGIN_PREFERENCES, Context.MODE_PRIVATE);
    }
}
