/*
 * Requests a FragmentScope subcomponent that injects MenuFragment with the presenter binding from
 * MenuFragmentModule.
 */
package com.elvevia.di.startup_screen.menu_screen;

import com.elvevia.di.scopes.FragmentScope;
import com.elvevia.presentation.startup_screen.menu_screen.MenuFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class MenuFragmentBuilder {

    @FragmentScope
    @ContributesAndroidInjector(modules = MenuFragmentModule.class)
    abstract MenuFragment bindFragment();
}
