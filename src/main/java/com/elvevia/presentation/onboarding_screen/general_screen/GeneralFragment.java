/*
 * Shows the first onboarding screen, which asks for no permission. Pressing Next goes to the
 * presenter, which sends the hosting activity to the call screen. In onAttach the activity is
 * handed to the presenter as its navigator, so the activity must implement
 * GeneralFragmentNavigator.
 */
package com.elvevia.presentation.onboarding_screen.general_screen;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elvevia.R;
import com.elvevia.presentation.BasePresenterFragment;

public class GeneralFragment extends BasePresenterFragment<GeneralFragmentPresenterImpl> implements GeneralFragmentContract.GeneralFragmentView {

    @BindView(R.id.buttonNext)
    Button buttonNext;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_permission_general, container, false);
        Unbinder unbinder = ButterKnife.bind(this, v);

        // The unbinder goes to the base fragment through attachUnbinder, and no field here keeps
        // it.
        super.attachUnbinder(unbinder);

        buttonNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().onNextPressed();
            }
        });


        return v;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the hosting activity does not implement
        // GeneralFragmentNavigator.
        getPresenter().setNavigator((GeneralFragmentContract.GeneralFragmentNavigator) getActivity());
    }

    @Override
    public void showSnack(int messageId) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void hideKeyboard() {

    }
}
