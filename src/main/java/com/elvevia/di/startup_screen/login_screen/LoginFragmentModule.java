/*
 * Builds the login screen presenter, together with its model and validator, for each LoginFragment
 * subcomponent.
 */
package com.elvevia.di.startup_screen.login_screen;

import android.app.Application;

import com.elvevia.data.repository.api.EnraApiService;
import com.elvevia.data.repository.login_screen.LoginModelImpl;
import com.elvevia.di.scopes.FragmentScope;
import com.elvevia.presentation.startup_screen.login_screen.LoginPresenterImpl;
import com.elvevia.presentation.startup_screen.login_screen.ValidatorImpl;
import com.elvevia.utils.rx.SchedulerProvider;

import dagger.Module;
import dagger.Provides;

import net.openid.appauth.AuthorizationService;

@FragmentScope
@Module
public class LoginFragmentModule {


    /**
     * FragmentScope keeps one presenter per subcomponent, so repeated requests within one
     * fragment's injector get the same instance.
     */
    @FragmentScope
    @Provides
    LoginPresenterImpl providePresenter(EnraApiService apiService,
                                        Application app,
                                        SchedulerProvider schedulerProvider,
                                        AuthorizationService authorizationService) {

        // The same AuthorizationService instance goes to both the model and the presenter, and the
        // model also receives the Application, API service and scheduler provider.
        return new LoginPresenterImpl(new LoginModelImpl(app,
                apiService,
                schedulerProvider,
                authorizationService),
                new ValidatorImpl(),
                authorizationService);
    }

}
