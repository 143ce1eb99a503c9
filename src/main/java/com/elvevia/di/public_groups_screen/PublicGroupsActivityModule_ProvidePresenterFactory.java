/*
 * Dagger factory that exposes the module's providePresenter as a Provider. The constructor and
 * create only store the module and three providers, while get resolves all three and passes them
 * to the module. A null presenter is turned into an exception.
 */
package com.elvevia.di.public_groups_screen;

import com.elvevia.data.repository.api.EnraApiService;
import com.elvevia.data.repository.database.AppDatabase;
import com.elvevia.presentation.public_groups_screen.PublicGroupsPresenterImpl;
import com.elvevia.utils.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PublicGroupsActivityModule_ProvidePresenterFactory implements Factory<PublicGroupsPresenterImpl> {
  /**
   * The module instance whose method is called, so any state it held would be shared by every
   * presenter built here.
   */
  private final PublicGroupsActivityModule module;
  private final Provider<EnraApiService> apiServiceProvider;
  /**
   * Resolved on each get; the module then takes only its group DAO.
   */
  private final Provider<AppDatabase> appDatabaseProvider;
  /**
   * The provider of the SchedulerProvider dependency, distinct from the Dagger provider type by
   * name only.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  public PublicGroupsActivityModule_ProvidePresenterFactory(PublicGroupsActivityModule module, Provider<EnraApiService> apiServiceProvider, Provider<AppDatabase> appDatabaseProvider, Provider<SchedulerProvider> schedulerProvider) {  
    this.module = module;  
    this.apiServiceProvider = apiServiceProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public PublicGroupsPresenterImpl get() {  
    // Arguments are resolved in declaration order: API service, database, scheduler provider. A
    // null result throws NullPointerException with the message shown.
    return Preconditions.checkNotNull(
        module.providePresenter(apiServiceProvider.get(), appDatabaseProvider.get(), schedulerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point; no dependency is resolved until get is called.
   */
  public static Factory<PublicGroupsPresenterImpl> create(PublicGroupsActivityModule module, Provider<EnraApiService> apiServiceProvider, Provider<AppDatabase> appDatabaseProvider, Provider<SchedulerProvider> schedulerProvider) {  
    return new PublicGroupsActivityModule_ProvidePresenterFactory(module, apiServiceProvider, appDatabaseProvider, schedulerProvider);
  }

  /**
   * Runs the module method on ready instances, skipping both the providers and the null check.
   */
  public static PublicGroupsPresenterImpl proxyProvidePresenter(PublicGroupsActivityModule module, EnraApiService apiService, AppDatabase appDatabase, SchedulerProvider schedulerProvider) {
    return module.providePresenter(apiService, appDatabase, schedulerProvider);
  }
}
