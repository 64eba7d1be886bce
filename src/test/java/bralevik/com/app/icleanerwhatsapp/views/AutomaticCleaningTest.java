/*
 * Tests the automatic cleaning screen, the pro purchase that unlocks it, and AutomaticJobService.
 * The settings live in one stored AutomaticCleaning row read through stored(), and the tests
 * expect a switch change to reach that row only after a paid purchase.
 * BillingStandIn.setPaidForTest decides whether a purchase is paid, and tearDown turns it off
 * again. buy goes through the pro button, the modal it starts and its buy button. The last test
 * saves a row by hand, runs the job and checks the files, the history and the notification it
 * leaves.
 */
package bralevik.com.app.icleanerwhatsapp.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import billing.BillingStandIn;

import bralevik.com.app.icleanerwhatsapp.R;
import bralevik.com.app.icleanerwhatsapp.helper.db.Services.AutoCleaningService;
import bralevik.com.app.icleanerwhatsapp.helper.db.Services.HistoryBodyService;
import bralevik.com.app.icleanerwhatsapp.helper.db.Services.HistoryService;
import bralevik.com.app.icleanerwhatsapp.helper.db.Tables.AutomaticCleaning;
import bralevik.com.app.icleanerwhatsapp.helper.db.Tables.CleaningBody;
import bralevik.com.app.icleanerwhatsapp.helper.db.Tables.CleaningHeader;
import bralevik.com.app.icleanerwhatsapp.helper.utils.Constants;
import bralevik.com.app.icleanerwhatsapp.helper.utils.SharedMemory;
import bralevik.com.app.icleanerwhatsapp.modals.modalVersionPro;
import bralevik.com.app.icleanerwhatsapp.services.AutomaticJobService;

import java.io.File;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/**
 * Automatic cleaning: the settings behind the pro purchase, the scheduled job and its run.
 */
@RunWith(RobolectricTestRunner.class)
public class AutomaticCleaningTest {

    /**
     * The Robolectric application, used for strings, system services and the database services.
     */
    private final Application mApp = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // Turns the paid flag off so a purchase does not carry over into the next test.
        BillingStandIn.setPaidForTest(false);
        // Deletes recursively the parent of the WhatsApp database folder, removing the files the
        // job test wrote.
        deleteAll(new File(Constants.WhatsAppDatabasePath).getParentFile());
    }

    private AutomaticCleaningActivity open() {
        // Each call builds a new activity, so it reads the stored state again.
        return Robolectric.buildActivity(AutomaticCleaningActivity.class).setup().get();
    }

    private AutomaticCleaning stored() {
        // Reads the first stored row; the tests expect exactly one row, as the first test checks.
        return AutoCleaningService.getInstance(mApp).getCleaning().get(0);
    }

    /** Taps the activity's pro button and buys in the modal it opens. */
    private modalVersionPro buy(AutomaticCleaningActivity activity) {
        activity.findViewById(R.id.btn_pro).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(modalVersionPro.class.getName(), intent.getComponent().getClassName());
        // The modal is built from the intent the pro button started, so it gets the same extras.
        modalVersionPro modal = Robolectric.buildActivity(modalVersionPro.class, intent).setup().get();
        modal.findViewById(R.id.btn_buy_version_pro).performClick();
        return modal;
    }

    @Test
    public void withoutPurchaseTheOfferShowsAndSwitchesDoNothing() {
        AutomaticCleaningActivity activity = open();
        // Unpaid, the offer shows and the master cleaning switch stays hidden.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_pro).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.check_cleaning).getVisibility());
        // The default row: 48 hours, item 1, inactive.
        assertEquals(48, stored().getTimeCleaning());
        assertEquals(1, stored().getItemTime());
        assertEquals(activity.getString(R.string.cleaning_two), stored().getTitleTimeCleaning());

        ((SwitchCompat) activity.findViewById(R.id.check_db)).setChecked(true);
        // The switch flips on screen, but the stored row keeps database off and no second row is
        // added.
        assertFalse(stored().isDatabase());
        assertEquals(1, AutoCleaningService.getInstance(mApp).getCleaning().size());
    }

    @Test
    public void unpaidPurchaseLeavesTheFlagOff() {
        AutomaticCleaningActivity activity = open();
        modalVersionPro modal = buy(activity);
        // Without payment the purchase flag stays off, the modal stays open and a not-paid toast
        // shows.
        assertFalse(SharedMemory.getBoolean("BRALEVIK_STATE_BUY"));
        assertFalse(modal.isFinishing());
        assertEquals(modal.getString(R.string.pro_not_paid), ShadowToast.getTextOfLatestToast());
        // The offer stays visible on the activity that opened the modal.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_pro).getVisibility());
    }

    @Test
    public void paidPurchaseUnlocksSettingsThatAreStoredAndScheduled() {
        // Set before the activity opens so the purchase in buy is paid.
        BillingStandIn.setPaidForTest(true);
        AutomaticCleaningActivity activity = open();
        modalVersionPro modal = buy(activity);
        assertTrue(SharedMemory.getBoolean("BRALEVIK_STATE_BUY"));
        assertTrue(modal.isFinishing());
        // The activity that started the modal switches its buttons without being reopened.
        assertEquals(View.GONE, activity.findViewById(R.id.btn_pro).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.check_cleaning).getVisibility());

        // Reopened as a buyer: pick "72 hours" on the seek bar, switch images and cleaning on.
        activity = open();
        // Child 1 of cl_time is the row of time labels, and its child 2 is the third label, 72
        // hours. It is stored as item 2, where the default 48 hours is item 1.
        ViewGroup labels = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.cl_time)).getChildAt(1);
        labels.getChildAt(2).performClick();
        ((SwitchCompat) activity.findViewById(R.id.check_images)).setChecked(true);
        ((SwitchCompat) activity.findViewById(R.id.check_cleaning)).setChecked(true);

        AutomaticCleaning row = stored();
        assertEquals(72, row.getTimeCleaning());
        assertEquals(2, row.getItemTime());
        assertTrue(row.isImages() && row.isActive());
        assertFalse(row.isDatabase());
        List<JobInfo> jobs = mApp.getSystemService(JobScheduler.class).getAllPendingJobs();
        assertEquals(1, jobs.size());
        // The cleaning job must not take id 0, which VersionTest finds held by the version check.
        assertTrue(jobs.get(0).getId() != 0);
        // The interval in milliseconds: 72 × 3600 × 1000 = 259,200,000.
        assertEquals(72L * 3600 * 1000, jobs.get(0).getIntervalMillis());

        // Read back on the next opening.
        activity = open();
        assertTrue(((SwitchCompat) activity.findViewById(R.id.check_images)).isChecked());
        // The stored title is read back into the time text on reopening.
        assertEquals(activity.getString(R.string.time_cleaning, "72 hours"),
                ((TextView) activity.findViewById(R.id.txt_title_time_two)).getText().toString());
    }

    @Test
    public void jobRunCleansOnlyEnabledCategoriesWritesHistoryAndNotifies() throws Exception {
        // Three 1024-byte files, one each for database, images and video.
        File db = file(Constants.WhatsAppDatabasePath, "msgstore.db.crypt12");
        File image = file(Constants.WhatsAppImagepath, "IMG-1.jpg");
        File video = file(Constants.WhatsAppVideoPath, "VID-1.mp4");
        // AsyncTask work runs inline, so the job's cleaning finishes before the looper is drained.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        AutomaticCleaning row = new AutomaticCleaning();
        row.setTitleTimeCleaning("24 hours");
        row.setTimeCleaning(24);
        // An empty size string, so the row holds no earlier size.
        row.setSizeCleaning("");
        row.setDatabase(true);
        row.setImages(true);
        row.setNotifCleaning(true);
        row.setActive(true);
        // Saved before the job starts so the job reads these settings.
        AutoCleaningService.getInstance(mApp).saveCleaning(row);

        AutomaticJobService job = Robolectric.buildService(AutomaticJobService.class).create().get();
        // onStartJob returns true, so the job finishes later. Draining the looper below delivers
        // the result that marks it finished.
        assertTrue(job.onStartJob(null));
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(db.exists());
        assertFalse(image.exists());
        // Video was never enabled in the row, so its file stays.
        assertTrue(video.exists());
        assertTrue(shadowOf(job).getIsJobFinished());

        List<CleaningHeader> history = HistoryService.getInstance(mApp).getHistory();
        assertEquals(1, history.size());
        CleaningHeader header = history.get(0);
        assertEquals(mApp.getString(R.string.cleaning_type_automatic), header.getTypeCleaning());
        // Two files went, the database and the image, with one body for each category.
        assertEquals(2, header.getFilesCleaning());
        List<CleaningBody> bodies = HistoryBodyService.getInstance(mApp).getHistoryBy(header.getCode());
        assertEquals(2, bodies.size());

        NotificationManager manager = (NotificationManager) mApp.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> notifications = shadowOf(manager).getAllNotifications();
        assertEquals(1, notifications.size());
        // Reads the intent saved inside the notification's PendingIntent.
        Intent open = shadowOf(notifications.get(0).contentIntent).getSavedIntent();
        assertEquals(InfoHistoryActivity.class.getName(), open.getComponent().getClassName());
        // The history code passed as codeHistory equals the header just written, so tapping the
        // notification opens that cleaning.
        assertEquals(header.getCode(), open.getStringExtra("codeHistory"));
    }

    private static File file(String dir, String name) throws Exception {
        File file = new File(dir, name);
        file.getParentFile().mkdirs();
        // Writes a 1024-byte zero-filled file after creating its folders.
        java.nio.file.Files.write(file.toPath(), new byte[1024]);
        return file;
    }

    /**
     * Deletes depth first, because File.delete removes a folder only when it is empty. listFiles
     * returns null for a plain file or a missing path, which ends the recursion.
     */
    private static void deleteAll(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteAll(child);
            }
        }
        file.delete();
    }
}
