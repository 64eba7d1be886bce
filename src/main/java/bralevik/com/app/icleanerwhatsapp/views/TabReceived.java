/*
 * Shows received files of one type, read from a JSON list kept in SharedMemory, and lets the user
 * act on them. onCreateView filters the stored list into newList, then builds either a ListView
 * with ad_Files for "doc" and "audio" or a two-column grid with ad_galleryImg for every other
 * type. In the grid, a long press starts selection through onListItemSelect, and GalleryActivity
 * calls back through SelectedFilesReceivedHandler to check all, delete, share or copy the selected
 * items. Adapters and fragment share the same newList, so each removal is followed by a notify
 * call and a tab count refresh through updatePageTitle. The copy task copies selected files into a
 * DCIM folder on a background thread behind a progress dialog, and updateView resets selection
 * mode and the toolbar afterwards.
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
import bralevik.com.app.icleanerwhatsapp.listeners.DeleteFileReceivedHandler;
import bralevik.com.app.icleanerwhatsapp.listeners.RecyclerClickRecivedListener;
import bralevik.com.app.icleanerwhatsapp.listeners.RecyclerTouchReceivedListener;
import bralevik.com.app.icleanerwhatsapp.listeners.SelectedFilesReceivedHandler;
import bralevik.com.app.icleanerwhatsapp.modals.modalPlayAudio;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class TabReceived extends Fragment
{
    /**
     * Every file record decoded from the JSON stored under BRALEVIK_INFO_FILES; it is only read
     * while building newList.
     */
    private ArrayList<FilesApps> _listFiles;
    /**
     * Cleared by onListItemSelect when the selection is partial; it lets the next
     * onCheckAll(false) skip clearing the selection, after which it is set back to true.
     */
    private boolean isMain    = true;
    /**
     * Set while filtering if any kept record has type "statuses"; it makes updatePageTitle use the
     * statuses label instead of the received label.
     */
    private boolean isStatuses= false;
    /**
     * True while at least one grid item is selected; plain taps toggle items only in this mode,
     * long presses toggle them in any mode.
     */
    private boolean isSelectMode;
    /**
     * Filtered records shown on screen; the adapter receives this same instance, so positions here
     * match adapter positions and every removal is paired with a notify call.
     */
    private ArrayList<FilesApps> newList;
    ListView mListV;
    RecyclerView mListReceived;
    /**
     * Created fresh in each copy task's onPreExecute and dismissed in its onPostExecute.
     */
    private ProgressDialog mProgressCopy;
    private ad_Files      mAdapterFiles;
    private ad_galleryImg mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        Gson _gson    = new Gson();
        newList= new ArrayList<>();
        SharedMemory.getInstance(getActivity());
        // Decodes the full list with a TypeToken so Gson builds FilesApps elements instead of
        // generic maps.
        this._listFiles = _gson.fromJson(SharedMemory.getString("BRALEVIK_INFO_FILES") ,new TypeToken<ArrayList<FilesApps>>(){}.getType());

        // Keeps a record only when its type equals the stored BRALEVIK_TYPE_FILE. For example,
        // with type "imagen" a path containing "/Sent/" is dropped and any other is kept; with
        // type "statuses" the Sent check is bypassed, but only paths containing ".mp4" are kept.
        for (int i=0; i < this._listFiles.size(); i++)
        {
            SharedMemory.getInstance(getActivity());
            if (this._listFiles.get(i).getmType().equals(SharedMemory.getString("BRALEVIK_TYPE_FILE")))
            {
                // The Sent exclusion applies to every type except statuses.
                if(!_listFiles.get(i).getmPath().contains("/Sent/") || this._listFiles.get(i).getmType().equals("statuses")) {

                    if (this._listFiles.get(i).getmType().equals("statuses")) {

                        this.isStatuses = true;
                        if (_listFiles.get(i).getmPath().contains(".mp4"))
                            newList.add(this._listFiles.get(i));

                    } else {
                        newList.add(this._listFiles.get(i));
                    }
                }
            }
        }

        // The tab count is set here only for the Whatsapp theme; later deletions update it
        // regardless of theme.
        if (SharedMemory.getString("BRALEVIK_THEME_APP").equals("Whatsapp"))
            this.updatePageTitle(1,newList.size());

        SharedMemory.getInstance(getActivity());
        // Documents and audio use a simple list with per-row delete and play actions; every other
        // type uses the selectable grid driven by the activity's toolbar actions.
        if (SharedMemory.getString("BRALEVIK_TYPE_FILE").equals( "doc")|| SharedMemory.getString("BRALEVIK_TYPE_FILE").
                equals("audio"))
        {
            View v = inflater.inflate( R.layout.content_view_file, container, false);
            mListV = (ListView) v.findViewById(R.id.list_files);

            mAdapterFiles = new ad_Files(this.getActivity(), newList);
            mListV.setAdapter(mAdapterFiles);
            // The adapter reports the position of a deleted row through onSuccess and asks for
            // playback through onAudio.
            mAdapterFiles.setCallbakListener(new DeleteFileHandler() {

                @Override
                public void onSuccess(int index) {

                    // Removes by the position the adapter reported, then refreshes the list and
                    // the tab count so both match newList.
                    newList.remove(index);
                    mAdapterFiles.notifyDataSetChanged();
                    updatePageTitle(1, newList.size());

                    SharedMemory.getInstance(getActivity());
                    // Records that a deletion happened by storing true under BRALEVIK_DELETE_FILE;
                    // the grid's bulk delete sets the same flag on success.
                    SharedMemory.setBoolean(true,"BRALEVIK_DELETE_FILE");

                }

                @Override
                public void onAudio(String _dir, String _name) {

                    // Hands the folder and file name to modalPlayAudio as the extras dir_file and
                    // name_file.
                    Intent newIntent = new Intent(getActivity(),modalPlayAudio.class);
                    newIntent.putExtra("dir_file", _dir);
                    newIntent.putExtra("name_file", _name );
                    startActivity(newIntent);
                }

                @Override
                public void onError(String _msg) {

                }
            });

            return v;

        }else {

            View v = inflater.inflate( R.layout.tab_received, container, false);
            this.mListReceived = (RecyclerView) v.findViewById(R.id.rv_received);

            // Create Adapter
            DeleteFileReceivedHandler _event = new DeleteFileReceivedHandler() {
                @Override
                public void onSuccess(int index) {
                    // Same bookkeeping as the list path's onSuccess, but this handler does not set
                    // the delete flag.
                    newList.remove(index);
                    mAdapter.notifyDataSetChanged();
                    updatePageTitle(1, newList.size());
                }

                @Override
                public void onError(String _msg) {

                }
            };

            SharedMemory.getInstance(getActivity());
            // The adapter gets the current type string, the shared newList and _event, through
            // which it reports per-item deletions.
            mAdapter = new ad_galleryImg( getActivity(), newList, SharedMemory.getString("BRALEVIK_TYPE_FILE"),false, _event);

            // Listener RecyclerView
            mListReceived.setHasFixedSize(true);
            // Two columns; setHasFixedSize above tells the RecyclerView that item changes do not
            // resize it.
            mListReceived.setLayoutManager(new GridLayoutManager(getActivity(), 2));
            mListReceived.setAdapter(mAdapter);

            // A long press always toggles an item and can start selection mode, while a plain tap
            // toggles only when selection mode is already on.
            mListReceived.addOnItemTouchListener(
                    new RecyclerTouchReceivedListener(getActivity(), mListReceived, new RecyclerClickRecivedListener() {
                        @Override
                        public void onClick(View view, int position) {

                            if (isSelectMode)
                                onListItemSelect(position);
                        }

                        @Override
                        public void onLongClick(View view, int position) {

                            onListItemSelect(position);
                        }
                    }));

            // Callback Activity
            ((GalleryActivity) getActivity()).setReceivedHandler(new SelectedFilesReceivedHandler() {

                // With check true the selection is rebuilt from scratch, so positions 0 to
                // newList.size()-1 all end up selected, and the toolbar uses the singular label
                // only when the count is 1.
                @Override
                public void onCheckAll(boolean check)
                {
                    if (check)
                    {
                        mAdapter.clearSelectedIds();

                        for (int i=0; i < newList.size(); i++)
                            mAdapter.selectView(i, true);

                        // Get Count
                        if (mAdapter.getSelectedCount() == 1)
                            ((BaseActivity)getActivity()).changeTitleToolbar(String.valueOf(mAdapter.getSelectedCount()),  getActivity().getString(R.string.file));
                        else
                            ((BaseActivity)getActivity()).changeTitleToolbar(String.valueOf(mAdapter.getSelectedCount()), getActivity().getString(R.string.files));

                    }else if (isMain) {

                        // Deselects every item only while isMain is still true; after a partial
                        // selection made in onListItemSelect this step is skipped once.
                        for (int i=0; i < mAdapter.getItemCount(); i++)
                            mAdapter.selectView(i, false);
                    }

                    // Restored on every call, so only the first onCheckAll after a partial
                    // selection skips the deselect loop.
                    isMain = true;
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

                                    // deleteIdsSelects removes each deleted item from newList as
                                    // it goes, so the tab count and selection reset run after it;
                                    // the delete flag and success message need every selected
                                    // delete to succeed.
                                    if (deleteIdsSelects())
                                    {
                                        updatePageTitle(1, newList.size());
                                        updateView();
                                        SharedMemory.getInstance(getActivity());
                                        SharedMemory.setBoolean(true,"BRALEVIK_DELETE_FILE");
                                        ((BaseActivity)getActivity()).showMessage(getString(R.string.msg_ok));
                                    }else
                                        ((BaseActivity)getActivity()).showMessage(getString(R.string.error_delete));

                                }
                            })
                            .setNegativeText(getResources().getString(R.string.cancelText))
                            .show();
                }

                @Override
                public void onClickShare() {

                    SparseBooleanArray selected  = mAdapter.getSelectedIds();
                    Intent newIntent = new Intent();
                    newIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
                    newIntent.putExtra(Intent.EXTRA_TEXT, "#WAppCleaner");
                    ArrayList<Uri> files = new ArrayList<>();

                    // Walks the selected keys from highest to lowest and turns each selected
                    // record's path into a content URI.
                    for (int i = selected.size() - 1; i >= 0; i--)
                    {
                        if (selected.valueAt(i))
                        {
                            File myFile = new File(newList.get(selected.keyAt(i)).getmPath());

                            // The authority is the app package name plus ".provider";
                            // FileProvider.getUriForFile throws if no provider with that authority
                            // covers the file's path.
                            Uri contentUri = FileProvider.getUriForFile(getActivity(),
                                    getActivity().getPackageName() + ".provider",
                                    myFile );
                            files.add(contentUri);
                        }
                    }

                    newIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);
                    // Grants the receiving app read access to the content URIs placed in
                    // EXTRA_STREAM.
                    newIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // Only the type "imagen" is shared as images; every other grid type, statuses
                    // included, is shared as video.
                    if (SharedMemory.getString("BRALEVIK_TYPE_FILE").equals("imagen"))
                    {
                        newIntent.setType("image/*");
                        startActivity(Intent.createChooser(newIntent, "Share image using"));
                    }else {

                        newIntent.setType("video/*");
                        startActivity(Intent.createChooser(newIntent, "Share video using"));
                    }

                    // Selection is cleared right after the chooser starts, whether or not the user
                    // completes the share.
                    updateView();


                }

                @Override
                public void onClickCopy() {

                    SparseBooleanArray selected  = mAdapter.getSelectedIds();
                    String _msgDialog = "";
                    // Picks the dialog text by type and count: more than one selected key gives
                    // the plural message, otherwise the file name from getNameFileSelected is
                    // formatted into the single-file message.
                    if (SharedMemory.getString("BRALEVIK_TYPE_FILE").equals("imagen")) {
                        if (selected.size() > 1)
                            _msgDialog = getString(R.string.moveImgsToGallery);
                        else
                            _msgDialog = String.format(getString(R.string.moveToGallery), getNameFileSelected());

                    }else if (SharedMemory.getString("BRALEVIK_TYPE_FILE").equals("video")) {

                        if (selected.size() > 1)
                            _msgDialog = getString(R.string.moveVideosToGallery);
                        else
                            _msgDialog = String.format(getString(R.string.moveVideoToGallery), getNameFileSelected());

                    }else if (SharedMemory.getString("BRALEVIK_TYPE_FILE").equals("statuses")) {

                        if (selected.size() > 1)
                            _msgDialog = getString(R.string.moveFilesToGallery);
                        else
                            _msgDialog = String.format(getString(R.string.moveFileToGallery), getNameFileSelected());
                    }

                    new MaterialStyledDialog.Builder(getActivity())
                            .setTitle(getResources().getString(R.string.info))
                            .setDescription(_msgDialog)
                            .setHeaderColor(R.color.primary)
                            .setStyle(Style.HEADER_WITH_TITLE)
                            .setPositiveText(getString(R.string.copyText))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                    // Copying starts only after the user confirms, in the copy
                                    // task below.
                                    new copy().execute(SharedMemory.getString("BRALEVIK_TYPE_FILE"));
                                }
                            })
                            .setNegativeText(getResources().getString(R.string.cancelText))
                            .show();
                }

                @Override
                public void onReset() {

                    updateView();
                }
            });

            return v;
        }
    }

    /**
     * Returns the name of the selected record with the highest position, or an empty string when
     * no key holds true; its result feeds only the single-file dialog text.
     */
    private String getNameFileSelected()
    {
        SparseBooleanArray selected  = mAdapter.getSelectedIds();
        String _fileName = "";
        for (int i = selected.size() - 1; i >= 0; i--)
        {
            if (selected.valueAt(i))
            {
                _fileName = newList.get(selected.keyAt(i)).getmName();
                break;
            }
        }

        return _fileName;
    }

    // Clear selection and restore toolbar
    private void updateView() {
        // Update View
        for (int i=0; i < mAdapter.getItemCount(); i++)
            mAdapter.selectView(i, false);

        // View Menu
        this.isSelectMode = false;
        ((GalleryActivity) getActivity()).viewMenu(false);
        ((GalleryActivity) getActivity()).viewCheckFiles(View.GONE);
        ((BaseActivity) getActivity()).viewomeAsUpToolbar(true);
        ((BaseActivity)getActivity()).changeTitleToolbar(getActivity().getString(R.string.view_files_title_one),  getActivity().getString(R.string.view_files_title_two));
    }

    /**
     * Writes the count into the tab at position pos of the activity's TabLayout, choosing the
     * statuses label when isStatuses is set, and does nothing if no tab exists there. For example,
     * pos 1 with count 4 formats "4" into the second tab's label.
     */
    public void updatePageTitle(int pos,int count) {

        TabLayout tabs = (TabLayout) getActivity().findViewById(R.id.tabs);
        TabLayout.Tab tab = tabs.getTabAt(pos);

        if (tab != null)
        {
            if (this.isStatuses)
                tab.setText(String.format(getResources().getString(R.string.statuses_video), String.valueOf(count)));
            else
                tab.setText(String.format(getResources().getString(R.string.receivedTabTwo), String.valueOf(count)));
        }
    }

    // Boolean Delete Ids File Select
    private Boolean deleteIdsSelects()
    {
        // Stays true only if every selected file is deleted without failure.
        boolean isOk =  true;
        SparseBooleanArray selected  = mAdapter.getSelectedIds();
        // Goes from the highest selected position down, so removing an item from newList never
        // shifts the positions of keys still to be visited. For selected keys 2 and 5, position 5
        // is removed first, and position 2 still names the same record.
        for (int i = selected.size() - 1; i >= 0; i--) {

            if (selected.valueAt(i)) {
                try {

                    Util.getInstance(getActivity());
                    // A failed delete leaves the item in place and makes the result false, but the
                    // loop still tries the rest. An IOException counts as a failure too.
                    if (!Util.deleteFile(newList.get(selected.keyAt(i)).getmPath())) {
                        isOk = false;
                    } else {
                        // Removes by index, since keyAt returns an int position.
                        newList.remove(selected.keyAt(i));
                        mAdapter.notifyDataSetChanged();
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                    isOk = false;
                }
            }
        }
        return isOk;
    }

    // Engine SelectView SelectCount Mode
    private void onListItemSelect(int position) {
        // Flips the selection at position, then brings the toolbar title, the check-all control
        // and selection mode in line with the new count.
        mAdapter.toggleSelection(position);

        boolean hasCheckedItems = mAdapter.getSelectedCount() > 0;

        // Get Count
        if (mAdapter.getSelectedCount() == 1)
            ((BaseActivity)getActivity()).changeTitleToolbar(String.valueOf(mAdapter.getSelectedCount()), getActivity().getString(R.string.file));
        else
            ((BaseActivity)getActivity()).changeTitleToolbar(String.valueOf(mAdapter.getSelectedCount()), getActivity().getString(R.string.files));

        // The check-all control is set only when the count equals newList.size(); any partial
        // selection clears it and marks isMain false, so a following onCheckAll(false) leaves the
        // selection alone.
        if (mAdapter.getSelectedCount() == newList.size())
            ((GalleryActivity) getActivity()).checkFiles(true);
        else {
            this.isMain = false;
            ((GalleryActivity) getActivity()).checkFiles(false);
        }

        // The menu, check-all control and home button change only when the selection goes from
        // empty to non-empty or back, not on every toggle.
        if (hasCheckedItems && !isSelectMode) {

            isSelectMode = true;
            ((GalleryActivity) getActivity()).viewMenu(true);
            ((GalleryActivity) getActivity()).viewCheckFiles(View.VISIBLE);
            ((BaseActivity) getActivity()).viewomeAsUpToolbar(false);

        } else if (!hasCheckedItems && isSelectMode) {

            // Leaving selection mode restores the same default toolbar title that updateView sets.
            isSelectMode = false;
            ((GalleryActivity) getActivity()).viewMenu(false);
            ((GalleryActivity) getActivity()).viewCheckFiles(View.GONE);
            ((BaseActivity) getActivity()).viewomeAsUpToolbar(true);
            ((BaseActivity)getActivity()).changeTitleToolbar(getActivity().getString(R.string.view_files_title_one), getActivity().getString(R.string.view_files_title_two));
        }
    }

    // Copy File Gallery Cell Phone
    class copy extends AsyncTask<String, String, String> {

        /**
         * Before starting background thread
         * Show Progress Bar Dialog
         * */

        @Override
        protected void onPreExecute() {

            super.onPreExecute();
            // The user cannot cancel the dialog, so it stays up until onPostExecute dismisses it.
            mProgressCopy = new ProgressDialog(getActivity());
            // A range of 0 to 100 matches the percentages doInBackground publishes.
            mProgressCopy.setMax(100);
            mProgressCopy.setMessage(getActivity().getString(R.string.loading_message));
            mProgressCopy.setTitle(getActivity().getString(R.string.loading_title_copy));
            mProgressCopy.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);

            // Determine Off
            mProgressCopy.setCancelable(false);
            mProgressCopy.show();
            // Progress starts at zero, then the destination folder Constants.DIRECTOR_CAMERA under
            // DCIM is created before any copy runs.
            mProgressCopy.setProgress(0);

            // Load Director
            Util.createDirectory(Constants.DIRECTOR_CAMERA, Environment.DIRECTORY_DCIM);
        }

        /**
         * Copying selected files in background thread
         * */
        @Override
        protected String doInBackground(String... params)
        {

            // Reads the adapter's current selection; its positions index into newList, which must
            // not change while the task runs.
            SparseBooleanArray selected  = mAdapter.getSelectedIds();
            String message = "OK";
            long total = 0;
            for (int i = selected.size() - 1; i >= 0; i--)
            {
                // Each key is one step of progress. For 3 keys the totals 1, 2, 3 are published
                // as 33, 66, 100. Progress follows key count, not bytes copied.
                total++;
                if (selected.valueAt(i)) {

                    // Each selected file is copied under its stored name into DIRECTOR_CAMERA
                    // under DCIM; a failure sets ERROR but the loop still copies the remaining
                    // files.
                    if (!Util.copyFile(newList.get(selected.keyAt(i)).getmPath(),
                            newList.get(selected.keyAt(i)).getmName(),
                            Environment.DIRECTORY_DCIM, Constants.DIRECTOR_CAMERA))
                        message = "ERROR";

                }

                // Update Bar
                try {
                    // Multiplies before dividing in long arithmetic so the percentage is not
                    // truncated to zero: 1 of 3 gives 100/3 = 33, where 1/3*100 would give 0.
                    publishProgress("" + (int) ((total * 100) /  (selected.size())));
                } catch (Exception e) {}

            }

            // "ERROR" when any copy failed, so onPostExecute reports it and keeps the selection.
            return message;
        }

        /**
         * Updating progress bar
         * */
        protected void onProgressUpdate(String... progress)
        {

            // Parses the published string back to an int; null or empty values leave the bar
            // unchanged.
            if (progress[0] != null && !progress[0].isEmpty())
                mProgressCopy.setProgress(Integer.parseInt(progress[0]));
        }

        /**
         * After complete operation
         * */
        @Override
        protected void onPostExecute(String result)
        {
            // Cerrar Dialog
            mProgressCopy.dismiss();

            // Success clears the selection and resets the toolbar through updateView; on failure
            // only the error message is shown and the selection stays.
            if (result.equals("OK"))
            {
                updateView();
                ((BaseActivity) getActivity()).showMessage(getString(R.string.loading_ok_copys));
            }
            else
                ((BaseActivity)getActivity()).showMessage(getString(R.string.error_copy_two));
        }
    }
}
