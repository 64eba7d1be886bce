// Stand-in for the ad service's AdListener (Google Mobile Ads SDK, not served here); the stand-in never calls it.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }
}
