/*
 * Fragment base that attaches itself to its injected presenter once its view exists and detaches
 * when the view is destroyed. The presenter therefore holds the fragment only while the fragment
 * has a view. It also supplies the shared view behaviour for snackbars and error dialogs.
 */
package com.elvevia.presentation;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.DialogFragment;
import android.view.View;

import com.elvevia.presentation.dialog_common.ErrorDialogFragment;
import com.elvevia.utils.SnackBarWrapper;

import javax.inject.Inject;

public abstract class BasePresenterFragment<P extends BaseContract.BasePresenter> extends BaseFragment implements BaseContract.BaseView {

    @Inject
    P presenter;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.start(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.stop();
    }

    protected P getPresenter() {
        return presenter;
    }

    @Override
    public boolean isAvailable() {
        // Both checks are needed, because a fragment can still be added after its view has been
        // destroyed.
        return isAdded() && getView() != null;
    }

    @Override
    public void showSnack(@StringRes int message) {
        SnackBarWrapper.displayLong(getView(), message);
    }

    @Override
    public void showError(@StringRes int message) {
        DialogFragment dialog = ErrorDialogFragment.newInstance(getString(message));
        dialog.show(getFragmentManager(), "error");
    }
}
