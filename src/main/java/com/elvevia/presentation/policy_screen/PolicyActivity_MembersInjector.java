/*
 * Fills a PolicyActivity's dependencies by passing the stored fragment-injector provider to the
 * base activity's injector helper. create is a static factory that wraps a provider in a new
 * instance, and injectMembers does the work for each activity.
 */
package com.elvevia.presentation.policy_screen;

import android.support.v4.app.Fragment;

import com.elvevia.presentation.BaseFragmentActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class PolicyActivity_MembersInjector implements MembersInjector<PolicyActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  public PolicyActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
  }

  public static MembersInjector<PolicyActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    return new PolicyActivity_MembersInjector(fragmentInjectorProvider);
  }

  @Override
  public void injectMembers(PolicyActivity instance) {
    // A null activity is rejected with a NullPointerException before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider);
  }
}
