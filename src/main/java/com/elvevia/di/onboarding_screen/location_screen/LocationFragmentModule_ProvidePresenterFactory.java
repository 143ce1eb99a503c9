/*
 * Supplies LocationFragmentPresenterImpl to the graph by calling
 * LocationFragmentModule.providePresenter on each get(). create and the constructor only store the
 * module, so no presenter is built until one is asked for.
 */
package com.elvevia.di.onboarding_screen.location_screen;

import com.elvevia.presentation.onboarding_screen.location_screen.LocationFragmentPresenterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationFragmentModule_ProvidePresenterFactory implements Factory<LocationFragmentPresenterImpl> {
  private final LocationFragmentModule module;

  public LocationFragmentModule_ProvidePresenterFactory(LocationFragmentModule module) {
    this.module = module;
  }

  @Override
  public LocationFragmentPresenterImpl get() {
    // A null presenter stops injection here rather than leaving a null field in the injected
    // object.
    return Preconditions.checkNotNull(
        module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocationFragmentPresenterImpl> create(LocationFragmentModule module) {
    return new LocationFragmentModule_ProvidePresenterFactory(module);
  }

  public static LocationFragmentPresenterImpl proxyProvidePresenter(LocationFragmentModule instance) {
    return instance.providePresenter();
  }
}
