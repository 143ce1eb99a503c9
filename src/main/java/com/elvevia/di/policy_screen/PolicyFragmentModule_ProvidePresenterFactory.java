/*
 * Dagger factory that exposes the module's providePresenter as a Provider for the subcomponent.
 * The constructor and create only store the providers, while get pulls the API service and
 * database from them and checks the result.
 */
package com.elvevia.di.policy_screen;

import com.elvevia.data.repository.api.PoliciesApiService;
import com.elvevia.data.repository.database.AppDatabase;
import com.elvevia.presentation.policy_screen.PolicyPresenterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PolicyFragmentModule_ProvidePresenterFactory implements Factory<PolicyPresenterImpl> {
  private final PolicyFragmentModule module;
  private final Provider<PoliciesApiService> apiServiceProvider;
  private final Provider<AppDatabase> databaseProvider;

  public PolicyFragmentModule_ProvidePresenterFactory(PolicyFragmentModule module, Provider<PoliciesApiService> apiServiceProvider, Provider<AppDatabase> databaseProvider) {  
    this.module = module;  
    this.apiServiceProvider = apiServiceProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public PolicyPresenterImpl get() {  
    // Each call runs the module method again, so each get yields a new presenter; a null return
    // throws NullPointerException with the message shown.
    return Preconditions.checkNotNull(
        module.providePresenter(apiServiceProvider.get(), databaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point; it stores the providers without calling them.
   */
  public static Factory<PolicyPresenterImpl> create(PolicyFragmentModule module, Provider<PoliciesApiService> apiServiceProvider, Provider<AppDatabase> databaseProvider) {  
    return new PolicyFragmentModule_ProvidePresenterFactory(module, apiServiceProvider, databaseProvider);
  }

  /**
   * Calls the module directly with ready instances, skipping both the providers and the null
   * check.
   */
  public static PolicyPresenterImpl proxyProvidePresenter(PolicyFragmentModule module, PoliciesApiService apiService, AppDatabase appDatabase) {
    return module.providePresenter(apiService, appDatabase);
  }
}
