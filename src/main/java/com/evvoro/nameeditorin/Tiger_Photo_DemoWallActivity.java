/*
 * Home screen whose four buttons share one onClick switch: camera capture, gallery pick, share,
 * and the store page named in resources. A capture, or a picked image with its height capped at
 * 1200 pixels, is put in the static capturedBitmap before Tiger_Photo_ImageActivity starts. Every
 * button starts loading an interstitial ad that shows itself once loaded. On API 23 and above the
 * camera needs a runtime grant, and a grant from the dialog launches the capture.
 */
package com.evvoro.nameeditorin;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;

public class Tiger_Photo_DemoWallActivity extends Activity implements View.OnClickListener{

    public static Boolean isReady = false;
    /**
     * Static and separate from StartActivity.photoBitmap; set in onActivityResult from either
     * source just before Tiger_Photo_ImageActivity starts.
     */
    public static Bitmap capturedBitmap;
    LinearLayout cameraLayout,galleryLayout,moreAppsLayout,shareLayout;
    int cameraRequestCode = 100,galleryRequestCode =200;
    Uri imageUri;
    /**
     * Only the camera case requests a permission with this code, which onRequestPermissionsResult
     * relies on.
     */
    int permissionRequestCode = 1;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
       // Window features must be requested before any content is set, so this comes ahead of
       // setContentView.
       requestWindowFeature(Window.FEATURE_NO_TITLE);
       super.onCreate(savedInstanceState);
       setContentView(R.layout.photo_activity_main);

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        cameraLayout=(LinearLayout)findViewById(R.id.main_li_camera);
        galleryLayout=(LinearLayout)findViewById(R.id.main_li_gallery);
        shareLayout=(LinearLayout)findViewById(R.id.main_li_share);
        moreAppsLayout=(LinearLayout)findViewById(R.id.main_li_moreapp);

        // All four buttons route to this activity's onClick, which dispatches on the view id.
        cameraLayout.setOnClickListener(this);
        galleryLayout.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
        moreAppsLayout.setOnClickListener(this);



    }

    public void loadInterstitialAd(){
        // Create an ad.
        interstitialAd = new InterstitialAd(this);

        interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
        AdRequest adRequest = new AdRequest.Builder().build();

        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                showInterstitialAd();
            }
        });
    }

    @Override
    public void onClick(View v) {

        switch (v.getId())
        {
            case R.id.main_li_camera :
            {
                // The ad load starts on every camera tap, before and whatever the permission
                // outcome.
                loadInterstitialAd();
                //Open camera
                if (Build.VERSION.SDK_INT >= 23) {
                    if (checkSelfPermission(Manifest.permission.CAMERA)
                            == PackageManager.PERMISSION_GRANTED) {
                        Log.v("Storage", "Permission is granted");
                        Intent iCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        startActivityForResult(iCapture, cameraRequestCode);
                    } else {
                        Log.v("Storage", "Permission is revoked");
                        ActivityCompat.requestPermissions(Tiger_Photo_DemoWallActivity.this, new String[]{Manifest.permission.CAMERA}, permissionRequestCode);

                    }
                } else { //permission is automatically granted on sdk<23 upon installation
                    Log.v("Storeage", "Permission is granted");
                    Intent iCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    startActivityForResult(iCapture, cameraRequestCode);

                }

                break;
            }
            case R.id.main_li_gallery :
            {
                loadInterstitialAd();
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(intent, galleryRequestCode);
                break;
            }
            case R.id.main_li_share :
            {
                loadInterstitialAd();
                shareApp();
                break;
            }
            case R.id.main_li_moreapp :
            {
                String google_play_store_acc = getString(R.string.google_play_store_acc_name);
                // Loading is started just before leaving for the store page; the listener shows
                // the ad whenever loading completes.
                loadInterstitialAd();
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(google_play_store_acc));
                startActivity(intent);

                break;
            }
            default:
            {
                break;
            }
        }
    }


    /* Share App*/
    public void shareApp(){
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(android.content.Intent.EXTRA_TEXT,"https://play.google.com/store/apps/details?id="+getPackageName());
        // The chooser offers any app that handles a text/plain ACTION_SEND; unlike StartActivity's
        // share buttons, no package is fixed.
        startActivity(Intent.createChooser(shareIntent, "Share via"));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results return before data is read.
        if (resultCode!=RESULT_OK)
            return;
        if(requestCode == cameraRequestCode) {
            capturedBitmap = (Bitmap)data.getExtras().get("data");
            Intent iActivity=new Intent(this,Tiger_Photo_ImageActivity.class);
            startActivity(iActivity);

        } else if (requestCode== galleryRequestCode) {
            try {
                imageUri = data.getData();
                capturedBitmap = GallaryACActivity.decodePicked(this, imageUri);
                // Same cap as in StartActivity: a 1800x2400 pick becomes 1800*1200/2400 = 900
                // wide, giving 900x1200; anything 1200 tall or less is kept as is.
                if(capturedBitmap.getHeight()>1200) {
                    capturedBitmap = Bitmap.createScaledBitmap(
                            capturedBitmap, capturedBitmap.getWidth() * 1200
                                    / capturedBitmap.getHeight(), 1200, false);
                }
                // Asks the VM to collect, which can reclaim the unscaled bitmap that nothing
                // references anymore.
                System.gc();

                Intent iActivity=new Intent(this,Tiger_Photo_ImageActivity.class);
                startActivity(iActivity);

            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this, "Could not open the image", Toast.LENGTH_LONG).show();
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // No permission-name check is made because the camera request is the only one using this
        // code.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the camera button asks, so a grant opens the camera it was asked for.
        if (requestCode == permissionRequestCode && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), cameraRequestCode);
        }
    }

    /**
     * Called from the ad listener; isLoaded keeps show from running on an ad that has not finished
     * loading.
     */
    public  void showInterstitialAd() {

        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }


}
