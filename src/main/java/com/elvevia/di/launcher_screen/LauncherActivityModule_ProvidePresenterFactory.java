/*
 * Supplies LauncherPresenterImpl by handing the EnraApiService from its provider to
 * LauncherActivityModule.providePresenter. Create stores the module and provider in a new factory;
 * the proxy calls the module method with a service the caller already holds.
 */
package com.elvevia.di.launcher_screen;

import com.elvevia.data.repository.api.EnraApiService;
import com.elvevia.presentation.launcher_screen.LauncherPresenterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LauncherActivityModule_ProvidePresenterFactory
    implements Factory<LauncherPresenterImpl> {
  private final LauncherActivityModule module;

  private final Provider<EnraApiService> apiServiceProvider;

  public LauncherActivityModule_ProvidePresenterFactory(
      LauncherActivityModule module, Provider<EnraApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public LauncherPresenterImpl get() {
    // Get calls the module every time, so the ActivityScope reuse is not applied in this class; a
    // null presenter throws.
    return Preconditions.checkNotNull(
        module.providePresenter(apiServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LauncherPresenterImpl> create(
      LauncherActivityModule module, Provider<EnraApiService> apiServiceProvider) {
    return new LauncherActivityModule_ProvidePresenterFactory(module, apiServiceProvider);
  }

  public static LauncherPresenterImpl proxyProvidePresenter(
      LauncherActivityModule instance, EnraApiService apiService) {
    return instance.providePresenter(apiService);
  }
}
