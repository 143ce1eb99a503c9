/*
 * Wires ChatFragment injection into dagger.android by binding the builder of a FragmentScope
 * subcomponent into the fragment-injector map under the ChatFragment key. The subcomponent
 * installs ChatFragmentModule.
 */
package com.elvevia.di.main_screen.chat_screen;

import android.support.v4.app.Fragment;

import com.elvevia.di.scopes.FragmentScope;
import com.elvevia.presentation.main_screen.chat_screen.ChatFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ChatFragmentBuilder_BindFragment.ChatFragmentSubcomponent.class)
public abstract class ChatFragmentBuilder_BindFragment {
  /**
   * The private constructor prevents instantiation; only the abstract binding and the nested types
   * are used.
   */
  private ChatFragmentBuilder_BindFragment() {}

  /**
   * Map entry keyed by ChatFragment.class whose value is the subcomponent builder, exposed as a
   * fragment injector factory.
   */
  @Binds
  @IntoMap
  @FragmentKey(ChatFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      ChatFragmentSubcomponent.Builder builder);

  @FragmentScope
  @Subcomponent(modules = {ChatFragmentModule.class})
  public interface ChatFragmentSubcomponent extends AndroidInjector<ChatFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ChatFragment> {}
  }
}
