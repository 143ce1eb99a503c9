/*
 * Factory for the shared OkHttpClient: get pulls the Application, TokenServiceHolder and
 * OIDCAuthServiceHelper from their providers and passes them, in that order, to
 * AppModule.provideClient, rejecting a null result with the given message. create builds the
 * factory from the module and the three providers. proxyProvideClient calls the module method
 * directly with ready values and skips the null check.
 */
package com.elvevia.di;

import android.app.Application;

import com.elvevia.utils.OIDCAuthServiceHelper;
import com.elvevia.utils.network.TokenServiceHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AppModule_ProvideClientFactory
    implements Factory<OkHttpClient> {
  private final AppModule module;

  /**
   * Providers rather than values: nothing is resolved at construction, so building this factory
   * needs none of the three dependencies to exist yet.
   */
  private final Provider<Application> applicationProvider;
  private final Provider<TokenServiceHolder> tokenServiceHolderProvider;
  private final Provider<OIDCAuthServiceHelper> oidcAuthServiceHelperProvider;

  public AppModule_ProvideClientFactory(
      AppModule module,
      Provider<Application> applicationProvider,
      Provider<TokenServiceHolder> tokenServiceHolderProvider,
      Provider<OIDCAuthServiceHelper> oidcAuthServiceHelperProvider) {  
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.tokenServiceHolderProvider = tokenServiceHolderProvider;
    this.oidcAuthServiceHelperProvider = oidcAuthServiceHelperProvider;
  }

  @Override
  public OkHttpClient get() {  
    // Each call resolves all three providers and builds a new client with its own interceptors and
    // authenticator; the class keeps no instance.
    return Preconditions.checkNotNull(
        module.provideClient(applicationProvider.get(), tokenServiceHolderProvider.get(), oidcAuthServiceHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(
      AppModule module,
      Provider<Application> applicationProvider,
      Provider<TokenServiceHolder> tokenServiceHolderProvider,
      Provider<OIDCAuthServiceHelper> oidcAuthServiceHelperProvider) {  
    return new AppModule_ProvideClientFactory(module, applicationProvider, tokenServiceHolderProvider, oidcAuthServiceHelperProvider);
  }

  /** Proxies {@link AppModule#provideClient(Application, TokenServiceHolder, OIDCAuthServiceHelper)}. */
  public static OkHttpClient proxyProvideClient(AppModule instance, Application app, TokenServiceHolder tokenServiceHolder, OIDCAuthServiceHelper oidcAuthServiceHelper) {  
    return instance.provideClient(app, tokenServiceHolder, oidcAuthServiceHelper);
  }
}
