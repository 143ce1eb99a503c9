/*
 * Holds the attached view between start and stop. It reports ready only while a view is attached
 * and that view says it is available.
 */
package com.elvevia.presentation;

public class BasePresenter<V extends BaseContract.BaseView> implements BaseContract.BasePresenter<V> {

    protected V view;

    @Override
    public void start(V view) {
        this.view = view;
    }

    @Override
    public void stop() {
        view = null;
    }

    @Override
    public boolean isAttachedAndReady() {
        return view != null && view.isAvailable();
    }
}
