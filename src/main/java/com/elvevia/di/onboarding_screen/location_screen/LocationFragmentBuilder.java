/*
 * Asks Dagger's Android extension for a member injector for LocationFragment, built from
 * LocationFragmentModule.
 */
package com.elvevia.di.onboarding_screen.location_screen;

import com.elvevia.di.scopes.FragmentScope;
import com.elvevia.presentation.onboarding_screen.location_screen.LocationFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class LocationFragmentBuilder {
  /**
   * The fragment scope lets each injected LocationFragment keep one copy of scoped objects, such
   * as its presenter.
   */
  @FragmentScope
  @ContributesAndroidInjector(modules = LocationFragmentModule.class)
  abstract LocationFragment bindLocationFragment();
}
