/*
 * Registers a FragmentScope subcomponent for LoginFragment and binds its builder into the map of
 * fragment injector factories under the LoginFragment class key. Injecting a LoginFragment looks
 * up that builder, seeds it with the fragment and builds a subcomponent holding
 * LoginFragmentModule's bindings.
 */
package com.elvevia.di.startup_screen.login_screen;

import android.support.v4.app.Fragment;

import com.elvevia.di.scopes.FragmentScope;
import com.elvevia.presentation.startup_screen.login_screen.LoginFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = LoginFragmentBuilder_BindLoginFragment.LoginFragmentSubcomponent.class
)
public abstract class LoginFragmentBuilder_BindLoginFragment {
  private LoginFragmentBuilder_BindLoginFragment() {}

  /**
   * The builder can serve as the map value because AndroidInjector.Builder implements
   * AndroidInjector.Factory.
   */
  @Binds
  @IntoMap
  @FragmentKey(LoginFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(LoginFragmentSubcomponent.Builder builder);

  @FragmentScope
  @Subcomponent(
    modules = LoginFragmentModule.class
  )
  public interface LoginFragmentSubcomponent extends AndroidInjector<LoginFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LoginFragment> {}
  }
}
