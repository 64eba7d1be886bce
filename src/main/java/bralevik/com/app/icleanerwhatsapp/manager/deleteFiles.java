/*
 * Background task that deletes each FilesApps entry marked for deletion through Util.deleteFile,
 * then calls DeleteFilesHandler.onComplete on the main thread.
 */
package bralevik.com.app.icleanerwhatsapp.manager;

import android.os.AsyncTask;

import bralevik.com.app.icleanerwhatsapp.helper.response.FilesApps;
import bralevik.com.app.icleanerwhatsapp.helper.utils.Util;
import bralevik.com.app.icleanerwhatsapp.listeners.DeleteFilesHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class deleteFiles extends AsyncTask<Void,String,String> {


    private DeleteFilesHandler mCallback;
    private List<FilesApps> mFiles = new ArrayList<>();
    private Util mUtils;


    public deleteFiles(Util utils , List<FilesApps> files, DeleteFilesHandler callback) {

        mCallback = callback;
        mUtils = utils;
        // Copies the entries into a list of its own, so later changes to the caller's list do not
        // change which entries are visited.
        mFiles.addAll(files);
    }

    @Override
    protected String doInBackground(Void... voids) {

        for(int i =0;i<mFiles.size();i++){

            try{
               // Entries whose ismDelete is false are left on disk.
               if(mFiles.get(i).ismDelete()){
                   mUtils.deleteFile(mFiles.get(i).getmPath());
               }
            }catch (IOException ioe){
                ioe.printStackTrace();
            }

        }

        return "";

    }

    protected void onPostExecute(String msg){

        mCallback.onComplete();

    }

}
