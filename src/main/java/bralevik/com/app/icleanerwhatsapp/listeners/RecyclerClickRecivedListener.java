/*
 * Declares the same two click callbacks as RecyclerClickListener, but as a separate type.
 */
package bralevik.com.app.icleanerwhatsapp.listeners;

import android.view.View;

public interface RecyclerClickRecivedListener {
    void onClick(View view, int position);
    void onLongClick(View view, int position);
}
