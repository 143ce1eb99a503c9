/*
 * Robolectric tests of the alarm button on the home tab. The call button asks for the call and
 * fine-location permissions one at a time, then dials the group's number and uploads the device's
 * location to the user record held by StubServers. The location updates it starts end with the
 * activity, and a user without a group number gets a message instead. Locations come through
 * Robolectric's shadow LocationManager, and permissions are answered with
 * MainScreenTest.answerPermission.
 */
package com.elvevia.presentation.main_screen.home_screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import com.elvevia.R;
import com.elvevia.TestSupport;
import com.elvevia.presentation.main_screen.MainActivity;
import com.elvevia.presentation.main_screen.MainScreenTest;
import com.elvevia.stubs.StubServers;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLocationManager;

@RunWith(RobolectricTestRunner.class)
public class HomeAlarmTest {

    @Test
    public void callAsksForEachPermissionThenDialsTheGroupNumberAndUploadsOneFix() {
        Intent intent = TestSupport.logIn("alarm@example.com", "secret1", "alarm");
        StubServers.User user = StubServers.start().user("alarm@example.com");
        user.groupIds.add(101L);
        Application app = RuntimeEnvironment.getApplication();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(52.37);
        fix.setLongitude(4.89);
        fix.setAltitude(2);
        fix.setTime(System.currentTimeMillis());
        // The location is simulated before the main screen starts, so it is already known when the
        // call button asks for one.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        MainActivity main = TestSupport.startMain(intent);
        TestSupport.settle();
        ShadowActivity shadowMain = shadowOf(main);

        String[] permissions = {Manifest.permission.CALL_PHONE, Manifest.permission.ACCESS_FINE_LOCATION};
        main.findViewById(R.id.buttonCall).performClick();
        // Each permission is answered only once its request is the latest, so the order, call
        // first and location second, is part of the check.
        for (String permission : permissions) {
            TestSupport.waitUntil(() -> shadowMain.getLastRequestedPermission() != null
                    && shadowMain.getLastRequestedPermission().requestedPermissions[0].equals(permission));
            MainScreenTest.answerPermission(main, PackageManager.PERMISSION_GRANTED);
        }
        // peek waits for the dial without consuming it, and the number then comes from the user's
        // group.
        TestSupport.waitUntil(() -> shadowMain.peekNextStartedActivity() != null
                && Intent.ACTION_CALL.equals(shadowMain.peekNextStartedActivity().getAction()));
        assertEquals("tel:+31205550100", shadowMain.getNextStartedActivity().getDataString());
        // Exactly one location reaches the user record with the simulated coordinates; 1e-9 allows
        // for rounding through JSON.
        TestSupport.waitUntil(() -> user.locations.size() == 1);
        assertEquals(52.37, user.locations.get(0).get("latitude").getAsDouble(), 1e-9);
        assertEquals(4.89, user.locations.get(0).get("longitude").getAsDouble(), 1e-9);
    }

    @Test
    public void locationUpdatesStillWaitingForAFixEndWithTheScreen() {
        Intent intent = TestSupport.logIn("alarm@example.com", "secret1", "alarm");
        StubServers.start().user("alarm@example.com").groupIds.add(101L);
        Application app = RuntimeEnvironment.getApplication();
        // Granting both permissions up front skips the requests, so the click goes straight to
        // asking for a location.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.ACCESS_FINE_LOCATION);
        // The controller is kept, unlike with startMain, so the test can pause, stop and destroy
        // the activity later.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent)
                .create().visible().start().resume();
        TestSupport.settle();
        controller.get().findViewById(R.id.buttonCall).performClick();
        TestSupport.settle();
        ShadowLocationManager locations = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        // No location is simulated here, so the listener the click registered is still waiting
        // when counted.
        assertEquals(1, locations.getLocationUpdateListeners().size());

        controller.pause().stop().destroy();
        // Destroying the activity must remove that listener.
        assertTrue(locations.getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void callWithoutAGroupNumberShowsTheMessage() {
        Intent intent = TestSupport.logIn("lonely@example.com", "secret1", "lonely");
        // Only the call permission is granted, and no group is stored for this user.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        MainActivity main = TestSupport.startMain(intent);
        // The picker start shows the user has no group and lets the screen's loads settle before
        // the tap.
        MainScreenTest.waitForPicker(main);
        main.findViewById(R.id.buttonCall).performClick();
        TestSupport.waitUntil(() -> TestSupport.shows(main, R.string.message_no_group_with_number));
    }
}
