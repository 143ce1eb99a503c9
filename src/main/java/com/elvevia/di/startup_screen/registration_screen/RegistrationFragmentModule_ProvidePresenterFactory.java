/*
 * Produces RegistrationPresenterImpl for injection. get() reads the API service and Application
 * from their providers on each call and hands them to RegistrationFragmentModule.providePresenter.
 * proxyProvidePresenter does the same with values the caller already has.
 */
package com.elvevia.di.startup_screen.registration_screen;

import android.app.Application;

import com.elvevia.data.repository.api.EnraApiService;
import com.elvevia.presentation.startup_screen.registration_screen.RegistrationPresenterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegistrationFragmentModule_ProvidePresenterFactory implements Factory<RegistrationPresenterImpl> {
  private final RegistrationFragmentModule module;

  private final Provider<EnraApiService> apiServiceProvider;

  private final Provider<Application> appProvider;

  public RegistrationFragmentModule_ProvidePresenterFactory(RegistrationFragmentModule module,
      Provider<EnraApiService> apiServiceProvider,
      Provider<Application> appProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.appProvider = appProvider;
  }

  @Override
  public RegistrationPresenterImpl get() {
    // A null presenter is rejected with NullPointerException. No instance is kept here, so every
    // call yields a new presenter.
    return Preconditions.checkNotNull(
        module.providePresenter(apiServiceProvider.get(), appProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static form of the constructor; the module and both providers are stored unchanged.
   */
  public static Factory<RegistrationPresenterImpl> create(RegistrationFragmentModule module,
      Provider<EnraApiService> apiServiceProvider,
      Provider<Application> appProvider) {
    return new RegistrationFragmentModule_ProvidePresenterFactory(module, apiServiceProvider, appProvider);
  }

  public static RegistrationPresenterImpl proxyProvidePresenter(RegistrationFragmentModule instance,
      EnraApiService apiService, Application app) {
    return instance.providePresenter(apiService, app);
  }
}
