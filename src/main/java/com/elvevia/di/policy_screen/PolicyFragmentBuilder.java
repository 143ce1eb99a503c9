/*
 * Asks Dagger's Android extension for a member injector for PolicyFragment, built from
 * PolicyFragmentModule.
 */
package com.elvevia.di.policy_screen;

import com.elvevia.di.scopes.FragmentScope;
import com.elvevia.presentation.policy_screen.PolicyFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class PolicyFragmentBuilder {
  /**
   * The scope is on the subcomponent only, because the presenter binding itself is unscoped.
   */
  @FragmentScope
  @ContributesAndroidInjector(modules = PolicyFragmentModule.class)
  abstract PolicyFragment bindFragment();
}
