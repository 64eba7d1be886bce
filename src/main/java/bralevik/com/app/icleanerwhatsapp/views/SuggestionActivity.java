/*
 * Collects an e-mail address and a message, checks them, and asks SuggestionPresenter to send them
 * while a loading indicator shows. The presenter reports back through onSuccess or onError, and
 * both remove the indicator.
 */
package bralevik.com.app.icleanerwhatsapp.views;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;

import bralevik.com.app.icleanerwhatsapp.R;
import bralevik.com.app.icleanerwhatsapp.base.BaseActivity;
import bralevik.com.app.icleanerwhatsapp.contracts.SuggestionContract;
import bralevik.com.app.icleanerwhatsapp.helper.utils.Util;
import bralevik.com.app.icleanerwhatsapp.presenters.SuggestionPresenter;

/**
 * Form that sends the user's e-mail and suggestion by mail through SuggestionPresenter.
 */
public class SuggestionActivity extends BaseActivity<SuggestionPresenter> implements SuggestionContract.View {

    //View
    private EditText mEmail;
    private EditText mMessage;

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {

        mEmail = (EditText) findViewById(R.id.edit_email);
        mMessage = (EditText) findViewById(R.id.edit_message);

        findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tapSend();
            }
        });
    }

    /**
     * Sends only a well-formed e-mail with a message; otherwise the field shows the error.
     */
    protected void tapSend() {
        // Both inputs are trimmed, so a message of only spaces counts as empty and is refused.
        String email = mEmail.getText().toString().trim();
        String message = mMessage.getText().toString().trim();

        // The e-mail is checked first, so when both fields are wrong only the e-mail error shows
        // until it is corrected.
        if (!Util.checkEmail(email)) {
            mEmail.setError(getString(R.string.suggestion_error_email));
            return;
        }
        if (message.isEmpty()) {
            mMessage.setError(getString(R.string.suggestion_error_message));
            return;
        }

        // Shown before sendEmail, so it is already in place however quickly the presenter answers.
        showLoadingIndicator(R.string.suggestion_sending, R.string.loading_message, true);
        getPresenter().sendEmail(email, message);
    }

    @Override
    public void onSuccess() {
        dismissLoadingIndicator();
        showMessage(getString(R.string.suggestion_thanks));
        // The fields are cleared only on success; after an error they keep their text so the user
        // can send again.
        mEmail.setText("");
        mMessage.setText("");
    }

    @Override
    public void onError(String msgError) {
        dismissLoadingIndicator();
        showMessage(msgError);
    }

    @Override
    public void injectDependency() {
        getComponent().inject(this);
    }

    @Override
    public int getContentRes() {
        return R.layout.activity_suggestion;
    }

    @Override
    public boolean setToolbar() {
        return true;
    }

    @Override
    public boolean setHomeAsUpEnabled() {
        return true;
    }

    @Override
    public boolean isDrawer() {
        return false;
    }
}
