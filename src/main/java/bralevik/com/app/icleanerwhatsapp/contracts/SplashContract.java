/*
 * Declares the splash screen's scan pair: goScamApp starts a scan of one app and returns the
 * running AsyncTask, so the caller can keep or cancel it.
 */
package bralevik.com.app.icleanerwhatsapp.contracts;

import android.app.Activity;
import android.os.AsyncTask;

import bralevik.com.app.icleanerwhatsapp.base.BaseGSoftPresenter;
import bralevik.com.app.icleanerwhatsapp.base.BaseView;
import bralevik.com.app.icleanerwhatsapp.helper.response.CleanInfo;

import java.util.List;

public interface SplashContract {
    interface View extends BaseView{
        /**
         * Unlike MainContract's callback, no option value comes back, so finished scans are told
         * apart only by app.
         */
        void onSuccessScam(List<CleanInfo> cleanInfos, String app);

        /**
         * Progress is reported as the path of each file found.
         */
        void onProgressUpdate(String path);
    }

    interface Presenter extends BaseGSoftPresenter<View>{
        AsyncTask goScamApp(Activity activity, String app);
    }
}
