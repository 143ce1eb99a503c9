/*
 * Injects the presenter field for router fragments and sets nothing else, because the router comes
 * from the host activity in onAttach. R plays no part in injection and only matches the fragment's
 * type parameters.
 */
package com.elvevia.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasePresenterRouterFragment_MembersInjector<
        P extends BaseContract.BasePresenter, R extends BaseContract.BaseRouter>
    implements MembersInjector<BasePresenterRouterFragment<P, R>> {

  private final Provider<P> presenterProvider;

  public BasePresenterRouterFragment_MembersInjector(Provider<P> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static <
          P extends BaseContract.BasePresenter,
          R extends BaseContract.BaseRouter>
      MembersInjector<BasePresenterRouterFragment<P, R>> create(Provider<P> presenterProvider) {
    return new BasePresenterRouterFragment_MembersInjector<P, R>(presenterProvider);
  }

  @Override
  public void injectMembers(BasePresenterRouterFragment<P, R> instance) {
    // A null instance fails fast here instead of on the field write below.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
