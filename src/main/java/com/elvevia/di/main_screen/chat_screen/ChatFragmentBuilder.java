/*
 * Registers ChatFragment with dagger.android so its injector is a FragmentScope subcomponent that
 * installs ChatFragmentModule.
 */
package com.elvevia.di.main_screen.chat_screen;

import com.elvevia.di.scopes.FragmentScope;
import com.elvevia.presentation.main_screen.chat_screen.ChatFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class ChatFragmentBuilder  {
    @FragmentScope
    @ContributesAndroidInjector(modules = {ChatFragmentModule.class})
    abstract ChatFragment bindFragment();
}
