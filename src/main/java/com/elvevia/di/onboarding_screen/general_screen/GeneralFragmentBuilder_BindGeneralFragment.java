/*
 * Wires GeneralFragment injection with a fragment-scoped subcomponent that installs
 * GeneralFragmentModule. Its builder is bound as an injector factory into a map keyed by the
 * fragment class.
 */
package com.elvevia.di.onboarding_screen.general_screen;

import android.support.v4.app.Fragment;

import com.elvevia.di.scopes.FragmentScope;
import com.elvevia.presentation.onboarding_screen.general_screen.GeneralFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = GeneralFragmentBuilder_BindGeneralFragment.GeneralFragmentSubcomponent.class)
public abstract
class GeneralFragmentBuilder_BindGeneralFragment {
  /**
   * Private constructor, since the class is only read for its annotations.
   */
  private GeneralFragmentBuilder_BindGeneralFragment() {}

  /**
   * A fragment injector finds this builder under GeneralFragment.class; two entries with the same
   * key would fail the graph.
   */
  @Binds
  @IntoMap
  @FragmentKey(GeneralFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(GeneralFragmentSubcomponent.Builder builder);

  @FragmentScope
  @Subcomponent(modules = GeneralFragmentModule.class)
  public interface GeneralFragmentSubcomponent extends AndroidInjector<GeneralFragment> {
    /**
     * Takes the GeneralFragment instance before building, so its members can be injected.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<GeneralFragment> {}
  }
}
