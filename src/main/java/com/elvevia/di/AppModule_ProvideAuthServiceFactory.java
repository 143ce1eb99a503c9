/*
 * Factory for the OIDC AuthorizationService: get takes the Application from its provider, calls
 * AppModule.provideAuthService with it and rejects a null result. create wraps a module and
 * provider; the proxy calls the module with an Application already in hand and skips the check.
 */
package com.elvevia.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.openid.appauth.AuthorizationService;

public final class AppModule_ProvideAuthServiceFactory
    implements Factory<AuthorizationService> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvideAuthServiceFactory(AppModule module, Provider<Application> applicationProvider) {  
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AuthorizationService get() {  
    // A null from provideAuthService makes checkNotNull throw a NullPointerException with this
    // message instead of handing null to the OIDC helper that depends on it.
    return Preconditions.checkNotNull(
        module.provideAuthService(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AuthorizationService> create(AppModule module, Provider<Application> applicationProvider) {  
    return new AppModule_ProvideAuthServiceFactory(module, applicationProvider);
  }

  /** Proxies {@link AppModule#provideAuthService(Application)}. */
  public static AuthorizationService proxyProvideAuthService(AppModule instance, Application app) {  
    return instance.provideAuthService(app);
  }
}
