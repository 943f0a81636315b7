/*
 * Checks what the colour picker screen answers. With no touch it returns red, and after a touch
 * half way across the hue strip it returns cyan, each as a lower-case hex string.
 */
package com.evvoro.nameeditorin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ColorPickerDialogTest {

    private String chosen(boolean touchCyan) {
        ColorPickerDialog dialog = Robolectric.buildActivity(ColorPickerDialog.class).setup().get();
        // Idling lets layout finish, so the picker has a real width to halve.
        shadowOf(Looper.getMainLooper()).idle();
        if (touchCyan) {
            // Hues run left to right over 360 degrees: half way is cyan.
            View picker = dialog.findViewById(R.id.colorPicker);
            GallaryACActivityTest.tap(picker, picker.getWidth() / 2f, 10);
        }
        dialog.findViewById(R.id.btncolor).performClick();
        // Code 2 is the value the editor waits for in onActivityResult.
        assertEquals(2, shadowOf(dialog).getResultCode());
        return shadowOf(dialog).getResultIntent().getStringExtra("MESSAGE");
    }

    @Test
    public void returnsRedUntilTouchedThenTouchedColour() {
        // Untouched, the picker keeps its starting hue of 0 degrees.
        assertEquals("#ff0000", chosen(false));
        assertEquals("#00ffff", chosen(true));
    }
}
