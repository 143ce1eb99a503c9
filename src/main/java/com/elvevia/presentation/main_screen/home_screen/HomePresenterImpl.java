/*
 * Keeps the home screen's permission flags and runs the emergency flow. Once call permission is
 * set, it reads all stored groups on an IO thread, picks the first emergency number and has the
 * view dial it, and it also requests one location fix. The fix arrives through the
 * LocationRequestListener callback and is uploaded to the configured URL, with only debug logging
 * of the outcome. A missing permission makes it ask the view and stop; the view's grant result
 * sets the flag and calls back in. Each view call is skipped unless isAttachedAndReady returns
 * true.
 */
package com.elvevia.presentation.main_screen.home_screen;

import com.elvevia.R;
import com.elvevia.data.model.Group;
import com.elvevia.data.repository.api.EnraApiService;
import com.elvevia.data.repository.api.request.UploadLocationRequestBuilder;
import com.elvevia.data.repository.database.GroupDao;
import com.elvevia.presentation.BasePresenter;
import com.elvevia.utils.Utils;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class HomePresenterImpl extends BasePresenter<HomeContract.HomeView> implements HomeContract.HomePresenter, LocationRequest.LocationRequestListener {

    private EnraApiService          apiService;
    private LocationRequest         locationRequest;
    private GroupDao                groupDoa;
    private String                  locationURL;
    /**
     * Both flags start false and change only through the setters, which the view calls.
     */
    private boolean                 locationPermissionGranted;
    private boolean                 callPermissionGranted;

    private DisposableSingleObserver<List<Group>> subscriberGetGroups;
    private DisposableCompletableObserver subscriberUploadLocation;

    public HomePresenterImpl(String locationURL, EnraApiService apiService, GroupDao groupDoa, LocationRequest locationRequest) {
        this.apiService = apiService;
        this.locationRequest = locationRequest;
        this.groupDoa = groupDoa;
        this.locationURL = locationURL;

        // Registers this presenter with the location source, so locationReceived is called for
        // each delivered fix.
        this.locationRequest.setListener(this);
    }

    @Override
    public void stop() {
        super.stop();
        // Location updates still waiting for a fix end with the screen.
        locationRequest.stopLocationUpdates();
    }

    @Override
    public void startAlarm() {
        // Starting the alarm means placing the emergency call, which in turn also requests a
        // location for upload.
        callEmergencyNumber();
    }

    @Override
    public void setLocationPermission(boolean granted) {
        locationPermissionGranted = granted;
    }

    @Override
    public void setCallPermission(boolean granted) {
        callPermissionGranted = granted;
    }

    @Override
    public boolean getLocationPermission() {
        return locationPermissionGranted;
    }

    @Override
    public boolean getCallPermission() {
        return callPermissionGranted;
    }

    @Override
    public void requestLocation() {
        // Without permission no fix is requested; the view's grant result calls this method again.
        if (!getLocationPermission()) {
            if (isAttachedAndReady()) {
                view.askForLocationPermission();
            }
            return;
        }
        locationRequest.requestLocation();
    }

    @Override
    public void callEmergencyNumber() {
        // Returning here also skips the location request, so no location is sent until call
        // permission exists.
        if (!getCallPermission()) {
            if (isAttachedAndReady()) {
                view.askForCallPermission();
            }
            return;
        }

        // The database read runs on an IO thread and its result is delivered on the main thread,
        // where the view is touched.
        Single<List<Group>> getGroupsObservable = groupDoa.getAll()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        subscriberGetGroups = createGetGroupsSubscriber();
        getGroupsObservable.subscribe(subscriberGetGroups);

        // Runs alongside the group lookup: the location request does not wait for the number to be
        // found or dialled.
        requestLocation();
    }

    @Override
    public void locationReceived(double altitude, double latitude, double longitude) {
        Completable uploadLocationCompletable = apiService.uploadLocation(locationURL, new UploadLocationRequestBuilder().setLatitude(latitude).setLongitude(longitude).setAltitude(altitude).createUploadLocationRequest())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
        subscriberUploadLocation = createUploadLocationSubscriber();
        uploadLocationCompletable.subscribe(subscriberUploadLocation);
    }

    private DisposableCompletableObserver createUploadLocationSubscriber() {
        return new DisposableCompletableObserver() {
            @Override
            public void onComplete() {
                Utils.DBG("location uploaded");
            }

            @Override
            public void onError(Throwable e) {
                Utils.DBG("location upload failed, " + e.toString());
            }
        };
    }

    private DisposableSingleObserver<List<Group>> createGetGroupsSubscriber() {
        return new DisposableSingleObserver<List<Group>>() {
            @Override
            public void onSuccess(List<Group> groups) {
                // Use the first group that has a non-empty emergency number
                String emergencyNumber = "";
                for (Group group : groups) {
                    // Example: groups with numbers null, "" and "5551234" in that order pick
                    // "5551234"; later groups are not checked.
                    if (group.getEmergencyNumber() != null && group.getEmergencyNumber().length() > 0) {
                        emergencyNumber = group.getEmergencyNumber();
                        break;
                    }
                }

                // An empty group list, or one with no usable number, ends here with a snack
                // instead of a call.
                if (emergencyNumber.isEmpty()) {
                    if (isAttachedAndReady()) {
                        view.showSnack(R.string.message_no_group_with_number);
                    }
                    return;
                }

                if (isAttachedAndReady()) {
                    view.callEmergencyNumber(emergencyNumber);
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed read shows the same no-number message as an empty result.
                if (isAttachedAndReady()) {
                    view.showSnack(R.string.message_no_group_with_number);
                }
            }
        };
    }

}
