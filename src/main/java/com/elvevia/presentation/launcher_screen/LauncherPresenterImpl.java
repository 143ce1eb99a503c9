/*
 * Sends a login request through the API service and reports the outcome to an attached launcher
 * view. start stores the view; stop disposes the stored observer and clears the view. Each
 * callback checks isAttachedAndReady first, so results that arrive after stop reach no one.
 */
package com.elvevia.presentation.launcher_screen;

import com.elvevia.data.repository.api.EnraApiService;
import com.elvevia.data.repository.api.request.LoginRequestBuilder;
import com.elvevia.data.repository.api.response.LoginResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

public class LauncherPresenterImpl implements LauncherContract.LauncherPresenter {

    private EnraApiService apiService;
    /**
     * Observer of the latest login attempt; each call to makeLoginAttempt overwrites it.
     */
    private DisposableSingleObserver<LoginResponse> observer;
    private LauncherContract.LauncherView view;
    public LauncherPresenterImpl(EnraApiService apiService) {
        this.apiService = apiService;
    }

    @Override
    public void makeLoginAttempt(String email, String password) {
        // The request carries a fixed app identifier together with the given credentials.
        LoginRequestBuilder loginRequestBuilder = new LoginRequestBuilder()
                .setAppIdentifier("app-identifier-placeholder")
                .setEmail(email)
                .setPassword(password);

        this.observer = new DisposableSingleObserver<LoginResponse>() {
            @Override
            public void onSuccess(LoginResponse loginResponse) {
                // Success depends on the response's own flag, not on the call completing: a
                // completed call with isSuccess false takes the error-code branch.
                if(loginResponse.isSuccess()) {
                    // save the email and password
                    loginResponse.setEmail(email);
                    loginResponse.setPassword(password);
                    if(isAttachedAndReady()) {
                        view.loginSuccessfull();
                    }

                } else if (loginResponse.getError() != 405 && isAttachedAndReady()) {
                    // error 405 is not reported as a login failure
                    view.loginFail();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Transport or parsing failures are reported as a plain login failure.
                if(isAttachedAndReady()) {
                    view.loginFail();
                }
            }
        };

        // The request runs on the io scheduler and results arrive on the main thread, so the view
        // callbacks run on the UI thread.
        apiService.login(loginRequestBuilder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this.observer);
    }

    @Override
    public void start(LauncherContract.LauncherView view) {
        this.view = view;
    }

    @Override
    public void stop() {
        if(this.observer != null ) {
            this.observer.dispose();
        }
        this.view = null;
    }

    @Override
    public boolean isAttachedAndReady() {
        return view != null && view.isAvailable();
    }

}
