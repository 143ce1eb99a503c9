/*
 * Supplies a Retrofit for the chat engine to the object graph. Each get() takes an OkHttpClient
 * from its provider at that moment and passes it to AppModule.provideRetrofitChatEngine. Whether
 * calls share one Retrofit therefore depends on the module method and on the scope the graph gives
 * this binding.
 */
package com.elvevia.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class AppModule_ProvideRetrofitChatEngineFactory implements Factory<Retrofit> {
  private final AppModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public AppModule_ProvideRetrofitChatEngineFactory(AppModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // A null from the module fails here with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideRetrofitChatEngine(okHttpClientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(AppModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new AppModule_ProvideRetrofitChatEngineFactory(module, okHttpClientProvider);
  }

  /** Proxies {@link AppModule#provideRetrofitChatEngine(OkHttpClient)}. */
  public static Retrofit proxyProvideRetrofitChatEngine(AppModule instance, OkHttpClient okHttpClient) {
    return instance.provideRetrofitChatEngine(okHttpClient);
  }
}
