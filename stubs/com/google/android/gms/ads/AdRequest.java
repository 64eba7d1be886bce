// Stand-in for the ad service's AdRequest (Google Mobile Ads SDK, not served here): a request that no server answers.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
