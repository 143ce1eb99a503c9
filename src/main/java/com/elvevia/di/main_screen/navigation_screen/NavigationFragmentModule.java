/*
 * Re-exposes the Application it receives as a fragment-scoped binding and returns that same object
 * unchanged.
 */
package com.elvevia.di.main_screen.navigation_screen;

import android.app.Application;

import com.elvevia.di.scopes.FragmentScope;

import dagger.Module;
import dagger.Provides;

@Module
public class NavigationFragmentModule {

    @FragmentScope
    @Provides
    Application provideApplication(Application app) {
        return app;
    }

}
