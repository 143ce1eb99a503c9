/*
 * Supplies OIDCAuthServiceHelper objects by calling AppModule.provideOIDCServiceHelper with an
 * AuthorizationService drawn from the injected provider. The static create method builds the
 * factory from a module and provider, and the proxy method calls the module method directly with a
 * ready AuthorizationService.
 */
package com.elvevia.di;

import com.elvevia.utils.OIDCAuthServiceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.openid.appauth.AuthorizationService;

public final class AppModule_ProvideOIDCServiceHelperFactory implements Factory<OIDCAuthServiceHelper> {
  private final AppModule module;

  private final Provider<AuthorizationService> authorizationServiceProvider;

  public AppModule_ProvideOIDCServiceHelperFactory(
      AppModule module, Provider<AuthorizationService> authorizationServiceProvider) {
    this.module = module;
    this.authorizationServiceProvider = authorizationServiceProvider;
  }

  @Override
  public OIDCAuthServiceHelper get() {
    // Each call pulls the AuthorizationService again and calls the module again; nothing is cached
    // here. A null result makes checkNotNull throw with the message below.
    return Preconditions.checkNotNull(
        module.provideOIDCServiceHelper(authorizationServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OIDCAuthServiceHelper> create(
      AppModule module, Provider<AuthorizationService> authorizationServiceProvider) {
    return new AppModule_ProvideOIDCServiceHelperFactory(module, authorizationServiceProvider);
  }

  public static OIDCAuthServiceHelper proxyProvideOIDCServiceHelper(
      AppModule instance, AuthorizationService authorizationService) {
    return instance.provideOIDCServiceHelper(authorizationService);
  }
}
