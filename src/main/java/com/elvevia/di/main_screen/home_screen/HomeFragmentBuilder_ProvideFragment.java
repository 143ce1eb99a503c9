/*
 * Makes HomeFragment injectable by putting the Builder of a fragment-scoped subcomponent into the
 * Fragment injector map. A dispatching injector given a HomeFragment looks up this Builder, builds
 * the subcomponent with HomeFragmentModule and injects the fragment.
 */
package com.elvevia.di.main_screen.home_screen;

import android.support.v4.app.Fragment;

import com.elvevia.di.scopes.FragmentScope;
import com.elvevia.presentation.main_screen.home_screen.HomeFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = HomeFragmentBuilder_ProvideFragment.HomeFragmentSubcomponent.class)
public abstract class HomeFragmentBuilder_ProvideFragment {
  private HomeFragmentBuilder_ProvideFragment() {}

  /**
   * Puts the subcomponent builder into the Fragment injector map under HomeFragment.class.
   */
  @Binds
  @IntoMap
  @FragmentKey(HomeFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      HomeFragmentSubcomponent.Builder builder);

  /**
   * Bindings with this scope in HomeFragmentModule are shared within one subcomponent, and a new
   * subcomponent is built for each injection.
   */
  @FragmentScope
  @Subcomponent(modules = {HomeFragmentModule.class})
  public interface HomeFragmentSubcomponent extends AndroidInjector<HomeFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<HomeFragment> {}
  }
}
