/*
 * Provides the Retrofit that AppModule.provideRetrofitPolicy builds from an OkHttpClient. It has
 * the same shape as the other two Retrofit factories in this package, and only the module method
 * it calls differs.
 */
package com.elvevia.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class AppModule_ProvideRetrofitPolicyFactory implements Factory<Retrofit> {
  private final AppModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public AppModule_ProvideRetrofitPolicyFactory(AppModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // The client provider's get() runs first, so a failure while building the client surfaces here
    // before the module method runs.
    return Preconditions.checkNotNull(
        module.provideRetrofitPolicy(okHttpClientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(AppModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new AppModule_ProvideRetrofitPolicyFactory(module, okHttpClientProvider);
  }

  /** Proxies {@link AppModule#provideRetrofitPolicy(OkHttpClient)}. */
  public static Retrofit proxyProvideRetrofitPolicy(AppModule instance, OkHttpClient okHttpClient) {
    return instance.provideRetrofitPolicy(okHttpClient);
  }
}
