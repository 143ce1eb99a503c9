/*
 * Adapts ResetPasswordFragmentModule.providePresenter to Dagger's Factory interface. It holds the
 * module and the providers for both arguments, and each get() pulls the arguments from the
 * providers, calls the module and rejects a null result. create() builds an instance for the
 * component, and proxyProvidePresenter calls the module method directly with arguments already in
 * hand.
 */
package com.elvevia.di.startup_screen.resetpassword_screen;

import android.app.Application;

import com.elvevia.data.repository.api.EnraApiService;
import com.elvevia.presentation.startup_screen.resetpassword_screen.ResetPasswordPresenterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResetPasswordFragmentModule_ProvidePresenterFactory
    implements Factory<ResetPasswordPresenterImpl> {
  private final ResetPasswordFragmentModule module;

  private final Provider<EnraApiService> apiServiceProvider;

  private final Provider<Application> appProvider;

  public ResetPasswordFragmentModule_ProvidePresenterFactory(
      ResetPasswordFragmentModule module,
      Provider<EnraApiService> apiServiceProvider,
      Provider<Application> appProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.appProvider = appProvider;
  }

  @Override
  public ResetPasswordPresenterImpl get() {
    // If providePresenter returns null, this throws NullPointerException with the message below,
    // because the method is not marked @Nullable.
    return Preconditions.checkNotNull(
        module.providePresenter(apiServiceProvider.get(), appProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ResetPasswordPresenterImpl> create(
      ResetPasswordFragmentModule module,
      Provider<EnraApiService> apiServiceProvider,
      Provider<Application> appProvider) {
    return new ResetPasswordFragmentModule_ProvidePresenterFactory(
        module, apiServiceProvider, appProvider);
  }

  /**
   * Skips the null check that get() applies.
   */
  public static ResetPasswordPresenterImpl proxyProvidePresenter(
      ResetPasswordFragmentModule instance, EnraApiService apiService, Application app) {
    return instance.providePresenter(apiService, app);
  }
}
