/*
 * Factory for LocalBroadcastManager: get resolves the Application from its provider and passes it
 * to AppModule.provideBroadCastManager, failing with the given message on null. create builds the
 * factory from a module and provider; the proxy forwards an Application directly and returns the
 * module's result unchecked.
 */
package com.elvevia.di;

import android.app.Application;
import android.support.v4.content.LocalBroadcastManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideBroadCastManagerFactory
    implements Factory<LocalBroadcastManager> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvideBroadCastManagerFactory(AppModule module, Provider<Application> applicationProvider) {  
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LocalBroadcastManager get() {  
    // Each call re-enters the module, but LocalBroadcastManager.getInstance returns one
    // process-wide instance, so repeated calls yield the same manager.
    return Preconditions.checkNotNull(
        module.provideBroadCastManager(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocalBroadcastManager> create(AppModule module, Provider<Application> applicationProvider) {  
    return new AppModule_ProvideBroadCastManagerFactory(module, applicationProvider);
  }

  /** Proxies {@link AppModule#provideBroadCastManager(Application)}. */
  public static LocalBroadcastManager proxyProvideBroadCastManager(AppModule instance, Application app) {  
    return instance.provideBroadCastManager(app);
  }
}
