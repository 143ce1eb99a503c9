/*
 * Dagger members injector for LoginFragment; its only injected member is the presenter, passed to
 * BasePresenterFragment's injector along with the LoginPresenterImpl provider.
 */
package com.elvevia.presentation.startup_screen.login_screen;

import com.elvevia.presentation.BasePresenterFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<LoginPresenterImpl> presenterProvider;

  public LoginFragment_MembersInjector(Provider<LoginPresenterImpl> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoginFragment> create(
      Provider<LoginPresenterImpl> presenterProvider) {
    return new LoginFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    // A null instance is rejected before the delegate is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
