/*
 * Wires LocationFragment injection with a fragment-scoped subcomponent that installs
 * LocationFragmentModule. Its builder is bound as an injector factory into a map keyed by the
 * fragment class.
 */
package com.elvevia.di.onboarding_screen.location_screen;

import android.support.v4.app.Fragment;

import com.elvevia.di.scopes.FragmentScope;
import com.elvevia.presentation.onboarding_screen.location_screen.LocationFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = LocationFragmentBuilder_BindLocationFragment.LocationFragmentSubcomponent.class)
public abstract
class LocationFragmentBuilder_BindLocationFragment {
  /**
   * Private constructor, since the class is only read for its annotations.
   */
  private LocationFragmentBuilder_BindLocationFragment() {}

  /**
   * A fragment injector finds this builder under LocationFragment.class; two entries with the same
   * key would fail the graph.
   */
  @Binds
  @IntoMap
  @FragmentKey(LocationFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(LocationFragmentSubcomponent.Builder builder);

  @FragmentScope
  @Subcomponent(modules = LocationFragmentModule.class)
  public interface LocationFragmentSubcomponent extends AndroidInjector<LocationFragment> {
    /**
     * Takes the LocationFragment instance before building, so its members can be injected.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LocationFragment> {}
  }
}
