/*
 * Background task that scans the files of one app, totals their size and builds the rows a
 * cleaning list shows: a title row, one row for the app with its files and size, and an end row.
 * Util.getFilesByApp does the scan and reports each folder through a callback. That folder is
 * republished as progress, so FilesAppsHandler.onProgressScam sees it on the main thread. The
 * finished rows go to onSuccess, and a scan that returns null or no files yields an empty list.
 */
package bralevik.com.app.icleanerwhatsapp.manager;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import bralevik.com.app.icleanerwhatsapp.R;
import bralevik.com.app.icleanerwhatsapp.helper.response.CleanInfo;
import bralevik.com.app.icleanerwhatsapp.helper.response.FilesApps;
import bralevik.com.app.icleanerwhatsapp.helper.utils.Constants;
import bralevik.com.app.icleanerwhatsapp.helper.utils.Util;
import bralevik.com.app.icleanerwhatsapp.listeners.AnalizedFilesHandler;
import bralevik.com.app.icleanerwhatsapp.listeners.FilesAppsHandler;

import java.util.ArrayList;
import java.util.List;

public class cleanerManager extends AsyncTask<Void,String,List<CleanInfo>> {

    /**
     * Static, so all instances share it, and each new constructor call replaces it for every one
     * of them.
     */
    static Context mContext;
    private FilesAppsHandler mCallback;
    private List<CleanInfo> _list = null;
    private String mApp;
    private CleanInfo _cleanInfo;
    /**
     * Running total from Util.getSizeFiles; it starts at 0, so one run reports only this app's
     * files.
     */
    private long mSizeTotal = 0;


    public cleanerManager(Activity mActivity, FilesAppsHandler callback,String app){

        mContext = mActivity;
        mCallback = callback;
        mApp = app;

    }

    public cleanerManager(Context mActivity, FilesAppsHandler callback,String app){

        mContext = mActivity;
        mCallback = callback;
        mApp = app;

    }

    @Override
    protected List<CleanInfo> doInBackground(Void... voids) {
        _list = new ArrayList<>();

        // The callback passes each folder name to publishProgress, which delivers it to
        // onProgressUpdate on the main thread.
        ArrayList<FilesApps> list = Util.getInstance(mContext).getFilesByApp(new AnalizedFilesHandler() {
            @Override
            public void onSuccess(String folder) {
                publishProgress(folder);
            }
        },mApp);

        if(list != null){

            try{

                if(list.size()>0){
                    mSizeTotal = mSizeTotal + Util.getInstance(mContext).getSizeFiles(list);
                    // Rows are told apart by their type string; this header row is typed "title"
                    // and carries no files or size.
                    _list.add(info(Constants.NOTHING,Constants.NOTHING,Constants.NOTHING,Constants.NOTHING,0,0,"title",0,null,false));
                    // The app row carries the file list and the total size. Its description fills
                    // the files_cleaning string with the file count, so 12 files put "12" into the
                    // format.
                    _list.add(
                            info(mApp,
                            Constants.NOTHING,
                            mApp,
                            String.format(mContext.getString(R.string.files_cleaning),String.valueOf(list.size())),
                            0,
                            0,
                            mApp,
                            mSizeTotal,
                            list,
                            false)
                    );
                    // Closing row typed "end", again with no files and a size of 0.
                    _list.add(info(Constants.NOTHING,Constants.NOTHING,
                            Constants.NOTHING,
                            Constants.NOTHING,
                            0,
                            0,
                            "end",
                            0,null,
                            false)
                    );
                }

            }catch (Exception e){

                // On any exception inside the try, the message goes to onError, and any rows added
                // before the failure are still returned.
                mCallback.onError(e.getMessage().toString());

            }

        }

        return _list;

    }

    protected void onProgressUpdate(String...valor){

        super.onProgressUpdate(valor);

        // Only the first value is read; each publishProgress call in this class passes exactly one
        // folder.
        mCallback.onProgressScam(valor[0]);

    }

    protected void onPostExecute(List<CleanInfo> list){

        // Runs on the main thread; the list is empty when the scan returned null or no files.
        mCallback.onSuccess(list);

        return;

    }

    /**
     * Builds a fresh CleanInfo on each call, so the rows already added stay distinct. _cleanInfo
     * is overwritten each time and ends up pointing only to the last row built.
     */
    private CleanInfo info(String pNameGroup, String pDescriptionGroup, String pTitleItem, String pDescriptionItem, long pInfoClean, int pLogoItem, String pType, long pSizeTotal,ArrayList<FilesApps> pListFiles, boolean pDelete){
        _cleanInfo = new CleanInfo();
        _cleanInfo.setmNameGroup(pNameGroup);
        _cleanInfo.setmDescriptionGroup(pDescriptionGroup);
        _cleanInfo.setmTitleItem(pTitleItem);
        _cleanInfo.setmDescriptionItem(pDescriptionItem);
        _cleanInfo.setmInfoClean(pInfoClean);
        _cleanInfo.setmLogoItem(pLogoItem);
        _cleanInfo.setmType(pType);
        _cleanInfo.setmFilesApp(pListFiles);
        _cleanInfo.setmDelete(pDelete);
        _cleanInfo.setmSizeTotal(pSizeTotal);
        return _cleanInfo;
    }

}
