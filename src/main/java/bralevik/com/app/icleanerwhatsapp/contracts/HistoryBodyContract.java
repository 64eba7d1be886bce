package bralevik.com.app.icleanerwhatsapp.contracts;

import bralevik.com.app.icleanerwhatsapp.base.BaseGSoftPresenter;
import bralevik.com.app.icleanerwhatsapp.base.BaseView;
import bralevik.com.app.icleanerwhatsapp.helper.db.Tables.CleaningBody;

import java.util.List;

/**
 * Contract for the detail rows of one cleaning record in the history.
 */
public interface HistoryBodyContract {
    interface View extends BaseView {
        /**
         * Receives the loaded rows; the list is passed as is from the presenter.
         */
        void onSuccess(List<CleaningBody> mListCleaningBody);
    }

    interface Presenter extends BaseGSoftPresenter<View> {
        /**
         * Lists the rows of the header code; the body code is not used.
         */
        void getHistoryBy(String codeHeader, String codeBody);

        void getHistory();

        /**
         * Takes the numeric id of a single row.
         */
        void deleteHistory(int id);
    }
}
