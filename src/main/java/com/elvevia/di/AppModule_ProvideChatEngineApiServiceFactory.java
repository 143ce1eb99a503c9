/*
 * Factory for ChatEngineApiService: get takes a Retrofit from its provider, calls
 * AppModule.provideChatEngineApiService with it and rejects a null result with the given message.
 * create builds the factory; the proxy calls the module method directly with a given Retrofit and
 * skips the null check.
 */
package com.elvevia.di;

import com.elvevia.data.repository.api.ChatEngineApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModule_ProvideChatEngineApiServiceFactory
    implements Factory<ChatEngineApiService> {
  private final AppModule module;

  private final Provider<Retrofit> apiClientProvider;

  public AppModule_ProvideChatEngineApiServiceFactory(AppModule module, Provider<Retrofit> apiClientProvider) {  
    this.module = module;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public ChatEngineApiService get() {  
    return Preconditions.checkNotNull(
        module.provideChatEngineApiService(apiClientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChatEngineApiService> create(AppModule module, Provider<Retrofit> apiClientProvider) {  
    return new AppModule_ProvideChatEngineApiServiceFactory(module, apiClientProvider);
  }

  /** Proxies {@link AppModule#provideChatEngineApiService(Retrofit)}. */
  public static ChatEngineApiService proxyProvideChatEngineApiService(AppModule instance, Retrofit retrofit) {  
    return instance.provideChatEngineApiService(retrofit);
  }
}
