/*
 * Supplies PoliciesPresenterImpl by resolving a PoliciesApiService and an AppDatabase from their
 * providers and passing them to PoliciesFragmentModule.providePresenter. The module and both
 * providers are fixed at construction. Each get() call resolves both providers again, and this
 * class keeps no instance between calls. create builds the factory, and proxyProvidePresenter
 * calls the module with ready instances.
 */
package com.elvevia.di.main_screen.policies_screen;

import com.elvevia.data.repository.api.PoliciesApiService;
import com.elvevia.data.repository.database.AppDatabase;
import com.elvevia.presentation.main_screen.policies_screen.PoliciesPresenterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PoliciesFragmentModule_ProvidePresenterFactory
    implements Factory<PoliciesPresenterImpl> {
  private final PoliciesFragmentModule module;
  private final Provider<PoliciesApiService> policiesApiServiceProvider;
  private final Provider<AppDatabase> appDatabaseProvider;

  public PoliciesFragmentModule_ProvidePresenterFactory(
      PoliciesFragmentModule module,
      Provider<PoliciesApiService> policiesApiServiceProvider,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.policiesApiServiceProvider = policiesApiServiceProvider;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public PoliciesPresenterImpl get() {
    // A null from the module makes checkNotNull throw a NullPointerException carrying this
    // message, so injection fails at once instead of storing null.
    return Preconditions.checkNotNull(
        module.providePresenter(policiesApiServiceProvider.get(), appDatabaseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PoliciesPresenterImpl> create(
      PoliciesFragmentModule module,
      Provider<PoliciesApiService> policiesApiServiceProvider,
      Provider<AppDatabase> appDatabaseProvider) {
    return new PoliciesFragmentModule_ProvidePresenterFactory(
        module, policiesApiServiceProvider, appDatabaseProvider);
  }

  /**
   * No providers and no null check are involved here, so whatever the module returns goes straight
   * back to the caller.
   */
  public static PoliciesPresenterImpl proxyProvidePresenter(
      PoliciesFragmentModule instance, PoliciesApiService policiesApiService,
      AppDatabase appDatabase) {
    return instance.providePresenter(policiesApiService, appDatabase);
  }
}
