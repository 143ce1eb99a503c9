/*
 * Hosts the policy editing screen: inflates its layout and places a new PolicyFragment, handing
 * the launching intent's extras to changeFragment.
 */
package com.elvevia.presentation.policy_screen;

import android.os.Bundle;

import com.elvevia.R;
import com.elvevia.presentation.BaseFragmentActivity;

public class PolicyActivity extends BaseFragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy);
        changeFragment(new PolicyFragment(), false, getIntent().getExtras());
    }
}
