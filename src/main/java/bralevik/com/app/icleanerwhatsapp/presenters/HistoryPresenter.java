/*
 * Lists cleaning-history headers and deletes them, either one by id or a given list, reaching
 * HistoryService through the attached view cast to Context. After each delete the list is reloaded
 * through getHistory, so the view always receives the updated list through onSuccess instead of a
 * separate delete callback.
 */
package bralevik.com.app.icleanerwhatsapp.presenters;

import android.content.Context;

import bralevik.com.app.icleanerwhatsapp.base.BasePresenter;
import bralevik.com.app.icleanerwhatsapp.contracts.HistoryContract;
import bralevik.com.app.icleanerwhatsapp.helper.db.Services.HistoryService;
import bralevik.com.app.icleanerwhatsapp.helper.db.Tables.CleaningHeader;

import java.util.List;

import javax.inject.Inject;

public class HistoryPresenter extends BasePresenter<HistoryContract.View>
        implements HistoryContract.Presenter {

    @Inject
    public HistoryPresenter() {
    }

    @Override
    public void getHistory() {
        // The attached view is an Activity, so it serves as the Context.
        getView().onSuccess(HistoryService.getInstance((Context) getView()).getHistory());
    }

    @Override
    public void deleteHistory(int id) {
        HistoryService.getInstance((Context) getView()).deleteHistory(id);
        // Reloading right after the delete keeps the view's list matching what the database now
        // holds.
        getHistory();
    }

    @Override
    public void deleteAllHistory(List<CleaningHeader> header) {
        HistoryService.getInstance((Context) getView()).deleteAllHistory(header);
        getHistory();
    }



}
