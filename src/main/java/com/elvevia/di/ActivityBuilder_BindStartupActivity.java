/*
 * Registers the startup activity's injector: a subcomponent installing StartUpActivityModule and
 * the menu, login, registration and reset-password fragment builders. The builder is put into the
 * activity injector map under StartUpActivity.class, and injecting that activity creates one
 * subcomponent per activity instance.
 */
package com.elvevia.di;

import android.app.Activity;

import com.elvevia.di.scopes.ActivityScope;
import com.elvevia.di.startup_screen.StartUpActivityModule;
import com.elvevia.di.startup_screen.login_screen.LoginFragmentBuilder;
import com.elvevia.di.startup_screen.menu_screen.MenuFragmentBuilder;
import com.elvevia.di.startup_screen.registration_screen.RegistrationFragmentBuilder;
import com.elvevia.di.startup_screen.resetpassword_screen.ResetPasswordFragmentBuilder;
import com.elvevia.presentation.startup_screen.StartUpActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = ActivityBuilder_BindStartupActivity.StartUpActivitySubcomponent.class
)
public abstract class ActivityBuilder_BindStartupActivity {
  private ActivityBuilder_BindStartupActivity() {}

  /**
   * The parameter type is the subcomponent's Builder, bound as an AndroidInjector.Factory:
   * AndroidInjector.Builder implements that factory, and its create seeds the activity and then
   * builds the subcomponent.
   */
  @Binds
  @IntoMap
  @ActivityKey(StartUpActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      StartUpActivitySubcomponent.Builder builder);

  @ActivityScope
  @Subcomponent(
      modules = {
        StartUpActivityModule.class,
        MenuFragmentBuilder.class,
        LoginFragmentBuilder.class,
        RegistrationFragmentBuilder.class,
        ResetPasswordFragmentBuilder.class
      }
  )
  public interface StartUpActivitySubcomponent extends AndroidInjector<StartUpActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<StartUpActivity> {}
  }
}
