/*
 * Wires RegistrationFragment into fragment injection by binding the builder of a FragmentScope
 * subcomponent into the injector factory map under the RegistrationFragment class key. That
 * subcomponent installs RegistrationFragmentModule.
 */
package com.elvevia.di.startup_screen.registration_screen;

import android.support.v4.app.Fragment;

import com.elvevia.di.scopes.FragmentScope;
import com.elvevia.presentation.startup_screen.registration_screen.RegistrationFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = RegistrationFragmentBuilder_BindFragment.RegistrationFragmentSubcomponent.class
)
public abstract class RegistrationFragmentBuilder_BindFragment {
  private RegistrationFragmentBuilder_BindFragment() {}

  /**
   * Binding the builder works because AndroidInjector.Builder is itself an
   * AndroidInjector.Factory. A second entry under the same class key would be a duplicate map key.
   */
  @Binds
  @IntoMap
  @FragmentKey(RegistrationFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(RegistrationFragmentSubcomponent.Builder builder);

  @FragmentScope
  @Subcomponent(
    modules = RegistrationFragmentModule.class
  )
  public interface RegistrationFragmentSubcomponent extends AndroidInjector<RegistrationFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<RegistrationFragment> {}
  }
}
