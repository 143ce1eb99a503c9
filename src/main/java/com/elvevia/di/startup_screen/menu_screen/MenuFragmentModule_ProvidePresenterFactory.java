/*
 * Supplies MenuPresenterImp from MenuFragmentModule.providePresenter, checked for null.
 */
package com.elvevia.di.startup_screen.menu_screen;

import com.elvevia.presentation.startup_screen.menu_screen.MenuPresenterImp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MenuFragmentModule_ProvidePresenterFactory implements Factory<MenuPresenterImp> {
  private final MenuFragmentModule module;

  public MenuFragmentModule_ProvidePresenterFactory(MenuFragmentModule module) {
    this.module = module;
  }

  @Override
  public MenuPresenterImp get() {
    // Each get() calls the module again. The factory has the same shape as the onboarding
    // presenter factories, and only the module and presenter types differ.
    return Preconditions.checkNotNull(
        module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MenuPresenterImp> create(MenuFragmentModule module) {
    return new MenuFragmentModule_ProvidePresenterFactory(module);
  }

  /**
   * Returns the module's result unchecked.
   */
  public static MenuPresenterImp proxyProvidePresenter(MenuFragmentModule instance) {
    return instance.providePresenter();
  }
}
