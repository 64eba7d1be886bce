/*
 * Declares the history screen's pair: the Presenter loads header rows, deletes one by id or
 * deletes a whole list, and loaded lists come back through View.onSuccess.
 */
package bralevik.com.app.icleanerwhatsapp.contracts;

import bralevik.com.app.icleanerwhatsapp.base.BaseGSoftPresenter;
import bralevik.com.app.icleanerwhatsapp.base.BaseView;
import bralevik.com.app.icleanerwhatsapp.helper.db.Tables.CleaningHeader;

import java.util.List;

public interface HistoryContract  {
    interface View extends BaseView {
        void onSuccess(List<CleaningHeader> mListCleaningHeader);
    }

    interface Presenter extends BaseGSoftPresenter<View> {
        void getHistory();

        void deleteHistory(int id);
        void deleteAllHistory(List<CleaningHeader> mListCleaningHeader);
    }
}
