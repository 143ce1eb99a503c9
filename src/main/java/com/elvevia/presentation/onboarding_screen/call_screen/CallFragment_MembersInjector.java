/*
 * Gives a CallFragment its presenter by passing the held provider to the shared base-fragment
 * injector. The static create method builds the same injector as the constructor.
 */
package com.elvevia.presentation.onboarding_screen.call_screen;

import com.elvevia.presentation.BasePresenterFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CallFragment_MembersInjector implements MembersInjector<CallFragment> {
  /**
   * Passed as a provider rather than a presenter, so the base injector decides when to obtain the
   * instance.
   */
  private final Provider<CallFragmentPresenterImpl> presenterProvider;

  public CallFragment_MembersInjector(Provider<CallFragmentPresenterImpl> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CallFragment> create(
      Provider<CallFragmentPresenterImpl> presenterProvider) {
    return new CallFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CallFragment instance) {
    // A null fragment fails at once with a NullPointerException and never reaches the base
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
