/*
 * Injects an OnBoardingActivity by passing the fragment injector provider to
 * BaseFragmentActivity's injection helper; injectMembers sets nothing else. Instances come from
 * the constructor or from the static create factory, which are equivalent.
 */
package com.elvevia.presentation.onboarding_screen;

import android.support.v4.app.Fragment;

import com.elvevia.presentation.BaseFragmentActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class OnBoardingActivity_MembersInjector implements MembersInjector<OnBoardingActivity> {
  /**
   * Held as a provider and passed on unresolved to the base injection helper.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  public OnBoardingActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
  }

  public static MembersInjector<OnBoardingActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    return new OnBoardingActivity_MembersInjector(fragmentInjectorProvider);
  }

  @Override
  public void injectMembers(OnBoardingActivity instance) {
    // A null activity fails fast with a message rather than inside the base helper.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentActivity_MembersInjector.injectFragmentInjector(
        instance, fragmentInjectorProvider);
  }
}
