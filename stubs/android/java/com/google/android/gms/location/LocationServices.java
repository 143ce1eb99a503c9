/*
 * Stand-in for Google Play services' LocationServices (not the real library): hands out the fused
 * location client stand-in.
 */
package com.google.android.gms.location;

import android.content.Context;

public class LocationServices {
    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
