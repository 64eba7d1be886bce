package bralevik.com.app.icleanerwhatsapp.helper.utils;

import java.util.Properties;

import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

/**
 * Sends a plain text mail over SMTP with the account it is given. The mail.smtp.host and
 * mail.smtp.port system properties take the place of the default server.
 */
public class Mail extends Authenticator {

    /**
     * Used only when the mail.smtp.host or mail.smtp.port system property is unset.
     */
    private static final String HOST = "smtp.gmail.com";
    private static final String PORT = "587";

    private String mUser;
    private String mPassword;
    private String[] mTo;
    private String mFrom;
    private String mSubject;
    private String mBody;

    public Mail(String user, String password) {
        mUser = user;
        mPassword = password;
    }

    public void setTo(String[] to) {
        mTo = to;
    }

    public void setFrom(String from) {
        mFrom = from;
    }

    public void setSubject(String subject) {
        mSubject = subject;
    }

    public void setBody(String body) {
        mBody = body;
    }

    /**
     * Blocks until the server has taken the mail; must run off the UI thread.
     */
    public void send() throws MessagingException {
        Properties props = new Properties();
        props.put("mail.smtp.host", System.getProperty("mail.smtp.host", HOST));
        props.put("mail.smtp.port", System.getProperty("mail.smtp.port", PORT));
        // With auth on, the session asks getPasswordAuthentication for the user and password.
        props.put("mail.smtp.auth", "true");
        // TLS is used whenever the server offers it.
        props.put("mail.smtp.starttls.enable", "true");
        // Both values are in milliseconds. A silent server makes send fail with a
        // MessagingException after 10 s instead of hanging.
        props.put("mail.smtp.connectiontimeout", "10000");
        props.put("mail.smtp.timeout", "10000");

        MimeMessage msg = new MimeMessage(Session.getInstance(props, this));
        msg.setFrom(new InternetAddress(mFrom));
        // setTo must be called first. A malformed address throws AddressException, which is a
        // MessagingException, before anything is sent.
        InternetAddress[] to = new InternetAddress[mTo.length];
        for (int i = 0; i < mTo.length; i++) {
            to[i] = new InternetAddress(mTo[i]);
        }
        msg.setRecipients(Message.RecipientType.TO, to);
        msg.setSubject(mSubject, "UTF-8");
        msg.setText(mBody, "UTF-8");

        Transport.send(msg);
    }

    @Override
    protected PasswordAuthentication getPasswordAuthentication() {
        // Called by the session when the server asks to log in.
        return new PasswordAuthentication(mUser, mPassword);
    }
}
