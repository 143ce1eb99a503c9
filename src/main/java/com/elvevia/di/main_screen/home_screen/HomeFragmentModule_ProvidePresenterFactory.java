/*
 * Supplies HomePresenterImpl by pulling an Application, an EnraApiService and an AppDatabase from
 * their providers and handing them to HomeFragmentModule.providePresenter. The module and all
 * three providers are fixed at construction. get() resolves each provider afresh on every call,
 * and this class keeps no presenter between calls. create is the static way to build the factory,
 * and proxyProvidePresenter reaches the module directly with instances the caller already holds.
 */
package com.elvevia.di.main_screen.home_screen;

import android.app.Application;

import com.elvevia.data.repository.api.EnraApiService;
import com.elvevia.data.repository.database.AppDatabase;
import com.elvevia.presentation.main_screen.home_screen.HomePresenterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeFragmentModule_ProvidePresenterFactory
    implements Factory<HomePresenterImpl> {
  private final HomeFragmentModule module;
  private final Provider<Application> appProvider;
  private final Provider<EnraApiService> apiServiceProvider;
  private final Provider<AppDatabase> appDatabaseProvider;

  public HomeFragmentModule_ProvidePresenterFactory(
      HomeFragmentModule module,
      Provider<Application> appProvider,
      Provider<EnraApiService> apiServiceProvider,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public HomePresenterImpl get() {
    // checkNotNull throws a NullPointerException with the message below if the module returns
    // null, so get() never hands out a null presenter.
    return Preconditions.checkNotNull(
        module.providePresenter(appProvider.get(), apiServiceProvider.get(), appDatabaseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomePresenterImpl> create(
      HomeFragmentModule module,
      Provider<Application> appProvider,
      Provider<EnraApiService> apiServiceProvider,
      Provider<AppDatabase> appDatabaseProvider) {
    return new HomeFragmentModule_ProvidePresenterFactory(
        module, appProvider, apiServiceProvider, appDatabaseProvider);
  }

  /**
   * The providers are bypassed here, so the caller must supply all three dependencies, and the
   * result is returned without the null check that get() applies.
   */
  public static HomePresenterImpl proxyProvidePresenter(
      HomeFragmentModule instance, Application application, EnraApiService apiService,
      AppDatabase appDatabase) {
    return instance.providePresenter(application, apiService, appDatabase);
  }
}
