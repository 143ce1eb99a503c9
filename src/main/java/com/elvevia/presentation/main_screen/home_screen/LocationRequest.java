/*
 * Abstracts a location source: one listener receives fixes as altitude, latitude and longitude,
 * and requests can be started and stopped.
 */
package com.elvevia.presentation.main_screen.home_screen;

public interface LocationRequest {

    interface LocationRequestListener {
        void locationReceived(double altitude, double latitude, double longitude);
    }

    void requestLocation();

    void stopLocationUpdates();

    void setListener(LocationRequestListener listener);
}
