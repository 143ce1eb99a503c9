/*
 * Supplies ChatPresenterImpl by pulling an Application, a ChatEngineApiService and an AppDatabase
 * from three providers and passing them to ChatFragmentModule.providePresenter, which also sets
 * the user ID and name. The constructor and create only store the module and providers. The static
 * proxy calls the module method with objects the caller already has.
 */
package com.elvevia.di.main_screen.chat_screen;

import android.app.Application;

import com.elvevia.data.repository.api.ChatEngineApiService;
import com.elvevia.data.repository.database.AppDatabase;
import com.elvevia.presentation.main_screen.chat_screen.ChatPresenterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatFragmentModule_ProvidePresenterFactory
    implements Factory<ChatPresenterImpl> {
  private final ChatFragmentModule module;

  private final Provider<Application> appProvider;

  private final Provider<ChatEngineApiService> apiServiceProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  public ChatFragmentModule_ProvidePresenterFactory(
      ChatFragmentModule module,
      Provider<Application> appProvider,
      Provider<ChatEngineApiService> apiServiceProvider,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ChatPresenterImpl get() {
    // Fetched in parameter order: application, API service, then database. A new presenter is
    // built on each call, and a null one throws with the message below.
    return Preconditions.checkNotNull(
        module.providePresenter(
            appProvider.get(), apiServiceProvider.get(), appDatabaseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChatPresenterImpl> create(
      ChatFragmentModule module,
      Provider<Application> appProvider,
      Provider<ChatEngineApiService> apiServiceProvider,
      Provider<AppDatabase> appDatabaseProvider) {
    return new ChatFragmentModule_ProvidePresenterFactory(
        module, appProvider, apiServiceProvider, appDatabaseProvider);
  }

  /**
   * Same module call as get, but with the three arguments supplied directly instead of through
   * providers.
   */
  public static ChatPresenterImpl proxyProvidePresenter(
      ChatFragmentModule instance,
      Application app,
      ChatEngineApiService apiService,
      AppDatabase appDatabase) {
    return instance.providePresenter(app, apiService, appDatabase);
  }
}
