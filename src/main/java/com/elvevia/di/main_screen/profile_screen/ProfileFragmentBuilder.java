/*
 * Declares a fragment-scoped Android injector for ProfileFragment whose subcomponent installs
 * ProfileFragmentModule, so that module provides the fragment's presenter.
 */
package com.elvevia.di.main_screen.profile_screen;

import com.elvevia.di.scopes.FragmentScope;
import com.elvevia.presentation.main_screen.profile_screen.ProfileFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class ProfileFragmentBuilder {

    @FragmentScope
    @ContributesAndroidInjector(modules = {ProfileFragmentModule.class})
    abstract ProfileFragment bindFragment();
}
