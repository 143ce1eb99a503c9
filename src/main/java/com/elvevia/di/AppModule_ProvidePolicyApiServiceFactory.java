/*
 * Supplies PoliciesApiService objects by passing the Retrofit client from its provider to
 * AppModule.providePolicyApiService. Create wraps a module and a provider in a new factory, and
 * the proxy calls the module method with a Retrofit already in hand.
 */
package com.elvevia.di;

import com.elvevia.data.repository.api.PoliciesApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModule_ProvidePolicyApiServiceFactory implements Factory<PoliciesApiService> {
  private final AppModule module;

  private final Provider<Retrofit> apiClientProvider;

  public AppModule_ProvidePolicyApiServiceFactory(
      AppModule module, Provider<Retrofit> apiClientProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public PoliciesApiService get() {
    // The module method runs again on every get, so scoping or reuse must come from outside this
    // class.
    return Preconditions.checkNotNull(
        module.providePolicyApiService(apiClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PoliciesApiService> create(
      AppModule module, Provider<Retrofit> apiClientProvider) {
    return new AppModule_ProvidePolicyApiServiceFactory(module, apiClientProvider);
  }

  public static PoliciesApiService proxyProvidePolicyApiService(
      AppModule instance, Retrofit apiClient) {
    return instance.providePolicyApiService(apiClient);
  }
}
