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

/**
 * JobService needs API 21. Each run checks the store version once and then schedules the next run
 * itself.
 */
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class VersionAppJobService extends JobService {

  @Override
  public boolean onStartJob(final JobParameters jobParameters) {
    DbHelper.getInstance(this);

    if (Util.getInstance(this).isConnectingToInternet(this)) {
      // The store page is read off the main thread; its answer ends the job in onPostExecute.
      new versionManager() {
        @Override
        protected void onPostExecute(String newVersion) {

          if (newVersion != null && !newVersion.contains("nothing")) {
            // Dotted versions are compared part by part with the installed one, so "1.4" and
            // "1.10.0" are both newer than "1.3.5".
            if (Util.isNewerVersion(VersionAppJobService.this, newVersion)) {
              // Create an implicit intent, for launching a browser
              Uri webpage = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
              Intent startBrowser = new Intent(Intent.ACTION_VIEW, webpage);

              Util.getInstance(VersionAppJobService.this).showNotification(R.drawable.logo_drawer, R.mipmap.ic_launcher, "iCleaner WhatsApp"
                      , String.format(getString(R.string.new_version_notification), newVersion), R.layout.custom_push, startBrowser );

            }

          }

          // Reported as done without retry, then rescheduled.
          jobFinished(jobParameters, false);
          StartServices.scheduleJobVersionApp(getApplicationContext());
        }
      }.execute();
      return true;
    }

    // Offline, the job is done at once and rescheduled as well.
    jobFinished(jobParameters, false);
    StartServices.scheduleJobVersionApp(getApplicationContext());
    return true;
  }

  @Override
  public boolean onStopJob(JobParameters jobParameters) {
    return false;
  }
}
