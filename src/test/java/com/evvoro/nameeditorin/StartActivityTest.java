/*
 * Tests the start screen. It covers each button's label, and the storage and camera buttons asking
 * for permission before doing anything. It also covers the camera photo handed to the editor
 * through a static field, and the rate, share and more-apps links with their fallbacks when no app
 * answers. Two static helpers let other tests open screens that sit behind a storage permission.
 */
package com.evvoro.nameeditorin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    private Application app;
    private StartActivity activity;

    @Before
    public void startAsLauncher() {
        app = RuntimeEnvironment.getApplication();
        // The package's launch intent must resolve to StartActivity, which keeps this screen as
        // the app's entry point.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(StartActivity.class.getName(), launch.getComponent().getClassName());
        activity = Robolectric.buildActivity(StartActivity.class, launch).setup().get();
        // Cleared after setup so a photo left by an earlier test cannot leak into the editor,
        // which prefers this field.
        StartActivity.photoBitmap = null;
    }

    /** The screen asked for permission, ending with lastPermission, and opened nothing else. */
    static void assertOnlyPermissionsRequested(ShadowActivity shadow, String lastPermission) {
        assertEquals(lastPermission, shadow.getLastRequestedPermission().requestedPermissions[0]);
        // Drains every queued start, and each must be a permission request, so any other screen
        // opened makes the test fail.
        for (ShadowActivity.IntentForResult started; (started = shadow.getNextStartedActivityForResult()) != null; ) {
            assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", started.intent.getAction());
        }
    }

    /** Taps a storage button of a new start screen, first without the permission, then with it. */
    static Intent openWithStoragePermission(int button) {
        // A fresh screen on each call, so intents started by earlier calls cannot be picked up.
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.findViewById(button).performClick();
        assertOnlyPermissionsRequested(shadowOf(start), Manifest.permission.READ_EXTERNAL_STORAGE);
        // Both storage permissions are granted before the second tap, after which the tap should
        // start the target screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        start.findViewById(button).performClick();
        // Returned for the caller to build the target activity with, since Robolectric only
        // records the start.
        return shadowOf(start).getNextStartedActivityForResult().intent;
    }

    @Test
    public void showsEachButtonWithItsWord() {
        int[] layouts = {R.id.lvstart, R.id.ivmycreation, R.id.ic_cameralv, R.id.lvmoreapp};
        String[] words = {"Gallery", "My creations", "Camera", "More apps"};
        for (int i = 0; i < layouts.length; i++) {
            LinearLayout button = activity.findViewById(layouts[i]);
            // The word is the first child of each button layout.
            assertEquals(words[i], ((TextView) button.getChildAt(0)).getText().toString());
        }
        int[] images = {R.id.btn_fb_share, R.id.btn_google_share, R.id.iv_rateus, R.id.ivrateus};
        String[] imageWords = {"Facebook", "Google+", "Rate us", "Rate us"};
        for (int i = 0; i < images.length; i++) {
            ImageView image = activity.findViewById(images[i]);
            assertNotNull(image.getDrawable());
            LinearLayout group = (LinearLayout) image.getParent();
            // Here the word is the second child of the image's parent, beside the image.
            assertEquals(imageWords[i], ((TextView) group.getChildAt(1)).getText().toString());
        }
    }

    @Test
    public void cameraCapturesPhotoForEditorOnlyWithPermission() {
        ShadowActivity shadow = shadowOf(activity);
        // Without the camera permission, the first tap only asks for it.
        activity.findViewById(R.id.ic_cameralv).performClick();
        assertOnlyPermissionsRequested(shadow, Manifest.permission.CAMERA);

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        activity.findViewById(R.id.ic_cameralv).performClick();
        ShadowActivity.IntentForResult capture = shadow.getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        assertEquals(100, capture.requestCode);

        // A cancelled capture leaves nothing started and no editor opened.
        shadow.receiveResult(capture.intent, Activity.RESULT_CANCELED, null);
        assertNull(shadow.getNextStartedActivityForResult());

        Bitmap thumbnail = Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888);
        // The camera app returns its small preview under the "data" extra.
        shadow.receiveResult(capture.intent, Activity.RESULT_OK, new Intent().putExtra("data", thumbnail));
        // The received thumbnail is kept in the static field the editor reads.
        assertEquals(thumbnail, StartActivity.photoBitmap);
        assertEquals(Tiger_Photo_ImageActivity.class.getName(),
                shadow.getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void rateUsOpensStoreAppElseWebPage() {
        activity.findViewById(R.id.iv_rateus).performClick();
        // With activity checks off every intent starts, so the market link is recorded as the
        // first choice.
        assertEquals("market://details?id=com.evvoro.nameeditorin", shadowOf(activity).getNextStartedActivity().getDataString());

        // No store app: only a browser answers, so the market link fails and the web page opens.
        shadowOf(app).checkActivities(true);
        ComponentName browser = new ComponentName("test.browser", "test.browser.Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        // The browser answers only VIEW with an http scheme, so the market Uri has no handler.
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, web);
        activity.findViewById(R.id.ivrateus).performClick();
        assertEquals("http://play.google.com/store/apps/details?id=com.evvoro.nameeditorin",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void shareSendsStoreLinkToEachAppOrSaysItIsMissing() {
        int[] buttons = {R.id.btn_google_share, R.id.btn_fb_share};
        String[] packages = {"com.google.android.apps.plus", "com.facebook.katana"};
        String[] sent = {"Share Google+ successFully!", "Share Facebook successFully!"};
        String[] missing = {"Not install google plus", "Not install facebook"};
        for (int i = 0; i < buttons.length; i++) {
            // With activity checks off, the share intent starts even though no app with that
            // package is installed.
            shadowOf(app).checkActivities(false);
            activity.findViewById(buttons[i]).performClick();
            Intent share = shadowOf(activity).getNextStartedActivity();
            assertEquals(packages[i], share.getPackage());
            assertEquals("https://play.google.com/store/apps/details?id=com.evvoro.nameeditorin",
                    share.getStringExtra(Intent.EXTRA_TEXT));
            assertEquals(sent[i], ShadowToast.getTextOfLatestToast());

            // With checks on and no such package registered, the start fails and the missing-app
            // toast is expected.
            shadowOf(app).checkActivities(true);
            activity.findViewById(buttons[i]).performClick();
            assertEquals(missing[i], ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void moreAppsOpensPublisherPage() {
        activity.findViewById(R.id.lvmoreapp).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The page address comes from a string resource and is compared as is.
        assertEquals(activity.getString(R.string.google_play_store_acc_name), view.getDataString());
    }
}
