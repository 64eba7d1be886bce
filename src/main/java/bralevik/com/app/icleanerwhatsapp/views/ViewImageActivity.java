/*
 * Shows a swipeable pager of image or video files whose list is read as JSON from SharedMemory,
 * with menu actions that delete, share or copy the shown file. openView stores the start position
 * and a delete callback in static fields and starts the activity; init then decodes the list and
 * builds the pager from that position, so openView has to run first. The static mPosition follows
 * the shown page and is the index the delete, share and copy actions read. The list type under
 * BRALEVIK_TYPE_FILE_LIST picks the image adapter for "imagen" or "statuses" and the video adapter
 * otherwise; copies run in the inner AsyncTask.
 */
package bralevik.com.app.icleanerwhatsapp.views;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog;
import com.github.javiersantos.materialstyleddialogs.enums.Style;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import bralevik.com.app.icleanerwhatsapp.R;
import bralevik.com.app.icleanerwhatsapp.adapters.ad_image;
import bralevik.com.app.icleanerwhatsapp.adapters.ad_video;
import bralevik.com.app.icleanerwhatsapp.base.BaseActivity;
import bralevik.com.app.icleanerwhatsapp.contracts.ViewImageContract;
import bralevik.com.app.icleanerwhatsapp.helper.response.FilesApps;
import bralevik.com.app.icleanerwhatsapp.helper.utils.Constants;
import bralevik.com.app.icleanerwhatsapp.helper.utils.SharedMemory;
import bralevik.com.app.icleanerwhatsapp.helper.utils.Util;
import bralevik.com.app.icleanerwhatsapp.listeners.DeleteFileHandler;
import bralevik.com.app.icleanerwhatsapp.presenters.ViewImagePresenter;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;

public class ViewImageActivity extends BaseActivity<ViewImagePresenter> implements ViewImageContract.View {
    /**
     * Static because openView sets it before any instance exists; page changes and deletes update
     * it afterwards, and it must stay a valid index into _listFiles.
     */
    private static int mPosition;
    private InterstitialAd mAd;
    private ad_image mPagerAdapter;
    private ad_video mPagerAdapterVideo;
    /**
     * Files behind the pager, decoded in init; deletes remove entries from it and the adapters are
     * rebuilt from it.
     */
    private ArrayList<FilesApps> _listFiles;
    @BindView(R.id.pager)
    protected ViewPager mPager;
    /**
     * Set by openView and told the removed index after each successful delete; being static, it
     * holds whatever the latest openView call passed.
     */
    static DeleteFileHandler mCallback;
    private Gson gson = new Gson();

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        // Called before the static SharedMemory reads below, as the delete path also does before
        // writing.
        SharedMemory.getInstance(this);
        String responce = SharedMemory.getString("BRALEVIK_INFO_FILES_LIST");

        Type type = new TypeToken<ArrayList<FilesApps>>() {
        }.getType();
        // The TypeToken subclass keeps the generic element type, so Gson builds FilesApps objects
        // rather than plain maps.
        _listFiles = gson.fromJson(responce, type);
        listFiles(_listFiles);
    }

    @Override
    public void injectDependency() {
        getComponent().inject(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        //verificamos que exista una conexion a internet
        if (Util.isConnectingToInternet(ViewImageActivity.this)) {
            mAd = new InterstitialAd(this);
            mAd.setAdUnitId(getString(R.string.interstitial_full_screen));
            final InterstitialAd finalMAd = mAd;
            // The listener shows the ad as soon as it finishes loading, so it appears over this
            // screen without any user action.
            mAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    finalMAd.show();
                }
            });
            mAd.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Metodo para abrir la vista
     *
     * @param context  contexto que llama la actividad
     * @param position posicion del archivo en la lista
     */
    public static void openView(Context context, int position, DeleteFileHandler callback) {
        // Util.openViewInitial receives only the context and the class, so the position and
        // callback reach the new activity through these static fields.
        mCallback = callback;
        mPosition = position;
        /*el intent se construye con un metodo de la clase Util*/
        Intent intent = Util.openViewInitial(context, ViewImageActivity.class);
        context.startActivity(intent);
    }

    /***
     * Metodo para listar las imagenes.
     * @param list objetos con imagenes
     */
    private void listFiles(ArrayList<FilesApps> list) {
        // instanciar el apdaptador
        if (SharedMemory.getString("BRALEVIK_TYPE_FILE_LIST").equals("imagen")
            || SharedMemory.getString("BRALEVIK_TYPE_FILE_LIST").equals("statuses")) {
            // Image and status lists use the image adapter; any other type takes the else branch
            // with the video adapter.
            mPagerAdapter = new ad_image(this, list);
            mPager.setAdapter(mPagerAdapter);
        } else {
            // Video mode hides the first title and names the current file in the second, which
            // onPageSelected below keeps up to date.
            mTitleOne.setVisibility(android.view.View.GONE);
            mTitleTwo.setText(_listFiles.get(mPosition).getmName());
            mPagerAdapterVideo = new ad_video(this, list);
            mPager.setAdapter(mPagerAdapterVideo);
        }

        // Jumps to the stored position, which after a delete is the page next to the removed one.
        mPager.setCurrentItem(mPosition, true);
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeping mPosition in step with swiping makes the menu actions act on the page
                // now shown; only video lists change the title.
                mPosition = position;
                if (SharedMemory.getString("BRALEVIK_TYPE_FILE_LIST")
                        .equals("video")) {
                    mTitleTwo.setText(_listFiles.get(mPosition).getmName());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_gallery, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.action_delete) {

            try {
                /*eliminamos el archivo*/
                Util.getInstance(this);

                // The list entry is removed only if the file delete succeeds; a failed or throwing
                // delete leaves everything as it was and says so.
                if (Util.deleteFile(_listFiles.get(mPosition).getmPath())) {
                    _listFiles.remove(mPosition);
                    // The callback receives the index the deleted file had, before mPosition is
                    // moved below.
                    mCallback.onSuccess(mPosition);
                    if (_listFiles.size() == 0) {
                        // With the last file gone there is nothing to page through, so the screen
                        // closes instead of building an empty pager.
                        finish();
                    } else {
                        // Steps back one page unless already at the first: deleting index 2 of
                        // three files leaves mPosition 1, the last of the two left, while deleting
                        // index 0 keeps 0, now the former second file.
                        if (mPosition > 0) {
                            mPosition--;
                        }
                        // Rebuilds the pager adapter from the shortened list and scrolls to the
                        // new mPosition.
                        listFiles(_listFiles);
                    }
                    SharedMemory.getInstance(this);
                    // Records in SharedMemory under BRALEVIK_DELETE_FILE that a file was deleted.
                    SharedMemory.setBoolean(true, "BRALEVIK_DELETE_FILE");
                    showMessage(getResources().getString(R.string.msg_ok));
                } else {
                    showMessage(getResources().getString(R.string.error_delete));
                }

            } catch (IOException e) {
                showMessage(getResources().getString(R.string.error_delete));
            }
        } else if (item.getItemId() == R.id.action_share) {
            if (SharedMemory.getString("BRALEVIK_TYPE_FILE_LIST")
                    .equals("imagen")
                    || SharedMemory.getString("BRALEVIK_TYPE_FILE_LIST")
                    .equals("statuses")) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.putExtra(Intent.EXTRA_TEXT, "#" + _listFiles.get(mPosition).getmName());
                share.setType("image/jpeg");
                share.putExtra(Intent.EXTRA_STREAM,
                        FileProvider.getUriForFile(
                                this,
                                getPackageName() + ".provider",
                                new File(_listFiles.get(mPosition).getmPath())
                        )
                );
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(share, "Share image using"));
            } else {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.putExtra(Intent.EXTRA_TEXT, "#" + _listFiles.get(mPosition).getmName());
                share.setType("video/*");
                share.putExtra(Intent.EXTRA_STREAM,
                        FileProvider.getUriForFile(
                                this,
                                getPackageName() + ".provider",
                                new File(_listFiles.get(mPosition).getmPath())
                        )
                );
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(share, "Share video using"));
            }
        } else if (item.getItemId() == R.id.action_move) {
            // Stays empty when the list type is neither an image, status nor video type, so the
            // dialog then has no description.
            String message = "";
            if (SharedMemory.getString("BRALEVIK_TYPE_FILE_LIST")
                    .equals("imagen")
                    || SharedMemory.getString("BRALEVIK_TYPE_FILE_LIST")
                    .equals("statuses")) {
                message = String.format(getString(R.string.moveToGallery), _listFiles.get(mPosition).getmName());
            } else if (SharedMemory.getString("BRALEVIK_TYPE_FILE_LIST")
                    .equals("video")) {
                message = String.format(getString(R.string.moveVideoToGallery), _listFiles.get(mPosition).getmName());
            }
            // No callback is set for the negative button; only the positive one starts the copy
            // task.
            new MaterialStyledDialog.Builder(this)
                    .setTitle(getResources().getString(R.string.info))
                    .setDescription(message)
                    .setHeaderColor(R.color.primary)
                    .setStyle(Style.HEADER_WITH_TITLE)
                    .setPositiveText(getString(R.string.copyText))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // The argument is passed but the task takes the file of the shown
                            // page instead.
                            new copy().execute(SharedMemory.getString("BRALEVIK_TYPE_FILE_LIST"));
                        }
                    }).setNegativeText(getResources().getString(R.string.cancelText))
                    .show();
        }

        // Every item still reaches the base handler, whose result is returned, also for the items
        // handled above.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getContentRes() {
        return R.layout.activity_view_image;
    }

    @Override
    public boolean isDrawer() {
        return false;
    }

    @Override
    public boolean setToolbar() {
        return true;
    }

    @Override
    public boolean setHomeAsUpEnabled() {
        return true;
    }

    /**
     * Copies one file into the DCIM camera directory off the UI thread while a loading indicator
     * is shown; the result string is "OK" on success or an error text.
     */
    class copy extends AsyncTask<String, String, String> {

        /**
         * The file of the page shown when the copy was asked for; later page changes leave it.
         */
        private final FilesApps mFile = _listFiles.get(mPosition);

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showLoadingIndicator(R.string.loading_title_copy, R.string.loading_message, true);
            // Runs on the UI thread before doInBackground, so the target directory exists before
            // the copy starts.
            Util.createDirectory(Constants.DIRECTOR_CAMERA, Environment.DIRECTORY_DCIM);
        }

        @Override
        protected String doInBackground(String... params) {

            boolean response =
                    Util.copyFile(mFile.getmPath(),
                            mFile.getmName(),
                            Environment.DIRECTORY_DCIM, Constants.DIRECTOR_CAMERA);
            if (response) {
                return "OK";

            } else {
                return String.format(getString(R.string.error_copy), mFile.getmName());

            }
        }

        @Override
        protected void onPostExecute(String res) {
            //cerramos el indicador de carga
            dismissLoadingIndicator();
            // Anything other than "OK" shows error_copy filled with the file name, so the text
            // returned on failure matters only as not being "OK".
            if (res.equals("OK")) {
                showMessage(String.format(getString(R.string.loading_ok_copy), mFile.getmName()));
            } else {
                showMessage(String.format(getString(R.string.error_copy), mFile.getmName()));
            }
        }
    }
}
