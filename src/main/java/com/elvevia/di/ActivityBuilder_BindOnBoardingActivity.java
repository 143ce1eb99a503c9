/*
 * Registers the onboarding activity's injector: the subcomponent below installs the onboarding
 * module plus the call, location and general fragment builders. The map entry makes its builder
 * reachable under the OnBoardingActivity class key, which is how injection finds it at runtime.
 */
package com.elvevia.di;

import android.app.Activity;

import com.elvevia.di.onboarding_screen.OnBoardingActivityModule;
import com.elvevia.di.onboarding_screen.call_screen.CallFragmentBuilder;
import com.elvevia.di.onboarding_screen.general_screen.GeneralFragmentBuilder;
import com.elvevia.di.onboarding_screen.location_screen.LocationFragmentBuilder;
import com.elvevia.di.scopes.ActivityScope;
import com.elvevia.presentation.onboarding_screen.OnBoardingActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = ActivityBuilder_BindOnBoardingActivity.OnBoardingActivitySubcomponent.class
)
public abstract class ActivityBuilder_BindOnBoardingActivity {
  /**
   * Private so the class is never instantiated; only its annotations and abstract members are
   * used.
   */
  private ActivityBuilder_BindOnBoardingActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(OnBoardingActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      OnBoardingActivitySubcomponent.Builder builder);

  @ActivityScope
  @Subcomponent(
      modules = {
        OnBoardingActivityModule.class,
        CallFragmentBuilder.class,
        LocationFragmentBuilder.class,
        GeneralFragmentBuilder.class
      }
  )
  public interface OnBoardingActivitySubcomponent extends AndroidInjector<OnBoardingActivity> {
    // AndroidInjector.Builder receives the activity through seedInstance before build, which binds
    // that instance inside the subcomponent so the installed modules can depend on it.
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<OnBoardingActivity> {}
  }
}
