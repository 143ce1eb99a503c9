/*
 * Base for activities that show one fragment at a time in R.id.fragment_container and supply their
 * fragments' injector. BaseActivity injects this activity before super.onCreate, which fills
 * fragmentInjector before fragments are restored or added. A receiver passed to
 * registerDefaultFlowReceiver stays registered with LocalBroadcastManager until the next onPause.
 */
package com.elvevia.presentation;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;

import com.elvevia.R;

import javax.inject.Inject;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

/**
 * Hosts fragments in R.id.fragment_container and hands out their injector.
 */
public abstract class BaseFragmentActivity extends BaseActivity implements HasSupportFragmentInjector {

    /**
     * Handed to each fragment through supportFragmentInjector, and null until
     * BaseActivity.onCreate has injected this activity.
     */
    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;

    private BroadcastReceiver mDefaultFlowReceiver;

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    /**
     * Replaces the shown fragment. A non-null bundle goes along with the fragment as its arguments.
     */
    protected void changeFragment(Fragment fragment, boolean addToStack, Bundle arguments) {
        if (arguments != null) {
            fragment.setArguments(arguments);
        }
        // replace removes any fragment already in the container before adding this one.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment);
        if (addToStack) {
            // Uses a null back-stack name, so pressing Back undoes this replace and brings back
            // the previous fragment.
            transaction.addToBackStack(null);
        }
        // commit is asynchronous and throws an IllegalStateException once the activity has saved
        // its state.
        transaction.commit();
    }

    /**
     * Registers on the process-local manager that FCMService sends through, until onPause.
     */
    protected void registerDefaultFlowReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);
        mDefaultFlowReceiver = receiver;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // With no receiver registered, or on a second onPause, this does nothing.
        if (mDefaultFlowReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mDefaultFlowReceiver);
            mDefaultFlowReceiver = null;
        }
    }
}
