/*
 * Activity base that receives an injected presenter. It attaches itself as the presenter's view in
 * onStart, detaches in onDestroy, and reports availability from a flag set in those same calls.
 */
package com.elvevia.presentation;

import javax.inject.Inject;

public abstract class BasePresenterActivity<P extends BaseContract.BasePresenter> extends BaseActivity implements BaseContract.BaseView {

    @Inject
    P presenter;

    private boolean isAdded;

    @Override
    protected void onStart() {
        super.onStart();
        presenter.start(this);
        isAdded = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.stop();
        isAdded = false;
    }

    protected P getPresenter() {
        return presenter;
    }

    @Override
    public boolean isAvailable() {
        return isAdded;
    }
}
