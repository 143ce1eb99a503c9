/*
 * Groups the interfaces of the login screen's view, presenter and router. The presenter validates
 * input, runs OIDC password and social logins and sends forgot-password requests. It reports each
 * outcome through a LoginView callback. The router receives the final hand-off to the main screen.
 */
package com.elvevia.presentation.startup_screen.login_screen;

import android.content.Intent;
import android.support.customtabs.CustomTabsIntent;

import com.elvevia.data.repository.api.response.ForgotPasswordResponse;
import com.elvevia.data.repository.api.response.LoginResponse;
import com.elvevia.data.repository.api.response.OIDCTokenResponse;
import com.elvevia.presentation.BaseContract;

import io.reactivex.observers.DisposableSingleObserver;

import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationResponse;

public class LoginContract {


    public interface LoginView extends BaseContract.BaseView {
        void invalidCredentials();

        void emailNotValidError();

        void passwordNotValidError();

        void loginError();

        void socialLoginError();

        void successfulLogin(boolean isFirstLogin);

        void startLogin();

        void startForgetPassword();

        void forgotPasswordSuccess();

        void forgotPasswordFail();

        /**
         * LoginFragment starts this intent for a result and passes what comes back to
         * requestToken.
         */
        void startOIDCSocialLogin(Intent authIntent);

        /**
         * Lets the view decide how the browser tab looks; LoginFragment builds it with the
         * defaults.
         */
        CustomTabsIntent provideBrowserSettings(CustomTabsIntent.Builder builder);
    }

    public interface LoginPresenter extends BaseContract.BasePresenter<LoginView> {
        boolean validateCredentials(String email, String password);

        void initOIDC();

        void startLogin();

        /**
         * LoginFragment ignores the returned observer.
         */
        DisposableSingleObserver<OIDCTokenResponse> makeOIDCLoginAttempt(String username, String password);

        void onLoginSuccess(LoginResponse loginResponse);

        void getOIDCUserInfo();

        void onInvalidEmail();

        void onInvalidPassword();

        void onInvalidCredentials();

        void onLoginError();

        void makeOIDCSocialLoginAttempt();

        /**
         * Takes the AppAuth response and exception read from the browser result intent.
         */
        void requestToken(AuthorizationResponse response, AuthorizationException exception);

        DisposableSingleObserver<ForgotPasswordResponse> makePasswordChangeAttempt(String emailAddress);

        void onForgotPasswordSuccess();

        void onForgotPasswordFail();
    }

    public interface LoginRouter extends BaseContract.BaseRouter {
        /**
         * isFirstLogin comes unchanged from LoginView.successfulLogin.
         */
        void startMainActivity(boolean isFirstLogin);
    }

}
