package com.elvevia.data.repository.login_screen;

import com.elvevia.constants.OIDCSocialOptions;
import com.elvevia.data.repository.api.response.ForgotPasswordResponse;
import com.elvevia.data.repository.api.response.LoginResponse;
import com.elvevia.data.repository.api.response.OIDCTokenResponse;
import com.elvevia.data.repository.api.response.OIDCUserResponse;

import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableSingleObserver;

import net.openid.appauth.AuthorizationRequest;
import net.openid.appauth.TokenRequest;
import net.openid.appauth.TokenResponse;

/**
 * Sign-in requests against the OIDC service and the API, and the session values they leave.
 */
public interface LoginModel {

    /**
     * True once initOIDC has fetched the sign-in service's configuration.
     */
    boolean isOIDCReady();

    void initOIDC(DisposableCompletableObserver observer);

    /**
     * Password grant with the e-mail as username. The tokens are stored before the observer is
     * told.
     */
    void doPassGrantLogin(String username, String password, DisposableSingleObserver<OIDCTokenResponse> observer);

    void doApiChangePassRequest(String email, DisposableSingleObserver<ForgotPasswordResponse> observer);

    /**
     * Builds the browser authorization request for the given identity provider.
     */
    void doOIDCAuth(@OIDCSocialOptions String idp, DisposableSingleObserver<AuthorizationRequest> observer);

    void doOIDCTokenExchange(TokenRequest tokenRequest, DisposableSingleObserver<TokenResponse> observer);

    /**
     * Fetches the signed-in user and stores the user ID, e-mail and username.
     */
    void getOIDCUserData(DisposableSingleObserver<OIDCUserResponse> observer);

    void setData(LoginResponse loginResponse);

    /**
     * True when the stored session comes from a browser (social) sign-in.
     */
    boolean isOIDCAuthImplicit();

    void clearData();
}
