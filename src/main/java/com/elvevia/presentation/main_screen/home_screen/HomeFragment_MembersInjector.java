/*
 * Injects a HomePresenterImpl into a HomeFragment for Dagger by handing the stored provider to the
 * base fragment's presenter injector, so the fragment receives its presenter.
 */
package com.elvevia.presentation.main_screen.home_screen;

import com.elvevia.presentation.BasePresenterFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
    private final Provider<HomePresenterImpl> presenterProvider;

    public HomeFragment_MembersInjector(Provider<HomePresenterImpl> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<HomeFragment> create(Provider<HomePresenterImpl> presenterProvider) {
        return new HomeFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(HomeFragment instance) {
        // Injecting into null fails fast with a NullPointerException and never reaches the base
        // injector.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BasePresenterFragment_MembersInjector.injectPresenter(instance, this.presenterProvider);
        }
    }
}
