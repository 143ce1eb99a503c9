/*
 * Wires PolicyFragment injection with a fragment-scoped subcomponent that installs
 * PolicyFragmentModule. Its builder is bound as an injector factory into a map keyed by the
 * fragment class.
 */
package com.elvevia.di.policy_screen;

import android.support.v4.app.Fragment;

import com.elvevia.di.scopes.FragmentScope;
import com.elvevia.presentation.policy_screen.PolicyFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PolicyFragmentBuilder_BindFragment.PolicyFragmentSubcomponent.class)
public abstract
class PolicyFragmentBuilder_BindFragment {
  /**
   * Private constructor, since the class is only read for its annotations.
   */
  private PolicyFragmentBuilder_BindFragment() {}

  /**
   * A fragment injector finds this builder under PolicyFragment.class; a duplicate key would fail
   * the graph.
   */
  @Binds
  @IntoMap
  @FragmentKey(PolicyFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(PolicyFragmentSubcomponent.Builder builder);

  @FragmentScope
  @Subcomponent(modules = PolicyFragmentModule.class)
  public interface PolicyFragmentSubcomponent extends AndroidInjector<PolicyFragment> {
    /**
     * Takes the PolicyFragment instance before building.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PolicyFragment> {}
  }
}
