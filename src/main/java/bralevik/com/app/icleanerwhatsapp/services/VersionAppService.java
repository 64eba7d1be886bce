/*
 * Checks for a newer app version on the IntentService worker thread. onHandleIntent runs a
 * versionManager and blocks on its result with get(). If the device is online, the answer is not
 * null, does not contain "nothing", and Util.isNewerVersion reports it as newer, a notification
 * opens the app's store page in a browser. When offline nothing happens.
 */
package bralevik.com.app.icleanerwhatsapp.services;

import android.app.IntentService;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;

import bralevik.com.app.icleanerwhatsapp.R;
import bralevik.com.app.icleanerwhatsapp.helper.utils.Util;
import bralevik.com.app.icleanerwhatsapp.manager.versionManager;

import java.util.concurrent.ExecutionException;

public class VersionAppService extends IntentService {

  public VersionAppService(){
    super(VersionAppService.class.getName());
  }
  @Override
  protected void onHandleIntent(@Nullable Intent intent) {
    versionManager manager = new versionManager();

    if (Util.getInstance(this).isConnectingToInternet(this)) {
      try {
        // get() waits for the task's result on this worker thread.
        String newVersion = manager.execute().get();

        if (newVersion != null && !newVersion.contains("nothing")) {
          // Dotted versions are compared part by part with the installed one, as in the job.
          if (Util.isNewerVersion(this, newVersion)) {
            // Create an implicit intent, for launching a browser
            Uri webpage = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
            Intent startBrowser = new Intent(Intent.ACTION_VIEW, webpage);

            Util.getInstance(this).showNotification(R.drawable.logo_drawer, R.mipmap.ic_launcher, "iCleaner WhatsApp"
              , String.format(getString(R.string.new_version_notification), newVersion), R.layout.custom_push, startBrowser );

          }

        }

      }  catch (InterruptedException | ExecutionException e) {
        // An interrupt or a failed task is only logged, and no notification is shown.
        e.printStackTrace();
      }

    }
  }
}
