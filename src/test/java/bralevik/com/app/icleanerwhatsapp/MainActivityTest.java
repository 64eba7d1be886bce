/*
 * Drives the main screen under Robolectric against real files written into the app folder paths
 * from Constants. It checks the counts and sizes the screen shows, switching apps, cleaning and
 * the history it writes. setUp writes six files of known sizes before each test and tearDown
 * deletes the folders again, so the expected figures are sums of those sizes. open builds the
 * activity and drains the main looper, where scan results arrive. appRow then asks the list
 * adapter for its row at position 1, whose text views carry the per-category figures.
 */
package bralevik.com.app.icleanerwhatsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import bralevik.com.app.icleanerwhatsapp.helper.db.Services.HistoryBodyService;
import bralevik.com.app.icleanerwhatsapp.helper.db.Services.HistoryService;
import bralevik.com.app.icleanerwhatsapp.helper.db.Tables.CleaningBody;
import bralevik.com.app.icleanerwhatsapp.helper.db.Tables.CleaningHeader;
import bralevik.com.app.icleanerwhatsapp.helper.utils.Constants;
import bralevik.com.app.icleanerwhatsapp.helper.utils.SharedMemory;
import bralevik.com.app.icleanerwhatsapp.helper.utils.Util;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.Executor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Main screen: scan, switch app, clean and rescan (jobs 2, 3, 4) on made-up app folders.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The Robolectric application, used for resources, strings, system services and the history
     * database services.
     */
    private final Application mApp = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Scans and deletes run at once; their results wait on the main looper.
        ShadowPausedAsyncTask.overrideExecutor((Executor) Runnable::run);
        // Six files, 8080 bytes in all: 2048 and 1024 in two image folders, 4096 video, 512
        // database, 300 voice and 100 document, with no status files.
        makeFile(Constants.WhatsAppImagepath, "IMG-1.jpg", 2048);
        makeFile(Constants.WhatsAppImageSentPath, "IMG-2.jpg", 1024);
        makeFile(Constants.WhatsAppVideoPath, "VID-1.mp4", 4096);
        makeFile(Constants.WhatsAppDatabasePath, "msgstore.db.crypt12", 512);
        // The voice note sits one folder below the voice path, and the test still expects it
        // counted, so the voice scan looks into subfolders.
        makeFile(Constants.WhatsAppVoicePath + "/201801", "PTT-1.opus", 300);
        makeFile(Constants.WhatsAppDocPath, "sheet.xlsx", 100);
    }

    @After
    public void tearDown() {
        // Deletes recursively the parent of the WhatsApp database folder, the parent of the
        // Telegram image folder and the Telegram cache folder, so files from one test don't change
        // the counts of the next.
        deleteAll(new File(Constants.WhatsAppDatabasePath).getParentFile());
        deleteAll(new File(Constants.TelegramImagepath).getParentFile());
        deleteAll(new File(Constants.TelegramCachePath));
    }

    @Test
    public void scanShowsEachCategoryAndRescansAfterADeleteElsewhere() {
        MainActivity main = open();
        View row = appRow(main);
        // Both image folders count as images: 2 files, 2048 + 1024 = 3072 bytes.
        assertEquals("2 files", text(row, R.id.txt_whatsapp_images));
        assertEquals(Util.convertStorage(3072), text(row, R.id.txt_size_images));
        assertEquals("1 files", text(row, R.id.txt_whatsapp_videos));
        assertEquals(Util.convertStorage(4096), text(row, R.id.txt_size_video));
        assertEquals("1 files", text(row, R.id.txt_whatsapp_db));
        assertEquals("1 files", text(row, R.id.txt_whatsapp_note_voice));
        assertEquals("1 files", text(row, R.id.txt_whatsapp_documents));
        assertEquals("0 files", text(row, R.id.txt_whatsapp_statuses));
        // The total, 2048 + 1024 + 4096 + 512 + 300 + 100 = 8080 bytes, shows both in the row and
        // in the WhatsApp storage label of the window.
        assertEquals(Util.convertStorage(8080), text(row, R.id.txt_size_files));
        assertEquals(Util.convertStorage(8080), text(main.getWindow().getDecorView(), R.id.txt_storage_whatsapp));
        // With no app chosen beforehand, WhatsApp is the one scanned and saved under
        // BRALEVIK_THEME_APP.
        assertEquals("Whatsapp", SharedMemory.getString("BRALEVIK_THEME_APP"));

        // The gallery deletes the video and comes back: the list is scanned again.
        row.findViewById(R.id.btn_video).performClick();
        new File(Constants.WhatsAppVideoPath, "VID-1.mp4").delete();
        SharedMemory.setBoolean(true, "BRALEVIK_DELETE_FILE");
        // The flag is raised before the result for the exact intent the video button started comes
        // back. Afterwards the test expects a new scan and the flag cleared.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), Activity.RESULT_OK, null);
        // The rescan posts its results to the main looper, so the looper is drained before the row
        // is built again.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0 files", text(appRow(main), R.id.txt_whatsapp_videos));
        assertFalse(SharedMemory.getBoolean("BRALEVIK_DELETE_FILE"));
    }

    @Test
    public void switchingToTelegramRescansAndRecolours() throws Exception {
        // Telegram gets one 1000-byte image and one 200-byte cache file, so 1200 bytes is expected
        // in the Telegram storage label.
        makeFile(Constants.TelegramImagepath, "t.jpg", 1000);
        makeFile(Constants.TelegramCachePath, "c.webp", 200);
        MainActivity main = open();
        main.findViewById(R.id.btn_telegram).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Telegram", SharedMemory.getString("BRALEVIK_THEME_APP"));
        // The toolbar colour is read back from its ColorDrawable and must equal the Telegram
        // primary colour.
        assertEquals(mApp.getResources().getColor(R.color.colorPrimaryTg),
                ((ColorDrawable) main.findViewById(R.id.toolbar).getBackground()).getColor());
        assertTrue(main.findViewById(R.id.box_menu_top_telegram).isSelected());
        assertFalse(main.findViewById(R.id.box_menu_top_whatsapp).isSelected());
        View row = appRow(main);
        assertEquals("Telegram", text(row, R.id.txt_title_box));
        assertEquals("1 files", text(row, R.id.txt_whatsapp_images));
        // Only an image and a cache file exist for Telegram, yet the db field reads one file, so
        // for Telegram that field counts the cache file.
        assertEquals("1 files", text(row, R.id.txt_whatsapp_db));
        assertEquals(Util.convertStorage(1200), text(main.getWindow().getDecorView(), R.id.txt_storage_telegram));
    }

    @Test
    public void cleaningDeletesTickedCategoriesOnlyAndWritesHistory() {
        MainActivity main = open();
        CheckBox video = appRow(main).findViewById(R.id.check_video);
        assertTrue(video.isChecked());
        // Unticks the video category, which starts ticked as the line above checks.
        video.performClick();

        ListView list = main.findViewById(R.id.list_clean);
        // The row at position 2 holds the clear button. Its click opens a confirmation dialog, and
        // only the dialog's positive action starts the delete.
        list.getAdapter().getView(2, null, list).findViewById(R.id.btn_clear_files).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // Drains the delete's posted results before the files and the history are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(new File(Constants.WhatsAppImagepath, "IMG-1.jpg").exists());
        assertFalse(new File(Constants.WhatsAppImageSentPath, "IMG-2.jpg").exists());
        assertFalse(new File(Constants.WhatsAppDatabasePath, "msgstore.db.crypt12").exists());
        // The unticked video category keeps its file.
        assertTrue(new File(Constants.WhatsAppVideoPath, "VID-1.mp4").exists());

        List<CleaningHeader> history = HistoryService.getInstance(mApp).getHistory();
        assertEquals(1, history.size());
        assertEquals(mApp.getString(R.string.cleaning_type_manual), history.get(0).getTypeCleaning());
        // Five files go: two images, database, voice note and document. That is 2048 + 1024 + 512
        // + 300 + 100 = 3984 bytes, the 8080 total less the 4096 video.
        assertEquals(5, history.get(0).getFilesCleaning());
        assertEquals(Util.convertStorage(3984), history.get(0).getSizeCleaning());
        List<CleaningBody> bodies = HistoryBodyService.getInstance(mApp).getHistoryBy(history.get(0).getCode());
        // One body for each category that lost files: images, database, voice and documents.
        assertEquals(4, bodies.size());
        for (CleaningBody body : bodies) {
            // Only the image body is checked in detail, found by its item name imagen.
            if (body.getItemCleaning().equals("imagen")) {
                assertEquals(2, body.getFilesCleaning());
                assertEquals(R.drawable.whatsapp_image, body.getIconoleaning());
            }
        }

        View row = appRow(main);
        // The row reflects a scan made after the clean: images are empty and the video is still
        // counted.
        assertEquals("0 files", text(row, R.id.txt_whatsapp_images));
        assertEquals("1 files", text(row, R.id.txt_whatsapp_videos));
    }

    @Test
    public void appWithoutFilesGivesAnEmptyList() {
        SharedMemory.getInstance(mApp);
        // Line is chosen before the activity opens, and no Line files exist, so the scan finds
        // nothing.
        SharedMemory.setString("Line", "BRALEVIK_THEME_APP");
        MainActivity main = open();
        assertEquals(0, ((ListView) main.findViewById(R.id.list_clean)).getAdapter().getCount());
        // With an empty list the cleaning box stays visible and carries the nothing-to-clean
        // title.
        assertEquals(View.VISIBLE, main.findViewById(R.id.box_cleaning).getVisibility());
        assertEquals(mApp.getString(R.string.main_nothing_clean), text(main.getWindow().getDecorView(), R.id.title));
        assertEquals("0 B", text(main.getWindow().getDecorView(), R.id.txt_storage_line));
    }

    private MainActivity open() {
        // setup() takes the activity through create, start and resume. Draining the looper
        // afterwards delivers the scan results to the list.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** The app row of the list, built by its adapter. */
    private static View appRow(MainActivity main) {
        ListView list = main.findViewById(R.id.list_clean);
        // Asks the adapter for a fresh view on each call, so the view shows the adapter's current
        // data rather than a view already on screen.
        return list.getAdapter().getView(1, null, list);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Creates the folder chain and a zero-filled file of the given byte count; only the size
     * matters for the figures.
     */
    private static void makeFile(String dir, String name, int bytes) throws Exception {
        new File(dir).mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            out.write(new byte[bytes]);
        }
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
