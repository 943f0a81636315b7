/*
 * Tests the saved-pictures gallery. It lists every file in the app folder and shares a tapped one
 * through a chooser, or shows the no-data label when the folder is empty.
 */
package com.evvoro.nameeditorin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class GallaryActivityTest {

    private GallaryActivity openFromStartScreen() {
        // Goes through the start screen's storage button, so the gallery opens with the same
        // intent a user would produce.
        Intent opened = StartActivityTest.openWithStoragePermission(R.id.ivmycreation);
        return Robolectric.buildActivity(GallaryActivity.class, opened).setup().get();
    }

    private File appFolder() {
        // Robolectric's external storage is not mounted, so the app folder is in internal files.
        File folder = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Name Editor");
        folder.mkdirs();
        return folder;
    }

    @Test
    public void listsSavedPicturesAndSharesTappedOne() throws Exception {
        File folder = appFolder();
        GallaryACActivityTest.writePng(new File(folder, "a.png"), 40, 60);
        // Two pictures of different shapes, so the grid must hold two cells.
        GallaryACActivityTest.writePng(new File(folder, "b.png"), 60, 40);

        GallaryActivity gallery = openFromStartScreen();
        GridView grid = gallery.findViewById(R.id.gridview);
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals(View.GONE, gallery.findViewById(R.id.tvnodata).getVisibility());

        // Item click at position 1 with id 1, matching getItemId, which returns the position.
        grid.performItemClick(null, 1, 1);
        Intent chooser = shadowOf(gallery).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared stream must be a file Uri for the second listed path.
        assertEquals(Uri.fromFile(new File(GallaryActivity.absolutePaths.get(1))), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("https://play.google.com/store/apps/details?id=com.evvoro.nameeditorin", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void emptyFolderShowsNoData() {
        // Only creates the folder, leaving it empty.
        appFolder();
        GallaryActivity gallery = openFromStartScreen();
        assertEquals(View.VISIBLE, gallery.findViewById(R.id.tvnodata).getVisibility());
        // The grid is hidden and the label shown in its place.
        assertEquals(View.GONE, gallery.findViewById(R.id.gridview).getVisibility());
    }
}
