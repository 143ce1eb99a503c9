/*
 * Supplies one MenuPresenterImp, built with no dependencies, per FragmentScope subcomponent, so a
 * menu fragment's injector reuses it.
 */
package com.elvevia.di.startup_screen.menu_screen;

import com.elvevia.di.scopes.FragmentScope;
import com.elvevia.presentation.startup_screen.menu_screen.MenuPresenterImp;

import dagger.Module;
import dagger.Provides;

@Module
public class MenuFragmentModule {

    @FragmentScope
    @Provides
    MenuPresenterImp providePresenter() {
        return new MenuPresenterImp();
    }
}
