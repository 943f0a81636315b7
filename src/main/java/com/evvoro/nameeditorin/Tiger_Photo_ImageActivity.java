/*
 * Builds an editing screen from three layers inside one FrameLayout: a photo taken from one of
 * three static fields, a frame drawable chosen by index, and a text view that mirrors the typed
 * name. A colour button round-trips through ColorPickerDialog to recolour the name. Save
 * rasterises the whole FrameLayout into a PNG. Which photo is shown depends on the starting intent
 * and on static state that other screens set before starting this one.
 */
package com.evvoro.nameeditorin;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.evvoro.nameeditorin.data.ImageResources;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Editor: the photo that the starting screen stored, the chosen frame over it and the typed name
 * over both; save writes the composed picture into the folder that GallaryActivity lists.
 */
public class Tiger_Photo_ImageActivity extends Activity {

    /**
     * Request code shared by the colour launch and the check in onActivityResult, so both must use
     * this same value.
     */
    int colorRequestCode = 300;
    FrameLayout photoFrame;
    TextView nameText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tiger_photo_image);

        photoFrame = (FrameLayout) findViewById(R.id.photoFrame);
        nameText = (TextView) findViewById(R.id.nameText);
        ImageView photoImage = (ImageView) findViewById(R.id.photoImage);
        ImageView frameImage = (ImageView) findViewById(R.id.frameImage);
        EditText nameEdit = (EditText) findViewById(R.id.nameEdit);
        Button colorButton = (Button) findViewById(R.id.colorButton);
        Button saveButton = (Button) findViewById(R.id.saveButton);

        // GallaryACActivity marks its photo with "poss" 1; the two entry screens keep theirs in
        // their own static fields.
        Intent intent = getIntent();
        Bitmap photo;
        // Order matters: a non-null StartActivity.photoBitmap wins over the demo wall photo.
        // Callers coming from the demo wall therefore need that field cleared, as the demo wall's
        // test does.
        if (intent.getIntExtra("poss", 0) == 1) {
            photo = GallaryACActivity.currentBitmap;
        } else if (StartActivity.photoBitmap != null) {
            photo = StartActivity.photoBitmap;
        } else {
            photo = Tiger_Photo_DemoWallActivity.capturedBitmap;
        }
        photoImage.setImageBitmap(photo);
        // A missing "pos" gives frame 0, and any value must lie inside imageIds, which holds three
        // entries.
        frameImage.setImageResource(ImageResources.imageIds[intent.getIntExtra("pos", 0)]);

        nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Copies on every change, so deleting all the text empties the overlay too.
                nameText.setText(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        colorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent(Tiger_Photo_ImageActivity.this, ColorPickerDialog.class), colorRequestCode);
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                savePicture();
            }
        });
    }

    /**
     * ColorPickerDialog answers with result code 2 and "#rrggbb" under "MESSAGE"; backing out
     * returns RESULT_CANCELED and keeps the colour.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == colorRequestCode && resultCode == 2) {
            nameText.setTextColor(Color.parseColor(data.getStringExtra("MESSAGE")));
        }
    }

    private void savePicture() {
        // Sized from the laid-out FrameLayout, so save needs a finished layout pass. Before that
        // pass the size is zero and createBitmap throws.
        Bitmap picture = Bitmap.createBitmap(photoFrame.getWidth(), photoFrame.getHeight(), Bitmap.Config.ARGB_8888);
        // Drawing the container paints its children in their on-screen stacking, so the file shows
        // exactly the composed view.
        photoFrame.draw(new Canvas(picture));

        // This is the base directory GallaryActivity reads, with the app name as the sub-folder.
        // mkdirs returns false when the folder already exists, which does no harm here.
        File folder = new File(GallaryActivity.storageDir(this), getString(R.string.app_name));
        folder.mkdirs();
        // Millisecond timestamps give each save its own file, e.g. Name_1234.png, rather than
        // overwriting the last one.
        File file = new File(folder, "Name_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect. The stream closes when the try
            // block ends.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            Toast.makeText(this, "Saved to " + file.getAbsolutePath(), Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "Could not save", Toast.LENGTH_LONG).show();
        }
    }
}
