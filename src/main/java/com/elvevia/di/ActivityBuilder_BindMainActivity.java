package com.elvevia.di;

import android.app.Activity;

import com.elvevia.di.main_screen.MainActivityModule;
import com.elvevia.di.main_screen.chat_screen.ChatFragmentBuilder;
import com.elvevia.di.main_screen.home_screen.HomeFragmentBuilder;
import com.elvevia.di.main_screen.policies_screen.PoliciesFragmentBuilder;
import com.elvevia.di.main_screen.profile_screen.ProfileFragmentBuilder;
import com.elvevia.di.scopes.ActivityScope;
import com.elvevia.presentation.main_screen.MainActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = ActivityBuilder_BindMainActivity.MainActivitySubcomponent.class
)
public abstract class ActivityBuilder_BindMainActivity {
  private ActivityBuilder_BindMainActivity() {}

  /**
   * Keyed by MainActivity. Injecting an activity with no entry in this map fails at runtime.
   */
  @Binds
  @IntoMap
  @ActivityKey(MainActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      MainActivitySubcomponent.Builder builder);

  /**
   * Matches bindMainActivity in ActivityBuilder. The policies, home, profile and chat fragments
   * get their injectors through this scope.
   */
  @ActivityScope
  @Subcomponent(
      modules = {
        MainActivityModule.class,
        PoliciesFragmentBuilder.class,
        HomeFragmentBuilder.class,
        ProfileFragmentBuilder.class,
        ChatFragmentBuilder.class
      }
  )
  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MainActivity> {}
  }
}
