/*
 * Supplies the call screen's presenter, with no dependencies taken from the graph.
 */
package com.elvevia.di.onboarding_screen.call_screen;

import com.elvevia.di.scopes.FragmentScope;
import com.elvevia.presentation.onboarding_screen.call_screen.CallFragmentPresenterImpl;

import dagger.Module;
import dagger.Provides;

@FragmentScope
@Module
public class CallFragmentModule {

    /**
     * Fragment-scoped, so each CallFragment subcomponent builds one CallFragmentPresenterImpl and
     * reuses it.
     */
    @FragmentScope
    @Provides
    CallFragmentPresenterImpl providePresenter() {
        return new CallFragmentPresenterImpl();
    }
}
