/*
 * Stand-in for Google Play services' LocationCallback (not the real library): receives the fixes
 * that FusedLocationProviderClient delivers.
 */
package com.google.android.gms.location;

public class LocationCallback {
    public void onLocationResult(LocationResult locationResult) {
    }
}
