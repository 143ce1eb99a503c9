/*
 * Creates the policies screen presenter once per fragment scope from the policies API service and
 * the policy DAO taken from the app database.
 */
package com.elvevia.di.main_screen.policies_screen;

import com.elvevia.data.repository.api.PoliciesApiService;
import com.elvevia.data.repository.database.AppDatabase;
import com.elvevia.di.scopes.FragmentScope;
import com.elvevia.presentation.main_screen.policies_screen.PoliciesPresenterImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class PoliciesFragmentModule {

    @FragmentScope
    @Provides
    PoliciesPresenterImpl providePresenter(PoliciesApiService policiesApiService
        ,AppDatabase appDatabase) {
        // Only the policy DAO is handed over, not the database itself.
        return new PoliciesPresenterImpl(policiesApiService,appDatabase.policyDao());
    }

}
