/*
 * Dagger module that builds MainPresenterImpl from the API service, the app database and a
 * scheduler provider.
 */
package com.elvevia.di.main_screen;

import com.elvevia.data.repository.api.EnraApiService;
import com.elvevia.data.repository.database.AppDatabase;
import com.elvevia.presentation.main_screen.MainPresenterImpl;
import com.elvevia.utils.rx.SchedulerProvider;

import dagger.Module;
import dagger.Provides;

@Module
public class MainActivityModule {

    /**
     * No scope annotation is present, so each request produces a separate presenter.
     */
    @Provides
    MainPresenterImpl providePresenter(EnraApiService service, AppDatabase database, SchedulerProvider schedulerProvider){
        return new MainPresenterImpl(service, database, schedulerProvider);
    }
}
