package com.elvevia.presentation.main_screen.profile_screen;

import com.elvevia.presentation.BasePresenterFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.openid.appauth.AuthorizationService;

/**
 * Fills ProfileFragment's injected fields: the presenter through the base fragment's injector, and
 * the AppAuth service directly.
 */
public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {

    //presenter provider
    private final Provider<ProfilePresenterImpl> presenterProvider;

    //authorization service provider
    private final Provider<AuthorizationService> authorizationServiceProvider;

    /**
     * creates the injector for the profile fragment
     * @param presenterProvider the presenter provider
     * @param authorizationServiceProvider the authorization service provider
     */
    public ProfileFragment_MembersInjector(Provider<ProfilePresenterImpl> presenterProvider, Provider<AuthorizationService> authorizationServiceProvider) {

        // The providers are kept, and get is called on each one only when injectMembers runs.
        this.presenterProvider = presenterProvider;
        this.authorizationServiceProvider = authorizationServiceProvider;

    }

    /**
     * factory method for the injector
     * @param presenterProvider the presenter provider
     * @param authorizationServiceProvider the authorization service provider
     * @return profile fragment injector
     */
    public static MembersInjector<ProfileFragment> create(Provider<ProfilePresenterImpl> presenterProvider, Provider<AuthorizationService> authorizationServiceProvider) {

        return new ProfileFragment_MembersInjector(presenterProvider, authorizationServiceProvider);

    }

    /**
     * injects the fragment members
     * @param instance the fragment instance
     */
    @Override
    public void injectMembers(ProfileFragment instance) {

        //if the instance is null throw exception
        if (instance == null) {

            // Fails early with a clear message instead of failing later on a field write.
            throw new NullPointerException("Cannot inject members into a null reference");

        }

        //inject presenter for profile
        BasePresenterFragment_MembersInjector.injectPresenter(instance, presenterProvider);

        instance.authorizationService = authorizationServiceProvider.get();

    }

    /**
     * injects the authorization service
     * @param instance the instance of fragment
     * @param authorizationServiceProvider the provider service
     */
    public static void injectAuthorizationService(ProfileFragment instance, Provider<AuthorizationService> authorizationServiceProvider) {

        // Sets only the authorization service, for callers that inject the fields one by one. A
        // null instance throws NullPointerException here.
        instance.authorizationService = authorizationServiceProvider.get();

    }
}
