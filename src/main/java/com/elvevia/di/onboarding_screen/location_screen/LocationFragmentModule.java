/*
 * Supplies the location screen's presenter, with no dependencies taken from the graph.
 */
package com.elvevia.di.onboarding_screen.location_screen;

import com.elvevia.di.scopes.FragmentScope;
import com.elvevia.presentation.onboarding_screen.location_screen.LocationFragmentPresenterImpl;

import dagger.Module;
import dagger.Provides;

@FragmentScope
@Module
public class LocationFragmentModule {

    /**
     * Fragment-scoped, so each LocationFragment subcomponent builds one
     * LocationFragmentPresenterImpl and reuses it for every request.
     */
    @FragmentScope
    @Provides
    LocationFragmentPresenterImpl providePresenter() {
        return new LocationFragmentPresenterImpl();
    }
}
