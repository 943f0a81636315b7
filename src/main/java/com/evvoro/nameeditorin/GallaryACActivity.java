/*
 * Shows a horizontal list of labelled items; tapping one records its position and opens a content
 * picker for an image. When the picker returns RESULT_OK, the image is decoded, scaled down to at
 * most 1200 px high, stored in the static currentBitmap and handed to Tiger_Photo_ImageActivity
 * along with the tapped position. The tap has to happen before the picker result arrives, because
 * the result handler reads selectedPosition from that earlier tap. decodePicked turns unreadable
 * content into an IOException, so the handler can show a toast instead of opening the editor.
 */
package com.evvoro.nameeditorin;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Toast;

import com.evvoro.nameeditorin.data.ImageResources;

import java.io.IOException;
import java.io.InputStream;

public class GallaryACActivity extends AppCompatActivity {

    /**
     * Written in onActivityResult just before the editor is started, so it holds the image for
     * that launch.
     */
    public static Bitmap currentBitmap;
    public static int[] imageIds;
    public static int[] labelIds;

    public static Boolean showHints = false;
    /**
     * Set on each tap and read only after the picker returns; being static, it outlives the round
     * trip through the picker.
     */
    public static int selectedPosition;
    Uri imageUri;
    LinearLayoutManager layoutManager;
    int cameraRequestCode = 100;
    int defaultCount = 1;
    /**
     * Request code for picker launches; onActivityResult uses it to pick the branch that decodes a
     * content URI.
     */
    int pickRequestCode = 200;

    ImageListAdapter adapter;
    
    
    
    @Override 
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_gallary_ac);
        // Replaces the VM policy with one that has no checks enabled.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        imageIds = ImageResources.imageIds;
        labelIds = ImageResources.labelIds;
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.my_recycler_view1234);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter gets labelIds only, so the list shows labels and tapped positions index into
        // that array.
        adapter = new ImageListAdapter(labelIds, this);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new RecyclerItemTouchListener(this, new RecyclerItemTouchListener.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Kept for onActivityResult, which forwards it to the editor as "pos".
                selectedPosition = position;
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.setType("image/*");
                // The action set here replaces the capture action given to the constructor, so
                // this opens a content picker and returns under pickRequestCode.
                intent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(intent, pickRequestCode);
            }
        }));
        layoutManager = new LinearLayoutManager(this) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                // Scroller with a fixed speed relative to the screen density
                LinearSmoothScroller scroller = new LinearSmoothScroller(GallaryACActivity.this) {
                    @Override
                    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        return 300.0f / ((float) displayMetrics.densityDpi);
                    }
                };
                scroller.setTargetPosition(position);
                startSmoothScroll(scroller);
            }
        };
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // A cancelled or failed pick arrives with a result code other than RESULT_OK and is
        // ignored.
        super.onActivityResult(requestCode, resultCode, intent);
        // Any result but RESULT_OK leaves currentBitmap unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == cameraRequestCode) {
                // The camera request expects a thumbnail bitmap in the "data" extra; the editor is
                // always opened at position 0.
                currentBitmap = (Bitmap) intent.getExtras().get("data");
                Intent editorIntent = new Intent(this, Tiger_Photo_ImageActivity.class);
                editorIntent.putExtra("pos", 0);
                editorIntent.putExtra("poss", 1);
                startActivity(editorIntent);
            } else if (requestCode == pickRequestCode) {
                try {
                    // The picker returns the chosen item as a URI in the intent data, not as a
                    // bitmap extra.
                    imageUri = intent.getData();
                    currentBitmap = decodePicked(this, imageUri);
                    // Limit the picked image to a height of 1200 px
                    if (currentBitmap.getHeight() > 1200) {
                        // The width is scaled by the same ratio, multiplying before dividing to
                        // keep integer precision; 3000x4000 becomes 3000*1200/4000 = 900 wide by
                        // 1200 high, while a 1000x800 image is left alone.
                        currentBitmap = Bitmap.createScaledBitmap(currentBitmap, (currentBitmap.getWidth() * 1200) / currentBitmap.getHeight(), 1200, false);
                    }
                    System.gc();
                    Intent editorIntent = new Intent(this, Tiger_Photo_ImageActivity.class);
                    // The editor gets the position of the tapped label, while the camera branch
                    // always sends 0.
                    editorIntent.putExtra("pos", selectedPosition);
                    editorIntent.putExtra("poss", 1);
                    startActivity(editorIntent);
                } catch (IOException e) {
                    e.printStackTrace();
                    // Failure leaves the user here with a toast and no editor; currentBitmap may
                    // already hold nothing new.
                    Toast.makeText(this, "Could not open the image", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Decodes a picked image; the three pickers send content that can't be opened or decoded to
     * their catch instead of the editor.
     */
    static Bitmap decodePicked(Context context, Uri uri) throws IOException {
        Bitmap bitmap;
        // Try-with-resources closes the stream even if decoding throws; openInputStream throws
        // FileNotFoundException, an IOException, when the URI can't be opened.
        try (InputStream inputStream = context.getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(inputStream);
        }
        // BitmapFactory.decodeStream returns null rather than throwing when the data isn't a
        // decodable image, so this turns that case into the caller's IOException path.
        if (bitmap == null) {
            throw new IOException("Cannot decode " + uri);
        }
        return bitmap;
    }
}
