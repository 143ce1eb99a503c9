package com.elvevia.stubs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.location.*;

import java.util.ArrayList;
import java.util.List;

import net.openid.appauth.AuthorizationServiceConfiguration;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ThrowawayStubCheck2Test {
    @Test
    public void otherSandbox() throws Exception {
        StubServers servers = StubServers.start();
        servers.addUser("z@b.example", "secret1", "zed");
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url("https://api.service.example/groupheaders").build()).execute()) {
            assertEquals(401, r.code());
        }
        final AuthorizationServiceConfiguration[] cfg = new AuthorizationServiceConfiguration[1];
        final Exception[] err = new Exception[1];
        AuthorizationServiceConfiguration.fetchFromIssuer(android.net.Uri.parse("https://account.service.example"), (c, e) -> { cfg[0] = c; err[0] = e; });
        for (int i = 0; i < 100 && cfg[0] == null && err[0] == null; i++) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle(); }
        System.out.println("appauth config " + cfg[0] + " err " + err[0]);
        assertNotNull(cfg[0]);

        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(52.0); l.setLongitude(5.0); l.setAltitude(3); l.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(l);
        List<Location> got = new ArrayList<>();
        FusedLocationProviderClient c = LocationServices.getFusedLocationProviderClient(app);
        LocationCallback cb = new LocationCallback() { @Override public void onLocationResult(LocationResult r) { got.addAll(r.getLocations()); c.removeLocationUpdates(this);} };
        c.requestLocationUpdates(LocationRequest.create().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY).setInterval(5), cb, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, got.size());
        assertEquals(52.0, got.get(0).getLatitude(), 0);
        Location l2 = new Location(LocationManager.GPS_PROVIDER); l2.setLatitude(53); l2.setTime(System.currentTimeMillis()+1000);
        shadowOf(lm).simulateLocation(l2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, got.size());
        // updates
        List<Location> got2 = new ArrayList<>();
        FusedLocationProviderClient c2 = LocationServices.getFusedLocationProviderClient(app);
        LocationCallback cb2 = new LocationCallback() { @Override public void onLocationResult(LocationResult r) { got2.addAll(r.getLocations()); } };
        c2.requestLocationUpdates(LocationRequest.create().setInterval(5), cb2, null);
        Location l3 = new Location(LocationManager.GPS_PROVIDER); l3.setLatitude(54); l3.setTime(System.currentTimeMillis()+2000);
        shadowOf(lm).simulateLocation(l3);
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("got2 " + got2.size() + " last " + got2.get(got2.size()-1).getLatitude());
    }
}
