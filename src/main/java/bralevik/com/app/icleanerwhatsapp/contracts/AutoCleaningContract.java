package bralevik.com.app.icleanerwhatsapp.contracts;

import android.content.Context;

import bralevik.com.app.icleanerwhatsapp.base.BaseGSoftPresenter;
import bralevik.com.app.icleanerwhatsapp.base.BaseView;
import bralevik.com.app.icleanerwhatsapp.helper.db.Tables.AutomaticCleaning;

import java.util.List;

/**
 * Contract for the automatic cleaning settings, kept in a single AutomaticCleaning row.
 */
public interface AutoCleaningContract {
    interface View extends BaseView {
        /**
         * Gets every stored row; the settings are expected to be the single row set up by
         * setupCleaning.
         */
        void onSuccess(List<AutomaticCleaning> list);
    }

    interface Presenter extends BaseGSoftPresenter<View> {
        /**
         * Makes sure the settings row exists.
         */
        void setupCleaning(Context context);

        /**
         * Answers the view with the stored rows before it returns.
         */
        void getCleaning();

        /**
         * Saves row id; timeCleaning is in hours and itemTime is the seek bar position.
         */
        void editCleaning(int id, String titleTimeCleaning, long timeCleaning, String sizeCleaning,
                          boolean database, boolean noteVoice, boolean video, boolean wallpaper,
                          boolean audio, boolean photoProfile, boolean images, boolean documents,
                          boolean notifCleaning, boolean active, boolean statuses, int itemTime);
    }
}
