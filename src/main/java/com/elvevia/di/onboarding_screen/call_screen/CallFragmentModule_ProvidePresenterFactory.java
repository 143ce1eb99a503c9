/*
 * Gives the graph the CallFragmentPresenterImpl that CallFragmentModule.providePresenter returns,
 * and rejects null.
 */
package com.elvevia.di.onboarding_screen.call_screen;

import com.elvevia.presentation.onboarding_screen.call_screen.CallFragmentPresenterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CallFragmentModule_ProvidePresenterFactory implements Factory<CallFragmentPresenterImpl> {
  private final CallFragmentModule module;

  public CallFragmentModule_ProvidePresenterFactory(CallFragmentModule module) {
    this.module = module;
  }

  @Override
  public CallFragmentPresenterImpl get() {
    // The module is asked again on each get(), so unless the binding is scoped, each request may
    // receive a new presenter.
    return Preconditions.checkNotNull(
        module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CallFragmentPresenterImpl> create(CallFragmentModule module) {
    return new CallFragmentModule_ProvidePresenterFactory(module);
  }

  /**
   * Calls the module directly, without the null check that get() makes.
   */
  public static CallFragmentPresenterImpl proxyProvidePresenter(CallFragmentModule instance) {
    return instance.providePresenter();
  }
}
