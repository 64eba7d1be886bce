// Stand-in for the ad service's MobileAds (Google Mobile Ads SDK, not served here): no ad is ever served.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context, String applicationId) {
    }
}
