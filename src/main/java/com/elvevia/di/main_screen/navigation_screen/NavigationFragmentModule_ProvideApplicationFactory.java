/*
 * Serves the Application binding from NavigationFragmentModule. get() asks the Application
 * provider for an instance, passes it through provideApplication and rejects a null result. create
 * builds the factory, and proxyProvideApplication calls the module without any provider.
 */
package com.elvevia.di.main_screen.navigation_screen;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationFragmentModule_ProvideApplicationFactory
    implements Factory<Application> {
  private final NavigationFragmentModule module;
  private final Provider<Application> appProvider;

  public NavigationFragmentModule_ProvideApplicationFactory(
      NavigationFragmentModule module, Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public Application get() {
    // Because provideApplication returns its argument, a null here can only come from the upstream
    // Application provider.
    return Preconditions.checkNotNull(
        module.provideApplication(appProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Application> create(
      NavigationFragmentModule module, Provider<Application> appProvider) {
    return new NavigationFragmentModule_ProvideApplicationFactory(module, appProvider);
  }

  public static Application proxyProvideApplication(
      NavigationFragmentModule instance, Application app) {
    return instance.provideApplication(app);
  }
}
