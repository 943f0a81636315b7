/*
 * Tests the frame gallery screen. A tap on a frame thumbnail starts the system image picker, and
 * failed picks are ignored. A good pick is stored in a static bitmap and opens the editor with the
 * frame index. The static helpers here (writing PNGs, faking picker results, tapping a view,
 * checking the picker flow) are reused by the other screen tests.
 */
package com.evvoro.nameeditorin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GallaryACActivityTest {

    static File writePng(File file, int width, int height) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A new ARGB bitmap is blank; only its dimensions matter to the callers.
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** What a picker hands back: a file Uri of a PNG of the given size. */
    static Intent pickedImage(int width, int height) throws IOException {
        File file = File.createTempFile("picked", ".png");
        file.deleteOnExit();
        return new Intent().setData(Uri.fromFile(writePng(file, width, height)));
    }

    static void tap(View target, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down, then up at the same point 50 ms later, which a GestureDetector reads as a single
        // tap.
        target.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        target.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * The screen started the image picker under request 200; a cancelled pick opens nothing, and
     * a picked file that is no image opens nothing but a toast.
     */
    static ShadowActivity.IntentForResult assertPickerStartedAndFailedPicksIgnored(ShadowActivity shadow) throws IOException {
        ShadowActivity.IntentForResult picker = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        assertEquals("image/*", picker.intent.getType());
        assertEquals(200, picker.requestCode);
        // A cancelled pick carries no data intent at all.
        shadow.receiveResult(picker.intent, Activity.RESULT_CANCELED, null);
        assertNull(shadow.getNextStartedActivityForResult());

        File text = File.createTempFile("picked", ".txt");
        text.deleteOnExit();
        // A file whose bytes decode to no bitmap, used to drive the failed-open path.
        Files.write(text.toPath(), "not an image".getBytes());
        shadow.receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(text)));
        assertNull(shadow.getNextStartedActivityForResult());
        assertEquals("Could not open the image", ShadowToast.getTextOfLatestToast());
        return picker;
    }

    @Test
    public void tappedFramePicksPhotoAndOpensEditor() throws IOException {
        Intent opened = StartActivityTest.openWithStoragePermission(R.id.lvstart);
        GallaryACActivity gallery = Robolectric.buildActivity(GallaryACActivity.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = gallery.findViewById(R.id.my_recycler_view1234);
        // Three children, one per label drawable.
        assertEquals(3, list.getChildCount());
        View second = list.getChildAt(1);
        // Equal tops mean the thumbnails sit in one row.
        assertEquals(second.getTop(), list.getChildAt(0).getTop());
        assertEquals(R.drawable.label_2, shadowOf(((ImageView) second).getDrawable()).getCreatedFromResId());

        // Tapping the centre of the second child should report adapter position 1.
        tap(list, second.getLeft() + second.getWidth() / 2f, second.getTop() + second.getHeight() / 2f);
        ShadowActivity shadow = shadowOf(gallery);
        ShadowActivity.IntentForResult picker = assertPickerStartedAndFailedPicksIgnored(shadow);

        shadow.receiveResult(picker.intent, Activity.RESULT_OK, pickedImage(1600, 2400));
        // The 1600 x 2400 pick is expected back at exactly half size, 800 x 1200, so the aspect
        // ratio is kept.
        assertEquals(800, GallaryACActivity.currentBitmap.getWidth());
        assertEquals(1200, GallaryACActivity.currentBitmap.getHeight());
        Intent editor = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Tiger_Photo_ImageActivity.class.getName(), editor.getComponent().getClassName());
        // "pos" is the tapped index, and "poss" 1 tells the editor to take
        // GallaryACActivity.currentBitmap.
        assertEquals(1, editor.getIntExtra("pos", -1));
        assertEquals(1, editor.getIntExtra("poss", -1));
    }
}
