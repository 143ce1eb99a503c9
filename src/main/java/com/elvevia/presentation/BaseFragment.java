package com.elvevia.presentation;

import android.content.Context;
import android.support.v4.app.Fragment;

import butterknife.Unbinder;
import dagger.android.support.AndroidSupportInjection;

/**
 * Injects the fragment on attach, before subclasses use their presenter, and owns the ButterKnife
 * unbinder of its view.
 */
public abstract class BaseFragment extends Fragment {

    private Unbinder mUnbinder;

    @Override
    public void onAttach(Context context) {
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    protected void attachUnbinder(Unbinder unbinder) {
        mUnbinder = unbinder;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }
}
