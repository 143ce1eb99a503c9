/*
 * Shows the last onboarding screen, which requests fine location access. Next goes to the
 * presenter, which calls back into askForPermission. That method either asks the system for
 * ACCESS_FINE_LOCATION or reports it as already held. The system's answer returns through
 * onRequestPermissionsResult and becomes PermissionGranted or PermissionDeclined. The hosting
 * activity becomes the presenter's navigator in onAttach, so it must implement
 * LocationFragmentNavigator.
 */
package com.elvevia.presentation.onboarding_screen.location_screen;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elvevia.R;
import com.elvevia.presentation.BasePresenterFragment;

import java.util.ArrayList;
import java.util.List;

public class LocationFragment extends BasePresenterFragment<LocationFragmentPresenterImpl> implements LocationFragmentContract.LocationFragmentView {

    @BindView(R.id.buttonNext)
    Button buttonNext;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_permission_location, container, false);
        Unbinder unbinder = ButterKnife.bind(this, v);

        // The unbinder goes to the base fragment through attachUnbinder, and no field here keeps
        // it.
        super.attachUnbinder(unbinder);

        buttonNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click only forwards to the presenter; the presenter decides whether to call
                // askForPermission back.
                getPresenter().onNextPressed();
            }
        });

        return v;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the hosting activity does not implement
        // LocationFragmentNavigator.
        getPresenter().setNavigator((LocationFragmentContract.LocationFragmentNavigator) getActivity());
    }

    @Override
    public void showSnack(int messageId) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void hideKeyboard() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 104 matches the code used in askForPermission below, and results with any other code are
        // ignored.
        if (requestCode == 104) {
            // An empty result array triggers neither callback, so the screen stays where it is
            // until Next is pressed again.
            if (grantResults.length > 0) {
                List<String> grantedPermissions = new ArrayList<String>();
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        grantedPermissions.add(permissions[i]);
                    }
                }
                // Every requested permission must be granted. For example, permissions
                // {ACCESS_FINE_LOCATION} with grantResults {PERMISSION_GRANTED} give size 1, which
                // equals 1, so PermissionGranted runs. A denial would leave size 0 and run
                // PermissionDeclined.
                if (grantedPermissions.size() == permissions.length) {
                    getPresenter().PermissionGranted();
                } else {
                    getPresenter().PermissionDeclined();
                }
            }
        }
    }

    @Override
    public void askForPermission() {
        // If the permission is already held, no dialog is shown and the presenter is told at once,
        // the same outcome as a grant from the dialog.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 104);
        } else {
            getPresenter().PermissionGranted();
        }
    }
}
