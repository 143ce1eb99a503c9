/*
 * Supplies a ResetPasswordFragment with its presenter: the provider given to create is kept, and
 * each injection passes it to the base fragment's injector, which sets the presenter field
 * declared in BasePresenterFragment.
 */
package com.elvevia.presentation.startup_screen.resetpassword_screen;

import com.elvevia.presentation.BasePresenterFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResetPasswordFragment_MembersInjector
    implements MembersInjector<ResetPasswordFragment> {
  private final Provider<ResetPasswordPresenterImpl> presenterProvider;

  public ResetPasswordFragment_MembersInjector(
      Provider<ResetPasswordPresenterImpl> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ResetPasswordFragment> create(
      Provider<ResetPasswordPresenterImpl> presenterProvider) {
    return new ResetPasswordFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ResetPasswordFragment instance) {
    if (instance == null) {
      // A null target is rejected here with a clear message instead of failing later inside the
      // base injector.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
