/*
 * Supplies GeneralFragmentPresenterImpl from GeneralFragmentModule.providePresenter to the graph.
 * The presenter needs no other dependency, so the factory keeps only the module.
 */
package com.elvevia.di.onboarding_screen.general_screen;

import com.elvevia.presentation.onboarding_screen.general_screen.GeneralFragmentPresenterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GeneralFragmentModule_ProvidePresenterFactory implements Factory<GeneralFragmentPresenterImpl> {
  private final GeneralFragmentModule module;

  public GeneralFragmentModule_ProvidePresenterFactory(GeneralFragmentModule module) {
    this.module = module;
  }

  @Override
  public GeneralFragmentPresenterImpl get() {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GeneralFragmentPresenterImpl> create(GeneralFragmentModule module) {
    return new GeneralFragmentModule_ProvidePresenterFactory(module);
  }

  /**
   * Skips the null check, so callers get the module's result as it is.
   */
  public static GeneralFragmentPresenterImpl proxyProvidePresenter(GeneralFragmentModule instance) {
    return instance.providePresenter();
  }
}
