package com.elvevia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.elvevia.presentation.main_screen.MainActivity;
import com.elvevia.presentation.startup_screen.StartUpActivity;
import com.elvevia.stubs.StubServers;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/**
 * What the job tests share: waiting for work that the app runs off the main thread, and a
 * password login through the app's own login screen.
 */
public final class TestSupport {

    private TestSupport() {
    }

    /** Runs the main looper until the condition holds; the app's io threads deliver there. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Starts the replacement servers, registers the user there and logs in through the start-up
     * menu's login screen, as a person would. Returns the intent that opens the main screen.
     */
    public static Intent logIn(String email, String password, String username) {
        StubServers.start().addUser(email, password, username);
        StartUpActivity startUp = Robolectric.buildActivity(StartUpActivity.class).setup().get();
        startUp.openLoginScreen();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) startUp.findViewById(R.id.editTextEmail)).setText(email);
        ((EditText) startUp.findViewById(R.id.editTextPassword)).setText(password);
        startUp.findViewById(R.id.buttonLogin).performClick();
        waitUntil(() -> shadowOf(startUp).peekNextStartedActivity() != null);
        Intent main = shadowOf(startUp).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        return main;
    }
}
