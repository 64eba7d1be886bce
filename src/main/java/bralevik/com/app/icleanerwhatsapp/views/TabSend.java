/*
 * Builds a tab that lists the stored file entries of the currently chosen type, keeping only
 * entries whose path contains "/Sent/" or whose type is "statuses" (statuses with ".mp4" in the
 * path are dropped). The JSON list under BRALEVIK_INFO_FILES is parsed and filtered into newList,
 * and both adapters and every action index into it by position. Documents and audio go to a
 * ListView whose adapter reports deletions and audio playback. Other types go to a two-column grid
 * with long-press multi-selection, where the host GalleryActivity drives check-all, copy, delete,
 * share and reset through a handler. Delete, copy and share use the adapter's selected ids as
 * indexes into newList, and updateView clears that selection once the action is done.
 */
package bralevik.com.app.icleanerwhatsapp.views;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ListView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog;
import com.github.javiersantos.materialstyleddialogs.enums.Style;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import bralevik.com.app.icleanerwhatsapp.R;
import bralevik.com.app.icleanerwhatsapp.adapters.ad_Files;
import bralevik.com.app.icleanerwhatsapp.adapters.ad_galleryImg;
import bralevik.com.app.icleanerwhatsapp.base.BaseActivity;
import bralevik.com.app.icleanerwhatsapp.helper.response.FilesApps;
import bralevik.com.app.icleanerwhatsapp.helper.utils.Constants;
import bralevik.com.app.icleanerwhatsapp.helper.utils.SharedMemory;
import bralevik.com.app.icleanerwhatsapp.helper.utils.Util;
import bralevik.com.app.icleanerwhatsapp.listeners.DeleteFileHandler;
import bralevik.com.app.icleanerwhatsapp.listeners.RecyclerClickListener;
import bralevik.com.app.icleanerwhatsapp.listeners.RecyclerTouchListener;
import bralevik.com.app.icleanerwhatsapp.listeners.SelectedFilesHandler;
import bralevik.com.app.icleanerwhatsapp.modals.modalPlayAudio;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Casts getActivity() to GalleryActivity and BaseActivity in the grid path, so it only works
 * hosted by an activity that is both.
 */
public class TabSend extends Fragment {

    //RecyclerView
    private RecyclerView mListSend;

    //ListView
    private ListView mListV;

    //Array Basic
    private ArrayList<FilesApps> _listFiles,newList;

    //Adapter
    private ad_galleryImg mAdapter;
    private ad_Files mAdapterFiles;

    /**
     * Created anew in each copy task's onPreExecute, advanced by onProgressUpdate and dismissed in
     * onPostExecute.
     */
    private ProgressDialog mProgressCopy;

    //Toolbar select mode
    private boolean isSelectMode;
    /**
     * Set to false when a tap leaves the selection short of all items; onCheckAll(false) deselects
     * everything only while this is true and then sets it back to true, so an unchecked check-all
     * that follows a partial selection leaves the other selected items alone.
     */
    private boolean isMain = true;
    /**
     * Set to true once any kept entry has type "statuses"; updatePageTitle uses it to pick the
     * statuses label over the sent label.
     */
    private boolean isStatuses = false;

    private Animation aniFooterUp;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        View rootView;

        Gson gson = new Gson();

        newList = new ArrayList<>();


        SharedMemory.getInstance(getActivity());
        // The whole stored list is deserialized each time the view is created; only matching
        // entries are copied into newList below.
        _listFiles = gson.fromJson(SharedMemory.getString("BRALEVIK_INFO_FILES"), new TypeToken<ArrayList<FilesApps>>() {}.getType());

        for(int i = 0 ; i < _listFiles.size(); i++){
            String type = _listFiles.get(i).getmType();
            SharedMemory.getInstance(getActivity());
            // Only entries whose type equals the type stored under BRALEVIK_TYPE_FILE are kept.
            // A null type on an entry throws here.
            if (type.equals(SharedMemory.getString("BRALEVIK_TYPE_FILE"))) {
                // Example: with type "imagen", an entry at ".../Sent/a.jpg" is kept and one at
                // ".../b.jpg" is dropped; a "statuses" entry passes whatever its path, but only
                // when the chosen type is itself "statuses".
                if (_listFiles.get(i).getmPath().contains("/Sent/") || _listFiles.get(i).getmType().equals("statuses")){
                    if (_listFiles.get(i).getmType().equals("statuses")) {
                        isStatuses = true;

                        // The check is a substring match anywhere in the path, so any status path
                        // containing ".mp4" is left out of the grid.
                        if (!_listFiles.get(i).getmPath().contains(".mp4")) {
                            newList.add(_listFiles.get(i));
                        }
                    }else{
                        newList.add(_listFiles.get(i));
                    }
                }

            }
        }

        // Tab 0 shows the count of kept entries; the same call runs again after each removal so
        // the label tracks newList.size().
        updatePageTitle(0,newList.size());

        //change display images
        SharedMemory.getInstance(getActivity());
        // Only "doc" and "audio" get the plain list; any other type, such as "imagen", "video" or
        // "statuses", falls to the grid branch.
        if (SharedMemory.getString("BRALEVIK_TYPE_FILE").equals("doc") ||
                SharedMemory.getString("BRALEVIK_TYPE_FILE").equals("audio")){

            rootView = inflater.inflate(R.layout.content_view_file, container,false);

            mListV = (ListView) rootView.findViewById(R.id.list_files);

            mAdapterFiles = new ad_Files(getActivity(),newList);
            mListV.setAdapter(mAdapterFiles);
            //items of listV click
            mAdapterFiles.setCallbakListener(new DeleteFileHandler() {
                @Override
                public void onSuccess(int position) {

                    // The adapter's position is used directly as the newList index, which holds
                    // because the adapter was built on this same list.
                    newList.remove(position);
                    mAdapterFiles.notifyDataSetChanged();

                    updatePageTitle(0,newList.size());

                    SharedMemory.getInstance(getActivity());
                    // Records in shared storage that a file was deleted, for other screens to
                    // read.
                    SharedMemory.setBoolean(true,"BRALEVIK_DELETE_FILE");

                }

                @Override
                public void onError(String message) {

                }

                @Override
                public void onAudio(String dir, String name_audio) {
                    // Audio opens in modalPlayAudio with the folder and file name passed as the
                    // "dir_file" and "name_file" extras.
                    Intent intent = new Intent(getActivity(), modalPlayAudio.class);
                    intent.putExtra("dir_file",dir);
                    intent.putExtra("name_file",name_audio);
                    startActivity(intent);
                }
            });

        }else {

            //change view xml
            rootView = inflater.inflate(R.layout.tab_send, container,false);

            mListSend = (RecyclerView) rootView.findViewById(R.id.rv_send);



            aniFooterUp = AnimationUtils.loadAnimation(getActivity(), R.anim.overshoot_slide_footer_up);
            aniFooterUp.setDuration(700);

            //initialization of adapter and arrayList basic
            SharedMemory.getInstance(getActivity());
            // The grid adapter also gets the current type string, and its delete callback keeps
            // newList and the tab count in step.
            mAdapter = new ad_galleryImg(getActivity(), newList, SharedMemory.getString("BRALEVIK_TYPE_FILE"),true,new DeleteFileHandler() {
                @Override
                public void onSuccess(int position) {
                    newList.remove(position);
                    mAdapter.notifyDataSetChanged();
                    updatePageTitle(0,newList.size());
                }

                @Override
                public void onError(String message) {

                }

                @Override
                public void onAudio(String dir, String name_audio) {

                }
            });

            //values CardView
            mListSend.setHasFixedSize(true);
            mListSend.setLayoutManager(new GridLayoutManager(getActivity(), 2)); //number Grid

            mListSend.setAdapter(mAdapter);
            // A plain tap toggles an item only once select mode is on, while a long press always
            // toggles; the first long press is what turns select mode on inside onListItemSelect.
            mListSend.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), mListSend, new RecyclerClickListener() {

                @Override
                public void onClick(View view, final int position) {

                    //on select is view
                    if (isSelectMode) {
                        onListItemSelect(position);
                    }

                }

                @Override
                public void onLongClick(View view, int position) {
                    onListItemSelect(position);
                }
            }));


            ((GalleryActivity) getActivity()).setHandler(new SelectedFilesHandler() {
                @Override
                public void onCheckAll(boolean check) {
                    // Clearing first and then selecting indexes 0 to size-1 makes the selected
                    // count equal newList.size(); the toolbar then says "file" for exactly one
                    // item and "files" otherwise.
                    if (check) {
                        mAdapter.clearSelectedIds();
                        //selected all items and show in screen
                        for (int i = 0; i < newList.size(); i++)
                            mAdapter.selectView(i, true);

                        //change title toolbar
                        if (mAdapter.getSelectedCount() == 1) {
                            ((BaseActivity) getActivity()).changeTitleToolbar(String.valueOf(mAdapter.getSelectedCount()),
                                    getActivity().getString(R.string.file));
                        } else {
                            ((BaseActivity) getActivity()).changeTitleToolbar(String.valueOf(mAdapter.getSelectedCount()),
                                    getActivity().getString(R.string.files));
                        }
                    } else if (isMain) {
                        //remove selected items and hide in screen
                        for (int i = 0; i < mAdapter.getItemCount(); i++)
                            mAdapter.selectView(i, false);
                    }

                    // Reset after every call so the next unchecked check-all clears the selection
                    // unless a tap sets it to false again.
                    isMain = true;
                }

                @Override
                public void onClickCopy() {

                    // Only selected.size() picks between the plural and singular message; the
                    // singular text names the item returned by getNameFileSelected.
                    SparseBooleanArray selected = mAdapter.getSelectedIds();

                    String message = "";

                    // For "imagen", "video" and "statuses" a matching message is chosen; any other
                    // type leaves the description as the empty string.
                    if (SharedMemory.getString("BRALEVIK_TYPE_FILE").equals("imagen")){

                        if (selected.size() > 1){
                            message = getString(R.string.moveImgsToGallery);
                        }else {
                            message = String.format(getString(R.string.moveToGallery), getNameFileSelected());
                        }

                    }else if (SharedMemory.getString("BRALEVIK_TYPE_FILE").equals("video")){

                        if (selected.size() > 1){
                            message = getString(R.string.moveVideosToGallery);
                        }else{
                            message = String.format(getString(R.string.moveVideoToGallery), getNameFileSelected());
                        }

                    }else if (SharedMemory.getString("BRALEVIK_TYPE_FILE").equals("statuses")){

                        if (selected.size() > 1){
                            message = getString(R.string.moveFilesToGallery);
                        }else{
                            message = String.format(getString(R.string.moveFileToGallery), getNameFileSelected());
                        }

                    }

                    new MaterialStyledDialog.Builder(getActivity())
                            .setTitle(getResources().getString(R.string.info))
                            .setDescription(message)
                            .setHeaderColor(R.color.primary)
                            .setStyle(Style.HEADER_WITH_TITLE)
                            .setPositiveText(getString(R.string.copyText))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                    // The copy only starts from the dialog's positive button and
                                    // runs as an AsyncTask with its own progress dialog.
                                    new copy().execute(SharedMemory.getString("BRALEVIK_TYPE_FILE"));

                                }
                            }).setNegativeText(getResources().getString(R.string.cancelText))
                            .show();
                }

                @Override
                public void onClickDelete() {

                    new MaterialStyledDialog.Builder(getActivity())
                            .setTitle(getResources().getString(R.string.warning))
                            .setDescription(getString(R.string.deleteFiles))
                            .setHeaderColor(R.color.danger)
                            .setStyle(Style.HEADER_WITH_TITLE)
                            .setPositiveText(getString(R.string.deleteText))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                    // deleteIdsSelects has already shrunk newList, so the tab
                                    // count is recomputed before updateView clears the now stale
                                    // selection and select mode.
                                    if (deleteIdsSelects()) {

                                        updatePageTitle(0,newList.size());
                                        //remove status select mode
                                        updateView();

                                        SharedMemory.getInstance(getActivity());
                                        SharedMemory.setBoolean(true,"BRALEVIK_DELETE_FILE");
                                        ((BaseActivity) getActivity()).showMessage(getString(R.string.msg_ok));
                                    } else {
                                        ((BaseActivity) getActivity()).showMessage(getString(R.string.error_delete));
                                    }

                                }
                            }).setNegativeText(getResources().getString(R.string.cancelText))
                            .show();
                }

                @Override
                public void onClickShare() {

                    SparseBooleanArray selected = mAdapter.getSelectedIds();

                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "#WAppCleaner");

                    ArrayList<Uri> files = new ArrayList<>();

                    // Only keys whose value is true add a URI; each file is exposed through
                    // FileProvider with the authority packageName + ".provider", and the
                    // read-permission flag below lets the receiving app open them.
                    for (int i = selected.size() - 1; i >= 0; i--) {
                        if (selected.valueAt(i)) {
                            File file = new File(newList.get(selected.keyAt(i)).getmPath());
                            Uri contentUri = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".provider", file);
                            files.add(contentUri);
                        }
                    }

                    shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                    if (SharedMemory.getString("BRALEVIK_TYPE_FILE").equals("imagen") || SharedMemory.getString("BRALEVIK_TYPE_FILE").equals("statuses")) {
                        shareIntent.setType("image/*");
                        startActivity(Intent.createChooser(shareIntent, "Share image using"));
                    } else {
                        shareIntent.setType("video/*");
                        startActivity(Intent.createChooser(shareIntent, "Share video using"));
                    }
                    //remove status select mode
                    updateView();


                }

                // Lets the host leave select mode on its own, through the same cleanup that runs
                // after share and delete.
                @Override
                public void onReset() {
                    //remove status select mode
                    updateView();
                }
            });

        }


        return rootView;

    }

    /**
     * Scans keys from highest to lowest and returns the name of the highest-positioned checked
     * item, e.g. selected {2:true, 5:true} gives newList.get(5)'s name; it returns "" when nothing
     * is checked.
     */
    private String getNameFileSelected(){

        int y;
        SparseBooleanArray selected = mAdapter.getSelectedIds();

        for (y = selected.size() - 1; y >= 0; y--) {
            if (selected.valueAt(y)) {
                return newList.get(selected.keyAt(y)).getmName();
            }
        }

        return "";
    }

    /**
     * Undoes everything onListItemSelect sets up for select mode: it unchecks every item, hides
     * the action menu and the check-all control, restores the up button and puts back the default
     * two-part title.
     */
    private void updateView(){
        //remove status select mode
        for (int i = 0; i < mAdapter.getItemCount(); i++)
            mAdapter.selectView(i, false);

        isSelectMode = false;

        ((GalleryActivity) getActivity()).viewMenu(false);

        //change visible
        ((GalleryActivity) getActivity()).viewCheckFiles(View.GONE);

        ((BaseActivity) getActivity()).viewomeAsUpToolbar(true);

        ((BaseActivity) getActivity()).changeTitleToolbar(getActivity().getString(R.string.view_files_title_one),
                getActivity().getString(R.string.view_files_title_two));
    }

    /**
     * Deletes each selected file from disk and from newList. It returns false if any delete
     * reports failure or throws an IOException.
     */
    private Boolean deleteIdsSelects(){
        int i;
        boolean isOk = true;
        SparseBooleanArray selected = mAdapter.getSelectedIds();

        // Keys in a SparseBooleanArray are ascending, so walking backwards removes higher indexes
        // first and keeps the lower keys still pointing at the same entries; e.g. with {1,3}
        // selected, removing 3 first leaves index 1 unchanged. A file that fails to delete stays
        // in newList and the loop goes on.
        for (i = selected.size() - 1; i >= 0; i--) {
            if (selected.valueAt(i)) {
                try {
                    //Delete RealTime
                    Util.getInstance(getActivity());
                    if (!Util.deleteFile(newList.get(selected.keyAt(i)).getmPath()))
                        isOk = false;
                    else {
                        newList.remove(selected.keyAt(i));
                        // The adapter is refreshed after each single removal, not once at the end.
                        mAdapter.notifyDataSetChanged(); // notify list count after delete
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    isOk = false;
                }
            }
        }

        return isOk;
    }

    //change title to tabs
    public void updatePageTitle(int position, int newCount) {

        // The TabLayout is looked up in the host activity each time; if there is no tab at that
        // position, the label is left unchanged.
        TabLayout.Tab tab = ((TabLayout) getActivity().findViewById(R.id.tabs)).getTabAt(position);
        if(tab != null){
            if (isStatuses)
                tab.setText(String.format(getResources().getString(R.string.statuses), String.valueOf(newCount)));
            else
                tab.setText(String.format(getResources().getString(R.string.sendTabTwo), String.valueOf(newCount)));
        }
    }

    /**
     * Copies the selected files into Constants.DIRECTOR_CAMERA under the DCIM folder. onPreExecute
     * runs on the UI thread, shows a non-cancelable horizontal 0–100 dialog and creates the
     * destination folder before doInBackground starts copying.
     */
    class copy extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            mProgressCopy = new ProgressDialog(getActivity());
            mProgressCopy.setMax(100);
            mProgressCopy.setMessage(getActivity().getString(R.string.loading_message));
            mProgressCopy.setTitle(getActivity().getString(R.string.loading_title_copy));
            mProgressCopy.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            mProgressCopy.setCancelable(false);
            mProgressCopy.show();
            mProgressCopy.setProgress(0);

            //create directory to copy
            Util.createDirectory(Constants.DIRECTOR_CAMERA, Environment.DIRECTORY_DCIM);
        }

        @Override
        protected String doInBackground(String... params) {
            //selected items
            SparseBooleanArray selected = mAdapter.getSelectedIds();
            String message = "OK";

            // total counts every visited key, checked or not, so the last step reaches 100
            // percent; with 4 keys the integer division gives 25, 50, 75, 100.
            long total = 0L;
            for (int i = selected.size() - 1; i >= 0; i--) {
                total++;
                // A failed copy marks the result "ERROR", but the loop keeps copying the remaining
                // items.
                if (selected.valueAt(i))
                    if (!Util.copyFile(newList.get(selected.keyAt(i)).getmPath(), newList.get(selected.keyAt(i)).getmName(),Environment.DIRECTORY_DCIM,Constants.DIRECTOR_CAMERA)) message = "ERROR";


                try {
                    // Progress is sent as a decimal string and turned back into an int by
                    // onProgressUpdate; any exception thrown while publishing is swallowed.
                    publishProgress("" + (int) ((total * 100) / selected.size()));
                } catch (Exception e) {
                }
            }
            return message;
        }

        @Override
        protected void onProgressUpdate(String... progress) {

            if (progress[0] != null && !progress[0].isEmpty()) {
                mProgressCopy.setProgress(Integer.parseInt(progress[0]));
            }
        }

        @Override
        protected void onPostExecute(String result) {
            mProgressCopy.dismiss();
            // Only a fully successful run clears the selection; after "ERROR" the selection and
            // select mode stay as they were.
            if (result.equals("OK")) {
                updateView();
                //reporte of success
                ((BaseActivity) getActivity()).showMessage(getString(R.string.loading_ok_copys));
            } else {
                ((BaseActivity) getActivity()).showMessage(getString(R.string.error_copy_two));
            }
        }

    }


    /**
     * Toggles one item, then brings the toolbar title, the check-all control and select mode in
     * line with the new count. Example with 3 items: checking the third makes the count 3 equal
     * newList.size(), so checkFiles(true); any smaller count sets isMain to false and unchecks it.
     * Select mode starts when the first item is checked and ends when the last one is unchecked.
     */
    private void onListItemSelect(int position) {
        mAdapter.toggleSelection(position);
        boolean hasCheckedItems = mAdapter.getSelectedCount() > 0;

        //change title toolbar
        if (mAdapter.getSelectedCount() == 1) {
            ((BaseActivity) getActivity()).changeTitleToolbar(String.valueOf(mAdapter.getSelectedCount()),
                    getActivity().getString(R.string.file));
        } else {
            ((BaseActivity) getActivity()).changeTitleToolbar(String.valueOf(mAdapter.getSelectedCount()),
                    getActivity().getString(R.string.files));
        }

        if (mAdapter.getSelectedCount() == newList.size()) {
            ((GalleryActivity) getActivity()).checkFiles(true);
        } else {
            isMain = false;
            ((GalleryActivity) getActivity()).checkFiles(false);
        }

        //hasCheckedItems check selection
        if (hasCheckedItems && !isSelectMode) {
            isSelectMode = true;
            ((GalleryActivity) getActivity()).viewMenu(true);

            //change visible
            ((GalleryActivity) getActivity()).viewCheckFiles(View.VISIBLE);

            ((BaseActivity) getActivity()).viewomeAsUpToolbar(false);
        } else if (!hasCheckedItems && isSelectMode) {
            isSelectMode = false;
            ((GalleryActivity) getActivity()).viewMenu(false);
            //change visible
            ((GalleryActivity) getActivity()).viewCheckFiles(View.GONE);

            ((BaseActivity) getActivity()).viewomeAsUpToolbar(true);

            ((BaseActivity) getActivity()).changeTitleToolbar(getActivity().getString(R.string.view_files_title_one),
                    getActivity().getString(R.string.view_files_title_two));
        }
    }

}
