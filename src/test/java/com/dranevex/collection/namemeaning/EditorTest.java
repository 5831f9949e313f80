/*
 * Robolectric tests that drive the editor as a user would. editor() opens Name_Detail for a female
 * name, taps Meaning and builds the started Edit_Activity from that intent. The Screens helpers
 * supply swipes, idling, the latest dialog and the next started screen. The tests cover the
 * per-letter text, the background strip, size and font, the colour picker, stickers, saving to the
 * creations folder, and a failing ads-list request. That last test swaps ApiClient's Retrofit for
 * one aimed at a local server.
 */
package com.dranevex.collection.namemeaning;

import static com.dranevex.collection.namemeaning.Screens.idle;
import static com.dranevex.collection.namemeaning.Screens.lastDialog;
import static com.dranevex.collection.namemeaning.Screens.nextScreen;
import static com.dranevex.collection.namemeaning.Screens.swipe;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.dranevex.collection.namemeaning.Activity.Edit_Activity;
import com.dranevex.collection.namemeaning.Activity.Name_Detail;
import com.dranevex.collection.namemeaning.Activity.Result_Activity;
import com.dranevex.collection.namemeaning.SubFile.HorizontalListView;
import com.dranevex.collection.namemeaning.api.ApiClient;
import com.flask.colorpicker.ColorPickerView;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import app.helpers.SharedResources;
import app.sticker.StickerView;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {

    /** The editor as Name_Detail's Meaning opens it for "Anna". */
    Edit_Activity editor() {
        Intent intent = new Intent().putExtra("Name", "Anna").putExtra("gender", "Female");
        Name_Detail detail = Robolectric.buildActivity(Name_Detail.class, intent).setup().get();
        Screens.tap(detail, "Meaning");
        // Name_Detail finishes itself once it has started the editor.
        assertTrue(detail.isFinishing());
        Edit_Activity editor = Robolectric.buildActivity(Edit_Activity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        // Lets work posted during setup run before anything is checked.
        idle(100);
        return editor;
    }

    /** Taps the item at this position of a strip whose items are all as wide as the first. */
    static void tapItem(HorizontalListView list, int position) {
        View first = list.getChildAt(0);
        // Aims at the middle of the item, counted from the first child's left edge. With 100 px
        // items at offset 0, position 2 is tapped at x = 250.
        float x = first.getLeft() + first.getWidth() * (position + 0.5f);
        // A swipe that starts and ends at the same point reaches the gesture detector as a tap.
        swipe(list, x, list.getHeight() / 2f, x, list.getHeight() / 2f);
    }

    static ColorPickerView picker(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // Each child group is searched before the child itself is checked, so a nested picker
            // is returned as soon as it is found.
            View found = child instanceof ViewGroup ? picker((ViewGroup) child) : null;
            if (child instanceof ColorPickerView || found != null) {
                return found != null ? (ColorPickerView) found : (ColorPickerView) child;
            }
        }
        return null;
    }

    @Test
    public void eachLetterGetsAWordOfItsCategory() {
        Edit_Activity editor = editor();
        // One line per letter of ANNA in upper case, each followed by " :~".
        assertEquals("A :~\nN :~\nN :~\nA :~\n", editor.firstTextView.getText().toString());
        String[] words = editor.secondTextView.getText().toString().split("\n");
        assertEquals(4, words.length);
        for (int i = 0; i < 4; i++) {
            // Each word must be a quote stored under its letter's category in the editor's own
            // database.
            try (Cursor cursor = editor.dbHelper.writableDb.rawQuery("select _id from dbtable where category = ? and quote = ?",
                    new String[]{"ANNA".substring(i, i + 1), words[i]})) {
                assertTrue(words[i], cursor.getCount() > 0);
            }
        }
    }

    @Test
    public void backgroundSizeAndFont() {
        Edit_Activity editor = editor();
        editor.backgroundButton.performClick();
        idle(100);
        assertEquals(View.VISIBLE, editor.galleryList.getVisibility());
        // The third background, at index 2, sets bb3 as the main image.
        tapItem(editor.galleryList, 2);
        assertTrue(NameFlowTest.shows(Edit_Activity.mainImageView, R.drawable.bb3));

        ((SeekBar) editor.findViewById(R.id.seekkbar)).setProgress(5);
        assertEquals(25f, editor.firstTextView.getTextSize(), 0.01);
        assertEquals(25f, editor.secondTextView.getTextSize(), 0.01);

        editor.fontButton.performClick();
        assertTrue(editor.fontPopup.isShowing());
        assertTrue(editor.fontListView.getAdapter().getCount() >= 2);
        // Clicks the second font directly on the list rather than through a tap.
        editor.fontListView.performItemClick(null, 1, 1);
        assertNotNull(editor.typeface);
        assertSame(editor.typeface, editor.firstTextView.getTypeface());
        assertSame(editor.typeface, editor.secondTextView.getTypeface());
        assertFalse(editor.fontPopup.isShowing());
    }

    @Test
    public void stripScrollsWithinItsEndsAndTapsFollowTheScroll() {
        Edit_Activity editor = editor();
        editor.backgroundButton.performClick();
        idle(100);
        HorizontalListView strip = editor.galleryList;
        // Every item is taken to be as wide as the first, as tapItem also assumes.
        int item = strip.getChildAt(0).getWidth();
        // A quick drag flings the strip on past where the finger stopped.
        swipe(strip, 300, 10, 300 - item, 10);
        idle(1000);
        // A left edge more than one item width past 0 shows the fling carried the strip beyond the
        // one-item drag.
        assertTrue(strip.getChildAt(0).getLeft() < -item);
        for (int i = 0; i < 10; i++) {
            // Repeated right drags end at the lower clamp, where offset 0 puts the first item at x
            // 0.
            swipe(strip, 10, 10, 310, 10);
        }
        assertEquals(0, strip.getChildAt(0).getLeft());

        swipe(strip, 300, 10, 300 - 2 * item, 10);
        // The offset is now exactly two item widths.
        assertEquals(-2 * item, strip.getChildAt(0).getLeft());
        // Moving half an item back leaves the offset at 1.5 widths. tapItem then aims at x = -1.5w
        // + 3.5w = 2w, which falls inside the fourth item (1.5w to 2.5w), so bb4 is set.
        swipe(strip, 10, 10, 10 + item / 2f, 10);
        tapItem(strip, 3);
        assertTrue(NameFlowTest.shows(Edit_Activity.mainImageView, R.drawable.bb4));
        for (int i = 0; i < 10; i++) {
            swipe(strip, 310, 10, 10, 10);
        }
        // At the upper clamp offset equals maxOffset, so the last item's right edge meets the
        // strip's right edge.
        assertEquals(strip.getWidth(), strip.getChildAt(strip.getChildCount() - 1).getRight());
    }

    @Test
    public void pickedColourColoursBothTextsAndIsKept() {
        Edit_Activity editor = editor();
        editor.findViewById(R.id.colordialog).performClick();
        idle(100);
        AlertDialog dialog = (AlertDialog) lastDialog();
        ColorPickerView wheel = picker((ViewGroup) dialog.getWindow().getDecorView());
        assertEquals(Color.WHITE, wheel.selectedColor);
        // A tap at the rim, at mid height, must pick a colour other than white.
        swipe(wheel, wheel.getWidth() - 2, wheel.getHeight() / 2f, wheel.getWidth() - 2, wheel.getHeight() / 2f);
        int chosen = wheel.selectedColor;
        assertNotEquals(Color.WHITE, chosen);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        assertEquals(chosen, editor.firstTextView.getCurrentTextColor());
        assertEquals(chosen, editor.secondTextView.getCurrentTextColor());

        // Reopening the dialog shows the kept colour selected on the wheel.
        editor.findViewById(R.id.colordialog).performClick();
        idle(100);
        assertEquals(chosen, picker((ViewGroup) lastDialog().getWindow().getDecorView()).selectedColor);
    }

    /** Lays out and draws the frame, as the screen does before any touch; drawing sets the stickers' icon bounds. */
    static void draw(Edit_Activity editor) {
        idle(0);
        Bitmap frame = Bitmap.createBitmap(editor.mainFrame.getWidth(), editor.mainFrame.getHeight(), Bitmap.Config.ARGB_8888);
        editor.mainFrame.draw(new Canvas(frame));
    }

    static void tapIcon(Edit_Activity editor, StickerView sticker, Rect icon) {
        draw(editor);
        // A zero-length swipe on the icon's centre, in the sticker's own coordinates, acts as a
        // tap.
        swipe(sticker, icon.centerX(), icon.centerY(), icon.centerX(), icon.centerY());
    }

    static float[] values(Matrix matrix) {
        float[] values = new float[9];
        matrix.getValues(values);
        return values;
    }

    @Test
    public void stickersAreAddedDraggedFlippedRaisedResizedAndDeleted() {
        Edit_Activity editor = editor();
        editor.stickerButton.performClick();
        idle(100);
        for (int i = 0; i < 3; i++) {
            // Each tap adds a new sticker, and the last one added is left in edit.
            tapItem(editor.stickerList, i);
        }
        assertEquals(3, editor.views.size());
        StickerView first = (StickerView) editor.views.get(0);
        StickerView second = (StickerView) editor.views.get(1);
        StickerView third = (StickerView) editor.views.get(2);
        // The newest sticker is the frame's top child.
        assertSame(third, editor.mainFrame.getChildAt(editor.mainFrame.getChildCount() - 1));
        assertSame(third, editor.editableView);
        assertTrue(third.inEdit);
        assertFalse(first.inEdit);

        // A 256 px sticker starts at 0.4 scale about its middle, (128, 128).
        draw(editor);
        float[] before = values(first.matrix);
        // Dragging from the sticker's middle moves its matrix by exactly the finger's offset, (40,
        // 25). The drag also takes edit away from the third sticker.
        swipe(first, 128, 128, 168, 153);
        float[] after = values(first.matrix);
        assertEquals(before[Matrix.MTRANS_X] + 40, after[Matrix.MTRANS_X], 0.01);
        assertEquals(before[Matrix.MTRANS_Y] + 25, after[Matrix.MTRANS_Y], 0.01);
        assertSame(first, editor.editableView);
        assertFalse(third.inEdit);

        tapIcon(editor, first, first.flipBounds);
        assertTrue(first.flipped);
        // Flipping negates the x scale, so 0.4 becomes -0.4.
        assertEquals(-0.4f, values(first.matrix)[Matrix.MSCALE_X], 0.001);

        tapIcon(editor, first, first.topBounds);
        // The raise icon moves the sticker to the end of both the views list and the frame's
        // children.
        assertEquals(Arrays.asList(second, third, first), editor.views);
        assertSame(first, editor.mainFrame.getChildAt(editor.mainFrame.getChildCount() - 1));

        draw(editor);
        int x = second.resizeBounds.centerX(), y = second.resizeBounds.centerY();
        swipe(second, x, y, x + 30, y + 30);
        float[] resized = values(second.matrix);
        // The scale is read as the length of the matrix's first column, which holds even under
        // rotation. A 30 px diagonal drag must take it from 0.4 to above 0.5.
        assertTrue(Math.hypot(resized[Matrix.MSCALE_X], resized[Matrix.MSKEW_Y]) > 0.5);

        // Deleting removes the sticker from the views list and from the frame.
        tapIcon(editor, second, second.deleteBounds);
        assertEquals(Arrays.asList(third, first), editor.views);
        assertEquals(-1, editor.mainFrame.indexOfChild(second));
    }

    @Test
    public void saveWritesTheJpegAndOpensTheResult() {
        Edit_Activity editor = editor();
        editor.saveButton.performClick();
        Dialog dialog = lastDialog();
        // Clicking this view of the save dialog is what starts the save.
        dialog.findViewById(R.id.lout_rate_us).performClick();
        File saved = SharedResources.file;
        assertEquals(Screens.folder().getPath(), saved.getParent());
        // More than 1024 bytes, so CreationsLoadTask's listing includes the file.
        assertTrue(saved.length() > 1024);
        assertTrue(editor.progressDialog.isShowing());
        // After the wait, the progress dialog is gone and Result_Activity is the next screen.
        idle(3000);
        assertFalse(editor.progressDialog.isShowing());
        assertEquals(Result_Activity.class.getName(), nextScreen(editor));
    }

    @Test
    public void saveThatCannotWriteStaysWithAMessage() throws Exception {
        // A file where the folder should be, so the JPEG cannot be written.
        assertTrue(Screens.folder().createNewFile());
        Edit_Activity editor = editor();
        editor.saveButton.performClick();
        lastDialog().findViewById(R.id.lout_rate_us).performClick();
        // Writing fails, so the editor shows this toast, dismisses the progress dialog and stays
        // open.
        assertEquals("Image not saved", ShadowToast.getTextOfLatestToast());
        assertFalse(editor.progressDialog.isShowing());
    }

    /** Waits until the server has had this many apps requests, then runs what their answers post. */
    static void answered(AtomicInteger requests, int count) throws InterruptedException {
        // Polls up to 250 times, 20 ms apart (about 5 s), until the request count is reached.
        for (int i = 0; i < 250 && requests.get() < count; i++) {
            Thread.sleep(20);
        }
        // Then gives the main looper 25 turns, 20 ms apart, to run the posted callbacks.
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            idle(0);
        }
    }

    @Test
    public void appsListErrorLeavesTheBackAndSaveDialogsOpen() throws Exception {
        AtomicInteger requests = new AtomicInteger();
        // Port 0 lets the system choose a free port, which is read back below.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            requests.incrementAndGet();
            // Every request fails with status 500 and no body.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        server.start();
        // As on a device, the answers are handed to the main thread.
        Handler main = new Handler(Looper.getMainLooper());
        // Setting the static field directly makes getClient return this instance instead of
        // building one on the default base URL.
        ApiClient.retrofit = new Retrofit.Builder().baseUrl("http://localhost:" + server.getAddress().getPort() + "/")
                .addConverterFactory(GsonConverterFactory.create()).callbackExecutor(main::post).build();
        try {
            Edit_Activity editor = editor();
            // Back sends the first request; while that request fails, the dialog must stay shown.
            editor.onBackPressed();
            answered(requests, 1);
            assertTrue(lastDialog().isShowing());
            // Save sends a second request, which fails the same way.
            editor.saveButton.performClick();
            answered(requests, 2);
            assertTrue(lastDialog().isShowing());
        } finally {
            // Cleared so that later tests build a fresh client.
            ApiClient.retrofit = null;
            server.stop(0);
        }
    }
}
