/*
 * Asks Dagger's Android extension for a member injector for GeneralFragment, built from
 * GeneralFragmentModule.
 */
package com.elvevia.di.onboarding_screen.general_screen;

import com.elvevia.di.scopes.FragmentScope;
import com.elvevia.presentation.onboarding_screen.general_screen.GeneralFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class GeneralFragmentBuilder {
  /**
   * The fragment scope lets each injected GeneralFragment keep one copy of scoped objects, such as
   * its presenter.
   */
  @FragmentScope
  @ContributesAndroidInjector(modules = GeneralFragmentModule.class)
  abstract GeneralFragment bindGeneralFragment();
}
