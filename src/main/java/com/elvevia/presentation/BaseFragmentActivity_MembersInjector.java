/*
 * Fills the fragmentInjector field of a BaseFragmentActivity from its provider. The
 * DispatchingAndroidInjector it receives routes fragment injection requests to per-fragment
 * factories, such as the reset-password one. Dagger calls injectMembers on the activity instance,
 * and the static helper makes the same assignment for an instance it is given.
 */
package com.elvevia.presentation;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BaseFragmentActivity_MembersInjector
        implements MembersInjector<BaseFragmentActivity> {

  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  public BaseFragmentActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
  }

  public static MembersInjector<BaseFragmentActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    return new BaseFragmentActivity_MembersInjector(fragmentInjectorProvider);
  }

  @Override
  public void injectMembers(BaseFragmentActivity instance) {
    // Only injectMembers rejects a null instance up front. injectFragmentInjector would fail on
    // the field write instead.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.fragmentInjector = fragmentInjectorProvider.get();
  }

  public static void injectFragmentInjector(
      BaseFragmentActivity instance,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    instance.fragmentInjector = fragmentInjectorProvider.get();
  }
}
