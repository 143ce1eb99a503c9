/*
 * Sets the injected presenter field of a BasePresenterActivity from a provider. P stays generic,
 * so one class serves whatever presenter type an activity subclass binds.
 */
package com.elvevia.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasePresenterActivity_MembersInjector<P extends BaseContract.BasePresenter>
        implements MembersInjector<BasePresenterActivity<P>> {

  private final Provider<P> presenterProvider;

  public BasePresenterActivity_MembersInjector(Provider<P> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static <P extends BaseContract.BasePresenter> MembersInjector<BasePresenterActivity<P>>
      create(Provider<P> presenterProvider) {
    return new BasePresenterActivity_MembersInjector<P>(presenterProvider);
  }

  @Override
  public void injectMembers(BasePresenterActivity<P> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether the presenter is shared depends on how that
    // provider is scoped.
    instance.presenter = presenterProvider.get();
  }

  public static <P extends BaseContract.BasePresenter> void injectPresenter(
      BasePresenterActivity<P> instance, Provider<P> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
