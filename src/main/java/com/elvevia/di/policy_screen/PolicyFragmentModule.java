/*
 * Builds the policy screen's presenter from the API service, the database's policy DAO and a
 * validator.
 */
package com.elvevia.di.policy_screen;

import com.elvevia.data.repository.api.PoliciesApiService;
import com.elvevia.data.repository.database.AppDatabase;
import com.elvevia.presentation.policy_screen.PolicyPresenterImpl;
import com.elvevia.presentation.policy_screen.PolicyValidatorImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class PolicyFragmentModule {

    /**
     * Unscoped, so each request runs this method again and gets a new presenter.
     */
    @Provides
    PolicyPresenterImpl providePresenter(PoliciesApiService apiService, AppDatabase appDatabase) {
        // The validator is created here rather than injected, so each presenter gets its own.
        return new PolicyPresenterImpl(apiService, appDatabase.policyDao(), new PolicyValidatorImpl());
    }
}
