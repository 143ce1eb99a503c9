/*
 * Sets the injected presenter field of a BasePresenterFragment from a provider. It must run before
 * onViewCreated, which calls start on that field.
 */
package com.elvevia.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasePresenterFragment_MembersInjector<P extends BaseContract.BasePresenter>
    implements MembersInjector<BasePresenterFragment<P>> {

  private final Provider<P> presenterProvider;

  public BasePresenterFragment_MembersInjector(Provider<P> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static <P extends BaseContract.BasePresenter> MembersInjector<BasePresenterFragment<P>>
      create(Provider<P> presenterProvider) {
    return new BasePresenterFragment_MembersInjector<P>(presenterProvider);
  }

  @Override
  public void injectMembers(BasePresenterFragment<P> instance) {
    // Only injectMembers rejects a null instance with an explicit NullPointerException; the static
    // injectPresenter does not check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static <P extends BaseContract.BasePresenter> void injectPresenter(
      BasePresenterFragment<P> instance, Provider<P> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
