/*
 * Dagger members injector for MainActivity: it injects the base activity's fragment injector
 * first, then the presenter field, each from its provider.
 */
package com.elvevia.presentation.main_screen;

import android.support.v4.app.Fragment;

import com.elvevia.presentation.BaseFragmentActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<MainPresenterImpl> mainPresenterProvider;

  public MainActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<MainPresenterImpl> mainPresenterProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.mainPresenterProvider = mainPresenterProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<MainPresenterImpl> mainPresenterProvider) {
    return new MainActivity_MembersInjector(fragmentInjectorProvider, mainPresenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // A null instance fails with NullPointerException before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are injected through the base class's own injector before this class's
    // field.
    BaseFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider);
    instance.mainPresenter = mainPresenterProvider.get();
  }

  /**
   * Sets only the presenter field, with no null check.
   */
  public static void injectMainPresenter(
      MainActivity instance, Provider<MainPresenterImpl> mainPresenterProvider) {
    instance.mainPresenter = mainPresenterProvider.get();
  }
}
