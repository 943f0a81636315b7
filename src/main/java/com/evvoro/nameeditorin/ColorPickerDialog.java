/*
 * Shows a color picker that starts at red; pressing the button turns the chosen color into a
 * lowercase "#rrggbb" string, returns it in the "MESSAGE" extra with result code 2, and closes the
 * activity.
 */
package com.evvoro.nameeditorin;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.rarepebble.colorpicker.ColorPickerView;

public class ColorPickerDialog extends Activity {

    Button colorButton;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.color_picker);
        final ColorPickerView colorPicker = findViewById(R.id.colorPicker);
        colorPicker.setColor(Color.RED);
        colorButton = findViewById(R.id.btncolor);
        colorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only red, green and blue are formatted, so alpha is dropped; Color.RED gives
                // "#ff0000".
                String rgbColor = String.format("#%02x%02x%02x",
                        Color.red(colorPicker.getColor()),
                        Color.green(colorPicker.getColor()),
                        Color.blue(colorPicker.getColor()));
                Intent result = new Intent();
                result.putExtra("MESSAGE", rgbColor);
                // The caller sees result code 2, not RESULT_OK, and has to match that value.
                setResult(2, result);
                finish();
            }
        });

    }
}
