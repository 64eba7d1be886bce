package bralevik.com.app.icleanerwhatsapp.presenters;

import bralevik.com.app.icleanerwhatsapp.base.BasePresenter;
import bralevik.com.app.icleanerwhatsapp.contracts.HistoryContract;
import bralevik.com.app.icleanerwhatsapp.helper.db.Tables.CleaningHeader;

import java.util.List;

import javax.inject.Inject;

/**
 * Presenter for the history list screen, bound to HistoryContract.View.
 */
public class HistoryPresenter extends BasePresenter<HistoryContract.View>
        implements HistoryContract.Presenter {

    /**
     * Dagger builds this presenter with no dependencies.
     */
    @Inject
    public HistoryPresenter() {
    }

    @Override
    public void getHistory() {

    }

    @Override
    public void deleteHistory(int id) {

    }

    /**
     * Takes the headers to remove rather than their ids.
     */
    @Override
    public void deleteAllHistory(List<CleaningHeader> header) {

    }



}
