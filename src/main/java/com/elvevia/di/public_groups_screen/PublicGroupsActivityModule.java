/*
 * Provides the public groups screen's presenter, passing it the API service, the database's group
 * DAO and a scheduler provider.
 */
package com.elvevia.di.public_groups_screen;

import com.elvevia.data.repository.api.EnraApiService;
import com.elvevia.data.repository.database.AppDatabase;
import com.elvevia.presentation.public_groups_screen.PublicGroupsPresenterImpl;
import com.elvevia.utils.rx.SchedulerProvider;

import dagger.Module;
import dagger.Provides;

@Module
public class PublicGroupsActivityModule {

    /**
     * Unscoped, so each injection calls this method and gets a new presenter.
     */
    @Provides
    PublicGroupsPresenterImpl providePresenter(EnraApiService apiService, AppDatabase appDatabase, SchedulerProvider schedulerProvider) {
        // Only the group DAO is taken from the database, so the presenter never holds the whole
        // AppDatabase.
        return new PublicGroupsPresenterImpl(apiService, appDatabase.groupDao(), schedulerProvider);
    }
}
