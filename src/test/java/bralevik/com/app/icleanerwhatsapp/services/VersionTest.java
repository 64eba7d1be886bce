/*
 * Tests VersionAppJobService against a local HTTP server whose page holds a version number,
 * reached through the icleaner.store.url system property. serve starts the server and points the
 * property at it, while setUp points it at a port just freed so nothing answers. runJob starts the
 * service, and finished polls until the job reports done and checks that a next run is pending as
 * job 0. The cases cover a newer version, the same version, no server, no network and a delayed
 * answer. They also check that the main screen schedules the job and that About shows the manifest
 * version.
 */
package bralevik.com.app.icleanerwhatsapp.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import bralevik.com.app.icleanerwhatsapp.R;
import bralevik.com.app.icleanerwhatsapp.MainActivity;
import bralevik.com.app.icleanerwhatsapp.manager.versionManager;
import bralevik.com.app.icleanerwhatsapp.modals.modalBraleVik;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The version check against a store page served on 127.0.0.1, its first scheduling by the main
 * screen, and About from the drawer.
 */
@RunWith(RobolectricTestRunner.class)
public class VersionTest {

    private final Application mApp = RuntimeEnvironment.getApplication();
    /**
     * Null until serve runs; tearDown stops it only when set.
     */
    private HttpServer mServer;

    /** By default the store address is a closed port on this machine. */
    @Before
    public void setUp() throws Exception {
        int closedPort;
        // Binding port 0 takes a free port, and closing the socket at once leaves that port with
        // no listener, so connections to it are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty("icleaner.store.url", "http://127.0.0.1:" + closedPort + "/");
    }

    @After
    public void tearDown() {
        // Stops the server with no grace delay.
        if (mServer != null) mServer.stop(0);
        // Cleared so no address leaks into the next test; setUp sets it afresh anyway.
        System.clearProperty("icleaner.store.url");
    }

    /** Serves a store page that shows the given version. */
    private void serve(String version) throws Exception {
        serve(version, new CountDownLatch(0));
    }

    /** Serves the page once the gate opens, or after five seconds. */
    private void serve(String version, CountDownLatch gate) throws Exception {
        // The version has spaces around it inside the softwareVersion div. The same-version case
        // still expects a match, so the reader has to trim it.
        final byte[] page = ("<html><div class=\"info\"><div itemprop=\"softwareVersion\"> " + version
                + " </div></div></html>").getBytes("UTF-8");
        // Port 0 on the loopback address lets the system pick a free port, read back below for the
        // URL. A backlog of 0 takes the system default.
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        mServer.createContext("/", exchange -> {
            try {
                // Blocks this server thread until the gate opens, or for at most five seconds. The
                // default gate has count 0 and passes at once, and the await result is ignored, so
                // the page is sent either way.
                gate.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            // Sends the exact length, so the body is written in full with no chunking.
            exchange.sendResponseHeaders(200, page.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(page);
            }
        });
        mServer.start();
        // The URL carries a store details path with this app's package name as the id query.
        System.setProperty("icleaner.store.url", "http://127.0.0.1:" + mServer.getAddress().getPort()
                + "/store/apps/details?id=" + mApp.getPackageName());
    }

    /** Runs the job once and checks that it finished and scheduled the next run. */
    private ShadowNotificationManager runJob() throws Exception {
        VersionAppJobService service = Robolectric.setupService(VersionAppJobService.class);
        // Starts with null job parameters; these tests never read them.
        service.onStartJob(null);
        return finished(service);
    }

    /** Waits for the page to be read off the main thread, then for the job to finish. */
    private ShadowNotificationManager finished(VersionAppJobService service) throws Exception {
        // Up to 1000 rounds of 10 ms, about ten seconds. Each round drains the main looper so
        // results posted by the background read are delivered, and the loop stops as soon as the
        // job reports finished.
        for (int i = 0; i < 1000 && !shadowOf(service).getIsJobFinished(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(shadowOf(service).getIsJobFinished());
        // Job id 0 must be pending again after the run, whatever the outcome.
        JobInfo next = ((JobScheduler) mApp.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getPendingJob(0);
        assertNotNull(next);
        assertEquals(VersionAppJobService.class.getName(), next.getService().getClassName());
        return shadowOf((NotificationManager) mApp.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    @Test
    public void newerVersionPostsNotification() throws Exception {
        serve("1.4.0");

        ShadowNotificationManager notifications = runJob();

        assertEquals(1, notifications.size());
        Notification notification = notifications.getAllNotifications().get(0);
        // Inflates the notification's RemoteViews into a throwaway FrameLayout to read its text
        // view.
        TextView text = notification.contentView.apply(mApp, new FrameLayout(mApp)).findViewById(R.id.text);
        assertTrue(text.getText().toString(), text.getText().toString().contains("1.4.0"));
    }

    @Test
    public void jobLeavesTheMainThreadFreeWhileTheStoreAnswers() throws Exception {
        CountDownLatch gate = new CountDownLatch(1);
        serve("1.4.0", gate);
        VersionAppJobService service = Robolectric.setupService(VersionAppJobService.class);

        service.onStartJob(null);
        // Checked while the server still holds the answer: the job is not yet finished, so
        // onStartJob returned without waiting for the page.
        assertFalse(shadowOf(service).getIsJobFinished());
        gate.countDown();

        assertEquals(1, finished(service).size());
    }

    @Test
    public void sameVersionPostsNothing() throws Exception {
        // 1.3.5 is the manifest version, as aboutShowsManifestVersion checks, so an equal version
        // posts no notification.
        serve("1.3.5");

        assertEquals(0, runJob().size());
    }

    @Test
    public void unreachableStoreGivesNothing() throws Exception {
        // With nothing listening, versionManager yields the string nothing; get() blocks until the
        // task's result is ready.
        assertEquals("nothing", new versionManager().execute().get());
        assertEquals(0, runJob().size());
    }

    @Test
    public void offlineJobStillReschedules() throws Exception {
        // Leaves the device with no active default network.
        shadowOf((ConnectivityManager) mApp.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);

        // Even offline the job must finish, and finished still requires a next run pending.
        assertEquals(0, runJob().size());
    }

    /** Opens the main screen as the app does; its scan runs at once. */
    private MainActivity openMain() {
        // Runs the main screen's scan inline so opening it completes within setup.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void firstRunSetupSchedulesTheCheck() {
        // Opening the main screen is enough for job 0 to be pending with the version service.
        openMain();

        JobInfo job = ((JobScheduler) mApp.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getPendingJob(0);
        assertNotNull(job);
        assertEquals(VersionAppJobService.class.getName(), job.getService().getClassName());
    }

    @Test
    public void aboutShowsManifestVersion() {
        MainActivity main = openMain();
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_about, 0);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(modalBraleVik.class.getName(), next.getComponent().getClassName());

        modalBraleVik about = Robolectric.buildActivity(modalBraleVik.class, next).setup().get();

        TextView version = about.findViewById(R.id.txt_title_app_two);
        // The version string from the manifest, 1.3.5, is placed into the icleaner_version format.
        assertEquals(String.format(about.getString(R.string.icleaner_version), "1.3.5"), version.getText().toString());
    }
}
