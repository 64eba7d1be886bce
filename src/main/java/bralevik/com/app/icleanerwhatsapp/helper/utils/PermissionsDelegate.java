/*
 * Sends a request for a single runtime permission and checks a result against that same
 * permission.
 */
package bralevik.com.app.icleanerwhatsapp.helper.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;

/**
 * Asks for one runtime permission at a time and tells whether a result granted it.
 */
public class PermissionsDelegate {
    /**
     * Every request uses this code, so resultGranted also checks the permission's name.
     */
    private static final int REQUEST_CODE = 10;
    private final Activity mActivity;

    public PermissionsDelegate(Activity activity) {
        mActivity = activity;
    }

    public void requestPermission(String permission) {
        ActivityCompat.requestPermissions(mActivity, new String[]{permission}, REQUEST_CODE);
    }

    public boolean resultGranted(int requestCode, String[] permissions, int[] grantResults, String permission) {
        // False for any other request code, and also when the request was interrupted and both
        // arrays came back empty.
        return requestCode == REQUEST_CODE && permissions.length == 1 && permissions[0].equals(permission)
                && grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
    }
}
