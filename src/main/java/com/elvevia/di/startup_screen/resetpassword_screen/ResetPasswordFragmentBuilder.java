/*
 * Declares a Dagger module that has Dagger build a fragment-scoped injector subcomponent for
 * ResetPasswordFragment, using the bindings from ResetPasswordFragmentModule.
 */
package com.elvevia.di.startup_screen.resetpassword_screen;

import com.elvevia.di.scopes.FragmentScope;
import com.elvevia.presentation.startup_screen.resetpassword_screen.ResetPasswordFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class ResetPasswordFragmentBuilder {

    @FragmentScope
    @ContributesAndroidInjector(modules = ResetPasswordFragmentModule.class)
    abstract ResetPasswordFragment bindFragment();
}
