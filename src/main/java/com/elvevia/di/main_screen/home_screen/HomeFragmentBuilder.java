/*
 * Declares a fragment-scoped Android injector for HomeFragment whose subcomponent installs
 * HomeFragmentModule, so that module supplies the fragment's presenter.
 */
package com.elvevia.di.main_screen.home_screen;

import com.elvevia.di.scopes.FragmentScope;
import com.elvevia.presentation.main_screen.home_screen.HomeFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class HomeFragmentBuilder {

    @FragmentScope
    @ContributesAndroidInjector(modules = {HomeFragmentModule.class})
    abstract HomeFragment provideFragment();
}
