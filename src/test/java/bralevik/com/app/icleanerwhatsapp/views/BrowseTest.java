/*
 * Drives the browsing screens under Robolectric with real files on the emulated external storage.
 * Before each test it writes two sent images, three received JPEGs and three voice notes. Each
 * test opens the gallery or the file list through the main screen's category buttons, then checks
 * what selection, copy, delete, the image viewer and the audio modal do to both the views and the
 * files on disk. AsyncTasks run inline, and the helpers idle the main looper after each step so
 * that posted work has run before any assertion. tearDown deletes the whole folder above
 * Constants.WhatsAppDatabasePath.
 */
package bralevik.com.app.icleanerwhatsapp.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.google.gson.Gson;

import bralevik.com.app.icleanerwhatsapp.MainActivity;
import bralevik.com.app.icleanerwhatsapp.R;
import bralevik.com.app.icleanerwhatsapp.helper.response.FilesApps;
import bralevik.com.app.icleanerwhatsapp.helper.utils.Constants;
import bralevik.com.app.icleanerwhatsapp.helper.utils.SharedMemory;
import bralevik.com.app.icleanerwhatsapp.modals.modalPlayAudio;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.Executor;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.util.DataSource;

import top.oply.opuslib.OpusService;

/**
 * Browsing (jobs 5-8): gallery tabs, selection, copy and delete; the file list; the image viewer;
 * the audio modal. Screens are opened from the main screen's category buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

    /**
     * Context used to build the Intents that start the audio modal directly.
     */
    private final Application mApp = RuntimeEnvironment.getApplication();
    /**
     * A dated subfolder of the voice path; the trailing slash lets a file name be appended
     * directly, as in mVoices + "PTT-1.opus".
     */
    private final String mVoices = Constants.WhatsAppVoicePath + "/201801/";

    @Before
    public void setUp() throws Exception {
        // Makes AsyncTask work run on the calling thread, so loading and deleting finish within
        // the call that started them; their results still post to the main looper, which the
        // helpers idle.
        ShadowPausedAsyncTask.overrideExecutor((Executor) Runnable::run);
        // Reports external storage as mounted, so storage checks in the screens see it as
        // available.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Sent images are 100 zero bytes, not decodable pictures; counting and copying need no
        // more.
        makeFile(Constants.WhatsAppImageSentPath, "S1.jpg");
        makeFile(Constants.WhatsAppImageSentPath, "S2.jpg");
        // Received images are real JPEGs because the viewer test decodes one.
        for (String name : new String[]{"R1.jpg", "R2.jpg", "R3.jpg"})
            makeImage(Constants.WhatsAppImagepath, name);
        // Three formats: opus goes through OpusService, mp3 through MediaPlayer, and amr gets no
        // play box. None of them holds real audio; playback relies on the info registered with
        // ShadowMediaPlayer.
        for (String name : new String[]{"PTT-1.opus", "PTT-2.mp3", "PTT-3.amr"})
            makeFile(mVoices, name);
    }

    @After
    public void tearDown() {
        // Removes the folders written by setUp so that the counts in the next test start from the
        // same files.
        deleteAll(new File(Constants.WhatsAppDatabasePath).getParentFile());
    }

    @Test
    public void imagesOpenInSentAndReceivedTabsWithCounts() {
        GalleryActivity gallery = open(R.id.btn_img, GalleryActivity.class);
        TabLayout tabs = gallery.findViewById(R.id.tabs);
        // Each tab label carries its file count: two sent, three received.
        assertEquals("Sent (2)", tabs.getTabAt(0).getText().toString());
        assertEquals("Received (3)", tabs.getTabAt(1).getText().toString());
        // The sent grid's adapter holds exactly the two sent files.
        assertEquals(2, ((RecyclerView) gallery.findViewById(R.id.rv_send)).getAdapter().getItemCount());
    }

    @Test
    public void selectAllAndCopyPutsTheSentImagesUnderDcim() {
        GalleryActivity gallery = open(R.id.btn_img, GalleryActivity.class);
        // Enters select mode and ticks select-all, so both sent images are selected.
        selectAll(gallery, R.id.rv_send);
        shadowOf(gallery).clickMenuItem(R.id.action_move);
        confirm();

        // The copy target is the camera folder under the public DCIM directory.
        File camera = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), Constants.DIRECTOR_CAMERA);
        // Exactly two entries, so the copy added nothing besides the selected files.
        assertEquals(2, camera.list().length);
        assertTrue(new File(camera, "S1.jpg").exists() && new File(camera, "S2.jpg").exists());
        // After the copy the select-all box is hidden again, which means select mode has ended.
        assertEquals(View.GONE, gallery.findViewById(R.id.check_all).getVisibility());
    }

    @Test
    public void backLeavesSelectModeThenSelectAllDeletesExactlyTheReceivedImages() {
        GalleryActivity gallery = open(R.id.btn_img, GalleryActivity.class);
        ((ViewPager) gallery.findViewById(R.id.pager)).setCurrentItem(1);
        RecyclerView grid = gallery.findViewById(R.id.rv_received);
        // A 1000 ms press counts as a long press and enters select mode with item 1 selected.
        touch(grid, 1, 1000);
        // A 0 ms press is a tap.
        touch(grid, 2, 0);
        // In select mode a tap selects too, without opening the viewer.
        assertEquals("2", text(gallery.getWindow().getDecorView(), R.id.txt_title_app));
        // A tap in select mode must not start the viewer.
        assertNull(shadowOf(gallery).getNextStartedActivity());
        // The first back press only leaves select mode; the activity stays open.
        gallery.onBackPressed();
        assertFalse(gallery.isFinishing());
        assertEquals(View.GONE, gallery.findViewById(R.id.check_all).getVisibility());

        selectAll(gallery, R.id.rv_received);
        shadowOf(gallery).clickMenuItem(R.id.action_delete);
        confirm();

        // Only plain files are counted, so any subfolder of the received path does not spoil the
        // count of zero.
        assertEquals(0, new File(Constants.WhatsAppImagepath).listFiles(File::isFile).length);
        // Deleting from the received tab leaves the sent files untouched.
        assertEquals(2, new File(Constants.WhatsAppImageSentPath).list().length);
        assertEquals("Received (0)", ((TabLayout) gallery.findViewById(R.id.tabs)).getTabAt(1).getText().toString());
        assertEquals(0, grid.getAdapter().getItemCount());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real decoding, as on a device
    public void viewerDeletesTheShownImageAndShowsThePreviousOne() {
        GalleryActivity gallery = open(R.id.btn_img, GalleryActivity.class);
        ((ViewPager) gallery.findViewById(R.id.pager)).setCurrentItem(1);
        RecyclerView grid = gallery.findViewById(R.id.rv_received);
        // A plain tap outside select mode opens the viewer on item 2.
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        // The gallery hands its file list to the viewer through SharedMemory as JSON; entry 2 is
        // the path of the tapped image.
        String shown = new Gson().fromJson(SharedMemory.getString("BRALEVIK_INFO_FILES_LIST"), FilesApps[].class)[2].getmPath();

        ViewImageActivity viewer = start(shadowOf(gallery).getNextStartedActivity(), ViewImageActivity.class);
        ViewPager pager = viewer.findViewById(R.id.pager);
        // The viewer opens on the tapped position, not on the first page.
        assertEquals(2, pager.getCurrentItem());
        // Drawing the page makes SubsamplingScaleImageView decode the image; the NATIVE graphics
        // mode supplies real decoding for this.
        assertTrue(shownPicture(pager).isImageLoaded());
        // Delete in the viewer acts at once, with no confirmation dialog.
        shadowOf(viewer).clickMenuItem(R.id.action_delete);

        assertFalse(new File(shown).exists());
        // The pager goes from 3 pages to 2 and moves from index 2 back to 1, the previous image.
        // The gallery grid and its tab label follow, showing the change reaches the screen behind
        // the viewer.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals("Received (2)", ((TabLayout) gallery.findViewById(R.id.tabs)).getTabAt(1).getText().toString());
    }

    @Test
    public void fileListDeletesOneFileAndPlaysAnother() {
        // The notes button opens the file list over the three voice files.
        ViewFileActivity files = open(R.id.btn_notes, ViewFileActivity.class);
        ListView list = files.findViewById(R.id.list_files);
        assertEquals(3, list.getCount());
        // The row's delete button removes the file and the row at once, with no confirmation.
        row(list, indexOf(list, "PTT-1.opus")).findViewById(R.id.btn_delete).performClick();
        assertFalse(new File(mVoices + "PTT-1.opus").exists());
        assertEquals(2, list.getCount());

        // Only the formats the modal plays get a play box.
        assertEquals(View.GONE, row(list, indexOf(list, "PTT-3.amr")).findViewById(R.id.box_play).getVisibility());
        // Tapping the play box starts the audio modal with the file's path and name as extras.
        row(list, indexOf(list, "PTT-2.mp3")).findViewById(R.id.box_play).performClick();
        Intent play = shadowOf(files).getNextStartedActivity();
        String path = mVoices + "PTT-2.mp3";
        assertEquals(path, play.getStringExtra("dir_file"));
        assertEquals("PTT-2.mp3", play.getStringExtra("name_file"));

        // Registers a 5000 ms duration for the mp3 path, so the shadow player can prepare it
        // without real audio.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(5000, 0));
        // Single-element array because a lambda cannot assign a local variable; it keeps the
        // shadow of the player the modal creates.
        ShadowMediaPlayer[] player = new ShadowMediaPlayer[1];
        ShadowMediaPlayer.setCreateListener((created, shadow) -> player[0] = strict(shadow));
        assertEquals(modalPlayAudio.class.getName(), play.getComponent().getClassName());
        ActivityController<modalPlayAudio> modal = Robolectric.buildActivity(modalPlayAudio.class, play).setup();
        // Before any time has passed, the clock shows zero against the 5 s duration.
        assertEquals("00:00 / 00:00:05", text(modal.get().getWindow().getDecorView(), R.id.txt_time_audio));
        // Advancing the paused looper clock by 2 s also advances the shadow player's position, and
        // the modal's clock text follows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("00:00:02 / 00:00:05", text(modal.get().getWindow().getDecorView(), R.id.txt_time_audio));

        // Closing releases the player, and the clock no longer asks it for the time.
        modal.get().findViewById(R.id.btn_close_modal).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(modal.get().isFinishing());
        modal.destroy();
        // END is the state after release(), so closing the modal released its player.
        assertEquals(ShadowMediaPlayer.State.END, player[0].getState());
        // Runs the clock on after release; a strict player would fail the test if the clock still
        // read the position from it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void audioThatCannotPlayLeavesThePlayerAloneAndTheModalCloses() {
        // Every player created in this test fails on a call a device would refuse in its current
        // state.
        ShadowMediaPlayer.setCreateListener((created, shadow) -> strict(shadow));
        String path = mVoices + "PTT-2.mp3";
        // setDataSource on this path throws IOException, so the player never becomes prepared.
        ShadowMediaPlayer.addException(DataSource.toDataSource(path), new IOException("unreadable"));
        modalPlayAudio mp3 = start(new Intent(mApp, modalPlayAudio.class)
                .putExtra("dir_file", path).putExtra("name_file", "PTT-2.mp3"), modalPlayAudio.class);
        // Pressing play on a player that could not load must not call it in an invalid state.
        mp3.findViewById(R.id.btn_play_modal_audio).performClick();

        // A format the modal does not play: closing still works.
        ActivityController<modalPlayAudio> amr = Robolectric.buildActivity(modalPlayAudio.class, new Intent(mApp, modalPlayAudio.class)
                .putExtra("dir_file", mVoices + "PTT-3.amr").putExtra("name_file", "PTT-3.amr")).setup();
        amr.get().findViewById(R.id.btn_close_modal).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(amr.get().isFinishing());
        amr.destroy();
    }

    /** A player that fails the test when it is used in a state a device refuses. */
    private static ShadowMediaPlayer strict(ShadowMediaPlayer shadow) {
        // With ASSERT, a call in an invalid state throws an assertion error instead of being
        // quietly ignored or logged.
        shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);
        return shadow;
    }

    @Test
    public void opusPlaysThroughTheServiceWhoseEventsDriveTheModal() {
        String path = mVoices + "PTT-1.opus";
        // 3000 ms is registered for the opus path; the expected total below reads 00:03.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(3000, 0));
        modalPlayAudio modal = start(new Intent(mApp, modalPlayAudio.class)
                .putExtra("dir_file", path).putExtra("name_file", "PTT-1.opus"), modalPlayAudio.class);

        // For opus the modal starts OpusService instead of playing the file itself.
        Intent play = shadowOf(mApp).getNextStartedService();
        // Building and starting the service by hand lets its events reach the modal.
        Robolectric.buildService(OpusService.class, play).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // After 1.5 s the clock shows one elapsed second against three.
        assertEquals("00:01 / 00:03", text(modal.getWindow().getDecorView(), R.id.txt_time_audio));
    }

    /** Opens the screen a category button of the main screen's app row starts. */
    private <T extends Activity> T open(int button, Class<T> screen) {
        // A fresh MainActivity for each call; idling lets its list fill before it is read.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = main.findViewById(R.id.list_clean);
        // Row 1 of the main list is the app row with the category buttons. getView with a null
        // convertView builds a new row view, and its button still starts the screen.
        list.getAdapter().getView(1, null, list).findViewById(button).performClick();
        return start(shadowOf(main).getNextStartedActivity(), screen);
    }

    private static <T extends Activity> T start(Intent intent, Class<T> screen) {
        // Checks the intent's target first, so a wrong screen fails here with a clear message.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Long-presses one grid item (select mode), then ticks the select-all box. */
    private static void selectAll(GalleryActivity gallery, int grid) {
        // Long-presses item 0 to enter select mode; the select-all box appears only in that mode.
        touch(gallery.findViewById(grid), 0, 1000);
        assertEquals(View.VISIBLE, gallery.findViewById(R.id.check_all).getVisibility());
        gallery.findViewById(R.id.check_all).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses a grid item for the given time (1 s is a long press, 0 a tap). */
    private static void touch(RecyclerView grid, int position, long millis) {
        // Runs briefly pending layout and earlier callbacks so that the item has its position
        // before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        View item = grid.findViewHolderForAdapterPosition(position).itemView;
        // The item's centre in the grid's coordinates, since getLeft and getTop are relative to
        // its parent.
        float x = item.getLeft() + item.getWidth() / 2f, y = item.getTop() + item.getHeight() / 2f;
        // SystemClock follows Robolectric's paused clock, so idleFor below really makes the press
        // last that long.
        long down = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Holding 1000 ms passes the long-press timeout and fires a long click; 0 gives a plain
        // tap on ACTION_UP.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        grid.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void confirm() {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Linear search by file name; it fails with the missing name, so a wrong row count is easy to
     * read.
     */
    private static int indexOf(ListView list, String name) {
        for (int i = 0; i < list.getCount(); i++)
            if (((FilesApps) list.getItemAtPosition(i)).getmName().equals(name)) return i;
        throw new AssertionError(name);
    }

    private static View row(ListView list, int position) {
        // Builds a new row view from the adapter, so its contents reflect the adapter's current
        // data.
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The picture of the viewer's current page, drawn once so that it loads its tiles. */
    private static SubsamplingScaleImageView shownPicture(ViewPager pager) {
        // The pager scrolls by whole pages, so the current page is the child whose left edge
        // equals the scroll offset.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() == pager.getScrollX()) {
                SubsamplingScaleImageView picture = page.findViewById(R.id.img_touchview);
                shadowOf(Looper.getMainLooper()).idle();
                // Drawing onto a bitmap the size of the view starts tile loading; the idle after
                // it delivers the decoded tiles.
                picture.draw(new Canvas(Bitmap.createBitmap(picture.getWidth(), picture.getHeight(), Bitmap.Config.ARGB_8888)));
                shadowOf(Looper.getMainLooper()).idle();
                return picture;
            }
        }
        throw new AssertionError("no current page");
    }

    private static void makeImage(String dir, String name) throws Exception {
        new File(dir).mkdirs();
        // A 40 by 30 black RGB JPEG written with desktop ImageIO, which runs in the test JVM.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", new File(dir, name));
    }

    private static void makeFile(String dir, String name) throws Exception {
        new File(dir).mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            // 100 zero bytes: a file with content but no valid format.
            out.write(new byte[100]);
        }
    }

    /**
     * Deletes children before the folder because File.delete fails on a non-empty directory;
     * listFiles gives null for plain files and missing paths, which ends the recursion.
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
