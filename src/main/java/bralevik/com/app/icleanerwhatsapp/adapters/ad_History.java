/*
 * Supplies ListView rows for a list of CleaningHeader records, each showing its date, size and
 * deleted-file count with an icon chosen by cleaning type. Rows reuse the item_view_files layout
 * through a holder kept in the view's tag. Each row's delete icon opens a confirmation dialog
 * whose positive button reports the row position to the DeleteFileHandler given to
 * setCallbakListener; the adapter itself removes nothing. The action button opens
 * InfoHistoryActivity for the record's code.
 */
package bralevik.com.app.icleanerwhatsapp.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog;
import com.github.javiersantos.materialstyleddialogs.enums.Style;
import com.squareup.picasso.Picasso;

import bralevik.com.app.icleanerwhatsapp.R;
import bralevik.com.app.icleanerwhatsapp.helper.db.Tables.CleaningHeader;
import bralevik.com.app.icleanerwhatsapp.helper.utils.Fonts;
import bralevik.com.app.icleanerwhatsapp.listeners.DeleteFileHandler;
import bralevik.com.app.icleanerwhatsapp.views.InfoHistoryActivity;

import java.util.List;

/**
 * Adaptador para listar historial de limpiez
 */
public class ad_History extends BaseAdapter {

    /**
     * Application context, used where no activity is needed: inflating rows, loading fonts and
     * Picasso requests.
     */
    private Context mContext;
    /**
     * Receives the position of a row whose deletion was confirmed; it is called without a null
     * check, so it must be set before any delete can be confirmed.
     */
    private DeleteFileHandler mCallback;
    /**
     * The screen that built this adapter, used for dialogs, strings and starting screens.
     */
    private Activity mActivity;

    /**
     * Held by reference, not copied, so changes the caller makes show up once notifyDataSetChanged
     * is called.
     */
    List<CleaningHeader> _list;

    public void setCallbakListener(DeleteFileHandler listener) {
        mCallback = listener;
    }

    public ad_History(Activity activity, List<CleaningHeader> productItems) {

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
        // The position serves as the id, so ids do not stay with a record when the list changes.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        files holder;
        // A null view means there is no recycled row: inflate, look up the children once and keep
        // them in the tag; fonts are set only here because they stay on reused views.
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
            holder.mAction = view.findViewById(R.id.btn_action);
            holder.mBox = view.findViewById(R.id.box_play);

            holder.mName.setTypeface(Fonts.GothamRnd_Light(mContext));
            holder.mDir.setTypeface(Fonts.GothamRnd_Light(mContext));
            holder.mSize.setTypeface(Fonts.GothamRnd_Medium(mContext));

            view.setTag(holder);
        } else {
            holder = (files) view.getTag();
        }

        holder.mBox.setVisibility(View.GONE); // Este box no se va a mostrar en esta vista

        holder.mName.setText(_list.get(position).getDateCleaning());
        holder.mSize.setText(_list.get(position).getSizeCleaning());
        holder.mDir.setText(String.format(mActivity.getString(R.string.files_delete), String.valueOf(_list.get(position).getFilesCleaning())));

        // Eliminar registro historial
        holder.mDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new MaterialStyledDialog.Builder(mActivity)
                        .setTitle(mActivity.getResources().getString(R.string.warning))
                        .setDescription(String.format(mActivity.getResources().getString(R.string.infoHistoryDelete),
                                _list.get(position).getDateCleaning()))
                        .setHeaderColor(R.color.danger)
                        .setStyle(Style.HEADER_WITH_TITLE)
                        .setPositiveText(mActivity.getResources().getString(R.string.deleteText))
                        .setNegativeText(mActivity.getResources().getString(R.string.cancelText))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // Only the position is passed; the handler has to remove the
                                // record and refresh the list, since _list is left unchanged here.
                                mCallback.onSuccess(position);
                            }
                        })
                        .show();

            }
        });

        // Ver historial
        holder.mAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHistory(_list.get(position).getCode());
            }
        });


        // Records whose type equals the cleaning_type_manual string get the list icon; any other
        // type gets the calendar icon.
        if (_list.get(position).getTypeCleaning().equals(mActivity.getString(R.string.cleaning_type_manual))) {
            // The same drawable serves as image, placeholder and error fallback, so the icon is
            // never blank while loading or after a failure.
            Picasso.with(mContext)
                    .load(R.drawable.list)
                    .error(R.drawable.list)
                    .placeholder(R.drawable.list)
                    .into(holder.mLogo);
        } else {
            Picasso.with(mContext)
                    .load(R.drawable.calendar)
                    .error(R.drawable.calendar)
                    .placeholder(R.drawable.calendar)
                    .into(holder.mLogo);
        }

        return view;
    }

    /**
     * Funcion para ver información del historial
     */
    private void viewHistory(String code) {

        // Started from the activity rather than the application context, so no new-task flag is
        // needed.
        Intent _history = new Intent(mActivity, InfoHistoryActivity.class);
        _history.putExtra("codeHistory", code);
        mActivity.startActivity(_history);
    }

    /**
     * Row holder stored in each view's tag; mBox is looked up but hidden on every bind.
     */
    public class files {
        public TextView mName;
        public TextView mSize;
        public TextView mDir;

        public ImageView mLogo;
        public ImageView mDelete;

        public Button mAction;
        public RelativeLayout mBox;
    }

}
