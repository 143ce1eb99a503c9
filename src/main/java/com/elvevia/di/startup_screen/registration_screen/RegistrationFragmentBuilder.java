/*
 * Requests a FragmentScope subcomponent that injects RegistrationFragment, using
 * RegistrationFragmentModule to supply its presenter.
 */
package com.elvevia.di.startup_screen.registration_screen;

import com.elvevia.di.scopes.FragmentScope;
import com.elvevia.presentation.startup_screen.registration_screen.RegistrationFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class RegistrationFragmentBuilder {

    @FragmentScope
    @ContributesAndroidInjector(modules = RegistrationFragmentModule.class)
    abstract RegistrationFragment bindFragment();
}
