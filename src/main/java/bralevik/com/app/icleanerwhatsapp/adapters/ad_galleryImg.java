/*
 * Shows a list of media files in a RecyclerView, tracks which rows are selected, and opens a
 * tapped file. Each row loads its path with Glide and draws a play badge and a selection overlay.
 * A tap does one of two things: it hands a status video to an external player through a
 * FileProvider URI, or it stores the whole list as JSON in SharedMemory and opens
 * ViewImageActivity at that position. Results from the viewer come back through a
 * DeleteFileHandler and are forwarded to whichever of the two static listeners isSent selects.
 * Selection state is a SparseBooleanArray keyed by adapter position, changed by outside callers
 * through toggleSelection, selectView and the clear methods.
 */
package bralevik.com.app.icleanerwhatsapp.adapters;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import bralevik.com.app.icleanerwhatsapp.R;
import bralevik.com.app.icleanerwhatsapp.helper.response.FilesApps;
import bralevik.com.app.icleanerwhatsapp.helper.utils.SharedMemory;
import bralevik.com.app.icleanerwhatsapp.listeners.DeleteFileHandler;
import bralevik.com.app.icleanerwhatsapp.listeners.DeleteFileReceivedHandler;
import bralevik.com.app.icleanerwhatsapp.views.ViewImageActivity;

import java.io.File;
import java.util.ArrayList;

public class ad_galleryImg extends RecyclerView.Adapter<ad_galleryImg.MyViewHolder> {

    private Context mContext;
    private ArrayList<FilesApps> mPhotos;
    private String mType;
    /**
     * Static, so every instance of the adapter shares these two listeners; each constructor
     * overwrites only its own one and leaves the other as the last instance set it.
     */
    static DeleteFileHandler mCallback;
    static DeleteFileReceivedHandler mCallbackReceived;
    /**
     * Chooses in the viewer callbacks whether results go to mCallback (true) or mCallbackReceived
     * (false).
     */
    private boolean isSent;
    private boolean isAdd;

    /**
     * Keys are adapter positions and only true values are stored, because deselecting deletes the
     * key, so size() equals the number of selected rows.
     */
    private SparseBooleanArray mSelectedItems;

    private Animation aniStart;

    /**
     * Takes the handler for one list kind; the constructor below takes a DeleteFileReceivedHandler
     * instead and is otherwise the same.
     */
    public ad_galleryImg(Context context, ArrayList<FilesApps> photos, String type, boolean sent, DeleteFileHandler eventListener) {
        this.mContext = context;
        this.mPhotos = photos;
        this.mType = type;
        this.mCallback = eventListener;
        this.isSent = sent;
        mSelectedItems = new SparseBooleanArray();
        aniStart = AnimationUtils.loadAnimation(context,R.anim.ic_done_anim);
    }
    public ad_galleryImg(Context context, ArrayList<FilesApps> photos, String type, boolean sent, DeleteFileReceivedHandler eventListener) {
        this.mContext = context;
        this.mPhotos = photos;
        this.mType = type;
        this.mCallbackReceived = eventListener;
        this.isSent = sent;
        mSelectedItems = new SparseBooleanArray();
        aniStart = AnimationUtils.loadAnimation(context, R.anim.ic_done_anim);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_img, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // For any type but "video" the badge is first hidden, so a recycled row drops a previous
        // item's badge before the ".mp4" check may show it again.
        if(!mType.equals("video"))
            holder.mPlay.setVisibility(View.GONE);
        if(mType.equals("statuses"))
            if(mPhotos.get(position).getmPath().contains(".mp4"))
                holder.mPlay.setVisibility(View.VISIBLE);

        Glide.with(mContext)
                .load(mPhotos.get(position).getmPath())
                .into(holder.mPhotoImageView);

        // SparseBooleanArray.get returns false for a missing key, so a row that was never selected
        // draws its overlay INVISIBLE.
        holder.selectedOverlay.setVisibility(mSelectedItems.get(position) ? View.VISIBLE : View.INVISIBLE);

    }

    @Override
    public int getItemCount() {
        return mPhotos.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView mPhotoImageView,mPlay;
        public RelativeLayout selectedOverlay;
        public RelativeLayout mBoxOk;

        public MyViewHolder(View itemView) {
            super(itemView);
            mPhotoImageView = (ImageView) itemView.findViewById(R.id.iv_photo);
            mPlay = (ImageView) itemView.findViewById(R.id.btn_play_video);
            selectedOverlay = (RelativeLayout) itemView.findViewById(R.id.selected_overlay);
            mBoxOk = (RelativeLayout) itemView.findViewById(R.id.box_ok);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            SharedMemory.setString(mType,"BRALEVIK_TYPE_FILE_LIST");
            // NO_POSITION comes back while the row is being removed or the list is being relaid
            // out; such clicks are ignored.
            int position = getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {

                Gson gson = new Gson();
                // The whole list is serialized before the branch, but it is stored only on the
                // gallery path below.
                String myfiles = gson.toJson(mPhotos);

                // Unlike onBindViewHolder, which tests the adapter's mType, this tests the tapped
                // item's own type.
                if(mPhotos.get(position).getmType().equals("statuses"))
                    if(mPhotos.get(position).getmPath().contains(".mp4"))
                        {
                            // The authority is the package name plus ".provider"; for a package
                            // "a.b" that gives "a.b.provider". It must match a declared
                            // FileProvider, or getUriForFile throws IllegalArgumentException.
                            Uri uri = FileProvider.getUriForFile(
                                    mContext,
                                    mContext.getApplicationContext()
                                            .getPackageName() + ".provider", new File(mPhotos.get(position).getmPath()));

                            Intent intent = new Intent();
                            intent.setAction(android.content.Intent.ACTION_VIEW);

                            // These grants let the receiving player open the content URI, which it
                            // could not read without them.
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                            intent.setDataAndType(uri, "video/*");
                            try {
                                mContext.startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                Toast.makeText(mContext, "No application found to open this file.", Toast.LENGTH_LONG).show();
                            }
                            // Returning here keeps the status video out of ViewImageActivity.
                            return;
                        }

                // Stored before openView runs; openView itself is given only the context, the
                // index and a handler.
                SharedMemory.setString(myfiles, "BRALEVIK_INFO_FILES_LIST");

                ViewImageActivity.openView(mContext, position, new DeleteFileHandler() {
                    @Override
                    public void onSuccess(int position) {
                        // This position is the one the viewer reports and shadows the tapped row's
                        // index.
                        if(isSent)
                            mCallback.onSuccess(position);
                        else
                            mCallbackReceived.onSuccess(position);
                    }

                    @Override
                    public void onError(String error) {
                        // isSent selects the listener, as for onSuccess.
                        if(isSent)
                            mCallback.onError(error);
                        else
                            mCallbackReceived.onError(error);
                    }

                    @Override
                    public void onAudio(String path,String name) {

                    }
                });
            }
        }
    }

    /**
     * Flips one row. On an empty set, toggleSelection(3) stores key 3; a second call deletes it,
     * and getSelectedCount returns to 0.
     */
    public void toggleSelection(int pos) {
        selectView(pos, !mSelectedItems.get(pos));
    }

    /**
     * Replaces the array instead of clearing it, so a reference taken earlier from getSelectedIds
     * keeps its old keys; every row is rebound to hide its overlay.
     */
    public void removeSelection() {
        mSelectedItems = new SparseBooleanArray();
        notifyDataSetChanged();
    }

    /**
     * Every change calls notifyDataSetChanged, which rebinds all rows, not just the changed
     * position.
     */
    public void selectView(int position, boolean value) {
        if (value){
            isAdd = true;
            mSelectedItems.put(position, value);
        }
        else{
            isAdd = false;
            mSelectedItems.delete(position);
        }
        notifyDataSetChanged();
    }

    public int getSelectedCount() {
        return mSelectedItems.size();
    }

    /**
     * Returns the live array, not a copy; later selection changes show through it until
     * removeSelection swaps it out.
     */
    public SparseBooleanArray getSelectedIds() {
        return mSelectedItems;
    }

    /**
     * Empties the same array in place but does not notify, so drawn overlays stay until the next
     * rebind.
     */
    public void clearSelectedIds() {
        mSelectedItems.clear();
    }
}
