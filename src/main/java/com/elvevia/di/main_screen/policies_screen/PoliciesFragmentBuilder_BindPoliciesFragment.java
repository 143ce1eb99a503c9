/*
 * Registers a fragment-scoped subcomponent that injects PoliciesFragment using
 * PoliciesFragmentModule. It puts that subcomponent's builder into the injector-factory map under
 * the PoliciesFragment class key, so an AndroidInjector can be looked up for that fragment type.
 */
package com.elvevia.di.main_screen.policies_screen;

import android.support.v4.app.Fragment;

import com.elvevia.di.scopes.FragmentScope;
import com.elvevia.presentation.main_screen.policies_screen.PoliciesFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

/**
 * Module adapter for {@link dagger.android.AndroidInjector} implementations of {@link PoliciesFragment}.
 */
@Module(
    subcomponents = PoliciesFragmentBuilder_BindPoliciesFragment.PoliciesFragmentSubcomponent.class
)
public abstract class PoliciesFragmentBuilder_BindPoliciesFragment {

  /**
   * The private constructor stops this holder of abstract bindings from being subclassed.
   */
  private PoliciesFragmentBuilder_BindPoliciesFragment() {}

  /**
   * Binds makes the subcomponent builder itself the map value, so a lookup by the PoliciesFragment
   * key returns that builder as the injector factory.
   */
  @Binds
  @IntoMap
  @FragmentKey(PoliciesFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      PoliciesFragmentSubcomponent.Builder builder);

  @FragmentScope
  @Subcomponent(modules = PoliciesFragmentModule.class)
  public interface PoliciesFragmentSubcomponent extends AndroidInjector<PoliciesFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PoliciesFragment> {}
  }
}
