/*
 * Sets the activity's presenter field from a Dagger Provider, either through the MembersInjector
 * interface or through the static helper. Each call fetches a value from the provider, and the
 * provider's scoping decides whether callers share one presenter.
 */
package com.elvevia.presentation.public_groups_screen;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PublicGroupsActivity_MembersInjector implements MembersInjector<PublicGroupsActivity> {
    private final Provider<PublicGroupsPresenterImpl> publicGroupsPresenterProvider;

    public PublicGroupsActivity_MembersInjector(Provider<PublicGroupsPresenterImpl> publicGroupsPresenterProvider) {
        this.publicGroupsPresenterProvider = publicGroupsPresenterProvider;
    }

    public static MembersInjector<PublicGroupsActivity> create(
            Provider<PublicGroupsPresenterImpl> publicGroupsPresenterProvider) {
        return new PublicGroupsActivity_MembersInjector(publicGroupsPresenterProvider);
    }

    @Override
    public void injectMembers(PublicGroupsActivity instance) {
        // A null activity fails here with an explicit message before any field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.publicGroupsPresenter = publicGroupsPresenterProvider.get();
    }

    /**
     * Performs the same field write as injectMembers but without the null check.
     */
    public static void injectPublicGroupsPresenter(
            PublicGroupsActivity instance,
            Provider<PublicGroupsPresenterImpl> publicGroupsPresenterProvider) {
        instance.publicGroupsPresenter = publicGroupsPresenterProvider.get();
    }
}
