/*
 * Supplies the general screen's presenter, with no dependencies taken from the graph.
 */
package com.elvevia.di.onboarding_screen.general_screen;

import com.elvevia.di.scopes.FragmentScope;
import com.elvevia.presentation.onboarding_screen.general_screen.GeneralFragmentPresenterImpl;

import dagger.Module;
import dagger.Provides;

@FragmentScope
@Module
public class GeneralFragmentModule {

    /**
     * Fragment-scoped, so each GeneralFragment subcomponent builds one
     * GeneralFragmentPresenterImpl and reuses it.
     */
    @FragmentScope
    @Provides
    GeneralFragmentPresenterImpl providePresenter() {
        return new GeneralFragmentPresenterImpl();
    }
}
