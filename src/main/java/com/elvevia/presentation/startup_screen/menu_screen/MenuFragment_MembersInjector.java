/*
 * Supplies MenuFragment's dependencies for Dagger. injectMembers rejects a null fragment, then
 * delegates to the base fragment injector, which sets the presenter from presenterProvider.
 */
package com.elvevia.presentation.startup_screen.menu_screen;

import com.elvevia.presentation.BasePresenterFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MenuFragment_MembersInjector implements MembersInjector<MenuFragment> {
  private final Provider<MenuPresenterImp> presenterProvider;

  public MenuFragment_MembersInjector(Provider<MenuPresenterImp> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MenuFragment> create(
      Provider<MenuPresenterImp> presenterProvider) {
    return new MenuFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MenuFragment instance) {
    // A null instance fails at once with NullPointerException, before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
