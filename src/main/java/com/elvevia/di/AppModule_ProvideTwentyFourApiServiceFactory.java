/*
 * Supplies EnraApiService objects through AppModule.provideTwentyFourApiService, which takes a
 * Retrofit client and a TokenServiceHolder, each pulled from its own provider. Create and the
 * constructor only store the module and the two providers; work happens in get. The static proxy
 * lets callers pass both objects directly.
 */
package com.elvevia.di;

import com.elvevia.data.repository.api.EnraApiService;
import com.elvevia.utils.network.TokenServiceHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModule_ProvideTwentyFourApiServiceFactory
    implements Factory<EnraApiService> {
  private final AppModule module;

  private final Provider<Retrofit> apiClientProvider;

  private final Provider<TokenServiceHolder> tokenServiceHolderProvider;

  public AppModule_ProvideTwentyFourApiServiceFactory(
      AppModule module,
      Provider<Retrofit> apiClientProvider,
      Provider<TokenServiceHolder> tokenServiceHolderProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
    this.tokenServiceHolderProvider = tokenServiceHolderProvider;
  }

  @Override
  public EnraApiService get() {
    // The Retrofit client is fetched before the TokenServiceHolder, matching the module method's
    // parameter order; both providers are asked on every call, and a null service throws.
    return Preconditions.checkNotNull(
        module.provideTwentyFourApiService(
            apiClientProvider.get(), tokenServiceHolderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EnraApiService> create(
      AppModule module,
      Provider<Retrofit> apiClientProvider,
      Provider<TokenServiceHolder> tokenServiceHolderProvider) {
    return new AppModule_ProvideTwentyFourApiServiceFactory(
        module, apiClientProvider, tokenServiceHolderProvider);
  }

  /**
   * The holder is passed as the module method's second argument, after the Retrofit client.
   */
  public static EnraApiService proxyProvideTwentyFourApiService(
      AppModule instance, Retrofit apiClient, TokenServiceHolder refreshTokenServiceHolder) {
    return instance.provideTwentyFourApiService(apiClient, refreshTokenServiceHolder);
  }
}
