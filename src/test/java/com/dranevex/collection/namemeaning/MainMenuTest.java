/*
 * Drives the main menu activity under Robolectric, clicking its buttons or pressing back, and
 * checks the screen, toast, store intent or dialog that follows. Each test builds a fresh, resumed
 * MainActivity through main(). Screens.idle advances the main looper's clock so that delayed
 * navigation runs, nextScreen reads the class of the next started activity, and lastDialog fetches
 * the newest dialog. The last test fills the saved-image folder before the activity is created, so
 * that the listing the menu builds can be checked.
 */
package com.dranevex.collection.namemeaning;

import static com.dranevex.collection.namemeaning.Screens.idle;
import static com.dranevex.collection.namemeaning.Screens.lastDialog;
import static com.dranevex.collection.namemeaning.Screens.nextScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.dranevex.collection.namemeaning.Activity.MainActivity;
import com.dranevex.collection.namemeaning.Activity.My_Creation;
import com.dranevex.collection.namemeaning.Activity.NameSearch_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    /**
     * Store page expected as the data of view intents; ResultTest also expects it as the share
     * text.
     */
    static final String STORE = "https://play.google.com/store/apps/details?id=com.dranevex.collection.namemeaning";

    MainActivity main() {
        // setup() takes the activity through create, start and resume, so the layout's buttons
        // exist and can be clicked at once.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void startOpensNameSearchAfterTheWait() {
        MainActivity main = main();
        main.findViewById(R.id.start_btn).performClick();
        // The progress dialog must show right after the click, before any looper time passes; the
        // next screen is checked only after 1500 ms are idled.
        assertTrue(main.progressDialog.isShowing());
        idle(1500);
        assertEquals(NameSearch_Activity.class.getName(), nextScreen(main));
        // Opening the search screen also finishes the menu.
        assertTrue(main.isFinishing());
    }

    @Test
    public void startWithoutNetworkOnlyTellsSo() {
        MainActivity main = main();
        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline, so after the same wait the click
        // should only toast and start no activity.
        shadowOf(cm).setActiveNetworkInfo(null);
        main.findViewById(R.id.start_btn).performClick();
        idle(1500);
        assertEquals("Please Connect Internet", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void rateOpensTheStorePage() {
        MainActivity main = main();
        main.findViewById(R.id.rate_btn).performClick();
        // The store intent is expected without any idling, so it is started directly by the click.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(STORE, intent.getDataString());
    }

    @Test
    public void myCreationOpensAfterTheWait() {
        MainActivity main = main();
        main.findViewById(R.id.creation_btn).performClick();
        idle(1500);
        assertEquals(My_Creation.class.getName(), nextScreen(main));
    }

    @Test
    public void backOpensTheExitDialogWhoseRateEntryOpensTheStore() {
        MainActivity main = main();
        // Back shows an exit dialog; its lout_rate_us entry must both launch the store and dismiss
        // the dialog.
        main.onBackPressed();
        Dialog dialog = lastDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.lout_rate_us).performClick();
        assertEquals(STORE, shadowOf(main).getNextStartedActivity().getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void creationsListHoldsOnlyTheSavedImages() throws Exception {
        // Of these four files only the first two may be listed: the 100-byte file has a .jpeg name
        // but no image, and notes.txt holds a real JPEG under another extension, so both the name
        // and the content decide.
        File first = Screens.savedImage("20260101_100000.jpeg", 60, 60);
        File second = Screens.savedImage("20260101_100001.jpg", 60, 60);
        Screens.smallFile("20260101_100002.jpeg");
        Screens.savedImage("notes.txt", 60, 60);
        // Runs AsyncTask work inline on the calling thread so the listing started during creation
        // finishes at once; idle(0) then drains callbacks posted to the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        main();
        idle(0);
        // Compared as sets because the listing order is not asserted; creationPaths is read from
        // the class, not from an instance.
        assertEquals(new HashSet<>(Arrays.asList(first.getPath(), second.getPath())), new HashSet<>(MainActivity.creationPaths));
    }
}
