package bralevik.com.app.icleanerwhatsapp.contracts;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import bralevik.com.app.icleanerwhatsapp.base.BaseGSoftPresenter;
import bralevik.com.app.icleanerwhatsapp.base.BaseView;
import bralevik.com.app.icleanerwhatsapp.helper.response.CleanInfo;
import bralevik.com.app.icleanerwhatsapp.helper.response.FilesApps;
import bralevik.com.app.icleanerwhatsapp.helper.utils.Util;

import java.util.List;

/**
 * Contract between the main screen and the presenter that scans and deletes files.
 */
public interface MainContract {
    interface View extends BaseView{
        /**
         * Delivers scan results together with the title and color passed to goScamApp, so the view
         * can style them.
         */
        void onSuccessScam(List<CleanInfo> cleanInfos, String title, int color);

        /**
         * Size arrives already formatted as text, not as a byte count.
         */
        void onProgressUpdate(String size);

        void onErrorScam(String message);

        void onSuccessDelete(String size);
    }

    interface Presenter extends BaseGSoftPresenter<View>{
        /**
         * Returns the started task so the caller can keep or cancel it.
         */
        AsyncTask goScamApp(Activity activity, String title,int color);
        /**
         * Deletion runs as a task over the given files, using the supplied Util.
         */
        AsyncTask deleteFiles(Util mUtil, List<FilesApps> mListFiles);
        void setupApp(Context activity);
    }
}
