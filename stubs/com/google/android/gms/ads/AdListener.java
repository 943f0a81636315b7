/*
 * Stand-in for the Google Mobile Ads listener (the ad service is not rebuilt here): since the
 * stand-in InterstitialAd never fills, onAdLoaded is never called.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }
}
