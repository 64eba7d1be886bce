// Stand-in for Fabric's crash-reporting bootstrap (not served here): it starts nothing.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    public static void with(Context context, Object... kits) {
    }
}
