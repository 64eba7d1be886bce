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
         * Delivers scan results together with the app and option passed to goScamApp, so the view
         * can tell which scan finished.
         */
        void onSuccessScam(List<CleanInfo> cleanInfos, String app, int option);

        /**
         * Receives the path of each file as the scan finds it.
         */
        void onProgressUpdate(String path);

        void onErrorScam(String message);

        void onSuccessDelete(String result);
    }

    interface Presenter extends BaseGSoftPresenter<View>{
        /**
         * Returns the started task so the caller can keep or cancel it.
         */
        AsyncTask goScamApp(Activity activity, String app,int option);
        /**
         * Deletion runs as a task over the given files, using the supplied Util.
         */
        AsyncTask deleteFiles(Util mUtil, List<FilesApps> mListFiles);
        void setupApp(Context activity);
    }
}
