/*
 * Drives the login screen: it checks input, runs either a password-grant or a Facebook OIDC login
 * through LoginModel, handles forgot-password requests, and reports each result to the view only
 * while isAttachedAndReady holds. Each login entry point records loginMode before it checks
 * mModel.isOIDCReady. If OIDC is not ready, the entry point stores what it needs and calls
 * initOIDC, whose completion callback switches on loginMode to re-enter the same step. Token steps
 * that succeed end in getOIDCUserInfo, which is what calls view.successfulLogin(false). Model
 * failures go to onLoginError or to the forgot-password fail path.
 */
package com.elvevia.presentation.startup_screen.login_screen;

import com.elvevia.constants.OIDCSocialOptions;
import com.elvevia.data.repository.api.response.ForgotPasswordResponse;
import com.elvevia.data.repository.api.response.LoginResponse;
import com.elvevia.data.repository.api.response.OIDCTokenResponse;
import com.elvevia.data.repository.api.response.OIDCUserResponse;
import com.elvevia.data.repository.login_screen.LoginModel;
import com.elvevia.di.scopes.FragmentScope;
import com.elvevia.presentation.BasePresenter;
import com.elvevia.utils.Utils;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableSingleObserver;

import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationRequest;
import net.openid.appauth.AuthorizationResponse;
import net.openid.appauth.AuthorizationService;
import net.openid.appauth.TokenResponse;

@FragmentScope
public class LoginPresenterImpl extends BasePresenter<LoginContract.LoginView> implements LoginContract.LoginPresenter {

    /**
     * Values for loginMode, read by the completion callback in initOIDC to pick the step to
     * resume; the initial value -1 matches no case, so a completion before any login attempt
     * resumes nothing.
     */
    private static final int LOGIN_PASSWORD_GRANT = 0;
    private static final int LOGIN_SOCIAL = 1;
    private static final int LOGIN_SOCIAL_TOKEN_GOT = 2;

    private int loginMode = -1;
    private LoginModel mModel;
    private Validator mValidator;
    /**
     * Credentials are kept only so that a password-grant attempt deferred by initOIDC can be
     * replayed with the same values.
     */
    private String email;
    private String password;
    private AuthorizationService authorizationService;

    public LoginPresenterImpl(LoginModel model, Validator validator, AuthorizationService authorizationService) {
        mModel = model;
        mValidator = validator;
        this.authorizationService = authorizationService;
    }

    @Override
    public boolean validateCredentials(String emailIn, String password) {
        if (!mValidator.isEmailValid(emailIn)) {
            onInvalidEmail();
            return false;
        }
        if (!mValidator.isPasswordValid(password)) {
            onInvalidPassword();
            return false;
        }
        return true;
    }

    @Override
    public DisposableSingleObserver<OIDCTokenResponse> makeOIDCLoginAttempt(String userName, String password) {
        // Set before the readiness check so that the initOIDC callback calls this method again
        // with the stored email and password.
        loginMode = LOGIN_PASSWORD_GRANT;
        if (!mModel.isOIDCReady()) {
            email = userName;
            this.password = password;
            initOIDC();
            // Returns null both when deferring to initOIDC and when validation fails; a caller
            // gets an observer only once the request has gone to the model.
            return null;
        }
        // The view is told login started before validation runs, so invalid input shows the start
        // state followed by the field error.
        startLogin();
        if (!validateCredentials(userName, password)) {
            return null;
        }
        DisposableSingleObserver<OIDCTokenResponse> observer = new DisposableSingleObserver<OIDCTokenResponse>() {
            @Override
            public void onSuccess(@NonNull OIDCTokenResponse value) {
                // The token value is not read here; getOIDCUserInfo fetches the user through the
                // model and then signals success.
                getOIDCUserInfo();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                onLoginError();
            }
        };
        mModel.doPassGrantLogin(userName, password, observer);
        return observer;
    }

    @Override
    public DisposableSingleObserver<ForgotPasswordResponse> makePasswordChangeAttempt(String email) {
        // As with login, the view enters its forgot-password state before the email is checked.
        if(isAttachedAndReady())view.startForgetPassword();
        if (!mValidator.isEmailValid(email)) {
            onInvalidEmail();
            return null;
        }
        DisposableSingleObserver<ForgotPasswordResponse> observer = new DisposableSingleObserver<ForgotPasswordResponse>() {
            @Override
            public void onSuccess(@NonNull ForgotPasswordResponse value) {
                // A response that arrives but reports no success is handled the same way as a
                // transport error.
                if (value.isSuccess()) {
                    onForgotPasswordSuccess();
                } else {
                    onForgotPasswordFail();
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                onForgotPasswordFail();
            }
        };
        mModel.doApiChangePassRequest(email, observer);
        return observer;
    }

    @Override
    public void makeOIDCSocialLoginAttempt() {
        // Recorded so that initOIDC can call this method again once OIDC is ready.
        loginMode = LOGIN_SOCIAL;
        if (!mModel.isOIDCReady()) {
            initOIDC();
            return;
        }
        startLogin();
        // Only the FACEBOOK option is requested; on success the view gets an intent that opens the
        // authorization page in a custom tab built from its own browser settings.
        mModel.doOIDCAuth(OIDCSocialOptions.FACEBOOK, new DisposableSingleObserver<AuthorizationRequest>() {
            @Override
            public void onSuccess(AuthorizationRequest authorizationRequest) {
                if (isAttachedAndReady()) {
                    Utils.DBG("Implicit auth Uri " + authorizationRequest.toUri());
                    view.startOIDCSocialLogin(authorizationService.getAuthorizationRequestIntent(authorizationRequest,
                            view.provideBrowserSettings(
                                    authorizationService.createCustomTabsIntentBuilder(authorizationRequest.toUri()))));
                }
            }

            @Override
            public void onError(Throwable e) {
                if (view.isAvailable()) {
                    view.socialLoginError();
                }
            }
        });
    }

    @Override
    public void onLoginSuccess(LoginResponse responseData) {
        // The response is stored in the model before the view is notified, even when no view is
        // attached.
        mModel.setData(responseData);
        if (isAttachedAndReady()) view.successfulLogin(responseData.isPasswordResetRequired());
    }

    @Override
    public void onForgotPasswordSuccess() {
        if (isAttachedAndReady()) view.forgotPasswordSuccess();
    }

    @Override
    public void onForgotPasswordFail() {
        if (isAttachedAndReady()) view.forgotPasswordFail();
    }

    @Override
    public void onInvalidCredentials() {
        if (isAttachedAndReady()) view.invalidCredentials();
    }

    @Override
    public void requestToken(AuthorizationResponse response, AuthorizationException ex) {
        // A non-null exception from the authorization flow ends the attempt without any token
        // exchange.
        if (ex != null) {
            onLoginError();
            return;
        }
        mModel.doOIDCTokenExchange(response.createTokenExchangeRequest(), new DisposableSingleObserver<TokenResponse>() {
            @Override
            public void onSuccess(TokenResponse tokenResponse) {
                // Marks the token as obtained, so that if OIDC must be initialised again, initOIDC
                // resumes at the user-info step instead of restarting the social flow.
                loginMode = LOGIN_SOCIAL_TOKEN_GOT;
                if (!mModel.isOIDCReady()) {
                    initOIDC();
                    return;
                }
                getOIDCUserInfo();
            }

            @Override
            public void onError(Throwable e) {
                onLoginError();
            }
        });
    }

    @Override
    public void getOIDCUserInfo() {
        mModel.getOIDCUserData(new DisposableSingleObserver<OIDCUserResponse>() {
            @Override
            public void onSuccess(OIDCUserResponse oidcUserResponse) {
                Utils.DBG(" user info got - go to DBG " + oidcUserResponse.getPreferredUsername());
                // Passes false because this path has no password-reset flag, unlike
                // onLoginSuccess.
                if (isAttachedAndReady()) view.successfulLogin(false);
            }

            @Override
            public void onError(Throwable e) {
                onLoginError();
            }
        });
    }

    @Override
    public void initOIDC() {
        mModel.initOIDC(new DisposableCompletableObserver() {
            @Override
            public void onComplete() {
                // resume the login step that was waiting for OIDC to be ready
                switch (loginMode) {
                    case LOGIN_PASSWORD_GRANT: {
                        makeOIDCLoginAttempt(email, password);
                        break;
                    }
                    case LOGIN_SOCIAL: {
                        makeOIDCSocialLoginAttempt();
                        break;
                    }
                    case LOGIN_SOCIAL_TOKEN_GOT: {
                        getOIDCUserInfo();
                        break;
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed initialisation shows the generic login error whichever step was
                // waiting.
                onLoginError();
            }
        });
    }

    @Override
    public void onInvalidEmail() {
        if (isAttachedAndReady()) view.emailNotValidError();
    }

    @Override
    public void onInvalidPassword() {
        if (isAttachedAndReady()) view.passwordNotValidError();
    }

    @Override
    public void onLoginError() {
        if (isAttachedAndReady()) view.loginError();
    }

    @Override
    public void startLogin() {
        if (isAttachedAndReady()) view.startLogin();
    }
}
