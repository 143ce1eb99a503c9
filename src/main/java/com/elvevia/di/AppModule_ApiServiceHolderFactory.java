/*
 * Yields a TokenServiceHolder by calling AppModule.apiServiceHolder on each get, failing with the
 * given message if it returns null; proxyApiServiceHolder makes the same call without that check.
 */
package com.elvevia.di;

import com.elvevia.utils.network.TokenServiceHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ApiServiceHolderFactory
    implements Factory<TokenServiceHolder> {
  private final AppModule module;

  public AppModule_ApiServiceHolderFactory(AppModule module) {  
    this.module = module;
  }

  @Override
  public TokenServiceHolder get() {  
    // This class caches nothing, so each get call asks the module for a new holder.
    return Preconditions.checkNotNull(
        module.apiServiceHolder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TokenServiceHolder> create(AppModule module) {  
    return new AppModule_ApiServiceHolderFactory(module);
  }

  /** Proxies {@link AppModule#apiServiceHolder()}. */
  public static TokenServiceHolder proxyApiServiceHolder(AppModule instance) {  
    return instance.apiServiceHolder();
  }
}
