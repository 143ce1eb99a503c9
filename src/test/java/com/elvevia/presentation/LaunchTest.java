/*
 * Checks which screen LauncherActivity opens. Without a stored session it opens the start-up menu,
 * and with a stored OIDC token it opens the main screen. If the "AndroidKeyStore" security
 * provider is missing, the launcher finishes at once and starts nothing.
 */
package com.elvevia.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.security.Provider;
import java.security.Security;

import com.elvevia.R;
import com.elvevia.SessionManager;
import com.elvevia.presentation.launcher_screen.LauncherActivity;
import com.elvevia.presentation.main_screen.MainActivity;
import com.elvevia.presentation.startup_screen.StartUpActivity;
import com.elvevia.presentation.startup_screen.menu_screen.MenuFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /**
     * setup() runs create, start and resume. The launcher starts its next activity during those
     * calls, and that activity is read back from the shadow without being launched.
     */
    private Intent launch() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        return shadowOf(launcher).getNextStartedActivity();
    }

    @Test
    public void withoutSessionTheStartUpMenuOpens() {
        Intent next = launch();
        assertEquals(StartUpActivity.class.getName(), next.getComponent().getClassName());
        // The start-up activity is built from the launcher's own intent, so any extras it carries
        // are in place when the menu fragment is chosen.
        StartUpActivity startUp = Robolectric.buildActivity(StartUpActivity.class, next).setup().get();
        assertTrue(startUp.getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                instanceof MenuFragment);
    }

    @Test
    public void withStoredSessionMainOpens() {
        // Storing an OIDC token alone is enough for the launcher to choose the main screen.
        SessionManager.setOIDCAuthToken(RuntimeEnvironment.getApplication(), "token");
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void withoutTheKeyStoreTheLauncherClosesAndOpensNothing() {
        SessionManager.setOIDCAuthToken(RuntimeEnvironment.getApplication(), "token");
        Provider keyStore = Security.getProvider("AndroidKeyStore");
        // Removing the provider from the JVM-wide java.security list hides the key store from
        // every later lookup in this process.
        Security.removeProvider("AndroidKeyStore");
        try {
            LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
            assertTrue(launcher.isFinishing());
            assertNull(shadowOf(launcher).getNextStartedActivity());
        } finally {
            // The saved provider is added back even when an assertion fails, so tests that run
            // later in the same JVM can still find the key store.
            Security.addProvider(keyStore);
        }
    }
}
