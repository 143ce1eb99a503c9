/*
 * Supplies MainPresenterImpl by collecting an EnraApiService, an AppDatabase and a
 * SchedulerProvider from three providers and passing them to MainActivityModule.providePresenter.
 * The constructor and create only store the module and providers; get does the work on each
 * request. The static proxy calls the module method with all three objects supplied by the caller.
 */
package com.elvevia.di.main_screen;

import com.elvevia.data.repository.api.EnraApiService;
import com.elvevia.data.repository.database.AppDatabase;
import com.elvevia.presentation.main_screen.MainPresenterImpl;
import com.elvevia.utils.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvidePresenterFactory
    implements Factory<MainPresenterImpl> {
  private final MainActivityModule module;

  private final Provider<EnraApiService> apiServiceProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * The field named schedulerProvider holds a Provider of SchedulerProvider, not a
   * SchedulerProvider itself; get unwraps it.
   */
  public MainActivityModule_ProvidePresenterFactory(
      MainActivityModule module,
      Provider<EnraApiService> apiServiceProvider,
      Provider<AppDatabase> appDatabaseProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public MainPresenterImpl get() {
    // Dependencies are fetched in parameter order: API service, then database, then scheduler
    // provider. Each call builds a new presenter, and a null one throws.
    return Preconditions.checkNotNull(
        module.providePresenter(
            apiServiceProvider.get(), appDatabaseProvider.get(), schedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainPresenterImpl> create(
      MainActivityModule module,
      Provider<EnraApiService> apiServiceProvider,
      Provider<AppDatabase> appDatabaseProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new MainActivityModule_ProvidePresenterFactory(
        module, apiServiceProvider, appDatabaseProvider, schedulerProvider);
  }

  /**
   * Skips the providers entirely; the arguments go straight to the module in the same order.
   */
  public static MainPresenterImpl proxyProvidePresenter(
      MainActivityModule instance,
      EnraApiService apiService,
      AppDatabase appDatabase,
      SchedulerProvider schedulerProvider) {
    return instance.providePresenter(apiService, appDatabase, schedulerProvider);
  }
}
