/*
 * Turns a Next press into opening the call screen through the navigator the fragment sets in
 * onAttach. Unlike the other two presenters, it does not check the view first.
 */
package com.elvevia.presentation.onboarding_screen.general_screen;

import com.elvevia.presentation.BasePresenter;

public class GeneralFragmentPresenterImpl extends BasePresenter<GeneralFragmentContract.GeneralFragmentView> implements GeneralFragmentContract.GeneralFragmentPresenter {

    private GeneralFragmentContract.GeneralFragmentNavigator mNavigator;

    @Override
    public void onNextPressed() {
        // With no navigator set, the press is dropped.
        if (mNavigator != null){
            mNavigator.openCallFragment();
        }
    }

    @Override
    public void setNavigator(GeneralFragmentContract.GeneralFragmentNavigator navigator) {
        mNavigator = navigator;
    }
}
