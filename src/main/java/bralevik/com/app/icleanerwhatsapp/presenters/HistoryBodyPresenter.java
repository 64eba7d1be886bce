package bralevik.com.app.icleanerwhatsapp.presenters;

import bralevik.com.app.icleanerwhatsapp.base.BasePresenter;
import bralevik.com.app.icleanerwhatsapp.contracts.HistoryBodyContract;

import javax.inject.Inject;

/**
 * Presenter for the history detail screen, bound to HistoryBodyContract.View.
 */
public class HistoryBodyPresenter extends BasePresenter<HistoryBodyContract.View>
        implements HistoryBodyContract.Presenter {

    /**
     * Dagger builds this presenter with no dependencies.
     */
    @Inject
    public HistoryBodyPresenter() {
    }

    @Override
    public void getHistory() {

    }

    /**
     * Callers filter the history by both a status and a source value.
     */
    @Override
    public void getHistoryBy(String status, String from) {

    }

    @Override
    public void deleteHistory(int id) {

    }
}
