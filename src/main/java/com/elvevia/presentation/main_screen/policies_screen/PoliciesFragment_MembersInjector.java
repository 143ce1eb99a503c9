/*
 * Supplies a PoliciesFragment with its presenter by passing the held provider to the base
 * fragment's injector. A null instance is rejected with a NullPointerException before anything is
 * set.
 */
package com.elvevia.presentation.main_screen.policies_screen;

import com.elvevia.presentation.BasePresenterFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PoliciesFragment_MembersInjector implements MembersInjector<PoliciesFragment> {
  private final Provider<PoliciesPresenterImpl> presenterProvider;

  public PoliciesFragment_MembersInjector(Provider<PoliciesPresenterImpl> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PoliciesFragment> create(
          Provider<PoliciesPresenterImpl> presenterProvider) {
    return new PoliciesFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PoliciesFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter field belongs to BasePresenterFragment, so injection is delegated to that
    // class's injector.
    BasePresenterFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
