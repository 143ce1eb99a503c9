/*
 * Gives a LocationFragment its presenter by passing the held provider to the shared base-fragment
 * injector. The static create method builds the same injector as the constructor.
 */
package com.elvevia.presentation.onboarding_screen.location_screen;

import com.elvevia.presentation.BasePresenterFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationFragment_MembersInjector implements MembersInjector<LocationFragment> {
  /**
   * Passed as a provider rather than a presenter, so the base injector decides when to obtain the
   * instance.
   */
  private final Provider<LocationFragmentPresenterImpl> presenterProvider;

  public LocationFragment_MembersInjector(
      Provider<LocationFragmentPresenterImpl> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LocationFragment> create(
      Provider<LocationFragmentPresenterImpl> presenterProvider) {
    return new LocationFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LocationFragment instance) {
    // A null fragment fails at once with a NullPointerException and never reaches the base
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
