/*
 * Background task that looks up, for each app name it is given, a string stored in a SharedMemory
 * and parses each one it finds as a JSON list of CleanInfo with Gson. The work runs off the main
 * thread in doInBackground. The list that doInBackground returns goes to onPostExecute, which
 * passes it to the caller's CacheToListHandler on the main thread.
 */
package bralevik.com.app.icleanerwhatsapp.manager;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import bralevik.com.app.icleanerwhatsapp.helper.response.CleanInfo;
import bralevik.com.app.icleanerwhatsapp.helper.response.ListFilesApps;
import bralevik.com.app.icleanerwhatsapp.helper.utils.SharedMemory;
import bralevik.com.app.icleanerwhatsapp.listeners.CacheToListHandler;

import java.util.ArrayList;
import java.util.List;

public class cacheManager extends AsyncTask<Void,String,List<ListFilesApps>> {

    private Context mContext;

    private CacheToListHandler mCallback;
    private List<ListFilesApps> mFilesApps;
    private List<String> mApps;
    private SharedMemory mData;

    /**
     * Both constructors set the same four fields; the Activity overload only narrows the context
     * type.
     */
    public cacheManager(Activity mActivity, List<String> apps , SharedMemory cache, CacheToListHandler callback){

        mContext = mActivity;
        mCallback = callback;
        mApps = apps;
        mData = cache;

    }

    public cacheManager(Context mActivity, List<String> apps , SharedMemory cache, CacheToListHandler callback){

        mContext = mActivity;
        mCallback = callback;
        mApps = apps;
        mData = cache;

    }

    @Override
    protected List<ListFilesApps> doInBackground(Void... voids) {

        mFilesApps = new ArrayList<>();

        // An empty app list skips the loop, and the fresh list created above is returned.
        if(mApps.size() > 0){
            for(int i  = 0;i<mApps.size();i++){
                // Names for which getString returns null are skipped without parsing.
                if(mData.getString(mApps.get(i)) != null){
                    Gson gson = new Gson();
                    gson.fromJson(mData.getString(mApps.get(i)), new TypeToken<List<CleanInfo>>(){}.getType());
                }
            }
        }

        return mFilesApps;

    }


    protected void onPostExecute(List<ListFilesApps> list){
        // Runs on the main thread with the value that doInBackground returned.
        mCallback.onSuccess(list);
    }

}
