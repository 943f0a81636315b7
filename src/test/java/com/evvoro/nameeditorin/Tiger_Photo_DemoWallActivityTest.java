/*
 * Tests the demo wall entry screen. It must be listed as a launcher entry, and both camera
 * captures and picked images must land in its static capturedBitmap and show in the editor it
 * starts. It also checks the app-share chooser and the more-apps page. Each editor check builds
 * the editor from the intent this screen started, so the editor's choice of photo source is tested
 * end to end.
 */
package com.evvoro.nameeditorin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Tiger_Photo_DemoWallActivityTest {

    private Tiger_Photo_DemoWallActivity activity;
    private ShadowActivity shadow;

    @Before
    public void startFromItsLauncherEntry() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> entries = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
        boolean listed = false;
        for (ResolveInfo entry : entries) {
            // At least one launcher entry must name this activity; others may also be listed.
            listed |= entry.activityInfo.name.equals(Tiger_Photo_DemoWallActivity.class.getName());
        }
        assertTrue(listed);
        activity = Robolectric.buildActivity(Tiger_Photo_DemoWallActivity.class).setup().get();
        shadow = shadowOf(activity);
        // Cleared because the editor prefers StartActivity.photoBitmap over capturedBitmap, so a
        // leftover value would hide the one under test.
        StartActivity.photoBitmap = null;
    }

    /** The editor that the screen started shows capturedBitmap. */
    private void assertEditorShowsCapturedBitmap() {
        Intent editor = shadow.getNextStartedActivityForResult().intent;
        // A real editor is built from the recorded intent, so the check covers both what this
        // screen stored and how the editor picks its photo.
        ImageView photo = Robolectric.buildActivity(Tiger_Photo_ImageActivity.class, editor).setup().get().findViewById(R.id.photoImage);
        assertEquals(Tiger_Photo_DemoWallActivity.capturedBitmap, ((BitmapDrawable) photo.getDrawable()).getBitmap());
    }

    @Test
    public void cameraPhotoShowsInEditor() {
        // Granted up front, so the tap goes straight to the camera instead of a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        activity.findViewById(R.id.main_li_camera).performClick();
        ShadowActivity.IntentForResult capture = shadow.getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());

        Bitmap thumbnail = Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888);
        shadow.receiveResult(capture.intent, Activity.RESULT_OK, new Intent().putExtra("data", thumbnail));
        assertEquals(thumbnail, Tiger_Photo_DemoWallActivity.capturedBitmap);
        assertEditorShowsCapturedBitmap();
    }

    @Test
    public void pickedPhotoIsCappedAndShowsInEditor() throws Exception {
        activity.findViewById(R.id.main_li_gallery).performClick();
        // Reuses the shared picker checks: request 200, with cancelled and non-image picks
        // ignored.
        ShadowActivity.IntentForResult picker = GallaryACActivityTest.assertPickerStartedAndFailedPicksIgnored(shadow);
        shadow.receiveResult(picker.intent, Activity.RESULT_OK, GallaryACActivityTest.pickedImage(1000, 3000));
        // A 1000 x 3000 pick is expected at 400 x 1200, the same 1:3 shape with the height brought
        // to 1200.
        assertEquals(400, Tiger_Photo_DemoWallActivity.capturedBitmap.getWidth());
        assertEquals(1200, Tiger_Photo_DemoWallActivity.capturedBitmap.getHeight());
        assertEditorShowsCapturedBitmap();
    }

    @Test
    public void shareAppOffersStoreLink() {
        activity.findViewById(R.id.main_li_share).performClick();
        // The chooser is started for a result, so it appears in the for-result queue.
        Intent chooser = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        assertEquals("https://play.google.com/store/apps/details?id=com.evvoro.nameeditorin", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void moreAppsOpensPublisherPage() {
        activity.findViewById(R.id.main_li_moreapp).performClick();
        Intent view = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(activity.getString(R.string.google_play_store_acc_name), view.getDataString());
    }
}
