/*
 * Sends the user's suggestion as an email through the Mail helper on a background AsyncTask and
 * reports the outcome to the view. The worker returns "ok" on success or the exception message on
 * failure, and onPostExecute, which runs on the UI thread, turns that string into onSuccess or
 * onError.
 */
package bralevik.com.app.icleanerwhatsapp.presenters;

import android.os.AsyncTask;

import bralevik.com.app.icleanerwhatsapp.base.BasePresenter;
import bralevik.com.app.icleanerwhatsapp.contracts.SuggestionContract;
import bralevik.com.app.icleanerwhatsapp.helper.utils.Mail;

import javax.inject.Inject;

public class SuggestionPresenter extends BasePresenter<SuggestionContract.View>
        implements SuggestionContract.Presenter {

    @Inject
    public SuggestionPresenter() {
    }

    @Override
    public void sendEmail(final String email, final String message) {

        new AsyncTask<String, String, String>() {

            @Override
            protected String doInBackground(String... strings) {

                Mail m = new Mail("no_reply@mailer.example", "MAIL_PASSWORD_PLACEHOLDER");

                String[] toArr = {"feedback@inbox.example"};
                m.setTo(toArr);
                m.setFrom("no_reply@mailer.example");
                m.setSubject("NUEVA SUGERENCIA - WAppCleaner");
                // For email x and message y, the body is the email line, an empty line, then "
                // Sugerencia: y".
                m.setBody("Correo Electrónico: " + email + "\n\n Sugerencia: " + message);

                try {
                    m.send();
                    return "ok";
                } catch (Exception e) {
                    // A failure without a message yields null here, which onPostExecute reports
                    // through onError because it does not equal "ok".
                    return e.getMessage();
                }
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                if ("ok".equals(s)) {
                    getView().onSuccess();
                } else {
                    getView().onError(s);
                }
            }
        }.execute();


    }


}
