/*
 * Dagger members injector for StartUpActivity. Its only injected member is the fragment injector
 * declared by BaseFragmentActivity, so injectMembers hands the provider to that class's injector.
 */
package com.elvevia.presentation.startup_screen;

import android.support.v4.app.Fragment;

import com.elvevia.presentation.BaseFragmentActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class StartUpActivity_MembersInjector
    implements MembersInjector<StartUpActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  public StartUpActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
  }

  public static MembersInjector<StartUpActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    return new StartUpActivity_MembersInjector(fragmentInjectorProvider);
  }

  @Override
  public void injectMembers(StartUpActivity instance) {
    // A null instance fails at once with a clear message, before the delegate is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider);
  }
}
