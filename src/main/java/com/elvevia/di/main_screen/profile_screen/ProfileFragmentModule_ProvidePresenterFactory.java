/*
 * Supplies ProfilePresenterImpl by resolving five dependencies from their providers and passing
 * them to ProfileFragmentModule.providePresenter: the API service, the Application, the database,
 * the scheduler provider and the authorization service. The module and all five providers are
 * fixed at construction. Each get() call resolves every provider again and keeps nothing between
 * calls. create builds the factory, and proxyProvidePresenter calls the module with ready
 * instances.
 */
package com.elvevia.di.main_screen.profile_screen;

import android.app.Application;

import com.elvevia.data.repository.api.EnraApiService;
import com.elvevia.data.repository.database.AppDatabase;
import com.elvevia.presentation.main_screen.profile_screen.ProfilePresenterImpl;
import com.elvevia.utils.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.openid.appauth.AuthorizationService;

public final class ProfileFragmentModule_ProvidePresenterFactory
    implements Factory<ProfilePresenterImpl> {
  private final ProfileFragmentModule module;
  private final Provider<EnraApiService> apiServiceProvider;
  private final Provider<Application> appProvider;
  private final Provider<AppDatabase> dataBaseProvider;
  /**
   * This field holds a Provider of SchedulerProvider, not a SchedulerProvider itself, so get()
   * must call it to obtain the value passed on.
   */
  private final Provider<SchedulerProvider> schedulerProvider;
  private final Provider<AuthorizationService> authorizationServiceProvider;

  public ProfileFragmentModule_ProvidePresenterFactory(
      ProfileFragmentModule module,
      Provider<EnraApiService> apiServiceProvider,
      Provider<Application> appProvider,
      Provider<AppDatabase> dataBaseProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<AuthorizationService> authorizationServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.appProvider = appProvider;
    this.dataBaseProvider = dataBaseProvider;
    this.schedulerProvider = schedulerProvider;
    this.authorizationServiceProvider = authorizationServiceProvider;
  }

  @Override
  public ProfilePresenterImpl get() {
    // The providers are resolved in providePresenter's parameter order: API service, Application,
    // database, scheduler provider, then authorization service. A null result makes checkNotNull
    // throw a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providePresenter(
            apiServiceProvider.get(),
            appProvider.get(),
            dataBaseProvider.get(),
            schedulerProvider.get(),
            authorizationServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The parameters here follow the same order as the constructor, so a new dependency has to be
   * added in the same position to all three signatures and to get().
   */
  public static Factory<ProfilePresenterImpl> create(
      ProfileFragmentModule module,
      Provider<EnraApiService> apiServiceProvider,
      Provider<Application> appProvider,
      Provider<AppDatabase> dataBaseProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<AuthorizationService> authorizationServiceProvider) {
    return new ProfileFragmentModule_ProvidePresenterFactory(
        module,
        apiServiceProvider,
        appProvider,
        dataBaseProvider,
        schedulerProvider,
        authorizationServiceProvider);
  }

  /**
   * The caller supplies all five dependencies in providePresenter's order, and the result is
   * returned without the null check that get() applies.
   */
  public static ProfilePresenterImpl proxyProvidePresenter(
      ProfileFragmentModule instance,
      EnraApiService apiService,
      Application app,
      AppDatabase appDatabase,
      SchedulerProvider schedulerProvider,
      AuthorizationService authService) {
    return instance.providePresenter(
        apiService, app, appDatabase, schedulerProvider, authService);
  }
}
