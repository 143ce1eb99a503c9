/*
 * Gives the graph the SchedulerProvider from AppModule.provideSchedulerProvider, a method that
 * takes no dependencies, so the factory holds only the module.
 */
package com.elvevia.di;

import com.elvevia.utils.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideSchedulerProviderFactory
    implements Factory<SchedulerProvider> {
  private final AppModule module;

  public AppModule_ProvideSchedulerProviderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SchedulerProvider get() {
    // Calls the module on each get(). Any caching of the provider comes from the scope the graph
    // applies, not from this class.
    return Preconditions.checkNotNull(
        module.provideSchedulerProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SchedulerProvider> create(AppModule module) {
    return new AppModule_ProvideSchedulerProviderFactory(module);
  }

  /** Proxies {@link AppModule#provideSchedulerProvider()}. */
  public static SchedulerProvider proxyProvideSchedulerProvider(AppModule instance) {
    return instance.provideSchedulerProvider();
  }
}
