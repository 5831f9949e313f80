/*
 * Checks the screen shown after a card is saved and the grid of earlier saves. result() plants a
 * JPEG in the saved-images folder, puts the file and its path into SharedResources, builds
 * Result_Activity, and waits for Glide's decode by sleeping and idling in turns. The tests share
 * the image through a chooser, open it full screen, take both answers of the back dialog, and open
 * each item in the grid of My_Creation.
 */
package com.dranevex.collection.namemeaning;

import static com.dranevex.collection.namemeaning.Screens.idle;
import static com.dranevex.collection.namemeaning.Screens.lastDialog;
import static com.dranevex.collection.namemeaning.Screens.nextScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranevex.collection.namemeaning.Activity.MainActivity;
import com.dranevex.collection.namemeaning.Activity.My_Creation;
import com.dranevex.collection.namemeaning.Activity.Result_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import app.helpers.SharedResources;

@RunWith(RobolectricTestRunner.class)
public class ResultTest {

    Result_Activity result() throws Exception {
        // Both shared fields are set before the build, since the screen's preview comes from the
        // planted file.
        SharedResources.file = Screens.savedImage("20260101_120000.jpeg", 80, 50);
        SharedResources.text = SharedResources.file.getPath();
        Result_Activity result = Robolectric.buildActivity(Result_Activity.class).setup().get();
        // Glide decodes off the main thread, then sets the preview on it.
        for (int i = 0; i < 200 && result.previewImage.getDrawable() == null; i++) {
            // The decode needs real time and its result needs the looper idled; 200 rounds of 20
            // ms give it about four seconds before the caller asserts.
            Thread.sleep(20);
            idle(10);
        }
        return result;
    }

    static Drawable fullScreenImage() {
        Dialog dialog = lastDialog();
        assertTrue(dialog.isShowing());
        // The intrinsic width of the dialog's image tells which file is on show.
        return ((ImageView) dialog.findViewById(R.id.iv_image)).getDrawable();
    }

    @Test
    public void previewShareAndFullScreen() throws Exception {
        Result_Activity result = result();
        assertNotNull(result.previewImage.getDrawable());
        // Requested on creation, for onStart's show().
        assertTrue(result.interstitialHelper.interstitialAd.isLoading());

        result.shareButton.performClick();
        // The share is expected only after 3000 ms of looper time.
        idle(3000);
        Intent chooser = shadowOf(result).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/*", share.getType());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // A content URI under the app's package authority, ending in the saved file's name, is
        // expected rather than a file URI.
        assertEquals("content", stream.getScheme());
        assertEquals("com.dranevex.collection.namemeaning", stream.getAuthority());
        assertTrue(stream.getPath().endsWith("/20260101_120000.jpeg"));
        assertEquals(MainMenuTest.STORE, share.getStringExtra(Intent.EXTRA_TEXT));

        result.previewImage.performClick();
        // 80 is the planted image's width, so the full-screen dialog shows that file.
        assertEquals(80, fullScreenImage().getIntrinsicWidth());
    }

    @Test
    public void backDialogGoesHomeOrToMyCreation() throws Exception {
        Result_Activity result = result();
        result.returnButton.performClick();
        Dialog dialog = lastDialog();
        assertEquals("GO TO HOME?", ((TextView) dialog.findViewById(R.id.titile)).getText().toString());
        // lout_rate_us answers yes and leads to the menu; lout_exit, below, leads to My_Creation,
        // each after 3000 ms.
        dialog.findViewById(R.id.lout_rate_us).performClick();
        idle(3000);
        assertEquals(MainActivity.class.getName(), nextScreen(result));

        // A fresh screen and image are set up, since the first screen has already navigated away.
        result = result();
        result.onBackPressed();
        lastDialog().findViewById(R.id.lout_exit).performClick();
        idle(3000);
        assertEquals(My_Creation.class.getName(), nextScreen(result));
    }

    @Test
    public void myCreationGridShowsTheSavedImages() throws Exception {
        File wide = Screens.savedImage("20260101_130000.jpeg", 90, 40);
        // The .png name is listed too, while the 100-byte .jpeg is left out, giving a grid of two.
        File tall = Screens.savedImage("20260101_130001.png", 40, 70);
        Screens.smallFile("20260101_130002.jpeg");
        My_Creation creation = Robolectric.buildActivity(My_Creation.class).setup().get();
        assertEquals(2, creation.photoGrid.getAdapter().getCount());
        for (int position = 0; position < 2; position++) {
            String path = (String) creation.photoGrid.getAdapter().getItem(position);
            // Clicked with a null view, so the item listener must work from the position alone.
            creation.photoGrid.performItemClick(null, position, position);
            // Grid order is not fixed, so the expected width is taken from each item's path: 90
            // for the wide image, 40 for the tall one.
            assertEquals(path.equals(wide.getPath()) ? 90 : 40, fullScreenImage().getIntrinsicWidth());
        }
        creation.returnButton.performClick();
        // The grid's return button opens the menu.
        assertEquals(MainActivity.class.getName(), nextScreen(creation));
    }
}
