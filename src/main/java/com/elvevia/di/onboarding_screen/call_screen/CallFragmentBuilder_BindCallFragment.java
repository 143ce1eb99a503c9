/*
 * Wires CallFragment injection with a fragment-scoped subcomponent that installs
 * CallFragmentModule. Its builder is bound as an injector factory into a map keyed by the fragment
 * class.
 */
package com.elvevia.di.onboarding_screen.call_screen;

import android.support.v4.app.Fragment;

import com.elvevia.di.scopes.FragmentScope;
import com.elvevia.presentation.onboarding_screen.call_screen.CallFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = CallFragmentBuilder_BindCallFragment.CallFragmentSubcomponent.class)
public abstract
class CallFragmentBuilder_BindCallFragment {
  /**
   * Private constructor, since the class is only read for its annotations.
   */
  private CallFragmentBuilder_BindCallFragment() {}

  /**
   * A fragment injector finds this builder under CallFragment.class; two entries with the same key
   * would fail the graph.
   */
  @Binds
  @IntoMap
  @FragmentKey(CallFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(CallFragmentSubcomponent.Builder builder);

  @FragmentScope
  @Subcomponent(modules = CallFragmentModule.class)
  public interface CallFragmentSubcomponent extends AndroidInjector<CallFragment> {
    /**
     * Takes the CallFragment instance before building.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CallFragment> {}
  }
}
