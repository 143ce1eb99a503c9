/*
 * Registers the launcher activity's injector: a map entry keyed by LauncherActivity.class points
 * at the builder of an activity-scoped subcomponent that installs LauncherActivityModule.
 */
package com.elvevia.di;

import android.app.Activity;

import com.elvevia.di.launcher_screen.LauncherActivityModule;
import com.elvevia.di.scopes.ActivityScope;
import com.elvevia.presentation.launcher_screen.LauncherActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = ActivityBuilder_BindLauncherActivity.LauncherActivitySubcomponent.class
)
public abstract class ActivityBuilder_BindLauncherActivity {
  private ActivityBuilder_BindLauncherActivity() {}

  /**
   * AndroidInjectionModule collects these entries into a map; injecting a LauncherActivity looks
   * up its class there and uses this builder to create the subcomponent.
   */
  @Binds
  @IntoMap
  @ActivityKey(LauncherActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      LauncherActivitySubcomponent.Builder builder);

  @ActivityScope
  @Subcomponent(
      modules = {
        LauncherActivityModule.class
      }
  )
  public interface LauncherActivitySubcomponent extends AndroidInjector<LauncherActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LauncherActivity> {}
  }
}
