/*
 * Drives the main screen: a one-time setup step, a scan of one app's files, and deletion of chosen
 * files. Scanning and deleting each start a background AsyncTask, cleanerManager or deleteFiles,
 * and return it so the caller keeps a handle to it. The handlers forward results, progress paths
 * and errors to the view, and the app and option values given to goScamApp are captured and
 * returned unchanged with the results.
 */
package bralevik.com.app.icleanerwhatsapp.presenters;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;

import bralevik.com.app.icleanerwhatsapp.base.BasePresenter;
import bralevik.com.app.icleanerwhatsapp.contracts.MainContract;
import bralevik.com.app.icleanerwhatsapp.helper.StartServices;
import bralevik.com.app.icleanerwhatsapp.helper.response.CleanInfo;
import bralevik.com.app.icleanerwhatsapp.helper.response.FilesApps;
import bralevik.com.app.icleanerwhatsapp.helper.utils.SharedMemory;
import bralevik.com.app.icleanerwhatsapp.helper.utils.Util;
import bralevik.com.app.icleanerwhatsapp.listeners.DeleteFilesHandler;
import bralevik.com.app.icleanerwhatsapp.listeners.FilesAppsHandler;
import bralevik.com.app.icleanerwhatsapp.manager.cleanerManager;
import bralevik.com.app.icleanerwhatsapp.manager.deleteFiles;

import java.util.List;

import javax.inject.Inject;

public class MainPresenter extends BasePresenter<MainContract.View>
        implements MainContract.Presenter {

    @Inject
    public MainPresenter() {
    }

    @Override
    public void setupApp(Context context) {
        // The stored flag makes this run once while it stays set. It is written before the job is
        // scheduled, so a second call skips both steps. On devices below Lollipop the flag is
        // still set and no job is ever scheduled.
        if (!SharedMemory.getBoolean("BRALEVIK_SETUP_APP")) {
            SharedMemory.setBoolean(true, "BRALEVIK_SETUP_APP");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) StartServices.scheduleJobVersionApp(context);
        }
    }


    @Override
    public AsyncTask goScamApp(Activity activity, String app, int option) {

        return new cleanerManager(activity, new FilesAppsHandler() {
            @Override
            public void onSuccess(List<CleanInfo> list) {
                // app and option are the values passed to goScamApp, so the view can tell which
                // scan these results belong to.
                getView().onSuccessScam(list, app, option);
            }

            @Override
            public void onProgressScam(String path) {
                getView().onProgressUpdate(path);
            }


            // Reported from the worker thread, so it is handed to the UI thread.
            @Override
            public void onError(String message) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getView().onErrorScam(message);
                    }
                });
            }
        }, app).execute();
    }


    @Override
    public AsyncTask deleteFiles(Util util, List<FilesApps> files) {

        return new deleteFiles(util, files, new DeleteFilesHandler() {
            @Override
            public void onComplete() {
                // The handler carries no result, so the view receives the same "ok" text on every
                // completion.
                getView().onSuccessDelete("ok");
            }
        }).execute();

    }

}
