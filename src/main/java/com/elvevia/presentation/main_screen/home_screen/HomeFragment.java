/*
 * Hosts the home screen's single call button and does the Android work the presenter cannot:
 * runtime permission checks and requests, dialling, and snack bars. A tap goes to the presenter's
 * startAlarm. When the presenter lacks a permission, it calls askForCallPermission or
 * askForLocationPermission here. The grant result comes back through onRequestPermissionsResult,
 * which sets the presenter flag and retries the call or the location request. The presenter's
 * flags are seeded from the current grant state in onCreate.
 */
package com.elvevia.presentation.main_screen.home_screen;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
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

import com.elvevia.R;
import com.elvevia.presentation.BasePresenterFragment;
import com.elvevia.utils.SnackBarWrapper;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BasePresenterFragment<HomePresenterImpl> implements HomeContract.HomeView {

    /**
     * Request codes that route onRequestPermissionsResult back to the call path or the location
     * path; the two must differ.
     */
    private static int CALL_PERMISSION = 14;
    private static int LOCATION_PERMISSION = 15;

    @BindView(R.id.buttonCall)             Button buttonCall;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Seeds both presenter flags before any tap, so a user who already granted access is not
        // asked again.
        getPresenter().setCallPermission(ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED);
        getPresenter().setLocationPermission(ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        attachUnbinder(ButterKnife.bind(this, view));

        // The tap does not dial directly; the presenter first checks its call flag, then looks up
        // the number.
        buttonCall.setOnClickListener((view1) -> getPresenter().startAlarm());

        return view;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == CALL_PERMISSION) {
            // A denial does nothing more here; the flag stays false, so the next tap asks again.
            if (permissionsGranted(permissions, grantResults)) {
                getPresenter().setCallPermission(true);
                getPresenter().callEmergencyNumber();
            }
        }
        else if (requestCode == LOCATION_PERMISSION) {
            if (permissionsGranted(permissions, grantResults)) {
                getPresenter().setLocationPermission(true);
                getPresenter().requestLocation();
            }
        }
    }

    // True only if every requested permission was granted
    private boolean permissionsGranted(@NonNull String[] permissions, @NonNull int[] grantResults) {
        // An empty result array counts as not granted. Example: permissions [CALL_PHONE] with
        // results [PERMISSION_GRANTED] collects one name, and 1 equals 1, so the result is true;
        // with [PERMISSION_DENIED] the list stays empty and the result is false.
        if (grantResults.length > 0) {
            List<String> arrList = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                     arrList.add(permissions[i]);
                }
            }
            if (arrList.size() == permissions.length) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void askForCallPermission() {
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, CALL_PERMISSION);
        }
        else {
            // Already granted: only the flag is updated, and no call is placed from here.
            getPresenter().setCallPermission(true);
        }
    }

    @Override
    public void askForLocationPermission() {
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_PERMISSION);
        }
        else {
            getPresenter().setLocationPermission(true);
        }
    }

    @Override
    public void callEmergencyNumber(String number) {
        // ACTION_CALL dials without asking the user and needs CALL_PHONE, so the grant is checked
        // again; without it the method silently does nothing.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(Intent.ACTION_CALL);
            // For example, the number 5551234 becomes the URI tel:5551234.
            intent.setData(Uri.parse(String.format("tel:%s", number)));
            getActivity().startActivity(intent);
        }
    }

    @Override
    public void showSnack(int messageId) {
        SnackBarWrapper.displayLong(getView(), messageId);
    }

    //region MVP
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void hideKeyboard() {

    }
    //endregion
}
