/*
 * Home screen that sends each tap to a gallery screen, the camera, a share or rating page in
 * another app, or the store page named in resources. A camera result, or a gallery pick with its
 * height capped at 1200 pixels, is put in the static photoBitmap before Tiger_Photo_ImageActivity
 * starts. On API 23 and above, storage and camera access are requested at runtime, and only a
 * CAMERA grant resumes its action by itself. The My creations button also loads an interstitial
 * ad, whose listener shows it once loading finishes.
 */
package com.evvoro.nameeditorin;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ShareCompat;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;

public class StartActivity extends Activity {
    /**
     * Static, so it outlives this activity instance; onActivityResult overwrites it with each new
     * capture or pick just before Tiger_Photo_ImageActivity is started.
     */
    public static Bitmap photoBitmap;
    public static Boolean initialized = false;

    LinearLayout galleryLayout,creationLayout,cameraLayout;
    ImageView facebookShareButton,googleShareButton,rateUsButton,rateUsIcon;
    /**
     * onActivityResult compares these codes to tell a camera result from a gallery result.
     */
    int cameraRequestCode = 100,galleryRequestCode =200;
    Uri imageUri;
    /**
     * Every permission request here uses this one code, so onRequestPermissionsResult tells them
     * apart by the first permission name, not by the code.
     */
    int permissionRequestCode = 1;
    /**
     * Replaced on each loadInterstitialAd call; showInterstitialAd reads it, so it must be created
     * through loadInterstitialAd first.
     */
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        // A VmPolicy built with no detect or penalty calls reports nothing, and setVmPolicy
        // replaces whatever VM policy was in force before.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        galleryLayout= (LinearLayout) findViewById(R.id.lvstart);
        creationLayout= (LinearLayout) findViewById(R.id.ivmycreation);
        cameraLayout= (LinearLayout) findViewById(R.id.ic_cameralv);
        facebookShareButton= (ImageView) findViewById(R.id.btn_fb_share);
        googleShareButton= (ImageView) findViewById(R.id.btn_google_share);
        rateUsButton= (ImageView) findViewById(R.id.iv_rateus);
        rateUsIcon= (ImageView) findViewById(R.id.ivrateus);

        rateUsIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openRateApp();
            }
        });
        rateUsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openRateApp();
            }
        });
        googleShareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    String appId = getPackageName();
                    // The shared text is the store listing address built from getPackageName(), so
                    // it follows this app's application id.
                    String google_plus_content = "https://play.google.com/store/apps/details?id="+appId;

                    // Only google plus share (with Text):
                    Intent googlePlusIntent = ShareCompat.IntentBuilder.from(StartActivity.this)
                            .setType("text/plain")
                            .setText(google_plus_content)
                            .getIntent().setPackage("com.google.android.apps.plus");


                    // setPackage limits the intent to that one app; if it is not installed,
                    // startActivity throws ActivityNotFoundException, which the catch turns into
                    // the not-installed toast. The success toast appears once the share screen is
                    // launched, not when the user finishes sharing.
                    startActivity(googlePlusIntent);
                    Toast.makeText(getApplicationContext(),"Share Google+ successFully!",Toast.LENGTH_LONG).show();


                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(),"Not install google plus",Toast.LENGTH_LONG).show();
                }
            }
        });

        facebookShareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    String facebook_content = "https://play.google.com/store/apps/details?id="+getPackageName();
                    Intent facebookIntent = ShareCompat.IntentBuilder.from(StartActivity.this)
                            .setType("text/plain")
                            .setText(facebook_content)
                            .getIntent().setPackage("com.facebook.katana");
                    // Same single-package launch as the other share button: a missing app throws,
                    // and the catch reports it.
                    startActivity(facebookIntent);
                    Toast.makeText(getApplicationContext(),"Share Facebook successFully!",Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(),"Not install facebook",Toast.LENGTH_LONG).show();
                }
            }
        });


        galleryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Runtime permission checks exist only from API 23, so older devices open the
                // screen directly.
                if (Build.VERSION.SDK_INT >= 23) {
                    if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED) {
                        Log.v("Storage", "Permission is granted");
                        Intent sdCard = new Intent(StartActivity.this, GallaryACActivity.class);
                        startActivity(sdCard);
                    } else {
                        Log.v("Storage", "Permission is revoked");
                        // Both requests share permissionRequestCode with My creations, so
                        // onRequestPermissionsResult can't tell them apart and the user must tap
                        // again after granting.
                        ActivityCompat.requestPermissions(StartActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, permissionRequestCode);
                        ActivityCompat.requestPermissions(StartActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, permissionRequestCode);

                    }
                } else { //permission is automatically granted on sdk<23 upon installation
                    Intent sdCard = new Intent(StartActivity.this, GallaryACActivity.class);
                    startActivity(sdCard);
                }
            }
        });

        creationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Build.VERSION.SDK_INT >= 23) {
                    if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED) {
                        Log.v("Storage", "Permission is granted");
                        // Loading starts before the new screen opens; the listener shows the ad
                        // whenever loading completes, whichever screen is then in front.
                        loadInterstitialAd();
                        Intent sdCard = new Intent(StartActivity.this, GallaryActivity.class);
                        startActivity(sdCard);
                    } else {
                        // The ad loads on the denied path too, so an ad may appear even though no
                        // screen opens until the user taps again.
                        loadInterstitialAd();
                        Log.v("Storage", "Permission is revoked");
                        ActivityCompat.requestPermissions(StartActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, permissionRequestCode);
                        ActivityCompat.requestPermissions(StartActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, permissionRequestCode);

                    }
                } else { //permission is automatically granted on sdk<23 upon installation
                    Log.v("Storeage", "Permission is granted");
                    loadInterstitialAd();
                    Intent sdCard = new Intent(StartActivity.this, GallaryActivity.class);
                    startActivity(sdCard);
                }

            }
        });

        cameraLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Build.VERSION.SDK_INT >= 23) {
                    if (checkSelfPermission(Manifest.permission.CAMERA)
                            == PackageManager.PERMISSION_GRANTED) {
                        Log.v("Storage", "Permission is granted");
                        // With no EXTRA_OUTPUT, the camera app returns a small bitmap in the
                        // result extras under "data", which onActivityResult reads.
                        Intent iCapture=new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        startActivityForResult(iCapture, cameraRequestCode);
                    } else {
                        Log.v("Storage", "Permission is revoked");
                        // This is the only request for CAMERA, so onRequestPermissionsResult can
                        // match it by name and open the camera after a grant.
                        ActivityCompat.requestPermissions(StartActivity.this, new String[]{Manifest.permission.CAMERA}, permissionRequestCode);

                    }
                } else { //permission is automatically granted on sdk<23 upon installation
                    Log.v("Storeage", "Permission is granted");
                    Intent iCapture=new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    startActivityForResult(iCapture, cameraRequestCode);

                }
            }
        });


        //more apps
        LinearLayout moreappLayout = (LinearLayout)findViewById(R.id.lvmoreapp);
        moreappLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The store address is a string resource; an ActivityNotFoundException from this
                // call is not caught here.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.google_play_store_acc_name))));
            }
        });

    }

    /**
     * Tries the store app's market scheme first, with flags that keep it off this task's back
     * stack and open it as a separate document task. If nothing handles that scheme, it falls back
     * to the web listing; that second startActivity has no catch of its own.
     */
    private void openRateApp() {
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent goToUri = new Intent(Intent.ACTION_VIEW, uri);
        goToUri.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(goToUri);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results return here, so data is only read on RESULT_OK.
        if (resultCode!=RESULT_OK)
            return;
        if(requestCode == cameraRequestCode) {
            photoBitmap = (Bitmap)data.getExtras().get("data");
            Intent iActivity=new Intent(this,Tiger_Photo_ImageActivity.class);
            startActivity(iActivity);

        } else if (requestCode== galleryRequestCode) {
            try {
                // decodePicked turns the picked Uri into a bitmap; its IOException leads to the
                // toast below instead of opening the next screen.
                imageUri = data.getData();
                photoBitmap = GallaryACActivity.decodePicked(this, imageUri);
                // Caps the height at 1200 and scales the width to match, multiplying before
                // dividing so integer math keeps precision: a 1800x2400 image becomes
                // 1800*1200/2400 = 900 wide, giving 900x1200. Images 1200 or shorter keep their
                // size, and false turns off filtering.
                if(photoBitmap.getHeight()>1200) {
                    photoBitmap = Bitmap.createScaledBitmap(
                            photoBitmap, photoBitmap.getWidth() * 1200
                                    / photoBitmap.getHeight(), 1200, false);
                }
                // Asks the VM to collect, which can reclaim the unscaled bitmap now that no
                // reference to it remains.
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
        // Storage requests share the same code, so the permissions[0] check keeps a storage grant
        // from opening the camera; a storage grant does nothing here.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the camera button asks for CAMERA, so that grant opens the camera it was asked for.
        if (requestCode == permissionRequestCode && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && Manifest.permission.CAMERA.equals(permissions[0])) {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), cameraRequestCode);
        }
    }

    /**
     * Called from the ad listener; isLoaded guards show so an ad that has not finished loading is
     * not shown.
     */
    public  void showInterstitialAd() {

        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    @Override
    public void onBackPressed() {
        // Ends the activity directly without calling super.onBackPressed().
        this.finish();
    }

    /**
     * Each call creates a fresh InterstitialAd with the unit id from resources and starts loading
     * it. The listener set after loadAd shows the ad once loading completes.
     */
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

}
