/*
 * Registers the injector for ResetPasswordFragment. A fragment-scoped subcomponent is built with
 * ResetPasswordFragmentModule, and its builder is bound into the map of fragment injector
 * factories under the fragment's class. Dagger's dispatching injector looks up that key when the
 * fragment asks to be injected.
 */
package com.elvevia.di.startup_screen.resetpassword_screen;

import android.support.v4.app.Fragment;

import com.elvevia.di.scopes.FragmentScope;
import com.elvevia.presentation.startup_screen.resetpassword_screen.ResetPasswordFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ResetPasswordFragmentBuilder_BindFragment.ResetPasswordFragmentSubcomponent.class)
public abstract class ResetPasswordFragmentBuilder_BindFragment {

  /**
   * The private constructor blocks instantiation, because the class only carries binding
   * declarations.
   */
  private ResetPasswordFragmentBuilder_BindFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(ResetPasswordFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment>
      bindAndroidInjectorFactory(ResetPasswordFragmentSubcomponent.Builder builder);

  @FragmentScope
  @Subcomponent(modules = ResetPasswordFragmentModule.class)
  public interface ResetPasswordFragmentSubcomponent
      extends AndroidInjector<ResetPasswordFragment> {

    @Subcomponent.Builder
    public abstract class Builder extends AndroidInjector.Builder<ResetPasswordFragment> {}
  }
}
