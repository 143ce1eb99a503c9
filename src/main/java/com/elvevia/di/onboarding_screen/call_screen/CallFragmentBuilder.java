/*
 * Asks Dagger's Android extension for a member injector for CallFragment, built from
 * CallFragmentModule.
 */
package com.elvevia.di.onboarding_screen.call_screen;

import com.elvevia.di.scopes.FragmentScope;
import com.elvevia.presentation.onboarding_screen.call_screen.CallFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class CallFragmentBuilder {
  /**
   * The fragment scope lets each injected CallFragment keep one copy of scoped objects, such as
   * its presenter.
   */
  @FragmentScope
  @ContributesAndroidInjector(modules = CallFragmentModule.class)
  abstract CallFragment bindCallFragment();
}
