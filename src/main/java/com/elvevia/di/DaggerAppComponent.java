/*
 * Builds the app-wide object graph with Dagger and injects it into the application object, the
 * image-loading module, six activities and their fragments. A caller gets a builder, supplies the
 * Application, and build() runs initialize, which wires every provider once; the objects
 * themselves are created lazily on the first get(). The HTTP client, the three Retrofit instances,
 * their API services, the database, the scheduler provider and the authorization service are
 * memoized, so every consumer shares one instance per component. Each activity and fragment is
 * injected through its own short-lived subcomponent, built fresh per injection from a builder
 * found in a class-keyed map that a DispatchingAndroidInjector consults. Inner subcomponent
 * classes read the outer component's providers directly, so they depend on the outer initialize
 * having completed, which the constructor guarantees.
 */
package com.elvevia.di;

import android.app.Activity;
import android.app.Application;
import android.support.v4.app.Fragment;

import com.elvevia.EnraApplication;
import com.elvevia.EnraApplication_MembersInjector;
import com.elvevia.data.repository.api.ChatEngineApiService;
import com.elvevia.data.repository.api.EnraApiService;
import com.elvevia.data.repository.api.PoliciesApiService;
import com.elvevia.data.repository.database.AppDatabase;
import com.elvevia.di.launcher_screen.LauncherActivityModule;
import com.elvevia.di.launcher_screen.LauncherActivityModule_ProvidePresenterFactory;
import com.elvevia.di.main_screen.MainActivityModule;
import com.elvevia.di.main_screen.MainActivityModule_ProvidePresenterFactory;
import com.elvevia.di.main_screen.chat_screen.ChatFragmentBuilder_BindFragment;
import com.elvevia.di.main_screen.chat_screen.ChatFragmentModule;
import com.elvevia.di.main_screen.chat_screen.ChatFragmentModule_ProvidePresenterFactory;
import com.elvevia.di.main_screen.home_screen.HomeFragmentBuilder_ProvideFragment;
import com.elvevia.di.main_screen.home_screen.HomeFragmentModule;
import com.elvevia.di.main_screen.home_screen.HomeFragmentModule_ProvidePresenterFactory;
import com.elvevia.di.main_screen.policies_screen.PoliciesFragmentBuilder_BindPoliciesFragment;
import com.elvevia.di.main_screen.policies_screen.PoliciesFragmentModule;
import com.elvevia.di.main_screen.policies_screen.PoliciesFragmentModule_ProvidePresenterFactory;
import com.elvevia.di.main_screen.profile_screen.ProfileFragmentBuilder_BindFragment;
import com.elvevia.di.main_screen.profile_screen.ProfileFragmentModule;
import com.elvevia.di.main_screen.profile_screen.ProfileFragmentModule_ProvidePresenterFactory;
import com.elvevia.di.onboarding_screen.call_screen.CallFragmentBuilder_BindCallFragment;
import com.elvevia.di.onboarding_screen.call_screen.CallFragmentModule;
import com.elvevia.di.onboarding_screen.call_screen.CallFragmentModule_ProvidePresenterFactory;
import com.elvevia.di.onboarding_screen.general_screen.GeneralFragmentBuilder_BindGeneralFragment;
import com.elvevia.di.onboarding_screen.general_screen.GeneralFragmentModule;
import com.elvevia.di.onboarding_screen.general_screen.GeneralFragmentModule_ProvidePresenterFactory;
import com.elvevia.di.onboarding_screen.location_screen.LocationFragmentBuilder_BindLocationFragment;
import com.elvevia.di.onboarding_screen.location_screen.LocationFragmentModule;
import com.elvevia.di.onboarding_screen.location_screen.LocationFragmentModule_ProvidePresenterFactory;
import com.elvevia.di.policy_screen.PolicyFragmentBuilder_BindFragment;
import com.elvevia.di.policy_screen.PolicyFragmentModule;
import com.elvevia.di.policy_screen.PolicyFragmentModule_ProvidePresenterFactory;
import com.elvevia.di.public_groups_screen.PublicGroupsActivityModule;
import com.elvevia.di.public_groups_screen.PublicGroupsActivityModule_ProvidePresenterFactory;
import com.elvevia.di.startup_screen.login_screen.LoginFragmentBuilder_BindLoginFragment;
import com.elvevia.di.startup_screen.login_screen.LoginFragmentModule;
import com.elvevia.di.startup_screen.login_screen.LoginFragmentModule_ProvidePresenterFactory;
import com.elvevia.di.startup_screen.menu_screen.MenuFragmentBuilder_BindFragment;
import com.elvevia.di.startup_screen.menu_screen.MenuFragmentModule;
import com.elvevia.di.startup_screen.menu_screen.MenuFragmentModule_ProvidePresenterFactory;
import com.elvevia.di.startup_screen.registration_screen.RegistrationFragmentBuilder_BindFragment;
import com.elvevia.di.startup_screen.registration_screen.RegistrationFragmentModule;
import com.elvevia.di.startup_screen.registration_screen.RegistrationFragmentModule_ProvidePresenterFactory;
import com.elvevia.di.startup_screen.resetpassword_screen.ResetPasswordFragmentBuilder_BindFragment;
import com.elvevia.di.startup_screen.resetpassword_screen.ResetPasswordFragmentModule;
import com.elvevia.di.startup_screen.resetpassword_screen.ResetPasswordFragmentModule_ProvidePresenterFactory;
import com.elvevia.presentation.launcher_screen.LauncherActivity;
import com.elvevia.presentation.launcher_screen.LauncherActivity_MembersInjector;
import com.elvevia.presentation.launcher_screen.LauncherPresenterImpl;
import com.elvevia.presentation.main_screen.MainActivity;
import com.elvevia.presentation.main_screen.MainActivity_MembersInjector;
import com.elvevia.presentation.main_screen.MainPresenterImpl;
import com.elvevia.presentation.main_screen.chat_screen.ChatFragment;
import com.elvevia.presentation.main_screen.chat_screen.ChatFragment_MembersInjector;
import com.elvevia.presentation.main_screen.chat_screen.ChatPresenterImpl;
import com.elvevia.presentation.main_screen.home_screen.HomeFragment;
import com.elvevia.presentation.main_screen.home_screen.HomeFragment_MembersInjector;
import com.elvevia.presentation.main_screen.home_screen.HomePresenterImpl;
import com.elvevia.presentation.main_screen.policies_screen.PoliciesFragment;
import com.elvevia.presentation.main_screen.policies_screen.PoliciesFragment_MembersInjector;
import com.elvevia.presentation.main_screen.policies_screen.PoliciesPresenterImpl;
import com.elvevia.presentation.main_screen.profile_screen.ProfileFragment;
import com.elvevia.presentation.main_screen.profile_screen.ProfileFragment_MembersInjector;
import com.elvevia.presentation.main_screen.profile_screen.ProfilePresenterImpl;
import com.elvevia.presentation.onboarding_screen.OnBoardingActivity;
import com.elvevia.presentation.onboarding_screen.OnBoardingActivity_MembersInjector;
import com.elvevia.presentation.onboarding_screen.call_screen.CallFragment;
import com.elvevia.presentation.onboarding_screen.call_screen.CallFragmentPresenterImpl;
import com.elvevia.presentation.onboarding_screen.call_screen.CallFragment_MembersInjector;
import com.elvevia.presentation.onboarding_screen.general_screen.GeneralFragment;
import com.elvevia.presentation.onboarding_screen.general_screen.GeneralFragmentPresenterImpl;
import com.elvevia.presentation.onboarding_screen.general_screen.GeneralFragment_MembersInjector;
import com.elvevia.presentation.onboarding_screen.location_screen.LocationFragment;
import com.elvevia.presentation.onboarding_screen.location_screen.LocationFragmentPresenterImpl;
import com.elvevia.presentation.onboarding_screen.location_screen.LocationFragment_MembersInjector;
import com.elvevia.presentation.policy_screen.PolicyActivity;
import com.elvevia.presentation.policy_screen.PolicyActivity_MembersInjector;
import com.elvevia.presentation.policy_screen.PolicyFragment;
import com.elvevia.presentation.policy_screen.PolicyFragment_MembersInjector;
import com.elvevia.presentation.policy_screen.PolicyPresenterImpl;
import com.elvevia.presentation.public_groups_screen.PublicGroupsActivity;
import com.elvevia.presentation.public_groups_screen.PublicGroupsActivity_MembersInjector;
import com.elvevia.presentation.public_groups_screen.PublicGroupsPresenterImpl;
import com.elvevia.presentation.startup_screen.StartUpActivity;
import com.elvevia.presentation.startup_screen.StartUpActivity_MembersInjector;
import com.elvevia.presentation.startup_screen.login_screen.LoginFragment;
import com.elvevia.presentation.startup_screen.login_screen.LoginFragment_MembersInjector;
import com.elvevia.presentation.startup_screen.login_screen.LoginPresenterImpl;
import com.elvevia.presentation.startup_screen.menu_screen.MenuFragment;
import com.elvevia.presentation.startup_screen.menu_screen.MenuFragment_MembersInjector;
import com.elvevia.presentation.startup_screen.menu_screen.MenuPresenterImp;
import com.elvevia.presentation.startup_screen.registration_screen.RegistrationFragment;
import com.elvevia.presentation.startup_screen.registration_screen.RegistrationFragment_MembersInjector;
import com.elvevia.presentation.startup_screen.registration_screen.RegistrationPresenterImpl;
import com.elvevia.presentation.startup_screen.resetpassword_screen.ResetPasswordFragment;
import com.elvevia.presentation.startup_screen.resetpassword_screen.ResetPasswordFragment_MembersInjector;
import com.elvevia.presentation.startup_screen.resetpassword_screen.ResetPasswordPresenterImpl;
import com.elvevia.utils.EnraGlideModule;
import com.elvevia.utils.EnraGlideModule_MembersInjector;
import com.elvevia.utils.OIDCAuthServiceHelper;
import com.elvevia.utils.network.TokenServiceHolder;
import com.elvevia.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import net.openid.appauth.AuthorizationService;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Root component; holds one provider per app-level binding plus the per-activity builder
 * providers, and implements the two inject methods AppComponent declares.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Hands out a new MainActivity subcomponent builder on every get(); the same object is also
   * stored below as mainActivityInjectorFactoryProvider so it can sit in the activity map under
   * the injector-factory type.
   */
  private Provider<ActivityBuilder_BindMainActivity.MainActivitySubcomponent.Builder>
      mainActivitySubcomponentBuilderProvider;

  /**
   * Same pattern as the main-activity builder provider, for PolicyActivity; its subcomponent
   * carries no module of its own.
   */
  private Provider<ActivityBuilder_BindPolicyActivity.PolicyActivitySubcomponent.Builder>
      policyActivitySubcomponentBuilderProvider;

  /**
   * Builder provider for the onboarding activity, whose subcomponent only injects the fragment
   * dispatcher and three onboarding fragments.
   */
  private Provider<ActivityBuilder_BindOnBoardingActivity.OnBoardingActivitySubcomponent.Builder>
      onBoardingActivitySubcomponentBuilderProvider;

  /**
   * Builder provider for the startup activity, whose subcomponent owns the menu, login,
   * registration and reset-password fragment injectors.
   */
  private Provider<ActivityBuilder_BindStartupActivity.StartUpActivitySubcomponent.Builder>
      startUpActivitySubcomponentBuilderProvider;

  /**
   * Builder provider for the launcher activity, the only activity here whose subcomponent injects
   * a presenter and no fragment dispatcher besides MainActivity's.
   */
  private Provider<ActivityBuilder_BindLauncherActivity.LauncherActivitySubcomponent.Builder>
      launcherActivitySubcomponentBuilderProvider;

  /**
   * Builder provider for the public-groups activity; its presenter is not memoized, so each
   * injection builds a new one.
   */
  private Provider<ActivityBuilder_BindPublicGroupsActivity.PublicGroupsActivitySubcomponent.Builder>
      publicGroupsActivitySubcomponentBuilderProvider;

  /**
   * Points at the very same object as mainActivitySubcomponentBuilderProvider, only typed as a
   * provider of AndroidInjector.Factory; it must be assigned after that field or it would hold
   * null.
   */
  private Provider<AndroidInjector.Factory<? extends Activity>> mainActivityInjectorFactoryProvider;

  private Provider<AndroidInjector.Factory<? extends Activity>>
      policyActivityInjectorFactoryProvider;

  private Provider<AndroidInjector.Factory<? extends Activity>>
      onBoardingActivityInjectorFactoryProvider;

  private Provider<AndroidInjector.Factory<? extends Activity>>
      startUpActivityInjectorFactoryProvider;

  private Provider<AndroidInjector.Factory<? extends Activity>>
      launcherActivityInjectorFactoryProvider;

  private Provider<AndroidInjector.Factory<? extends Activity>>
      publicGroupsActivityInjectorFactoryProvider;

  /**
   * Maps each concrete activity class to the provider of its injector factory; the dispatcher
   * looks up the exact runtime class of the instance, so a subclass of a listed activity has no
   * entry of its own.
   */
  private Provider<Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>>
      mapOfClassOfAndProviderOfFactoryOfProvider;

  /**
   * Not wrapped in DoubleCheck, so this provider is not memoized here; every consumer gets a
   * dispatcher backed by the same shared map.
   */
  private Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider;

  /**
   * Always returns the Application passed to the builder; it feeds the auth service, HTTP client,
   * database and several presenters.
   */
  private Provider<Application> applicationProvider;

  /**
   * One holder per component, passed both to the HTTP client and to the main API service so they
   * see the same instance.
   */
  private Provider<TokenServiceHolder> apiServiceHolderProvider;

  /**
   * One AuthorizationService per component, shared by the OIDC helper, the login and profile
   * presenters and ProfileFragment's own field injection.
   */
  private Provider<AuthorizationService> provideAuthServiceProvider;

  private Provider<OIDCAuthServiceHelper> provideOIDCServiceHelperProvider;

  /**
   * One OkHttpClient per component; all three Retrofit instances and EnraGlideModule are built on
   * it, so they share its configuration and connection pool.
   */
  private Provider<OkHttpClient> provideClientProvider;

  /**
   * Retrofit instance backing the main API service; the policy and chat-engine ones below are
   * separate memoized instances over the same client.
   */
  private Provider<Retrofit> provideRetrofitProvider;

  /**
   * Main API service, the most widely used binding here: the application, several activities and
   * most startup and main-screen presenters take it.
   */
  private Provider<EnraApiService> provideTwentyFourApiServiceProvider;

  /**
   * Injects the dispatcher and the main API service into the application object; assigned only
   * after both providers exist.
   */
  private MembersInjector<EnraApplication> enraApplicationMembersInjector;

  /**
   * Injects the shared HTTP client into the image-loading module.
   */
  private MembersInjector<EnraGlideModule> enraGlideModuleMembersInjector;

  /**
   * One database per component, created on the first get() from the Application and shared by
   * every presenter that takes it.
   */
  private Provider<AppDatabase> provideAppDatabaseProvider;

  /**
   * Memoized SchedulerProvider, so all presenters that take it observe and subscribe on the same
   * scheduler set.
   */
  private Provider<SchedulerProvider> provideSchedulerProvider;

  /**
   * Retrofit dedicated to the policies API; built from the shared client but kept distinct from
   * the main Retrofit instance.
   */
  private Provider<Retrofit> provideRetrofitPolicyProvider;

  private Provider<PoliciesApiService> providePolicyApiServiceProvider;

  /**
   * Retrofit dedicated to the chat-engine API, used only by the chat fragment's presenter through
   * provideChatEngineApiServiceProvider.
   */
  private Provider<Retrofit> provideRetrofitChatEngineProvider;

  private Provider<ChatEngineApiService> provideChatEngineApiServiceProvider;

  /**
   * Private so that builder() is the only way in; all provider wiring happens once here and
   * nothing heavy is constructed until a provider's get() runs.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns a new, empty builder each call; the caller must call application(...) before build()
   * or build() throws.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory's create() stores the provider reference it is given at that
   * moment, so every provider must be assigned before any later line that passes it; moving a line
   * above its dependency would pass a null provider and fail as soon as that dependency is
   * requested.
   */
  private void initialize(final Builder builder) {
    // Not memoized on purpose: each get() returns an empty builder, so one activity's seed
    // instance never leaks into the injection of another.
    this.mainActivitySubcomponentBuilderProvider =
        new Factory<ActivityBuilder_BindMainActivity.MainActivitySubcomponent.Builder>() {
          @Override
          public ActivityBuilder_BindMainActivity.MainActivitySubcomponent.Builder get() {
            return new MainActivitySubcomponentBuilder();
          }
        };
    // Raw cast reuses the builder provider as an AndroidInjector.Factory provider; the generic
    // types differ but it is the same object, and the dispatcher calls create() on the builder it
    // returns.
    this.mainActivityInjectorFactoryProvider =
        (Provider) mainActivitySubcomponentBuilderProvider;
    // Same builder-provider and cast pair as for the main activity, repeated below for each
    // remaining activity.
    this.policyActivitySubcomponentBuilderProvider =
        new Factory<ActivityBuilder_BindPolicyActivity.PolicyActivitySubcomponent.Builder>() {
          @Override
          public ActivityBuilder_BindPolicyActivity.PolicyActivitySubcomponent.Builder get() {
            return new PolicyActivitySubcomponentBuilder();
          }
        };
    this.policyActivityInjectorFactoryProvider =
        (Provider) policyActivitySubcomponentBuilderProvider;
    this.onBoardingActivitySubcomponentBuilderProvider =
        new Factory<ActivityBuilder_BindOnBoardingActivity.OnBoardingActivitySubcomponent.Builder>() {
          @Override
          public ActivityBuilder_BindOnBoardingActivity.OnBoardingActivitySubcomponent.Builder get() {
            return new OnBoardingActivitySubcomponentBuilder();
          }
        };
    this.onBoardingActivityInjectorFactoryProvider =
        (Provider) onBoardingActivitySubcomponentBuilderProvider;
    this.startUpActivitySubcomponentBuilderProvider =
        new Factory<ActivityBuilder_BindStartupActivity.StartUpActivitySubcomponent.Builder>() {
          @Override
          public ActivityBuilder_BindStartupActivity.StartUpActivitySubcomponent.Builder get() {
            return new StartUpActivitySubcomponentBuilder();
          }
        };
    this.startUpActivityInjectorFactoryProvider =
        (Provider) startUpActivitySubcomponentBuilderProvider;
    this.launcherActivitySubcomponentBuilderProvider =
        new Factory<ActivityBuilder_BindLauncherActivity.LauncherActivitySubcomponent.Builder>() {
          @Override
          public ActivityBuilder_BindLauncherActivity.LauncherActivitySubcomponent.Builder get() {
            return new LauncherActivitySubcomponentBuilder();
          }
        };
    this.launcherActivityInjectorFactoryProvider =
        (Provider) launcherActivitySubcomponentBuilderProvider;
    this.publicGroupsActivitySubcomponentBuilderProvider =
        new Factory<ActivityBuilder_BindPublicGroupsActivity.PublicGroupsActivitySubcomponent.Builder>() {
          @Override
          public ActivityBuilder_BindPublicGroupsActivity.PublicGroupsActivitySubcomponent.Builder get() {
            return new PublicGroupsActivitySubcomponentBuilder();
          }
        };
    this.publicGroupsActivityInjectorFactoryProvider =
        (Provider) publicGroupsActivitySubcomponentBuilderProvider;
    // The argument 6 is the expected entry count and matches the six puts; registering a new
    // activity needs a builder provider, its cast field, a put here and an updated count.
    this.mapOfClassOfAndProviderOfFactoryOfProvider =
        MapProviderFactory
            .<Class<? extends Activity>, AndroidInjector.Factory<? extends Activity>>builder(6)
            .put(MainActivity.class, (Provider) mainActivityInjectorFactoryProvider)
            .put(PolicyActivity.class, (Provider) policyActivityInjectorFactoryProvider)
            .put(OnBoardingActivity.class, (Provider) onBoardingActivityInjectorFactoryProvider)
            .put(StartUpActivity.class, (Provider) startUpActivityInjectorFactoryProvider)
            .put(LauncherActivity.class, (Provider) launcherActivityInjectorFactoryProvider)
            .put(PublicGroupsActivity.class, (Provider) publicGroupsActivityInjectorFactoryProvider)
            .build();

    // Each activity injected through this dispatcher is matched by class in the map above; an
    // activity whose class is not a key cannot be injected this way.
    this.dispatchingAndroidInjectorProvider =
        DispatchingAndroidInjector_Factory.create(mapOfClassOfAndProviderOfFactoryOfProvider);
    // Wraps the instance set on the builder; build() has already rejected a missing Application,
    // so this never wraps null.
    this.applicationProvider = InstanceFactory.create(builder.application);
    // DoubleCheck memoizes: the first get() calls the module factory and caches the result, and
    // every later get() from any thread returns that cached holder.
    this.apiServiceHolderProvider =
        DoubleCheck.provider(AppModule_ApiServiceHolderFactory.create(builder.appModule));
    // Built from the Application; memoized so that everything holding this provider works with one
    // AuthorizationService.
    this.provideAuthServiceProvider =
        DoubleCheck.provider(
            AppModule_ProvideAuthServiceFactory.create(builder.appModule, applicationProvider));
    // Receives the memoized auth-service provider, so the helper wraps the same
    // AuthorizationService that presenters and ProfileFragment later receive.
    this.provideOIDCServiceHelperProvider =
        DoubleCheck.provider(
            AppModule_ProvideOIDCServiceHelperFactory.create(
                builder.appModule, provideAuthServiceProvider));
    // Needs three providers assigned above; the first request for anything built on the client
    // cascades, for example Retrofit.get() creates the client, which in turn creates the holder,
    // the auth service and the OIDC helper once each.
    this.provideClientProvider =
        DoubleCheck.provider(
            AppModule_ProvideClientFactory.create(
                builder.appModule,
                applicationProvider,
                apiServiceHolderProvider,
                provideOIDCServiceHelperProvider));
    // Memoized, so the main API service is always built on a single Retrofit instance regardless
    // of how many presenters ask for it.
    this.provideRetrofitProvider =
        DoubleCheck.provider(
            AppModule_ProvideRetrofitFactory.create(builder.appModule, provideClientProvider));
    // Takes the same memoized holder as the client, so a token stored in it by one side is visible
    // to the other within this component.
    this.provideTwentyFourApiServiceProvider =
        DoubleCheck.provider(
            AppModule_ProvideTwentyFourApiServiceFactory.create(
                builder.appModule, provideRetrofitProvider, apiServiceHolderProvider));
    // Must come after both the dispatcher and the main API service providers, since create()
    // captures them as passed here.
    this.enraApplicationMembersInjector =
        EnraApplication_MembersInjector.create(
            dispatchingAndroidInjectorProvider, provideTwentyFourApiServiceProvider);
    // Glide module field injection shares the component-wide client rather than building its own.
    this.enraGlideModuleMembersInjector =
        EnraGlideModule_MembersInjector.create(provideClientProvider);
    // Lazily opened on first request from the Application context and then reused for the
    // component's lifetime.
    this.provideAppDatabaseProvider =
        DoubleCheck.provider(AppModule_ProvideAppDatabaseFactory.create(builder.appModule, applicationProvider));
    // Depends only on the module, so it can be requested without touching network or storage
    // bindings.
    this.provideSchedulerProvider =
        DoubleCheck.provider(AppModule_ProvideSchedulerProviderFactory.create(builder.appModule));
    // Second Retrofit over the shared client; memoized independently of provideRetrofitProvider,
    // so the two are different objects.
    this.provideRetrofitPolicyProvider =
        DoubleCheck.provider(
            AppModule_ProvideRetrofitPolicyFactory.create(builder.appModule, provideClientProvider));
    // Only the policies and policy fragment presenters consume this service.
    this.providePolicyApiServiceProvider =
        DoubleCheck.provider(
            AppModule_ProvidePolicyApiServiceFactory.create(
                builder.appModule, provideRetrofitPolicyProvider));
    // Third Retrofit over the shared client, memoized on its own.
    this.provideRetrofitChatEngineProvider =
        DoubleCheck.provider(
            AppModule_ProvideRetrofitChatEngineFactory.create(builder.appModule, provideClientProvider));
    // Built from the chat-engine Retrofit; consumed only by the chat fragment presenter.
    this.provideChatEngineApiServiceProvider =
        DoubleCheck.provider(
            AppModule_ProvideChatEngineApiServiceFactory.create(
                builder.appModule, provideRetrofitChatEngineProvider));
  }

  @Override
  public void inject(EnraApplication enraApplication) {
    enraApplicationMembersInjector.injectMembers(enraApplication);
  }

  @Override
  public void inject(EnraGlideModule enraGlideModule) {
    enraGlideModuleMembersInjector.injectMembers(enraGlideModule);
  }

  /**
   * Only application(...) is exposed, so the private appModule field is never set from outside and
   * build() always creates a default AppModule.
   */
  private static final class Builder implements AppComponent.Builder {
    private AppModule appModule;

    private Application application;

    @Override
    public DaggerAppComponent build() {
      // A default module instance is created here because no setter for it exists.
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      // The Application is mandatory; without it the auth service, client and database factories
      // would have nothing to build from.
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      // Passes itself to the constructor, which reads appModule and application once during
      // initialize.
      return new DaggerAppComponent(this);
    }

    @Override
    public Builder application(Application application) {
      // Rejects null immediately with a NullPointerException, so a null Application fails here
      // rather than at build().
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }

  /**
   * Inner, non-static class so the subcomponent it builds can read the outer component's
   * providers; a new one is created for every MainActivity injection.
   */
  private final class MainActivitySubcomponentBuilder
      extends ActivityBuilder_BindMainActivity.MainActivitySubcomponent.Builder {
    private MainActivityModule mainActivityModule;

    private MainActivity seedInstance;

    @Override
    public ActivityBuilder_BindMainActivity.MainActivitySubcomponent build() {
      // No setter exists for the module, so each build uses a fresh MainActivityModule.
      if (mainActivityModule == null) {
        this.mainActivityModule = new MainActivityModule();
      }
      // build() throws if seedInstance was never called; when used as an injector factory the seed
      // is set before build.
      if (seedInstance == null) {
        throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
      }
      return new MainActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MainActivity instance) {
      // Null is refused at seeding time with a NullPointerException.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Per-injection subcomponent for MainActivity; it owns the map and dispatcher for the four
   * main-screen fragments, and its fragment builders reach both this class and the outer
   * component.
   */
  private final class MainActivitySubcomponentImpl
      implements ActivityBuilder_BindMainActivity.MainActivitySubcomponent {
    private Provider<MainPresenterImpl> providePresenterProvider;

    private MembersInjector<MainActivity> mainActivityMembersInjector;

    private Provider<PoliciesFragmentBuilder_BindPoliciesFragment.PoliciesFragmentSubcomponent.Builder>
        policiesFragmentSubcomponentBuilderProvider;

    private Provider<HomeFragmentBuilder_ProvideFragment.HomeFragmentSubcomponent.Builder>
        homeFragmentSubcomponentBuilderProvider;

    private Provider<ProfileFragmentBuilder_BindFragment.ProfileFragmentSubcomponent.Builder>
        profileFragmentSubcomponentBuilderProvider;

    private Provider<ChatFragmentBuilder_BindFragment.ChatFragmentSubcomponent.Builder>
        chatFragmentSubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>> policiesFragmentInjectorFactoryProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>> homeFragmentInjectorFactoryProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>> profileFragmentInjectorFactoryProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>> chatFragmentInjectorFactoryProvider;

    private Provider<Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>>
        mapOfClassOfAndProviderOfFactoryOfProvider;

    private Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

    private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Same ordering rule as the outer initialize: fragment builder providers, their casts, the
     * map, the dispatcher, then the presenter and the members injector that capture them.
     */
    private void initialize(final MainActivitySubcomponentBuilder builder) {
      // Fresh builder per get(), so each fragment injection builds its own subcomponent inside
      // this activity subcomponent.
      this.policiesFragmentSubcomponentBuilderProvider =
          new dagger.internal.Factory<PoliciesFragmentBuilder_BindPoliciesFragment.PoliciesFragmentSubcomponent.Builder>() {
            @Override
            public PoliciesFragmentBuilder_BindPoliciesFragment.PoliciesFragmentSubcomponent.Builder get() {
              return new PoliciesFragmentSubcomponentBuilder();
            }
          };
      // Cast mirrors the activity case; the map below stores this fragment-factory view of the
      // builder provider.
      this.policiesFragmentInjectorFactoryProvider =
          (Provider) policiesFragmentSubcomponentBuilderProvider;
      this.homeFragmentSubcomponentBuilderProvider =
          new dagger.internal.Factory<HomeFragmentBuilder_ProvideFragment.HomeFragmentSubcomponent.Builder>() {
            @Override
            public HomeFragmentBuilder_ProvideFragment.HomeFragmentSubcomponent.Builder get() {
              return new HomeFragmentSubcomponentBuilder();
            }
          };
      this.homeFragmentInjectorFactoryProvider =
          (Provider) homeFragmentSubcomponentBuilderProvider;
      this.profileFragmentSubcomponentBuilderProvider =
          new dagger.internal.Factory<ProfileFragmentBuilder_BindFragment.ProfileFragmentSubcomponent.Builder>() {
            @Override
            public ProfileFragmentBuilder_BindFragment.ProfileFragmentSubcomponent.Builder get() {
              return new ProfileFragmentSubcomponentBuilder();
            }
          };
      this.profileFragmentInjectorFactoryProvider =
          (Provider) profileFragmentSubcomponentBuilderProvider;
      this.chatFragmentSubcomponentBuilderProvider =
          new dagger.internal.Factory<ChatFragmentBuilder_BindFragment.ChatFragmentSubcomponent.Builder>() {
            @Override
            public ChatFragmentBuilder_BindFragment.ChatFragmentSubcomponent.Builder get() {
              return new ChatFragmentSubcomponentBuilder();
            }
          };
      this.chatFragmentInjectorFactoryProvider =
          (Provider) chatFragmentSubcomponentBuilderProvider;
      // Four entries and a count of 4; keys are the concrete fragment classes, so a fragment
      // subclass needs its own entry.
      this.mapOfClassOfAndProviderOfFactoryOfProvider =
          MapProviderFactory
              .<Class<? extends Fragment>, AndroidInjector.Factory<? extends Fragment>>builder(4)
              .put(PoliciesFragment.class, (Provider) policiesFragmentInjectorFactoryProvider)
              .put(HomeFragment.class, (Provider) homeFragmentInjectorFactoryProvider)
              .put(ProfileFragment.class, (Provider) profileFragmentInjectorFactoryProvider)
              .put(ChatFragment.class, (Provider) chatFragmentInjectorFactoryProvider)
              .build();

      // MainActivity receives this dispatcher, and fragments injected under it are matched against
      // the four-entry map above.
      this.dispatchingAndroidInjectorProvider =
          DispatchingAndroidInjector_Factory.create(mapOfClassOfAndProviderOfFactoryOfProvider);
      // Not memoized: each get() builds a new MainPresenterImpl, while the API service, database
      // and scheduler it receives are the shared singletons.
      this.providePresenterProvider =
          MainActivityModule_ProvidePresenterFactory.create(
              builder.mainActivityModule,
              provideTwentyFourApiServiceProvider,
              provideAppDatabaseProvider,
            provideSchedulerProvider);
      // Captures the dispatcher and presenter providers, so it must follow both assignments.
      this.mainActivityMembersInjector =
          MainActivity_MembersInjector.create(
              dispatchingAndroidInjectorProvider, providePresenterProvider);
    }

    @Override
    public void inject(MainActivity mainActivity) {
      // One call supplies both the fragment dispatcher and a newly built presenter.
      mainActivityMembersInjector.injectMembers(mainActivity);
    }

    /**
     * Inner to the MainActivity subcomponent, so each policies-fragment subcomponent belongs to
     * the activity subcomponent that created it.
     */
    private final class PoliciesFragmentSubcomponentBuilder
        extends PoliciesFragmentBuilder_BindPoliciesFragment.PoliciesFragmentSubcomponent.Builder {
      private PoliciesFragmentModule policiesFragmentModule;

      private PoliciesFragment seedInstance;

      @Override
      public PoliciesFragmentBuilder_BindPoliciesFragment.PoliciesFragmentSubcomponent build() {
        // Default module created per build since nothing else can set it.
        if (policiesFragmentModule == null) {
          this.policiesFragmentModule = new PoliciesFragmentModule();
        }
        if (seedInstance == null) {
          throw new IllegalStateException(
              PoliciesFragment.class.getCanonicalName() + " must be set");
        }
        return new PoliciesFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(PoliciesFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Short-lived subcomponent that injects one PoliciesFragment.
     */
    private final class PoliciesFragmentSubcomponentImpl
        implements PoliciesFragmentBuilder_BindPoliciesFragment.PoliciesFragmentSubcomponent {
      private Provider<PoliciesPresenterImpl> providePresenterProvider;

      private MembersInjector<PoliciesFragment> policiesFragmentMembersInjector;

      private PoliciesFragmentSubcomponentImpl(PoliciesFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      private void initialize(final PoliciesFragmentSubcomponentBuilder builder) {
        // DoubleCheck scopes the presenter to this subcomponent: repeated get() here return one
        // presenter, but each injection builds a new subcomponent, so each fragment still gets its
        // own.
        this.providePresenterProvider =
            DoubleCheck.provider(
                PoliciesFragmentModule_ProvidePresenterFactory.create(
                    builder.policiesFragmentModule,
                    DaggerAppComponent.this.providePolicyApiServiceProvider,
                    DaggerAppComponent.this.provideAppDatabaseProvider));
        // The members injector only ever sees the scoped presenter provider above.
        this.policiesFragmentMembersInjector =
            PoliciesFragment_MembersInjector.create(providePresenterProvider);
      }

      @Override
      public void inject(PoliciesFragment policiesFragment) {
        policiesFragmentMembersInjector.injectMembers(policiesFragment);
      }
    }

    private final class HomeFragmentSubcomponentBuilder
        extends HomeFragmentBuilder_ProvideFragment.HomeFragmentSubcomponent.Builder {
      private HomeFragmentModule homeFragmentModule;

      private HomeFragment seedInstance;

      @Override
      public HomeFragmentBuilder_ProvideFragment.HomeFragmentSubcomponent build() {
        if (homeFragmentModule == null) {
          this.homeFragmentModule = new HomeFragmentModule();
        }
        if (seedInstance == null) {
          throw new IllegalStateException(HomeFragment.class.getCanonicalName() + " must be set");
        }
        return new HomeFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(HomeFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Subcomponent for the home fragment; its presenter mixes the Application with the main API
     * service and database.
     */
    private final class HomeFragmentSubcomponentImpl
        implements HomeFragmentBuilder_ProvideFragment.HomeFragmentSubcomponent {
      private Provider<HomePresenterImpl> providePresenterProvider;

      private MembersInjector<HomeFragment> homeFragmentMembersInjector;

      private HomeFragmentSubcomponentImpl(HomeFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      private void initialize(final HomeFragmentSubcomponentBuilder builder) {
        // Unqualified provider names resolve to the outer component's fields, the same objects as
        // the explicit DaggerAppComponent.this references.
        this.providePresenterProvider =
            DoubleCheck.provider(
                HomeFragmentModule_ProvidePresenterFactory.create(
                    builder.homeFragmentModule,
                    DaggerAppComponent.this.applicationProvider,
                    provideTwentyFourApiServiceProvider,
                    provideAppDatabaseProvider));
        // Captures the memoized presenter provider assigned just above.
        this.homeFragmentMembersInjector =
            HomeFragment_MembersInjector.create(providePresenterProvider);
      }

      @Override
      public void inject(HomeFragment homeFragment) {
        homeFragmentMembersInjector.injectMembers(homeFragment);
      }
    }

    private final class ProfileFragmentSubcomponentBuilder
        extends ProfileFragmentBuilder_BindFragment.ProfileFragmentSubcomponent.Builder {
      private ProfileFragmentModule profileFragmentModule;

      private ProfileFragment seedInstance;

      @Override
      public ProfileFragmentBuilder_BindFragment.ProfileFragmentSubcomponent build() {
        if (profileFragmentModule == null) {
          this.profileFragmentModule = new ProfileFragmentModule();
        }
        if (seedInstance == null) {
          throw new IllegalStateException(ProfileFragment.class.getCanonicalName() + " must be set");
        }
        return new ProfileFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(ProfileFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Subcomponent for the profile fragment; unlike most fragment subcomponents its presenter
     * provider is not memoized.
     */
    private final class ProfileFragmentSubcomponentImpl
        implements ProfileFragmentBuilder_BindFragment.ProfileFragmentSubcomponent {
      private Provider<ProfilePresenterImpl> providePresenterProvider;

      private MembersInjector<ProfileFragment> profileFragmentMembersInjector;

      private ProfileFragmentSubcomponentImpl(ProfileFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      private void initialize(final ProfileFragmentSubcomponentBuilder builder) {
        // Each get() builds a new ProfilePresenterImpl from five shared singletons, including the
        // same AuthorizationService the login presenter uses.
        this.providePresenterProvider =
            ProfileFragmentModule_ProvidePresenterFactory.create(
                builder.profileFragmentModule,
                DaggerAppComponent.this
                    .provideTwentyFourApiServiceProvider,
                DaggerAppComponent.this
                    .applicationProvider,
                DaggerAppComponent.this.provideAppDatabaseProvider,
                DaggerAppComponent.this.provideSchedulerProvider,
                DaggerAppComponent.this.provideAuthServiceProvider);
        // Injects the auth service into the fragment as well, and since that provider is memoized
        // the fragment and its presenter hold the same AuthorizationService.
        this.profileFragmentMembersInjector =
            ProfileFragment_MembersInjector.create(providePresenterProvider, provideAuthServiceProvider);
      }

      @Override
      public void inject(ProfileFragment profileFragment) {
        profileFragmentMembersInjector.injectMembers(profileFragment);
      }
    }

    private final class ChatFragmentSubcomponentBuilder
        extends ChatFragmentBuilder_BindFragment.ChatFragmentSubcomponent.Builder {
      private ChatFragmentModule chatFragmentModule;

      private ChatFragment seedInstance;

      @Override
      public ChatFragmentBuilder_BindFragment.ChatFragmentSubcomponent build() {
        if (chatFragmentModule == null) {
          this.chatFragmentModule = new ChatFragmentModule();
        }
        if (seedInstance == null) {
          throw new IllegalStateException(ChatFragment.class.getCanonicalName() + " must be set");
        }
        return new ChatFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(ChatFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Subcomponent for the chat fragment, the only consumer of the chat-engine API service.
     */
    private final class ChatFragmentSubcomponentImpl
        implements ChatFragmentBuilder_BindFragment.ChatFragmentSubcomponent {
      private Provider<ChatPresenterImpl> providePresenterProvider;

      private MembersInjector<ChatFragment> chatFragmentMembersInjector;

      private ChatFragmentSubcomponentImpl(ChatFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      private void initialize(final ChatFragmentSubcomponentBuilder builder) {
        // Not memoized, so every get() makes a new ChatPresenterImpl over the shared chat-engine
        // service and database.
        this.providePresenterProvider =
            ChatFragmentModule_ProvidePresenterFactory.create(
                builder.chatFragmentModule,
                DaggerAppComponent.this
                    .applicationProvider,
                DaggerAppComponent.this.provideChatEngineApiServiceProvider,
                DaggerAppComponent.this.provideAppDatabaseProvider);
        this.chatFragmentMembersInjector =
            ChatFragment_MembersInjector.create(providePresenterProvider);
      }

      @Override
      public void inject(ChatFragment chatFragment) {
        chatFragmentMembersInjector.injectMembers(chatFragment);
      }
    }
  }

  /**
   * Builder for PolicyActivity with no module field: its build only checks the seed instance.
   */
  private final class PolicyActivitySubcomponentBuilder
      extends ActivityBuilder_BindPolicyActivity.PolicyActivitySubcomponent.Builder {
    private PolicyActivity seedInstance;

    @Override
    public ActivityBuilder_BindPolicyActivity.PolicyActivitySubcomponent build() {
      // Throws IllegalStateException when no seed instance was given, matching the other builders.
      if (seedInstance == null) {
        throw new IllegalStateException(PolicyActivity.class.getCanonicalName() + " must be set");
      }
      return new PolicyActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PolicyActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * PolicyActivity needs only a fragment dispatcher; it has no presenter binding here.
   */
  private final class PolicyActivitySubcomponentImpl
      implements ActivityBuilder_BindPolicyActivity.PolicyActivitySubcomponent {
    private MembersInjector<PolicyActivity> policyActivityMembersInjector;

    private Provider<PolicyFragmentBuilder_BindFragment.PolicyFragmentSubcomponent.Builder>
        policyFragmentSubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>> policyFragmentInjectorFactoryProvider;

    private Provider<Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>>
        mapOfClassOfAndProviderOfFactoryOfProvider;

    private Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

    private PolicyActivitySubcomponentImpl(PolicyActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private void initialize(final PolicyActivitySubcomponentBuilder builder) {
      this.policyFragmentSubcomponentBuilderProvider =
          new dagger.internal.Factory<PolicyFragmentBuilder_BindFragment.PolicyFragmentSubcomponent.Builder>() {
            @Override
            public PolicyFragmentBuilder_BindFragment.PolicyFragmentSubcomponent.Builder get() {
              return new PolicyFragmentSubcomponentBuilder();
            }
          };
      this.policyFragmentInjectorFactoryProvider =
          (Provider) policyFragmentSubcomponentBuilderProvider;
      // A single-entry map, so PolicyFragment is the only fragment this activity's dispatcher can
      // inject.
      this.mapOfClassOfAndProviderOfFactoryOfProvider =
          MapProviderFactory
              .<Class<? extends Fragment>, AndroidInjector.Factory<? extends Fragment>>builder(1)
              .put(PolicyFragment.class, (Provider) policyFragmentInjectorFactoryProvider)
              .build();

      this.dispatchingAndroidInjectorProvider =
          DispatchingAndroidInjector_Factory.create(mapOfClassOfAndProviderOfFactoryOfProvider);
      // Assigned last because it captures the dispatcher provider.
      this.policyActivityMembersInjector =
          PolicyActivity_MembersInjector.create(dispatchingAndroidInjectorProvider);
    }

    @Override
    public void inject(PolicyActivity policyActivity) {
      policyActivityMembersInjector.injectMembers(policyActivity);
    }

    /**
     * Inner to the PolicyActivity subcomponent; one builder per PolicyFragment injection.
     */
    private final class PolicyFragmentSubcomponentBuilder
        extends PolicyFragmentBuilder_BindFragment.PolicyFragmentSubcomponent.Builder {
      private PolicyFragmentModule policyFragmentModule;

      private PolicyFragment seedInstance;

      @Override
      public PolicyFragmentBuilder_BindFragment.PolicyFragmentSubcomponent build() {
        if (policyFragmentModule == null) {
          this.policyFragmentModule = new PolicyFragmentModule();
        }
        if (seedInstance == null) {
          throw new IllegalStateException(PolicyFragment.class.getCanonicalName() + " must be set");
        }
        return new PolicyFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(PolicyFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    private final class PolicyFragmentSubcomponentImpl
        implements PolicyFragmentBuilder_BindFragment.PolicyFragmentSubcomponent {
      private Provider<PolicyPresenterImpl> providePresenterProvider;

      private MembersInjector<PolicyFragment> policyFragmentMembersInjector;

      private PolicyFragmentSubcomponentImpl(PolicyFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      private void initialize(final PolicyFragmentSubcomponentBuilder builder) {
        // Not memoized: each get() builds a new PolicyPresenterImpl over the shared policies API
        // service and database.
        this.providePresenterProvider =
            PolicyFragmentModule_ProvidePresenterFactory.create(
                builder.policyFragmentModule,
                DaggerAppComponent.this.providePolicyApiServiceProvider,
                DaggerAppComponent.this.provideAppDatabaseProvider);
        this.policyFragmentMembersInjector =
            PolicyFragment_MembersInjector.create(providePresenterProvider);
      }

      @Override
      public void inject(PolicyFragment policyFragment) {
        policyFragmentMembersInjector.injectMembers(policyFragment);
      }
    }
  }

  /**
   * Builder for the onboarding activity; like PolicyActivity it has no module to default.
   */
  private final class OnBoardingActivitySubcomponentBuilder
      extends ActivityBuilder_BindOnBoardingActivity.OnBoardingActivitySubcomponent.Builder {
    private OnBoardingActivity seedInstance;

    @Override
    public ActivityBuilder_BindOnBoardingActivity.OnBoardingActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(OnBoardingActivity.class.getCanonicalName() + " must be set");
      }
      return new OnBoardingActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(OnBoardingActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Onboarding subcomponent; the activity itself only receives the fragment dispatcher.
   */
  private final class OnBoardingActivitySubcomponentImpl
      implements ActivityBuilder_BindOnBoardingActivity.OnBoardingActivitySubcomponent {
    private MembersInjector<OnBoardingActivity> onBoardingActivityMembersInjector;

    private Provider<CallFragmentBuilder_BindCallFragment.CallFragmentSubcomponent.Builder>
        callFragmentSubcomponentBuilderProvider;

    private Provider<LocationFragmentBuilder_BindLocationFragment.LocationFragmentSubcomponent.Builder>
        locationFragmentSubcomponentBuilderProvider;

    private Provider<GeneralFragmentBuilder_BindGeneralFragment.GeneralFragmentSubcomponent.Builder>
        generalFragmentSubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>> callFragmentInjectorFactoryProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>> locationFragmentInjectorFactoryProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>> generalFragmentInjectorFactoryProvider;

    private Provider<Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>>
        mapOfClassOfAndProviderOfFactoryOfProvider;

    private Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

    private OnBoardingActivitySubcomponentImpl(OnBoardingActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private void initialize(final OnBoardingActivitySubcomponentBuilder builder) {
      // Each of the three onboarding fragments gets its own fresh builder per injection, following
      // the same builder-then-cast pattern.
      this.callFragmentSubcomponentBuilderProvider =
          new dagger.internal.Factory<CallFragmentBuilder_BindCallFragment.CallFragmentSubcomponent.Builder>() {
            @Override
            public CallFragmentBuilder_BindCallFragment.CallFragmentSubcomponent.Builder get() {
              return new CallFragmentSubcomponentBuilder();
            }
          };
      this.callFragmentInjectorFactoryProvider =
          (Provider) callFragmentSubcomponentBuilderProvider;
      this.locationFragmentSubcomponentBuilderProvider =
          new dagger.internal.Factory<LocationFragmentBuilder_BindLocationFragment.LocationFragmentSubcomponent.Builder>() {
            @Override
            public LocationFragmentBuilder_BindLocationFragment.LocationFragmentSubcomponent.Builder get() {
              return new LocationFragmentSubcomponentBuilder();
            }
          };
      this.locationFragmentInjectorFactoryProvider =
          (Provider) locationFragmentSubcomponentBuilderProvider;
      this.generalFragmentSubcomponentBuilderProvider =
          new dagger.internal.Factory<GeneralFragmentBuilder_BindGeneralFragment.GeneralFragmentSubcomponent.Builder>() {
            @Override
            public GeneralFragmentBuilder_BindGeneralFragment.GeneralFragmentSubcomponent.Builder get() {
              return new GeneralFragmentSubcomponentBuilder();
            }
          };
      this.generalFragmentInjectorFactoryProvider =
          (Provider) generalFragmentSubcomponentBuilderProvider;
      // Three entries and a count of 3, one per onboarding fragment class.
      this.mapOfClassOfAndProviderOfFactoryOfProvider =
          MapProviderFactory
              .<Class<? extends Fragment>, AndroidInjector.Factory<? extends Fragment>>builder(3)
              .put(CallFragment.class, (Provider) callFragmentInjectorFactoryProvider)
              .put(LocationFragment.class, (Provider) locationFragmentInjectorFactoryProvider)
              .put(GeneralFragment.class, (Provider) generalFragmentInjectorFactoryProvider)
              .build();

      this.dispatchingAndroidInjectorProvider =
          DispatchingAndroidInjector_Factory.create(mapOfClassOfAndProviderOfFactoryOfProvider);
      // Assigned after the dispatcher provider it captures.
      this.onBoardingActivityMembersInjector =
          OnBoardingActivity_MembersInjector.create(dispatchingAndroidInjectorProvider);
    }

    @Override
    public void inject(OnBoardingActivity onBoardingActivity) {
      onBoardingActivityMembersInjector.injectMembers(onBoardingActivity);
    }

    private final class CallFragmentSubcomponentBuilder
        extends CallFragmentBuilder_BindCallFragment.CallFragmentSubcomponent.Builder {
      private CallFragmentModule callFragmentModule;

      private CallFragment seedInstance;

      @Override
      public CallFragmentBuilder_BindCallFragment.CallFragmentSubcomponent build() {
        if (callFragmentModule == null) {
          this.callFragmentModule = new CallFragmentModule();
        }
        if (seedInstance == null) {
          throw new IllegalStateException(CallFragment.class.getCanonicalName() + " must be set");
        }
        return new CallFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(CallFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Subcomponent for the call fragment; its presenter takes nothing from the outer component.
     */
    private final class CallFragmentSubcomponentImpl
        implements CallFragmentBuilder_BindCallFragment.CallFragmentSubcomponent {
      private Provider<CallFragmentPresenterImpl> providePresenterProvider;

      private MembersInjector<CallFragment> callFragmentMembersInjector;

      private CallFragmentSubcomponentImpl(CallFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      private void initialize(final CallFragmentSubcomponentBuilder builder) {
        // Memoized per subcomponent; the factory takes only the module, so creating this presenter
        // touches no network or storage binding.
        this.providePresenterProvider =
            DoubleCheck.provider(
                CallFragmentModule_ProvidePresenterFactory.create(
                    builder.callFragmentModule));
        this.callFragmentMembersInjector =
            CallFragment_MembersInjector.create(providePresenterProvider);
      }

      @Override
      public void inject(CallFragment callFragment) {
        callFragmentMembersInjector.injectMembers(callFragment);
      }
    }

    private final class LocationFragmentSubcomponentBuilder
        extends LocationFragmentBuilder_BindLocationFragment.LocationFragmentSubcomponent.Builder {
      private LocationFragmentModule locationFragmentModule;

      private LocationFragment seedInstance;

      @Override
      public LocationFragmentBuilder_BindLocationFragment.LocationFragmentSubcomponent build() {
        if (locationFragmentModule == null) {
          this.locationFragmentModule = new LocationFragmentModule();
        }
        if (seedInstance == null) {
          throw new IllegalStateException(LocationFragment.class.getCanonicalName() + " must be set");
        }
        return new LocationFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(LocationFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    private final class LocationFragmentSubcomponentImpl
        implements LocationFragmentBuilder_BindLocationFragment.LocationFragmentSubcomponent {
      private Provider<LocationFragmentPresenterImpl> providePresenterProvider;

      private MembersInjector<LocationFragment> locationFragmentMembersInjector;

      private LocationFragmentSubcomponentImpl(LocationFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      private void initialize(final LocationFragmentSubcomponentBuilder builder) {
        // Same scoping as the call presenter: one LocationFragmentPresenterImpl per
        // location-fragment subcomponent.
        this.providePresenterProvider =
            DoubleCheck.provider(
                LocationFragmentModule_ProvidePresenterFactory.create(
                    builder.locationFragmentModule));
        this.locationFragmentMembersInjector =
            LocationFragment_MembersInjector.create(providePresenterProvider);
      }

      @Override
      public void inject(LocationFragment locationFragment) {
        locationFragmentMembersInjector.injectMembers(locationFragment);
      }
    }

    private final class GeneralFragmentSubcomponentBuilder
        extends GeneralFragmentBuilder_BindGeneralFragment.GeneralFragmentSubcomponent.Builder {
      private GeneralFragmentModule generalFragmentModule;

      private GeneralFragment seedInstance;

      @Override
      public GeneralFragmentBuilder_BindGeneralFragment.GeneralFragmentSubcomponent build() {
        if (generalFragmentModule == null) {
          this.generalFragmentModule = new GeneralFragmentModule();
        }
        if (seedInstance == null) {
          throw new IllegalStateException(GeneralFragment.class.getCanonicalName() + " must be set");
        }
        return new GeneralFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(GeneralFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    private final class GeneralFragmentSubcomponentImpl
        implements GeneralFragmentBuilder_BindGeneralFragment.GeneralFragmentSubcomponent {
      private Provider<GeneralFragmentPresenterImpl> providePresenterProvider;

      private MembersInjector<GeneralFragment> generalFragmentMembersInjector;

      private GeneralFragmentSubcomponentImpl(GeneralFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      private void initialize(final GeneralFragmentSubcomponentBuilder builder) {
        // Same scoping again for the general fragment's presenter, built only from its module.
        this.providePresenterProvider =
            DoubleCheck.provider(
                GeneralFragmentModule_ProvidePresenterFactory.create(
                    builder.generalFragmentModule));
        this.generalFragmentMembersInjector =
            GeneralFragment_MembersInjector.create(providePresenterProvider);
      }

      @Override
      public void inject(GeneralFragment generalFragment) {
        generalFragmentMembersInjector.injectMembers(generalFragment);
      }
    }
  }

  /**
   * Builder for the startup activity; only the seed instance is required.
   */
  private final class StartUpActivitySubcomponentBuilder
      extends ActivityBuilder_BindStartupActivity.StartUpActivitySubcomponent.Builder {
    private StartUpActivity seedInstance;

    @Override
    public ActivityBuilder_BindStartupActivity.StartUpActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(StartUpActivity.class.getCanonicalName() + " must be set");
      }
      return new StartUpActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(StartUpActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Startup subcomponent; it wires four authentication-related fragment injectors and gives the
   * activity only a dispatcher.
   */
  private final class StartUpActivitySubcomponentImpl
      implements ActivityBuilder_BindStartupActivity.StartUpActivitySubcomponent {
    private MembersInjector<StartUpActivity> startUpActivityMembersInjector;

    private Provider<MenuFragmentBuilder_BindFragment.MenuFragmentSubcomponent.Builder>
        menuFragmentSubcomponentBuilderProvider;

    private Provider<LoginFragmentBuilder_BindLoginFragment.LoginFragmentSubcomponent.Builder>
        loginFragmentSubcomponentBuilderProvider;

    private Provider<RegistrationFragmentBuilder_BindFragment.RegistrationFragmentSubcomponent.Builder>
        registrationFragmentSubcomponentBuilderProvider;

    private Provider<ResetPasswordFragmentBuilder_BindFragment.ResetPasswordFragmentSubcomponent.Builder>
        resetPasswordFragmentSubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>> menuFragmentInjectorFactoryProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>> loginFragmentInjectorFactoryProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>> registrationFragmentInjectorFactoryProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>> resetPasswordFragmentInjectorFactoryProvider;

    private Provider<Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>>
        mapOfClassOfAndProviderOfFactoryOfProvider;

    private Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

    private StartUpActivitySubcomponentImpl(StartUpActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private void initialize(final StartUpActivitySubcomponentBuilder builder) {
      // Fresh builder per menu-fragment injection; the three builder providers below follow the
      // same pattern.
      this.menuFragmentSubcomponentBuilderProvider =
          new dagger.internal.Factory<MenuFragmentBuilder_BindFragment.MenuFragmentSubcomponent.Builder>() {
            @Override
            public MenuFragmentBuilder_BindFragment.MenuFragmentSubcomponent.Builder get() {
              return new MenuFragmentSubcomponentBuilder();
            }
          };
      this.menuFragmentInjectorFactoryProvider =
          (Provider) menuFragmentSubcomponentBuilderProvider;
      this.loginFragmentSubcomponentBuilderProvider =
          new dagger.internal.Factory<LoginFragmentBuilder_BindLoginFragment.LoginFragmentSubcomponent.Builder>() {
            @Override
            public LoginFragmentBuilder_BindLoginFragment.LoginFragmentSubcomponent.Builder get() {
              return new LoginFragmentSubcomponentBuilder();
            }
          };
      this.loginFragmentInjectorFactoryProvider =
          (Provider) loginFragmentSubcomponentBuilderProvider;
      this.registrationFragmentSubcomponentBuilderProvider =
          new dagger.internal.Factory<RegistrationFragmentBuilder_BindFragment.RegistrationFragmentSubcomponent.Builder>() {
            @Override
            public RegistrationFragmentBuilder_BindFragment.RegistrationFragmentSubcomponent.Builder get() {
              return new RegistrationFragmentSubcomponentBuilder();
            }
          };
      this.registrationFragmentInjectorFactoryProvider =
          (Provider) registrationFragmentSubcomponentBuilderProvider;
      this.resetPasswordFragmentSubcomponentBuilderProvider =
          new dagger.internal.Factory<ResetPasswordFragmentBuilder_BindFragment.ResetPasswordFragmentSubcomponent.Builder>() {
            @Override
            public ResetPasswordFragmentBuilder_BindFragment.ResetPasswordFragmentSubcomponent.Builder get() {
              return new ResetPasswordFragmentSubcomponentBuilder();
            }
          };
      this.resetPasswordFragmentInjectorFactoryProvider =
          (Provider) resetPasswordFragmentSubcomponentBuilderProvider;
      // Four entries and a count of 4 covering the menu, login, registration and reset-password
      // fragments.
      this.mapOfClassOfAndProviderOfFactoryOfProvider =
          MapProviderFactory
              .<Class<? extends Fragment>, AndroidInjector.Factory<? extends Fragment>>builder(4)
              .put(MenuFragment.class, (Provider) menuFragmentInjectorFactoryProvider)
              .put(LoginFragment.class, (Provider) loginFragmentInjectorFactoryProvider)
              .put(RegistrationFragment.class, (Provider) registrationFragmentInjectorFactoryProvider)
              .put(ResetPasswordFragment.class, (Provider) resetPasswordFragmentInjectorFactoryProvider)
              .build();

      this.dispatchingAndroidInjectorProvider =
          DispatchingAndroidInjector_Factory.create(mapOfClassOfAndProviderOfFactoryOfProvider);
      // Captures the dispatcher, so it must stay after the map and dispatcher assignments.
      this.startUpActivityMembersInjector =
          StartUpActivity_MembersInjector.create(dispatchingAndroidInjectorProvider);
    }

    @Override
    public void inject(StartUpActivity startupActivity) {
      startUpActivityMembersInjector.injectMembers(startupActivity);
    }

    private final class MenuFragmentSubcomponentBuilder
        extends MenuFragmentBuilder_BindFragment.MenuFragmentSubcomponent.Builder {
      private MenuFragmentModule menuFragmentModule;

      private MenuFragment seedInstance;

      @Override
      public MenuFragmentBuilder_BindFragment.MenuFragmentSubcomponent build() {
        if (menuFragmentModule == null) {
          this.menuFragmentModule = new MenuFragmentModule();
        }
        if (seedInstance == null) {
          throw new IllegalStateException(MenuFragment.class.getCanonicalName() + " must be set");
        }
        return new MenuFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(MenuFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Subcomponent for the menu fragment; its presenter depends only on its module.
     */
    private final class MenuFragmentSubcomponentImpl
        implements MenuFragmentBuilder_BindFragment.MenuFragmentSubcomponent {
      private Provider<MenuPresenterImp> providePresenterProvider;

      private MembersInjector<MenuFragment> menuFragmentMembersInjector;

      private MenuFragmentSubcomponentImpl(MenuFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      private void initialize(final MenuFragmentSubcomponentBuilder builder) {
        // Memoized within this subcomponent; a new subcomponent per injection means a new
        // MenuPresenterImp per fragment instance.
        this.providePresenterProvider =
            DoubleCheck.provider(
                MenuFragmentModule_ProvidePresenterFactory.create(builder.menuFragmentModule));
        this.menuFragmentMembersInjector =
            MenuFragment_MembersInjector.create(providePresenterProvider);
      }

      @Override
      public void inject(MenuFragment menuFragment) {
        menuFragmentMembersInjector.injectMembers(menuFragment);
      }
    }

    private final class LoginFragmentSubcomponentBuilder
        extends LoginFragmentBuilder_BindLoginFragment.LoginFragmentSubcomponent.Builder {
      private LoginFragmentModule loginFragmentModule;

      private LoginFragment seedInstance;

      @Override
      public LoginFragmentBuilder_BindLoginFragment.LoginFragmentSubcomponent build() {
        if (loginFragmentModule == null) {
          this.loginFragmentModule = new LoginFragmentModule();
        }
        if (seedInstance == null) {
          throw new IllegalStateException(LoginFragment.class.getCanonicalName() + " must be set");
        }
        return new LoginFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(LoginFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Subcomponent for the login fragment, whose presenter works with the main API service and the
     * shared AuthorizationService.
     */
    private final class LoginFragmentSubcomponentImpl
        implements LoginFragmentBuilder_BindLoginFragment.LoginFragmentSubcomponent {
      private Provider<LoginPresenterImpl> providePresenterProvider;

      private MembersInjector<LoginFragment> loginFragmentMembersInjector;

      private LoginFragmentSubcomponentImpl(LoginFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      private void initialize(final LoginFragmentSubcomponentBuilder builder) {
        // Memoized per subcomponent; the four outer providers it receives are all shared, so the
        // login presenter and the profile presenter see the same API service and
        // AuthorizationService.
        this.providePresenterProvider =
            DoubleCheck.provider(
                LoginFragmentModule_ProvidePresenterFactory.create(
                    builder.loginFragmentModule,
                    provideTwentyFourApiServiceProvider,
                    DaggerAppComponent.this.applicationProvider,
                    provideSchedulerProvider,provideAuthServiceProvider));
        this.loginFragmentMembersInjector =
            LoginFragment_MembersInjector.create(
                providePresenterProvider);
      }

      @Override
      public void inject(LoginFragment loginFragment) {
        loginFragmentMembersInjector.injectMembers(loginFragment);
      }
    }

    private final class RegistrationFragmentSubcomponentBuilder
        extends RegistrationFragmentBuilder_BindFragment.RegistrationFragmentSubcomponent.Builder {
      private RegistrationFragmentModule registrationFragmentModule;

      private RegistrationFragment seedInstance;

      @Override
      public RegistrationFragmentBuilder_BindFragment.RegistrationFragmentSubcomponent build() {
        if (registrationFragmentModule == null) {
          this.registrationFragmentModule = new RegistrationFragmentModule();
        }
        if (seedInstance == null) {
          throw new IllegalStateException(RegistrationFragment.class.getCanonicalName() + " must be set");
        }
        return new RegistrationFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(RegistrationFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Subcomponent for the registration fragment.
     */
    private final class RegistrationFragmentSubcomponentImpl
        implements RegistrationFragmentBuilder_BindFragment.RegistrationFragmentSubcomponent {
      private Provider<RegistrationPresenterImpl> providePresenterProvider;

      private MembersInjector<RegistrationFragment> registrationFragmentMembersInjector;

      private RegistrationFragmentSubcomponentImpl(RegistrationFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      private void initialize(final RegistrationFragmentSubcomponentBuilder builder) {
        // Memoized per subcomponent and built from the main API service and the Application.
        this.providePresenterProvider =
            DoubleCheck.provider(
                RegistrationFragmentModule_ProvidePresenterFactory.create(
                    builder.registrationFragmentModule,
                    provideTwentyFourApiServiceProvider,
                    DaggerAppComponent.this.applicationProvider));
        // The fragment also receives the main API service directly, the same memoized instance its
        // presenter holds.
        this.registrationFragmentMembersInjector =
            RegistrationFragment_MembersInjector.create(providePresenterProvider, provideTwentyFourApiServiceProvider);
      }

      @Override
      public void inject(RegistrationFragment registrationFragment) {
        registrationFragmentMembersInjector.injectMembers(registrationFragment);
      }
    }

    private final class ResetPasswordFragmentSubcomponentBuilder
        extends ResetPasswordFragmentBuilder_BindFragment.ResetPasswordFragmentSubcomponent.Builder {
      private ResetPasswordFragmentModule resetPasswordFragmentModule;

      private ResetPasswordFragment seedInstance;

      @Override
      public ResetPasswordFragmentBuilder_BindFragment.ResetPasswordFragmentSubcomponent build() {
        if (resetPasswordFragmentModule == null) {
          this.resetPasswordFragmentModule = new ResetPasswordFragmentModule();
        }
        if (seedInstance == null) {
          throw new IllegalStateException(ResetPasswordFragment.class.getCanonicalName() + " must be set");
        }
        return new ResetPasswordFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(ResetPasswordFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Subcomponent for the reset-password fragment.
     */
    private final class ResetPasswordFragmentSubcomponentImpl
        implements ResetPasswordFragmentBuilder_BindFragment.ResetPasswordFragmentSubcomponent {
      private Provider<ResetPasswordPresenterImpl> providePresenterProvider;

      private MembersInjector<ResetPasswordFragment> resetPasswordFragmentMembersInjector;

      private ResetPasswordFragmentSubcomponentImpl(ResetPasswordFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      private void initialize(final ResetPasswordFragmentSubcomponentBuilder builder) {
        // Memoized per subcomponent; depends on the main API service and the Application, like the
        // registration presenter.
        this.providePresenterProvider =
            DoubleCheck.provider(
                ResetPasswordFragmentModule_ProvidePresenterFactory.create(
                    builder.resetPasswordFragmentModule,
                    DaggerAppComponent.this
                            .provideTwentyFourApiServiceProvider,
                    DaggerAppComponent.this.applicationProvider));
        this.resetPasswordFragmentMembersInjector =
            ResetPasswordFragment_MembersInjector.create(providePresenterProvider);
      }

      @Override
      public void inject(ResetPasswordFragment resetPasswordFragment) {
        resetPasswordFragmentMembersInjector.injectMembers(resetPasswordFragment);
      }
    }
  }

  /**
   * Builder for the launcher activity; its module is defaulted when absent and the seed instance
   * is required.
   */
  private final class LauncherActivitySubcomponentBuilder
      extends ActivityBuilder_BindLauncherActivity.LauncherActivitySubcomponent.Builder {
    private LauncherActivityModule launcherActivityModule;

    private LauncherActivity seedInstance;

    @Override
    public ActivityBuilder_BindLauncherActivity.LauncherActivitySubcomponent build() {
      if (launcherActivityModule == null) {
        this.launcherActivityModule = new LauncherActivityModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(LauncherActivity.class.getCanonicalName() + " must be set");
      }
      return new LauncherActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LauncherActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Launcher subcomponent; injects a presenter but no fragment dispatcher.
   */
  private final class LauncherActivitySubcomponentImpl
      implements ActivityBuilder_BindLauncherActivity.LauncherActivitySubcomponent {
    private Provider<LauncherPresenterImpl> providePresenterProvider;

    private MembersInjector<LauncherActivity> launcherActivityMembersInjector;

    private LauncherActivitySubcomponentImpl(LauncherActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private void initialize(final LauncherActivitySubcomponentBuilder builder) {
      // Memoized per subcomponent; the presenter needs only the main API service, so its first
      // get() creates the HTTP client chain if nothing else has yet.
      this.providePresenterProvider =
          DoubleCheck.provider(
              LauncherActivityModule_ProvidePresenterFactory.create(
                  builder.launcherActivityModule,
                  provideTwentyFourApiServiceProvider));
      this.launcherActivityMembersInjector =
          LauncherActivity_MembersInjector.create(providePresenterProvider);
    }

    @Override
    public void inject(LauncherActivity launcherActivity) {
      launcherActivityMembersInjector.injectMembers(launcherActivity);
    }
  }

  /**
   * Builder for the public-groups activity; same module defaulting and seed check as the launcher
   * builder.
   */
  private final class PublicGroupsActivitySubcomponentBuilder
      extends ActivityBuilder_BindPublicGroupsActivity.PublicGroupsActivitySubcomponent.Builder {
    private PublicGroupsActivityModule publicGroupsActivityModule;

    private PublicGroupsActivity seedInstance;

    @Override
    public ActivityBuilder_BindPublicGroupsActivity.PublicGroupsActivitySubcomponent build() {
      if (publicGroupsActivityModule == null) {
        this.publicGroupsActivityModule = new PublicGroupsActivityModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(PublicGroupsActivity.class.getCanonicalName() + " must be set");
      }
      return new PublicGroupsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PublicGroupsActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Public-groups subcomponent; it injects only a presenter.
   */
  private final class PublicGroupsActivitySubcomponentImpl
      implements ActivityBuilder_BindPublicGroupsActivity.PublicGroupsActivitySubcomponent {
    private Provider<PublicGroupsPresenterImpl> providePresenterProvider;

    private MembersInjector<PublicGroupsActivity> publicGroupsActivityMembersInjector;

    private PublicGroupsActivitySubcomponentImpl(PublicGroupsActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private void initialize(final PublicGroupsActivitySubcomponentBuilder builder) {
      // Not memoized: each get() builds a new PublicGroupsPresenterImpl over the shared API
      // service, database and scheduler, the same trio MainActivity's presenter uses.
      this.providePresenterProvider =
          PublicGroupsActivityModule_ProvidePresenterFactory.create(
              builder.publicGroupsActivityModule,
              provideTwentyFourApiServiceProvider,
              provideAppDatabaseProvider,
              provideSchedulerProvider);
      this.publicGroupsActivityMembersInjector =
          PublicGroupsActivity_MembersInjector.create(providePresenterProvider);
    }

    @Override
    public void inject(PublicGroupsActivity publicGroupsActivity) {
      publicGroupsActivityMembersInjector.injectMembers(publicGroupsActivity);
    }
  }
}
