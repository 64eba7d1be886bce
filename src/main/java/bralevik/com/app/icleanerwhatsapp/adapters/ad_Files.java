/*
 * List adapter for rows of plain files over a list the caller owns and keeps changing; row views
 * are reused through a holder stored in each view's tag. Every bind fills name, size and parent
 * folder name, shows the play box only for three audio extensions, and connects the play box to
 * DeleteFileHandler.onAudio and the delete button to Util.deleteFile followed by onSuccess or
 * onError. The list is never changed here, so the caller must remove the row and refresh after
 * onSuccess. setCallbakListener must run before any row can be clicked.
 */
package bralevik.com.app.icleanerwhatsapp.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bralevik.com.app.icleanerwhatsapp.R;
import bralevik.com.app.icleanerwhatsapp.helper.response.FilesApps;
import bralevik.com.app.icleanerwhatsapp.helper.utils.Fonts;
import bralevik.com.app.icleanerwhatsapp.helper.utils.Util;
import bralevik.com.app.icleanerwhatsapp.listeners.DeleteFileHandler;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * List adapter for plain files: name, size and folder, a delete button, and a play box for the
 * audio formats modalPlayAudio plays. The list is the caller's, which removes the row on onSuccess.
 */
public class ad_Files extends BaseAdapter {

    /**
     * Used only to read the error string; inflation and fonts use the application context instead.
     */
    private Activity mActivity;
    private Context mContext;
    /**
     * The caller's own list, not a copy; getCount and getView read it as it is at each call.
     */
    private ArrayList<FilesApps> _list;
    private DeleteFileHandler mCallback;

    public ad_Files(Activity activity, ArrayList<FilesApps> list) {
        this.mActivity = activity;
        this.mContext = activity.getApplicationContext();
        this._list = list;
    }

    public void setCallbakListener(DeleteFileHandler callback) {
        this.mCallback = callback;
    }

    @Override
    public int getCount() {
        return _list.size();
    }

    @Override
    public Object getItem(int i) {
        return _list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids change whenever items before a row are removed.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        files holder;
        // A row is inflated only when there is none to reuse; reused rows skip the findViewById
        // calls through the holder.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_view_files, viewGroup, false);

            holder = new files();
            holder.mName = view.findViewById(R.id.name_file);
            holder.mSize = view.findViewById(R.id.memory_file);
            holder.mDir = view.findViewById(R.id.txt_dir_file);
            holder.mDelete = view.findViewById(R.id.btn_delete);
            holder.mBox = view.findViewById(R.id.box_play);
            // The history button of the shared row has no use here.
            view.findViewById(R.id.btn_action).setVisibility(View.GONE);

            // Fonts loads a new typeface on each call, so every newly inflated row loads three.
            holder.mName.setTypeface(Fonts.GothamRnd_Light(mContext));
            holder.mDir.setTypeface(Fonts.GothamRnd_Light(mContext));
            holder.mSize.setTypeface(Fonts.GothamRnd_Medium(mContext));

            view.setTag(holder);
        } else {
            holder = (files) view.getTag();
        }

        // Final so the click listeners below can use them; they are captured anew on every bind.
        final String path = _list.get(position).getmPath();
        final String name = _list.get(position).getmName();

        holder.mName.setText(name);
        holder.mSize.setText(Util.convertStorage(_list.get(position).getmBytes()));
        // Shows the last segment of the parent path; for example, /a/b/x.mp3 shows b.
        holder.mDir.setText(new File(path).getParentFile().getName());

        // Only these extensions have a player in modalPlayAudio.
        holder.mBox.setVisibility(path.endsWith(".opus") || path.endsWith(".mp3") || path.endsWith(".m4a")
                ? View.VISIBLE : View.GONE);

        // Set on every bind, replacing the listener of a reused row so that a click acts on this
        // position's file.
        holder.mBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallback.onAudio(path, name);
            }
        });

        holder.mDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A false return and an IOException both end in onError, with the error_delete
                // string or the exception's message.
                try {
                    if (Util.deleteFile(path))
                        mCallback.onSuccess(position);
                    else
                        mCallback.onError(mActivity.getString(R.string.error_delete));
                } catch (IOException e) {
                    mCallback.onError(e.getMessage());
                }
            }
        });

        return view;
    }

    /**
     * Holder for one row's views, stored as the row's tag.
     */
    public class files {
        public TextView mName;
        public TextView mSize;
        public TextView mDir;

        public ImageView mDelete;
        public RelativeLayout mBox;
    }
}
