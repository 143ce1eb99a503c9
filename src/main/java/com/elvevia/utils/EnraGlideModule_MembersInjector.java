/*
 * Sets the OkHttpClient field of an EnraGlideModule from a Provider. injectMembers does this for
 * an instance after a null check, and the static injectOkHttpClient makes the same assignment
 * without the check. Each call asks the provider again, so whether callers get the same client
 * depends on how the provider is bound.
 */
package com.elvevia.utils;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class EnraGlideModule_MembersInjector implements MembersInjector<EnraGlideModule> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public EnraGlideModule_MembersInjector(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  public static MembersInjector<EnraGlideModule> create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new EnraGlideModule_MembersInjector(okHttpClientProvider);
  }

  @Override
  public void injectMembers(EnraGlideModule instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.okHttpClient = okHttpClientProvider.get();
  }

  public static void injectOkHttpClient(
      EnraGlideModule instance, Provider<OkHttpClient> okHttpClientProvider) {
    instance.okHttpClient = okHttpClientProvider.get();
  }
}
