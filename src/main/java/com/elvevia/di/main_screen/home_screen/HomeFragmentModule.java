/*
 * Builds the home screen presenter once per fragment scope from a fixed locations endpoint string,
 * the API service, the group DAO taken from the app database and a location request helper built
 * on the Application.
 */
package com.elvevia.di.main_screen.home_screen;

import android.app.Application;

import com.elvevia.data.repository.api.EnraApiService;
import com.elvevia.data.repository.database.AppDatabase;
import com.elvevia.di.scopes.FragmentScope;
import com.elvevia.presentation.main_screen.home_screen.HomePresenterImpl;
import com.elvevia.presentation.main_screen.home_screen.LocationRequestImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class HomeFragmentModule {

    @FragmentScope
    @Provides
    HomePresenterImpl providePresenter(Application app, EnraApiService enraApiService,
            AppDatabase appDatabase) {
        // Only the group DAO is passed on, not the whole database, and a new LocationRequestImpl
        // is created for each presenter built here.
        return new HomePresenterImpl("https://api.example:9443/api/locations",
                enraApiService, appDatabase.groupDao(), new LocationRequestImpl(app));
    }


}
