/*
 * Hosts onboarding as a series of fragments shown in this activity's layout, starting with the
 * general step. By implementing the navigator interfaces of the general, location and call steps,
 * it lets each fragment ask the activity for the next step, and onBoardingDone ends the whole
 * flow. Every step is shown through changeFragment with the same arguments.
 */
package com.elvevia.presentation.onboarding_screen;

import android.os.Bundle;

import com.elvevia.R;
import com.elvevia.presentation.BaseFragmentActivity;
import com.elvevia.presentation.onboarding_screen.call_screen.CallFragment;
import com.elvevia.presentation.onboarding_screen.call_screen.CallFragmentContract;
import com.elvevia.presentation.onboarding_screen.general_screen.GeneralFragment;
import com.elvevia.presentation.onboarding_screen.general_screen.GeneralFragmentContract;
import com.elvevia.presentation.onboarding_screen.location_screen.LocationFragment;
import com.elvevia.presentation.onboarding_screen.location_screen.LocationFragmentContract;

public class OnBoardingActivity extends BaseFragmentActivity implements GeneralFragmentContract.GeneralFragmentNavigator, CallFragmentContract.CallFragmentNavigator, LocationFragmentContract.LocationFragmentNavigator {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding);

        // The general step is the first one shown; after recreation the fragment manager has
        // restored the step the user was on.
        if (savedInstanceState == null) {
            GeneralFragment generalFragment = new GeneralFragment();
            changeFragment(generalFragment, true, null);
        }
    }

    @Override
    public void openLocationFragment() {
        // A new fragment instance is created on each call, so repeated navigation does not reuse
        // an earlier step's state.
        changeFragment(new LocationFragment(), true, null);
    }

    @Override
    public void openCallFragment() {
        changeFragment(new CallFragment(), true, null);
    }

    @Override
    public void onBoardingDone() {
        // Ending the activity also removes all step fragments it hosts.
        finish();
    }
}
