/*
 * Builds the registration presenter from the API service, a new validator and a model created from
 * the Application.
 */
package com.elvevia.di.startup_screen.registration_screen;

import android.app.Application;

import com.elvevia.data.repository.api.EnraApiService;
import com.elvevia.di.scopes.FragmentScope;
import com.elvevia.presentation.startup_screen.registration_screen.RegisterModelImpl;
import com.elvevia.presentation.startup_screen.registration_screen.RegistrationPresenterImpl;
import com.elvevia.presentation.startup_screen.registration_screen.ValidatorImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class RegistrationFragmentModule {


    /**
     * Scoped so that each registration subcomponent reuses one presenter. Unlike login, no
     * scheduler or authorization service is needed here.
     */
    @FragmentScope
    @Provides
    RegistrationPresenterImpl providePresenter(EnraApiService apiService,
                                               Application app) {
        return new RegistrationPresenterImpl(apiService,
                new ValidatorImpl(),
                new RegisterModelImpl(app));
    }
}
