/*
 * Groups the contracts that screens share: a presenter that attaches to a view and detaches again,
 * a view that offers progress, messages, errors and keyboard control, and an empty router marker.
 */
package com.elvevia.presentation;

import android.support.annotation.StringRes;

public class BaseContract {
    public interface BasePresenter<V> {
        void start(V view);
        void stop();
        boolean isAttachedAndReady();
    }

    public interface BaseView {
        void showProgress();
        void hideProgress();
        boolean isAvailable();
        void showSnack(@StringRes int message);
        void showError(@StringRes int message);
        void hideKeyboard();
    }

    public interface BaseRouter {
    }
}
