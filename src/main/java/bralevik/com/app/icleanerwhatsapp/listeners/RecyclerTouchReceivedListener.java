/*
 * Adapts a RecyclerClickRecivedListener to the RecyclerClickListener that the
 * RecyclerTouchListener base expects, so the received-files grid reuses the base touch handling;
 * every click and long click is passed on unchanged with its view and position.
 */
package bralevik.com.app.icleanerwhatsapp.listeners;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerTouchListener for the received-files grid, reporting to a RecyclerClickRecivedListener.
 */
public class RecyclerTouchReceivedListener extends RecyclerTouchListener {

    public RecyclerTouchReceivedListener(Context context, RecyclerView recyclerView, final RecyclerClickRecivedListener listener) {
        super(context, recyclerView, new RecyclerClickListener() {
            @Override
            public void onClick(View view, int position) {
                listener.onClick(view, position);
            }

            @Override
            public void onLongClick(View view, int position) {
                listener.onLongClick(view, position);
            }
        });
    }
}
