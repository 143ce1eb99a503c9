/*
 * Asks dagger.android for a FragmentScope subcomponent that injects LoginFragment with the
 * bindings from LoginFragmentModule.
 */
package com.elvevia.di.startup_screen.login_screen;

import com.elvevia.di.scopes.FragmentScope;
import com.elvevia.presentation.startup_screen.login_screen.LoginFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class LoginFragmentBuilder {

    @FragmentScope
    @ContributesAndroidInjector(modules = LoginFragmentModule.class)
    abstract LoginFragment bindLoginFragment();
}
