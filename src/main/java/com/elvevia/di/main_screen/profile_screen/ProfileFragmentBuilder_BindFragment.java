/*
 * Registers a fragment-scoped subcomponent that injects ProfileFragment with
 * ProfileFragmentModule. Its builder goes into the injector-factory map under the ProfileFragment
 * class key, which is how an AndroidInjector is found for that fragment.
 */
package com.elvevia.di.main_screen.profile_screen;

import android.support.v4.app.Fragment;

import com.elvevia.di.scopes.FragmentScope;
import com.elvevia.presentation.main_screen.profile_screen.ProfileFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

/**
 * Module adapter for {@link dagger.android.AndroidInjector} implementations of {@link ProfileFragment}.
 */
@Module(subcomponents = ProfileFragmentBuilder_BindFragment.ProfileFragmentSubcomponent.class)
public abstract class ProfileFragmentBuilder_BindFragment {

  /**
   * The private constructor stops this binding holder from being subclassed.
   */
  private ProfileFragmentBuilder_BindFragment() {}

  /**
   * The map value is the subcomponent builder itself, so looking up ProfileFragment yields that
   * builder as its injector factory.
   */
  @Binds
  @IntoMap
  @FragmentKey(ProfileFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      ProfileFragmentSubcomponent.Builder builder);

  @FragmentScope
  @Subcomponent(modules = ProfileFragmentModule.class)
  public interface ProfileFragmentSubcomponent extends AndroidInjector<ProfileFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ProfileFragment> {}
  }
}
