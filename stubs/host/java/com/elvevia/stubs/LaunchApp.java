package com.elvevia.stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.elvevia.presentation.launcher_screen.LauncherActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): the host's part of a launch. It starts the replacement servers,
 * launches the app through its own start (EnraApplication, the real Dagger graph and
 * LauncherActivity) under Robolectric, follows the activities the app starts, prints which one
 * shows and saves a screenshot of it to target/launch.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        StubServers.start();
        Activity shown = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Intent next;
        while ((next = shadowOf(shown).getNextStartedActivity()) != null) {
            Class<? extends Activity> type =
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            shown = Robolectric.buildActivity(type, next).setup().get();
        }
        shadowOf(Looper.getMainLooper()).idle();

        View screen = shown.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File file = new File("target", "launch.png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Showing: " + shown.getClass().getName() + " with "
                + ((android.support.v4.app.FragmentActivity) shown).getSupportFragmentManager()
                        .getFragments());
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }
}
