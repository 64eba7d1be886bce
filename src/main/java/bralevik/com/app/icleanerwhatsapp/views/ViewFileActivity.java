/*
 * Shows the stored file entries of the chosen type in a list. init parses the JSON kept under
 * BRALEVIK_INFO_FILES, keeps the entries whose type matches BRALEVIK_TYPE_FILE and hands that list
 * to a file adapter. The adapter's callbacks remove deleted rows, flag the deletion in shared
 * storage and open audio in modalPlayAudio. The remaining overrides report the layout, toolbar, up
 * button and drawer choices to BaseActivity, and onStart requests an ad only when Util reports a
 * connection.
 */
package bralevik.com.app.icleanerwhatsapp.views;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ListView;

import butterknife.BindView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import bralevik.com.app.icleanerwhatsapp.R;
import bralevik.com.app.icleanerwhatsapp.adapters.ad_Files;
import bralevik.com.app.icleanerwhatsapp.base.BaseActivity;
import bralevik.com.app.icleanerwhatsapp.contracts.ViewFileContract;
import bralevik.com.app.icleanerwhatsapp.helper.response.FilesApps;
import bralevik.com.app.icleanerwhatsapp.helper.utils.SharedMemory;
import bralevik.com.app.icleanerwhatsapp.helper.utils.Util;
import bralevik.com.app.icleanerwhatsapp.listeners.DeleteFileHandler;
import bralevik.com.app.icleanerwhatsapp.modals.modalPlayAudio;
import bralevik.com.app.icleanerwhatsapp.presenters.ViewFilePresenter;

import java.util.ArrayList;

/**
 * Activity listing every stored file whose type matches BRALEVIK_TYPE_FILE, with no path filter.
 * It shows an interstitial ad once the ad loads.
 */
public class ViewFileActivity extends BaseActivity<ViewFilePresenter> implements ViewFileContract.View{

    //View
    @BindView(R.id.list_files)
    protected ListView mListV;

    //Interstitial Ad
    private InterstitialAd mAd;

    /**
     * newList holds only the matching entries and is the list the adapter shows, so adapter
     * positions index into it.
     */
    private ArrayList<FilesApps> _listFiles,newList;

    private ad_Files mAdapter;

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {

        Gson gson = new Gson();

        newList = new ArrayList<>();


        SharedMemory.getInstance(ViewFileActivity.this);
        // The whole stored list is deserialized on each init; unlike the sent tab, no path filter
        // is applied.
        _listFiles = gson.fromJson(SharedMemory.getString("BRALEVIK_INFO_FILES"), new TypeToken<ArrayList<FilesApps>>() {}.getType());

        for(int i = 0 ; i < _listFiles.size(); i++){
            String type = _listFiles.get(i).getmType();
            SharedMemory.getInstance(ViewFileActivity.this);
            if (type.equals(SharedMemory.getString("BRALEVIK_TYPE_FILE"))) {
                newList.add(_listFiles.get(i));
            }
        }

        mAdapter = new ad_Files(ViewFileActivity.this,newList);
        mListV.setAdapter(mAdapter);
        //items of listV click
        mAdapter.setCallbakListener(new DeleteFileHandler() {
            @Override
            public void onSuccess(int position) {

                // Removing by the adapter's position and then notifying keeps the list and the
                // rows in step.
                newList.remove(position);
                mAdapter.notifyDataSetChanged();

                SharedMemory.getInstance(ViewFileActivity.this);
                // Marks in shared storage that a deletion happened, the same flag the sent tab
                // sets.
                SharedMemory.setBoolean(true,"BRALEVIK_DELETE_FILE");

            }

            @Override
            public void onError(String message) {

            }

            @Override
            public void onAudio(String dir, String name_audio) {
                // The folder and file name reach the player as the "dir_file" and "name_file"
                // extras.
                Intent intent = new Intent(ViewFileActivity.this, modalPlayAudio.class);
                intent.putExtra("dir_file",dir);
                intent.putExtra("name_file",name_audio);
                startActivity(intent);
            }
        });

    }

    @Override
    public void injectDependency() {
        getComponent().inject(this);
    }

    @Override
    public int getContentRes() {
        return R.layout.activity_view_file;
    }

    @Override
    public boolean setToolbar() {
        return true;
    }

    @Override
    public boolean setHomeAsUpEnabled() {
        return true;
    }

    @Override
    public boolean isDrawer() {
        return false;
    }

    @Override
    protected void onStart() {
        super.onStart();

        //call Ad
        if (Util.isConnectingToInternet(ViewFileActivity.this)){
            // A new ad object is built on every onStart, so each return to this screen while
            // online can load another ad.
            mAd = new InterstitialAd(this);
            mAd.setAdUnitId(getString(R.string.interstitial_full_screen));
            final InterstitialAd finalMAd = mAd;
            mAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // The ad is shown as soon as it finishes loading, with no further trigger from
                    // the user.
                    finalMAd.show();
                }
            });
            mAd.loadAd(new AdRequest.Builder().build());
        }

    }


}
