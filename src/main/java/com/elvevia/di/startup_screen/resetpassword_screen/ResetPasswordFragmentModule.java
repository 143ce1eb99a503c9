/*
 * Supplies the reset-password presenter to the fragment's subcomponent.
 */
package com.elvevia.di.startup_screen.resetpassword_screen;

import android.app.Application;

import com.elvevia.data.repository.api.EnraApiService;
import com.elvevia.di.scopes.FragmentScope;
import com.elvevia.presentation.startup_screen.resetpassword_screen.ResetPasswordModelImpl;
import com.elvevia.presentation.startup_screen.resetpassword_screen.ResetPasswordPresenterImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class ResetPasswordFragmentModule {

    /**
     * Fragment scope gives one presenter per subcomponent instance, so injections within that
     * scope share it. A new ResetPasswordModelImpl is built from the Application each time this
     * method runs.
     */
    @FragmentScope
    @Provides
    ResetPasswordPresenterImpl providePresenter(EnraApiService apiService, Application application) {
        return new ResetPasswordPresenterImpl(apiService, new ResetPasswordModelImpl(application));
    }

}
