package bralevik.com.app.icleanerwhatsapp.manager;

import android.os.AsyncTask;

import bralevik.com.app.icleanerwhatsapp.R;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the version shown on the store page of this app off the UI thread. The result is a dotted
 * numeric version, or "nothing" when the page cannot be read or holds no version.
 */
public class versionManager extends AsyncTask<Void, Void, String> {

    /**
     * The store page, unless the system property icleaner.store.url points elsewhere.
     */
    private static final String STORE_URL = "https://play.google.com/store/apps/details?id="
            + R.class.getPackage().getName();

    /**
     * The version follows the softwareVersion mark of the page.
     */
    private static final Pattern VERSION = Pattern.compile("softwareVersion\"[^>]*>\\s*([0-9]+(\\.[0-9]+)+)");

    @Override
    protected String doInBackground(Void... voids) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(
                    System.getProperty("icleaner.store.url", STORE_URL)).openConnection();
            // Both timeouts are ten seconds, so a stalled store page ends in the catch with
            // "nothing" rather than leaving the task hanging.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);

            StringBuilder page = new StringBuilder();
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
            try {
                String line;
                while ((line = reader.readLine()) != null) {
                    // Line breaks are put back so the page keeps its shape. The pattern's [^>]*
                    // and \s* can still match across them.
                    page.append(line).append('\n');
                }
            } finally {
                reader.close();
                connection.disconnect();
            }

            Matcher matcher = VERSION.matcher(page);
            // Only the first match counts. The group needs at least one dot, so "2.1.0" matches
            // and a bare "21" does not.
            if (matcher.find()) {
                return matcher.group(1);
            }
        } catch (Exception e) {
            // Any failure here, such as a malformed URL from the property or an I/O error while
            // reading, falls through to "nothing".
            e.printStackTrace();
        }
        return "nothing";
    }
}
