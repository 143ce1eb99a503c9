/*
 * Fragment base that also treats its host activity as a router of type R. The activity is cast
 * unchecked in onAttach and the reference is cleared in onDetach, so the host must implement R.
 */
package com.elvevia.presentation;

import android.content.Context;

public abstract class BasePresenterRouterFragment<P extends BaseContract.BasePresenter, R extends BaseContract.BaseRouter> extends BasePresenterFragment<P> {

    R router;

    @SuppressWarnings("unchecked")
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        router = (R) getActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        router = null;
    }

    public R getRouter() {
        return router;
    }
}
