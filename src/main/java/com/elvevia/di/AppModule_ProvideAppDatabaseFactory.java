/*
 * Factory for AppDatabase: get resolves the Application from its provider at call time, passes it
 * to AppModule.provideAppDatabase and rejects a null result with the given message. create builds
 * the factory, and the proxy calls the module method directly without the null check.
 */
package com.elvevia.di;

import android.app.Application;

import com.elvevia.data.repository.database.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAppDatabaseFactory
    implements Factory<AppDatabase> {
  private final AppModule module;

  private final Provider<Application> appProvider;

  public AppModule_ProvideAppDatabaseFactory(AppModule module, Provider<Application> appProvider) {  
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public AppDatabase get() {  
    // appProvider.get() runs on every call and nothing is stored, so each call builds a new
    // database object through the module.
    return Preconditions.checkNotNull(
        module.provideAppDatabase(appProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppDatabase> create(AppModule module, Provider<Application> appProvider) {  
    return new AppModule_ProvideAppDatabaseFactory(module, appProvider);
  }

  /** Proxies {@link AppModule#provideAppDatabase(Application)}. */
  public static AppDatabase proxyProvideAppDatabase(AppModule instance, Application app) {  
    return instance.provideAppDatabase(app);
  }
}
