/*
 * Drives the editor end to end. A white photo is handed over through GallaryACActivity's static
 * field, a name is typed and a colour is chosen through the picker, then the picture is saved. The
 * saved-pictures gallery must then list one file whose pixels show the frame, the photo and the
 * green name.
 */
package com.evvoro.nameeditorin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Tiger_Photo_ImageActivityTest {

    @Test
    public void colouredNameOverPhotoAndFrameIsSavedAndListed() {
        Bitmap photo = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.WHITE);
        GallaryACActivity.currentBitmap = photo;
        // "poss" 1 makes the editor read GallaryACActivity.currentBitmap, and "pos" 1 picks the
        // second frame.
        Intent start = new Intent().putExtra("pos", 1).putExtra("poss", 1);
        Tiger_Photo_ImageActivity editor = Robolectric.buildActivity(Tiger_Photo_ImageActivity.class, start).setup().get();
        assertEquals(photo, ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.photoImage)).getDrawable()).getBitmap());

        ((EditText) editor.findViewById(R.id.nameEdit)).setText("ANNA");
        TextView name = editor.findViewById(R.id.nameText);
        assertEquals("ANNA", name.getText().toString());

        editor.findViewById(R.id.colorButton).performClick();
        ShadowActivity shadow = shadowOf(editor);
        ShadowActivity.IntentForResult picker = shadow.getNextStartedActivityForResult();
        assertEquals(ColorPickerDialog.class.getName(), picker.intent.getComponent().getClassName());
        int before = name.getCurrentTextColor();
        // A cancelled result carries no data and must leave the colour unchanged.
        shadow.receiveResult(picker.intent, Activity.RESULT_CANCELED, null);
        assertEquals(before, name.getCurrentTextColor());
        // Result code 2 with "#00ff00" parses to Color.GREEN.
        shadow.receiveResult(picker.intent, 2, new Intent().putExtra("MESSAGE", "#00ff00"));
        assertEquals(Color.GREEN, name.getCurrentTextColor());

        // Lets layout run so the FrameLayout has a non-zero size before it is drawn into the file.
        shadowOf(Looper.getMainLooper()).idle();
        editor.findViewById(R.id.saveButton).performClick();

        GallaryActivity gallery = Robolectric.buildActivity(GallaryActivity.class).setup().get();
        // Exactly one file is expected in the folder, the one just saved.
        assertEquals(1, GallaryActivity.fileNames.size());
        // 0 is View.VISIBLE.
        assertEquals(0, ((GridView) gallery.findViewById(R.id.gridview)).getVisibility());
        Bitmap saved = BitmapFactory.decodeFile(GallaryActivity.absolutePaths.get(0));
        // The frame lies over the whole photo, corner to corner.
        assertEquals(0xFF1E88E5, saved.getPixel(2, 2));
        assertEquals(0xFF1E88E5, saved.getPixel(saved.getWidth() - 3, saved.getHeight() - 3));
        // Near the top centre, the white photo shows through the frame.
        assertEquals(Color.WHITE, saved.getPixel(saved.getWidth() / 2, 30));
        boolean nameDrawn = false;
        for (int x = 0; x < saved.getWidth(); x++) {
            // The name is expected to cross the middle row somewhere, so any green pixel on that
            // row is enough.
            nameDrawn |= saved.getPixel(x, saved.getHeight() / 2) == Color.GREEN;
        }
        assertTrue(nameDrawn);
    }
}
