/*
 * Pairs the home screen's view and presenter interfaces: the presenter tracks call and location
 * permission flags and drives calling and location requests, asking the view for permissions or to
 * dial.
 */
package com.elvevia.presentation.main_screen.home_screen;

import com.elvevia.presentation.BaseContract;

public class HomeContract {

    interface HomeView extends BaseContract.BaseView {
        void callEmergencyNumber(String number);
        void askForCallPermission();
        void askForLocationPermission();
    }

    interface HomePresenter extends BaseContract.BasePresenter<HomeView> {
        void startAlarm();
        void setLocationPermission(boolean granted);
        void setCallPermission(boolean granted);
        boolean getLocationPermission();
        boolean getCallPermission();
        void callEmergencyNumber();
        void requestLocation();
    }
}
