/*
 * Dagger module that builds the launcher screen's LauncherPresenterImpl around an EnraApiService.
 */
package com.elvevia.di.launcher_screen;

import com.elvevia.data.repository.api.EnraApiService;
import com.elvevia.di.scopes.ActivityScope;
import com.elvevia.presentation.launcher_screen.LauncherPresenterImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class LauncherActivityModule {

    /**
     * ActivityScope binds the presenter to the scope of the component that installs this module.
     */
    @Provides
    @ActivityScope
    LauncherPresenterImpl providePresenter(EnraApiService service){
        return new LauncherPresenterImpl(service);
    }
}
