/*
 * Defines the first onboarding screen's roles. Its view adds nothing to the base view, and its
 * navigator, which is the host activity, only opens the call screen.
 */
package com.elvevia.presentation.onboarding_screen.general_screen;

import com.elvevia.presentation.BaseContract;

public class GeneralFragmentContract {
    interface GeneralFragmentPresenter extends BaseContract.BasePresenter<GeneralFragmentView> {
        void onNextPressed();

        void setNavigator(GeneralFragmentNavigator navigator);

    }

    interface GeneralFragmentView extends BaseContract.BaseView {
    }

    public interface GeneralFragmentNavigator {
        void openCallFragment();
    }
}
