/*
 * Assembles the profile screen presenter from the API service, the app database and the scheduler
 * provider. The presenter also gets several helper objects built in place: a repository and a
 * login model, both built on the Application, and two validators. The login model additionally
 * needs the AppAuth authorization service.
 */
package com.elvevia.di.main_screen.profile_screen;

import android.app.Application;

import com.elvevia.data.repository.api.EnraApiService;
import com.elvevia.data.repository.database.AppDatabase;
import com.elvevia.data.repository.login_screen.LoginModelImpl;
import com.elvevia.data.repository.profile_screen.ProfileRepositoryImpl;
import com.elvevia.presentation.main_screen.profile_screen.ProfilePresenterImpl;
import com.elvevia.presentation.main_screen.profile_screen.ProfileValidatorImpl;
import com.elvevia.presentation.main_screen.profile_screen.ValidatorPhoneNumberImpl;
import com.elvevia.utils.rx.SchedulerProvider;

import dagger.Module;
import dagger.Provides;

import net.openid.appauth.AuthorizationService;

@Module
public class ProfileFragmentModule {

    /**
     * Unlike the other screen modules, this method carries no FragmentScope, so every request
     * builds a new presenter together with new helper objects.
     */
    @Provides
    ProfilePresenterImpl providePresenter(EnraApiService apiService, Application app,
            AppDatabase appDatabase, SchedulerProvider schedulerProvider,
        AuthorizationService authService) {
        // apiService and schedulerProvider are shared by the presenter and the nested
        // LoginModelImpl, while the repository, both validators and the login model are built new
        // for each call.
        return new ProfilePresenterImpl(apiService, appDatabase, new ProfileRepositoryImpl(app),
                new ValidatorPhoneNumberImpl(), new ProfileValidatorImpl(),new
             LoginModelImpl(app, apiService, schedulerProvider, authService),
                schedulerProvider);
    }

}
