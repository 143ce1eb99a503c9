/*
 * Bridges the fused location provider to one LocationRequestListener, using the same callback
 * object both to start and to remove updates.
 */
package com.elvevia.presentation.main_screen.home_screen;

import android.content.Context;
import android.location.Location;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

/**
 * Fused location implementation that stops updates after the first delivered fix, or when
 * stopLocationUpdates is called before one came.
 */
public class LocationRequestImpl implements LocationRequest {

    private FusedLocationProviderClient     mFusedLocationClient;
    private LocationCallback                locationCallback;
    private LocationRequestListener         listener;

    public LocationRequestImpl(Context context) {
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(context);
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                // Null or empty results are ignored, and updates keep running until a real fix
                // arrives or stopLocationUpdates is called.
                if (locationResult == null || locationResult.getLocations().size() == 0) {
                    return;
                }
                // Only the first location in the batch is reported, passed as altitude, latitude,
                // longitude to match the listener's argument order.
                Location lastLocation = locationResult.getLocations().get(0);
                // With no listener set the fix is dropped, but updates are still removed below.
                if (listener != null) {
                    listener.locationReceived(lastLocation.getAltitude(), lastLocation.getLatitude(), lastLocation.getLongitude());
                }
                // Only a single fix is needed
                mFusedLocationClient.removeLocationUpdates(locationCallback);
            }
        };
    }

    @Override
    public void requestLocation() {
        com.google.android.gms.location.LocationRequest request = com.google.android.gms.location.LocationRequest.create();
        request.setPriority(com.google.android.gms.location.LocationRequest.PRIORITY_HIGH_ACCURACY);
        // The interval is 5 milliseconds; the callback removes itself after the first fix.
        request.setInterval(5);
        mFusedLocationClient.requestLocationUpdates(request, locationCallback, null);
    }

    @Override
    public void stopLocationUpdates() {
        // Passes the same callback instance given to requestLocationUpdates, which is how the
        // client identifies which updates to remove.
        mFusedLocationClient.removeLocationUpdates(locationCallback);
    }

    @Override
    public void setListener(LocationRequestListener listener) {
        this.listener = listener;
    }
}
