package com.elvevia.data;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.elvevia.KeyManager;
import com.elvevia.ProfileManager;
import com.elvevia.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/**
 * The session values as the launcher and the login and registration screens store them, with the
 * key pair in the device's key store (its stand-in on this JVM).
 */
@RunWith(RobolectricTestRunner.class)
public class SessionStoreTest {

    @Test
    public void passwordIsStoredEncryptedAndValuesLandInTheirStores() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(KeyManager.createNewKeyPair(app));
        SessionManager.setEmail(app, "ann@example.com");
        SessionManager.setPassword(app, "s3cret!");
        SessionManager.setUserID(app, 42L);
        ProfileManager.setUsername(app, "ann");

        SharedPreferences defaults = PreferenceManager.getDefaultSharedPreferences(app);
        String stored = defaults.getString("password_key", "");
        assertFalse(stored.isEmpty());
        assertNotEquals("s3cret!", stored);
        assertTrue(defaults.getBoolean("isencrypted", false));
        assertEquals("ann@example.com", defaults.getString("username_key", ""));
        assertEquals(42L, app.getSharedPreferences("sessionPrefs", Context.MODE_PRIVATE).getLong("userID_key", 0));
        assertFalse(defaults.contains("userID_key"));

        // The next launch creates no new pair, so the stored password still decrypts.
        assertTrue(KeyManager.createNewKeyPair(app));
        assertEquals("s3cret!", SessionManager.getPassword(app));
        // The username is kept apart from the e-mail, which SessionManager stores as username_key.
        assertEquals("ann@example.com", SessionManager.getEmail(app));
        assertEquals("ann", ProfileManager.getUsername(app));
    }
}
