package bralevik.com.app.icleanerwhatsapp.services;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.RequiresApi;

import bralevik.com.app.icleanerwhatsapp.R;
import bralevik.com.app.icleanerwhatsapp.helper.StartServices;
import bralevik.com.app.icleanerwhatsapp.helper.db.DbHelper;
import bralevik.com.app.icleanerwhatsapp.helper.utils.Util;
import bralevik.com.app.icleanerwhatsapp.manager.versionManager;

import java.util.concurrent.ExecutionException;

/**
 * JobService needs API 21. Each run checks the store version once and then schedules the next run
 * itself.
 */
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class VersionAppJobService extends JobService {

  @Override
  public boolean onStartJob(JobParameters jobParameters) {
    versionManager manager = new versionManager();
    DbHelper.getInstance(this);

    if (Util.getInstance(this).isConnectingToInternet(this)) {
      try {
        // get() blocks until the task ends; the exceptions below are only printed.
        String newVersion = manager.execute().get();

        if (newVersion != null && !newVersion.contains("nothing")) {
          // Versions are compared by stripping dots, e.g. "1.3.5" gives 135 and "1.4.0" gives 140.
          // Parts with two digits break the ordering: "1.10.0" gives 1100. A remote string that is
          // not numeric after stripping throws NumberFormatException.
          double fLocal = Double.parseDouble("1.3.5".replaceAll("\\.", ""));
          double fRemote = Double.parseDouble(newVersion.replaceAll("\\.", ""));

          if (fLocal < fRemote) {
            // Create an implicit intent, for launching a browser
            Uri webpage = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
            Intent startBrowser = new Intent(Intent.ACTION_VIEW, webpage);

            Util.getInstance(this).showNotification(R.drawable.logo_drawer, R.mipmap.ic_launcher, "iCleaner WhatsApp"
                    , String.format(getString(R.string.new_version_notification), newVersion), R.layout.custom_push, startBrowser );

          }

        }

      }  catch (InterruptedException | ExecutionException e) {
        e.printStackTrace();
      }
    }

    // Reported as done without retry, then rescheduled, online or not.
    jobFinished(jobParameters, false);
    StartServices.scheduleJobVersionApp(getApplicationContext());
    return true;
  }

  @Override
  public boolean onStopJob(JobParameters jobParameters) {
    return false;
  }
}
