/*
 * Injects a PolicyFragment by passing the stored presenter provider to the base fragment's helper;
 * create builds an instance around a provider.
 */
package com.elvevia.presentation.policy_screen;

import com.elvevia.presentation.BasePresenterFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PolicyFragment_MembersInjector implements MembersInjector<PolicyFragment> {
  private final Provider<PolicyPresenterImpl> presenterProvider;

  public PolicyFragment_MembersInjector(Provider<PolicyPresenterImpl> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PolicyFragment> create(
      Provider<PolicyPresenterImpl> presenterProvider) {
    return new PolicyFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PolicyFragment instance) {
    // A null fragment fails at once with a NullPointerException instead of being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
