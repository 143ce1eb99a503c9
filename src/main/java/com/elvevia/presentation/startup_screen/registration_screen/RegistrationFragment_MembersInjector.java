/*
 * Dagger member injector for RegistrationFragment. It holds providers for the presenter and the
 * API service. On injectMembers it sets the presenter through the base fragment's injector and
 * then sets the mApiService field. create is a static factory, and injectMApiService sets only the
 * API service field on a given instance.
 */
package com.elvevia.presentation.startup_screen.registration_screen;

import com.elvevia.data.repository.api.EnraApiService;
import com.elvevia.presentation.BasePresenterFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistrationFragment_MembersInjector
    implements MembersInjector<RegistrationFragment> {
  private final Provider<RegistrationPresenterImpl> presenterProvider;

  private final Provider<EnraApiService> mApiServiceProvider;

  public RegistrationFragment_MembersInjector(
      Provider<RegistrationPresenterImpl> presenterProvider,
      Provider<EnraApiService> mApiServiceProvider) {
    this.presenterProvider = presenterProvider;
    this.mApiServiceProvider = mApiServiceProvider;
  }

  public static MembersInjector<RegistrationFragment> create(
      Provider<RegistrationPresenterImpl> presenterProvider,
      Provider<EnraApiService> mApiServiceProvider) {
    return new RegistrationFragment_MembersInjector(presenterProvider, mApiServiceProvider);
  }

  @Override
  public void injectMembers(RegistrationFragment instance) {
    // A null fragment is rejected up front instead of failing on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterFragment_MembersInjector.<RegistrationPresenterImpl>injectPresenter(
        instance, presenterProvider);
    // get() is called on each injection, so the provider's scoping decides whether instances are
    // shared.
    instance.mApiService = mApiServiceProvider.get();
  }

  public static void injectMApiService(
      RegistrationFragment instance, Provider<EnraApiService> mApiServiceProvider) {
    instance.mApiService = mApiServiceProvider.get();
  }
}
