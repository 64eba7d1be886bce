/*
 * Loads the body rows of one cleaning-history entry and passes them to the view's onSuccess.
 * HistoryBodyService is reached by casting the attached view to Context, so the view must be an
 * Android Context and be attached before getHistoryBy runs.
 */
package bralevik.com.app.icleanerwhatsapp.presenters;

import android.content.Context;

import bralevik.com.app.icleanerwhatsapp.base.BasePresenter;
import bralevik.com.app.icleanerwhatsapp.contracts.HistoryBodyContract;
import bralevik.com.app.icleanerwhatsapp.helper.db.Services.HistoryBodyService;

import javax.inject.Inject;

public class HistoryBodyPresenter extends BasePresenter<HistoryBodyContract.View>
        implements HistoryBodyContract.Presenter {

    @Inject
    public HistoryBodyPresenter() {
    }

    @Override
    public void getHistory() {

    }

    /**
     * Lists the body rows of the given header code; codeBody is not used.
     */
    @Override
    public void getHistoryBy(String codeHeader, String codeBody) {
        // A view that is not a Context fails here with a ClassCastException before the service is
        // reached.
        getView().onSuccess(HistoryBodyService.getInstance((Context) getView()).getHistoryBy(codeHeader));
    }

    @Override
    public void deleteHistory(int id) {

    }
}
