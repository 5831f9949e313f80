/*
 * Launches the splash activity under Robolectric and advances the main looper's clock so its
 * delayed step runs. It then checks that the splash started MainActivity and is finishing itself.
 * Next it builds MainActivity from that same intent, draws its window's decor view into a bitmap
 * and saves the bitmap as a PNG.
 */
package com.dranevex.collection.namemeaning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.dranevex.collection.namemeaning.Activity.MainActivity;
import com.dranevex.collection.namemeaning.Activity.Splash_Actvity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start: the launcher activity, its 2.5 s splash, and the screen it ends on, written to
 * target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashEndsOnMainMenu() throws Exception {
        Splash_Actvity splash = Robolectric.buildActivity(Splash_Actvity.class).setup().get();
        // The looper is paused, so posted work runs only when its clock is advanced; if the
        // splash's delay were longer than 2500 ms, no intent would have been started yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Passing the captured intent gives MainActivity whatever the splash put into it.
        Activity screen = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Runs tasks queued during setup, such as layout, before the view is measured for the
        // bitmap.
        shadowOf(Looper.getMainLooper()).idle();
        View root = screen.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, and FileOutputStream throws if
        // the target folder does not exist.
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // The quality argument is ignored for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Reached screen: " + screen.getClass().getSimpleName() + ", picture: " + png.getAbsolutePath());
    }
}
