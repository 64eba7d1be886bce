/*
 * Walks the first start in one test. The permission screen asks for read and then write storage
 * access, each request is granted by hand, and the screen then starts the main activity and
 * finishes. The started intent builds the main activity, whose scan of four files written
 * beforehand must leave rows in the list. screenshot draws each screen into a PNG under
 * target/screenshots.
 */
package bralevik.com.app.icleanerwhatsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Executor;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import bralevik.com.app.icleanerwhatsapp.helper.utils.Constants;
import bralevik.com.app.icleanerwhatsapp.views.permission.PermissionActivity;

/**
 * Job 1, and the start example of the README: the launcher asks for storage, then the main screen
 * scans made-up WhatsApp folders. Each screen passed is written to target/screenshots.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @After
    public void tearDown() {
        // Deletes recursively the parent of the WhatsApp database folder, so the written files
        // don't outlive the test.
        deleteAll(new File(Constants.WhatsAppDatabasePath).getParentFile());
    }

    @Test
    public void startGrantsStorageAndOpensTheScannedMainScreen() throws Exception {
        // AsyncTask work runs inline on the calling thread, so draining the main looper afterwards
        // is enough for the scan's results to be delivered.
        ShadowPausedAsyncTask.overrideExecutor((Executor) Runnable::run);
        makeFile(Constants.WhatsAppImagepath, "IMG-1.jpg", 2048);
        makeFile(Constants.WhatsAppImageSentPath, "IMG-2.jpg", 1024);
        makeFile(Constants.WhatsAppVideoPath, "VID-1.mp4", 4096);
        makeFile(Constants.WhatsAppDatabasePath, "msgstore.db.crypt12", 512);

        PermissionActivity permission = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        screenshot(permission, "permission");
        // The OK button raises the read request. Once read is granted the latest request is for
        // write, which is the order grantLastRequest checks.
        permission.findViewById(R.id.btn_ok).performClick();
        grantLastRequest(permission, Manifest.permission.READ_EXTERNAL_STORAGE);
        grantLastRequest(permission, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        Intent next = shadowOf(permission).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Having started the main screen, the permission screen must be finishing.
        assertTrue(permission.isFinishing());

        // Built from the intent the permission screen started, so it receives any extras that
        // screen put in.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = main.findViewById(R.id.list_clean);
        // Checks for a null adapter first, since the list may have none if the scan never
        // delivered.
        assertTrue("the scan fills the list", list.getAdapter() != null && list.getAdapter().getCount() > 0);
        screenshot(main, "main");
    }

    /**
     * Checks that the latest request names the expected permission first. It grants that
     * permission in the shadow application so later permission checks see it, and only then
     * delivers onRequestPermissionsResult with GRANTED, so both sources agree.
     */
    private static void grantLastRequest(Activity activity, String permission) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(permission, request.requestedPermissions[0]);
        shadowOf(activity.getApplication()).grantPermissions(permission);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
    }

    private static void makeFile(String dir, String name, int bytes) throws Exception {
        new File(dir).mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            out.write(new byte[bytes]);
        }
    }

    private static void deleteAll(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteAll(child);
            }
        }
        file.delete();
    }

    private static void screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Before layout the decor view can measure 0 by 0, and Bitmap.createBitmap rejects a zero
        // width or height, so 320 by 480 is used instead.
        int width = root.getWidth() > 0 ? root.getWidth() : 320;
        int height = root.getHeight() > 0 ? root.getHeight() : 480;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Drawing produces real pixels only because the class runs in native graphics mode.
        root.draw(new Canvas(bitmap));
        File out = new File("target/screenshots/" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }
}
