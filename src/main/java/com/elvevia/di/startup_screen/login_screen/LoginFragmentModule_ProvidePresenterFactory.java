/*
 * Supplies LoginPresenterImpl on demand. get() pulls each dependency from its Provider at call
 * time and passes them to LoginFragmentModule.providePresenter. create wraps the same constructor,
 * and proxyProvidePresenter calls the module directly with values the caller already has. The
 * factory keeps no instance itself.
 */
package com.elvevia.di.startup_screen.login_screen;

import android.app.Application;

import com.elvevia.data.repository.api.EnraApiService;
import com.elvevia.presentation.startup_screen.login_screen.LoginPresenterImpl;
import com.elvevia.utils.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.openid.appauth.AuthorizationService;

public final class LoginFragmentModule_ProvidePresenterFactory implements Factory<LoginPresenterImpl> {
  private final LoginFragmentModule module;

  private final Provider<EnraApiService> apiServiceProvider;

  private final Provider<Application> appProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<AuthorizationService> authorizationServiceProvider;

  /**
   * The four providers line up with providePresenter's parameter order: API service, Application,
   * scheduler provider, then authorization service.
   */
  public LoginFragmentModule_ProvidePresenterFactory(LoginFragmentModule module,
      Provider<EnraApiService> apiServiceProvider,
      Provider<Application> appProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<AuthorizationService> authorizationServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.appProvider = appProvider;
    this.schedulerProvider = schedulerProvider;
    this.authorizationServiceProvider = authorizationServiceProvider;
  }

  @Override
  public LoginPresenterImpl get() {
    // A null return from the module throws NullPointerException with this message instead of
    // reaching callers. With nothing cached here, each call builds a new presenter, model and
    // validator.
    return Preconditions.checkNotNull(
        module.providePresenter(apiServiceProvider.get(), appProvider.get(), schedulerProvider.get(), authorizationServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginPresenterImpl> create(LoginFragmentModule module,
      Provider<EnraApiService> apiServiceProvider,
      Provider<Application> appProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<AuthorizationService> authorizationServiceProvider) {
    return new LoginFragmentModule_ProvidePresenterFactory(module, apiServiceProvider, appProvider, schedulerProvider, authorizationServiceProvider);
  }

  /**
   * Skips the providers entirely, so the caller supplies concrete values.
   */
  public static LoginPresenterImpl proxyProvidePresenter(LoginFragmentModule instance,
      EnraApiService apiService, Application app, SchedulerProvider schedulerProvider,
      AuthorizationService authorizationService) {
    return instance.providePresenter(apiService, app, schedulerProvider, authorizationService);
  }
}
