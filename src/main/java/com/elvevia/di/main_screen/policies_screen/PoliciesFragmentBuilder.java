/*
 * Declares a fragment-scoped Android injector for PoliciesFragment whose subcomponent installs
 * PoliciesFragmentModule, which then supplies the fragment's presenter.
 */
package com.elvevia.di.main_screen.policies_screen;

import com.elvevia.di.scopes.FragmentScope;
import com.elvevia.presentation.main_screen.policies_screen.PoliciesFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class PoliciesFragmentBuilder {

    @FragmentScope
    @ContributesAndroidInjector(modules = {PoliciesFragmentModule.class})
    abstract PoliciesFragment bindPoliciesFragment();
}
