/*
 * Checks the two entered passwords, sends the new one to the API and, on success, stores it
 * locally. resetPassword tests length first, then equality, and reports only the first failure. If
 * both pass, it keeps the password, tells the view to show progress, and subscribes to setPassword
 * on an io thread, observing on the main thread. The observer then saves the password, clears the
 * reset-required flag and reports success, or reports failure. stop disposes that observer.
 */
package com.elvevia.presentation.startup_screen.resetpassword_screen;

import com.elvevia.data.repository.api.EnraApiService;
import com.elvevia.data.repository.api.request.SetPasswordRequestBuilder;
import com.elvevia.presentation.BasePresenter;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.schedulers.Schedulers;

public class ResetPasswordPresenterImpl extends BasePresenter<ResetPasswordContract.ResetPasswordView>
        implements ResetPasswordContract.ResetPasswordPresenter {

    private EnraApiService mApiService;
    private String mNewPassword;
    private ResetPasswordModel mModel;
    private DisposableCompletableObserver mSubscriber;

    public ResetPasswordPresenterImpl(EnraApiService apiService, ResetPasswordModel model) {
        mModel = model;
        mApiService = apiService;
    }

    @Override
    public void resetPassword(String newPassword, String confirmPassword) {
        // Null or under 6 characters is rejected before the match check and before any request;
        // for example "abc12" (5 characters) fails while "abc123" passes.
        if (newPassword == null || newPassword.length() < 6) {
            if (isAttachedAndReady())
                view.displayMessagePasswordToShort();
            return;
        }

        // equals is called on the non-null new password, so a null confirmation simply counts as a
        // mismatch.
        if (!newPassword.equals(confirmPassword)) {
            if (isAttachedAndReady())
                view.displayMessagePasswordsDoNotMatch();
            return;
        }

        // Kept in a field so onComplete can store exactly the text the server accepted.
        mNewPassword = newPassword;

        if (isAttachedAndReady())
            view.startResetPassword();

        SetPasswordRequestBuilder builder = new SetPasswordRequestBuilder();
        builder.setPassword(newPassword);
        Completable completable = mApiService.setPassword(builder.createSetPasswordRequest(), mModel.getUserID())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        mSubscriber = createSetPasswordSubscriber();
        completable.subscribe(mSubscriber);
    }

    private DisposableCompletableObserver createSetPasswordSubscriber() {
        return new DisposableCompletableObserver() {
            @Override
            public void onComplete() {
                // The local session changes only after the server call completes, so a failed
                // request leaves the stored password and the reset flag untouched.
                mModel.setPassword(mNewPassword);
                mModel.setResetPasswordRequired(false);
                if (isAttachedAndReady())
                    view.displayMessageResetPasswordSuccess();
            }

            @Override
            public void onError(Throwable e) {
                if (isAttachedAndReady())
                    view.displayMessageResetPasswordFailed();
            }
        };
    }

    @Override
    public void stop() {
        super.stop();
        // Disposing drops a pending result, so after stop neither the session nor the view is
        // touched by this request.
        if (mSubscriber != null)
            mSubscriber.dispose();
    }
}
