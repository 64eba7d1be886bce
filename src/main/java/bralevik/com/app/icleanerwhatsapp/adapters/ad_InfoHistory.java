/*
 * Supplies ListView rows for the CleaningBody items of one cleaning, showing a category title,
 * size, deleted-file count and an icon. getView reuses rows through the holder in the view tag and
 * fills them from the item at that position. getTitleModule turns the item's type text into a
 * folder name by the first key it contains. No row in this adapter reacts to taps.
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

import com.squareup.picasso.Picasso;

import bralevik.com.app.icleanerwhatsapp.R;
import bralevik.com.app.icleanerwhatsapp.helper.db.Tables.CleaningBody;
import bralevik.com.app.icleanerwhatsapp.helper.utils.Fonts;
import bralevik.com.app.icleanerwhatsapp.listeners.DeleteFileHandler;

import java.util.List;

/**
 * Adaptador para listar historial de limpiez
 */
public class ad_InfoHistory extends BaseAdapter {

    /**
     * Read-only list of the items from one cleaning. It reuses the ad_History row layout with the
     * play box, delete and action buttons hidden.
     */
    private Context mContext;
    private DeleteFileHandler mCallback;
    private Activity mActivity;

    /**
     * Held by reference, not copied, so the caller's later changes show once notifyDataSetChanged
     * is called.
     */
    List<CleaningBody> _list;

    public void setCallbakListener(DeleteFileHandler listener) {
        mCallback = listener;
    }

    public ad_InfoHistory(Activity activity, List<CleaningBody> productItems) {

        this.mActivity = activity;
        mContext = activity.getApplicationContext();
        this._list = productItems;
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
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        files holder;
        // A null view means a fresh row: inflate, look up the children once and keep them in the
        // tag; fonts are set only here because they stay on reused views.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater)
                    mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.item_view_files, viewGroup, false);

            holder = new files();
            holder.mName = view.findViewById(R.id.name_file);
            holder.mSize = view.findViewById(R.id.memory_file);
            holder.mDir = view.findViewById(R.id.txt_dir_file);
            holder.mLogo = view.findViewById(R.id.image_file);
            holder.mDelete = view.findViewById(R.id.btn_delete);
            holder.mBox = view.findViewById(R.id.box_play);
            // The row's action button belongs to ad_History; nothing uses it here.
            view.findViewById(R.id.btn_action).setVisibility(View.GONE);

            holder.mName.setTypeface(Fonts.GothamRnd_Light(mContext));
            holder.mDir.setTypeface(Fonts.GothamRnd_Light(mContext));
            holder.mSize.setTypeface(Fonts.GothamRnd_Medium(mContext));

            view.setTag(holder);
        } else {
            holder = (files) view.getTag();
        }

        holder.mBox.setVisibility(View.GONE); // Este box no se va a mostrar en esta vista
        holder.mDelete.setVisibility(View.GONE); // Ocultar btn

        // The title comes from getTitleModule, so an item type that matches no key shows an empty
        // name.
        holder.mName.setText(getTitleModule(_list.get(position).getItemCleaning()));
        holder.mSize.setText(_list.get(position).getSizeCleaning());
        holder.mDir.setText(String.format(mActivity.getString(R.string.files_delete), String.valueOf(_list.get(position).getFilesCleaning())));

        // getIconoleaning has to be a drawable resource id, since Picasso's error and placeholder
        // accept an int here; using it for all three keeps the icon visible while loading or after
        // a failure.
        Picasso.with(mContext)
                .load(_list.get(position).getIconoleaning())
                .error(_list.get(position).getIconoleaning())
                .placeholder(_list.get(position).getIconoleaning())
                .into(holder.mLogo);

        return view;
    }

    /**
     * Funcion para devolver el nombre del modulo a recuperar
     */
    private String getTitleModule(String type) {

        // Checks run in order and the first match wins: a type of "audio_voices" gives the notes
        // folder because voices is tested before audio, and "video_doc" gives videos. A null type
        // throws here.
        if (type.contains("db")) {
            return mActivity.getString(R.string.folder_db);
        } else if (type.contains("wallpaper")) {
            return mActivity.getString(R.string.folder_wallpapers);
        } else if (type.contains("imagen")) {
            return mActivity.getString(R.string.folder_img);
        } else if (type.contains("voices")) {
            return mActivity.getString(R.string.folder_notes);
        } else if (type.contains("audio")) {
            return mActivity.getString(R.string.folder_audio);
        } else if (type.contains("video")) {
            return mActivity.getString(R.string.folder_videos);
        } else if (type.contains("profile")) {
            return mActivity.getString(R.string.folder_photo);
        } else if (type.contains("doc")) {
            return mActivity.getString(R.string.folder_documents);
        } else if (type.contains("statuses")) {
            return mActivity.getString(R.string.folder_statuses);
        } else {
            // No match yields an empty string rather than null, so setText still receives a value.
            return "";
        }
    }


    /**
     * Row holder stored in each view's tag; it has no action button field because that button is
     * hidden once, at inflation.
     */
    public class files {
        public TextView mName;
        public TextView mSize;
        public TextView mDir;

        public ImageView mLogo;
        public ImageView mDelete;

        public RelativeLayout mBox;
    }

}
