/*
 * Declares the MenuFragment subcomponent and adds its builder to the fragment injector factory map
 * under the MenuFragment key. An injection of a MenuFragment finds this builder, seeds it with the
 * fragment and builds a subcomponent that holds MenuFragmentModule's bindings.
 */
package com.elvevia.di.startup_screen.menu_screen;

import android.support.v4.app.Fragment;

import com.elvevia.di.scopes.FragmentScope;
import com.elvevia.presentation.startup_screen.menu_screen.MenuFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = MenuFragmentBuilder_BindFragment.MenuFragmentSubcomponent.class
)
public abstract class MenuFragmentBuilder_BindFragment {
  /**
   * The private constructor keeps this abstract holder from being instantiated.
   */
  private MenuFragmentBuilder_BindFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(MenuFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(MenuFragmentSubcomponent.Builder builder);

  @FragmentScope
  @Subcomponent(
    modules = MenuFragmentModule.class
  )
  public interface MenuFragmentSubcomponent extends AndroidInjector<MenuFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MenuFragment> {}
  }
}
