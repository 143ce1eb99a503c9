/*
 * Validates registration input, sends one request at a time to the API and turns the response into
 * view callbacks. onRegister checks the email, the password, the username and whether email equals
 * username, in that order, and stops at the first failure. It then stores the inputs, shows
 * progress and subscribes to the request on the io scheduler, with results delivered on the main
 * thread. mSubscriber marks a request in flight and blocks new calls until a response callback or
 * stop clears it. On success the username goes to the model, and the view receives the stored
 * email and password.
 */
package com.elvevia.presentation.startup_screen.registration_screen;

import com.elvevia.data.repository.api.EnraApiService;
import com.elvevia.data.repository.api.request.RegistrationRequestBuilder;
import com.elvevia.data.repository.api.response.RegisterResponse;
import com.elvevia.presentation.BasePresenter;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

public class RegistrationPresenterImpl
        extends BasePresenter<RegistrationContract.RegistrationView>
        implements RegistrationContract.RegistrationPresenter {

    private RegisterModel mModel;
    private Validator validator;

    // Input kept for the response callback
    private String email;
    private String userName;
    private String password;

    /**
     * Non-null while a request is outstanding; it is reset in both callbacks and in stop.
     */
    private DisposableSingleObserver<RegisterResponse> mSubscriber;

    private EnraApiService mApiService;

    public RegistrationPresenterImpl(EnraApiService mApiService, Validator validator, RegisterModel mModel) {
        this.mModel = mModel;
        this.mApiService = mApiService;
        this.validator = validator;
    }

    @Override
    public void onRegister(String language, String appIdentifier, String email, String userName, String password) {

        // A call made while a request is pending is ignored without any callback, so the view gets
        // no feedback for it.
        if (mSubscriber != null)
            return;

        if (!validator.validateEmail(email)) {
            if (isAttachedAndReady()) {
                view.onEmptyEmail();
            }
            return;
        }

        if (!validator.validatePassword(password)) {
            if (isAttachedAndReady()) {
                view.onPasswordToShort();
            }
            return;
        }

        if (!validator.validateUserName(userName)) {
            if (isAttachedAndReady()) {
                view.onEmptyUsername();
            }
            return;
        }

        if (email.equals(userName)) {
            if (isAttachedAndReady()) {
                view.onEmailUserNameTheSame();
            }
            return;
        }

        this.email = email;
        this.userName = userName;
        this.password = password;

        // show dialog
        if (isAttachedAndReady()) {
            // The view callbacks are skipped when no view is attached, but the request is still
            // sent.
            view.displayProgress();
        }

        RegistrationRequestBuilder builder = new RegistrationRequestBuilder()
                .setAppIdentifier(appIdentifier)
                .setLanguage(language)
                .setEmail(email)
                .setPassword(password)
                .setUsername(userName);

        Single<RegisterResponse> single = mApiService.register(builder.createRegistrationRequest());

        mSubscriber = createRegisterSubscriber();

        single.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mSubscriber);
    }

    private DisposableSingleObserver<RegisterResponse> createRegisterSubscriber() {

        return new DisposableSingleObserver<RegisterResponse>() {
            @Override
            public void onSuccess(RegisterResponse response) {
                // When the view is detached the result is dropped, including the username save.
                // mSubscriber is still cleared so a later call can register.
                if (isAttachedAndReady()) {
                    view.hideProgress();
                    if (response.isSuccess()) {
                        mModel.setUsername(userName);
                        view.onRegistrationComplete(email, password);
                    } else {
                        // Error 407 maps to the in-use message and 408 to the short-password
                        // message; any other code gets the generic failure.
                        if (response.getError() == 407) {
                            view.onRegistrationAccountAlreadyInUse();
                        } else if (response.getError() == 408) {
                            view.onPasswordToShort();
                        } else {
                            view.onRegistrationFail();
                        }
                    }
                }
                mSubscriber = null;
            }

            @Override
            public void onError(Throwable e) {
                if (isAttachedAndReady()) {
                    // Every error signalled by the Single ends in the generic failure, which is
                    // shown before the progress dialog is dismissed.
                    view.onRegistrationFail();
                    view.hideProgress();
                }
                mSubscriber = null;
            }
        };
    }

    @Override
    public void stop() {
        super.stop();

        // Disposing stops the pending result from reaching a view that has stopped.
        if (mSubscriber != null) {
            mSubscriber.dispose();
            // A disposed observer runs no callback, so it is cleared here for the next attempt.
            mSubscriber = null;
        }
    }
}
