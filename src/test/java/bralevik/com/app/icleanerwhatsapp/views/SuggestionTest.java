/*
 * Checks the suggestion form against an in-process GreenMail SMTP server on a free local port,
 * with the mail.smtp.host and mail.smtp.port system properties pointing at it. setUp reaches the
 * form the way a user does, through the main screen's drawer. The tests check one delivered mail
 * with its subject and body, field errors that stop sending, and an error toast when the port
 * refuses connections. tearDown stops the server and clears both properties so that later tests
 * see neither.
 */
package bralevik.com.app.icleanerwhatsapp.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.widget.EditText;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import bralevik.com.app.icleanerwhatsapp.MainActivity;
import bralevik.com.app.icleanerwhatsapp.R;

import java.net.ServerSocket;

import javax.mail.internet.MimeMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/**
 * The suggestion form against a local SMTP server (GreenMail on 127.0.0.1).
 */
@RunWith(RobolectricTestRunner.class)
public class SuggestionTest {

    private GreenMail mServer;
    private SuggestionActivity mActivity;

    @Before
    public void setUp() {
        // Port 0 with dynamicPort lets GreenMail pick a free port, so parallel or repeated runs do
        // not clash.
        mServer = new GreenMail(new ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_SMTP).dynamicPort());
        mServer.start();
        // The account SuggestionPresenter signs in with.
        mServer.setUser("no_reply@mailer.example", "MAIL_PASSWORD_PLACEHOLDER");
        System.setProperty("mail.smtp.host", "127.0.0.1");
        // The port is read only after start, once it has been chosen.
        System.setProperty("mail.smtp.port", String.valueOf(mServer.getSmtp().getPort()));
        // The send runs on the calling thread, so a click has finished it when it returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Opened from the drawer of the main screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_suggestion, 0);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SuggestionActivity.class.getName(), next.getComponent().getClassName());
        // The form is built from the intent the drawer item started.
        mActivity = Robolectric.buildActivity(SuggestionActivity.class, next).setup().get();
    }

    @After
    public void tearDown() {
        mServer.stop();
        System.clearProperty("mail.smtp.host");
        System.clearProperty("mail.smtp.port");
    }

    private void send(String email, String message) {
        ((EditText) mActivity.findViewById(R.id.edit_email)).setText(email);
        ((EditText) mActivity.findViewById(R.id.edit_message)).setText(message);
        mActivity.findViewById(R.id.btn_send).performClick();
        // Idling delivers the toast and the dialog dismissal posted after the send.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void validFormDeliversOneMail() throws Exception {
        send("user@example.com", "Add dark mode");

        MimeMessage[] received = mServer.getReceivedMessages();
        // Exactly one mail, so a click does not send twice.
        assertEquals(1, received.length);
        assertEquals("NUEVA SUGERENCIA - WAppCleaner", received[0].getSubject());
        String body = (String) received[0].getContent();
        // The body must carry both the sender's address and the message; it is shown in the
        // assertion message on failure.
        assertTrue(body, body.contains("user@example.com") && body.contains("Add dark mode"));
        assertEquals(mActivity.getString(R.string.suggestion_thanks), ShadowToast.getTextOfLatestToast());
        // The "sending" dialog was shown, and is gone once the mail is out.
        ProgressDialog sending = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals(mActivity.getString(R.string.suggestion_sending), shadowOf(sending).getTitle().toString());
        // The sending dialog is dismissed once the send has finished.
        assertFalse(sending.isShowing());
        // A successful send clears the message field.
        assertEquals("", ((EditText) mActivity.findViewById(R.id.edit_message)).getText().toString());
    }

    @Test
    public void badEmailOrEmptyMessageSendsNothing() {
        // An address without a valid form sets an error on the email field.
        send("not-an-email", "Add dark mode");
        assertEquals(mActivity.getString(R.string.suggestion_error_email),
                ((EditText) mActivity.findViewById(R.id.edit_email)).getError().toString());

        // A message of only spaces counts as empty.
        send("user@example.com", "  ");
        assertEquals(mActivity.getString(R.string.suggestion_error_message),
                ((EditText) mActivity.findViewById(R.id.edit_message)).getError().toString());

        // Neither invalid form reached the server.
        assertEquals(0, mServer.getReceivedMessages().length);
    }

    @Test
    public void sendErrorReachesTheScreen() throws Exception {
        int closedPort;
        // Binding port 0 yields a free port, and closing the socket leaves nothing listening
        // there, so connecting is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty("mail.smtp.port", String.valueOf(closedPort));

        send("user@example.com", "Add dark mode");

        String toast = ShadowToast.getTextOfLatestToast();
        assertNotNull(toast);
        // The toast carries the failure text, which names the refused port.
        assertTrue(toast, toast.contains(String.valueOf(closedPort)));
    }
}
