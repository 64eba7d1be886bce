/*
 * Schedules the app's two JobScheduler jobs: a one-shot version job that becomes due a day after
 * it is scheduled, and a periodic cleaning job whose period comes from the first stored
 * AutomaticCleaning row. Both jobs use fixed ids, so calling either method again replaces the job
 * that method scheduled before.
 */
package bralevik.com.app.icleanerwhatsapp.helper;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;

import bralevik.com.app.icleanerwhatsapp.helper.db.Services.AutoCleaningService;
import bralevik.com.app.icleanerwhatsapp.helper.db.Tables.AutomaticCleaning;
import bralevik.com.app.icleanerwhatsapp.services.AutomaticJobService;
import bralevik.com.app.icleanerwhatsapp.services.VersionAppJobService;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class StartServices extends BroadcastReceiver {

    /**
     * Holds the settings rows read by the latest scheduleJob call; it is replaced on every call
     * and only its first element is used.
     */
    private static List<AutomaticCleaning> mListConfigCleaning = new ArrayList<>();

    @Override
    public void onReceive(Context context, Intent intent) {

    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static void scheduleJobVersionApp(Context context) {

        ComponentName componentName = new ComponentName(context, VersionAppJobService.class);
        JobInfo.Builder builder = new JobInfo.Builder(0, componentName);
        // Persisted jobs survive a reboot, which needs the app to hold the RECEIVE_BOOT_COMPLETED
        // permission.
        builder.setPersisted(true);
        builder.setRequiresDeviceIdle(false);
        builder.setRequiresCharging(false); // we don't care if the device is charging or not

        // Minimum latency and override deadline are both 24 hours (86,400,000 ms), so the job
        // becomes due exactly one day after scheduling and runs once, not repeatedly.
        builder.setMinimumLatency(TimeUnit.HOURS.toMillis(24));
        builder.setOverrideDeadline(TimeUnit.HOURS.toMillis(24));


        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        jobScheduler.schedule(builder.build());
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static void scheduleJob(Context context) {

        // The period is the stored timeCleaning, in hours.
        mListConfigCleaning = AutoCleaningService.getInstance(context).getCleaning();
        ComponentName componentName = new ComponentName(context, AutomaticJobService.class);
        // Job id 1, so it neither replaces nor is replaced by the version job (id 0); scheduling
        // again replaces the earlier cleaning job.
        JobInfo.Builder builder = new JobInfo.Builder(1, componentName);
        builder.setPersisted(true);
        // Precondition: at least one row must exist, or get(0) throws; get(0) is the row with the
        // lowest id. For a timeCleaning of 12 the period is 43,200,000 ms.
        builder.setPeriodic(TimeUnit.HOURS.toMillis(mListConfigCleaning.get(0).getTimeCleaning()));

        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        jobScheduler.schedule(builder.build());
    }
}
