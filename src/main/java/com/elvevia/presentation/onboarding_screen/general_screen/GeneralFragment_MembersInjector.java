/*
 * Gives a GeneralFragment its presenter by passing the held provider to the shared base-fragment
 * injector. The static create method builds the same injector as the constructor.
 */
package com.elvevia.presentation.onboarding_screen.general_screen;

import com.elvevia.presentation.BasePresenterFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GeneralFragment_MembersInjector implements MembersInjector<GeneralFragment> {
  /**
   * Passed as a provider rather than a presenter, so the base injector decides when to obtain the
   * instance.
   */
  private final Provider<GeneralFragmentPresenterImpl> presenterProvider;

  public GeneralFragment_MembersInjector(Provider<GeneralFragmentPresenterImpl> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GeneralFragment> create(
      Provider<GeneralFragmentPresenterImpl> presenterProvider) {
    return new GeneralFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GeneralFragment instance) {
    // A null fragment fails at once with a NullPointerException and never reaches the base
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
