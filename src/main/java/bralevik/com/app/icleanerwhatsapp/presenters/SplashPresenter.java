/*
 * Runs the startup scan of one app's files in a background cleanerManager task and forwards its
 * results and progress paths to the splash view. goScamApp starts the task and returns it; the app
 * value is captured by the handler and passed back with the results, so the view knows which scan
 * finished.
 */
package bralevik.com.app.icleanerwhatsapp.presenters;

import android.app.Activity;
import android.os.AsyncTask;

import bralevik.com.app.icleanerwhatsapp.base.BasePresenter;
import bralevik.com.app.icleanerwhatsapp.contracts.SplashContract;
import bralevik.com.app.icleanerwhatsapp.helper.response.CleanInfo;
import bralevik.com.app.icleanerwhatsapp.listeners.FilesAppsHandler;
import bralevik.com.app.icleanerwhatsapp.manager.cleanerManager;

import java.util.List;

import javax.inject.Inject;

public class SplashPresenter extends BasePresenter<SplashContract.View>
        implements SplashContract.Presenter {

    @Inject
    public SplashPresenter() {
    }

    @Override
    public AsyncTask goScamApp(Activity activity, String app) {

        return new cleanerManager(activity, new FilesAppsHandler() {
            @Override
            public void onSuccess(List<CleanInfo> list) {
                getView().onSuccessScam(list, app);
            }

            @Override
            public void onProgressScam(String path) {
                getView().onProgressUpdate(path);
            }


            @Override
            public void onError(String message) {
            }
        }, app).execute();

    }
}
