/*
 * Declares, for each of six activities, an Android injector backed by its own activity-scoped
 * subcomponent, and lists the modules that subcomponent installs. AppComponent includes this
 * module, so each subcomponent is a child of the singleton graph and can use AppModule bindings
 * such as the API services. When an activity asks for injection, the injector registered for its
 * class builds a fresh subcomponent seeded with that activity instance. Fragment builder modules
 * named inside an entry place their injectors below that activity's subcomponent, so they see its
 * bindings too.
 */
package com.elvevia.di;

import com.elvevia.di.launcher_screen.LauncherActivityModule;
import com.elvevia.di.main_screen.MainActivityModule;
import com.elvevia.di.main_screen.chat_screen.ChatFragmentBuilder;
import com.elvevia.di.main_screen.home_screen.HomeFragmentBuilder;
import com.elvevia.di.main_screen.policies_screen.PoliciesFragmentBuilder;
import com.elvevia.di.main_screen.profile_screen.ProfileFragmentBuilder;
import com.elvevia.di.onboarding_screen.OnBoardingActivityModule;
import com.elvevia.di.onboarding_screen.call_screen.CallFragmentBuilder;
import com.elvevia.di.onboarding_screen.general_screen.GeneralFragmentBuilder;
import com.elvevia.di.onboarding_screen.location_screen.LocationFragmentBuilder;
import com.elvevia.di.policy_screen.PolicyActivityModule;
import com.elvevia.di.policy_screen.PolicyFragmentBuilder;
import com.elvevia.di.public_groups_screen.PublicGroupsActivityModule;
import com.elvevia.di.scopes.ActivityScope;
import com.elvevia.di.startup_screen.StartUpActivityModule;
import com.elvevia.di.startup_screen.login_screen.LoginFragmentBuilder;
import com.elvevia.di.startup_screen.menu_screen.MenuFragmentBuilder;
import com.elvevia.di.startup_screen.registration_screen.RegistrationFragmentBuilder;
import com.elvevia.di.startup_screen.resetpassword_screen.ResetPasswordFragmentBuilder;
import com.elvevia.presentation.launcher_screen.LauncherActivity;
import com.elvevia.presentation.main_screen.MainActivity;
import com.elvevia.presentation.onboarding_screen.OnBoardingActivity;
import com.elvevia.presentation.policy_screen.PolicyActivity;
import com.elvevia.presentation.public_groups_screen.PublicGroupsActivity;
import com.elvevia.presentation.startup_screen.StartUpActivity;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * Abstract with only abstract methods: it is never instantiated, and Dagger uses it only through
 * its annotations.
 */
@Module
public abstract class ActivityBuilder {

    /**
     * Only LauncherActivityModule is installed, so the launcher activity sees the application
     * bindings plus that module and gets no fragment injectors.
     */
    @ActivityScope
    @ContributesAndroidInjector(
            modules = {
                    LauncherActivityModule.class})
    abstract LauncherActivity bindLauncherActivity();

    @ActivityScope
    @ContributesAndroidInjector(
            modules = {
                    StartUpActivityModule.class,
                    MenuFragmentBuilder.class,
                    LoginFragmentBuilder.class,
                    RegistrationFragmentBuilder.class,
                    ResetPasswordFragmentBuilder.class
            }
    )
    abstract StartUpActivity bindStartupActivity();

    /**
     * Each MainActivity instance gets a new subcomponent, so activity-scoped objects are not
     * carried from one instance to the next, for example after the activity is recreated.
     */
    @ActivityScope
    @ContributesAndroidInjector(
            modules = {
                    MainActivityModule.class,
                    PoliciesFragmentBuilder.class,
                    HomeFragmentBuilder.class,
                    ProfileFragmentBuilder.class,
                    ChatFragmentBuilder.class
            }
    )
    abstract MainActivity bindMainActivity();


    @ActivityScope
    @ContributesAndroidInjector(
            modules = {
                    OnBoardingActivityModule.class,
                    CallFragmentBuilder.class,
                    LocationFragmentBuilder.class,
                    GeneralFragmentBuilder.class
            }
    )
    abstract OnBoardingActivity bindOnBoardingActivity();

    @ActivityScope
    @ContributesAndroidInjector(
            modules = {
                    PublicGroupsActivityModule.class,
            }
    )
    abstract PublicGroupsActivity bindPublicGroupsActivity();

    @ActivityScope
    @ContributesAndroidInjector(
            modules = {
                    PolicyActivityModule.class,
                    PolicyFragmentBuilder.class,
            }
    )
    abstract PolicyActivity bindPolicyActivity();

}
