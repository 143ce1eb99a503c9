package com.elvevia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.annotation.StringRes;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.elvevia.presentation.main_screen.MainActivity;
import com.elvevia.presentation.startup_screen.StartUpActivity;
import com.elvevia.stubs.StubServers;

import io.reactivex.Scheduler;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/**
 * What the job tests share: waiting for work that the app runs off the main thread, and a
 * password login through the app's own login screen.
 */
public final class TestSupport {

    /** The app's io work (Schedulers.io()), counted from when it is queued until it has run. */
    private static final AtomicInteger sIoTasks = new AtomicInteger();

    static {
        ExecutorService threads = Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "test-io");
            thread.setDaemon(true);
            return thread;
        });
        Scheduler io = Schedulers.from(task -> {
            sIoTasks.incrementAndGet();
            threads.execute(() -> {
                try {
                    task.run();
                } finally {
                    sIoTasks.decrementAndGet();
                }
            });
        });
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
    }

    private TestSupport() {
    }

    /**
     * Runs the main looper until no io work is queued or running and nothing waits on the main
     * looper: every load that the app has begun has finished, as a person sees before going on.
     */
    public static void settle() {
        waitUntil(() -> sIoTasks.get() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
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

    /** Opens a page as the browser does, up to its redirect, and returns the 302's Location. */
    public static Uri redirectOf(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setInstanceFollowRedirects(false);
        assertEquals(302, connection.getResponseCode());
        return Uri.parse(connection.getHeaderField("Location"));
    }

    /** Whether a shown TextView in the activity has that text: a snackbar's message, an empty view. */
    public static boolean shows(Activity activity, @StringRes int text) {
        return shows(activity.getWindow().getDecorView(), activity.getString(text));
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Starts MainActivity as a device does: its first layout, which creates the tab pages, comes
     * before the group load that onStart begins can answer.
     */
    public static MainActivity startMain(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class, intent).create().visible().start().resume().get();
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
