/*
 * Fills the two @Inject fields of EnraApplication from providers. injectMembers asks the activity
 * dispatcher provider first and the API service provider second, then assigns both package-visible
 * fields directly. Each of the static inject methods sets just one of those fields from a provider
 * it is given.
 */
package com.elvevia;

import android.app.Activity;

import com.elvevia.data.repository.api.EnraApiService;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Sets the application's activity dispatcher and API service, in that order.
 */
public final class EnraApplication_MembersInjector implements MembersInjector<EnraApplication> {
  private final Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider;

  private final Provider<EnraApiService> apiServiceProvider;

  public EnraApplication_MembersInjector(
      Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider,
      Provider<EnraApiService> apiServiceProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<EnraApplication> create(
      Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider,
      Provider<EnraApiService> apiServiceProvider) {
    return new EnraApplication_MembersInjector(dispatchingAndroidInjectorProvider, apiServiceProvider);
  }

  @Override
  public void injectMembers(EnraApplication instance) {
    // A null instance fails with NullPointerException before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the providers again, so whether the application gets a shared or a fresh
    // object depends on the provider's scope.
    instance.dispatchingAndroidInjector = dispatchingAndroidInjectorProvider.get();
    instance.apiService = apiServiceProvider.get();
  }

  public static void injectDispatchingAndroidInjector(
      EnraApplication instance,
      Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjectorProvider.get();
  }

  public static void injectApiService(
      EnraApplication instance, Provider<EnraApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }
}
