/*
 * Click and long-click callback that gives the tapped View and its position.
 */
package bralevik.com.app.icleanerwhatsapp.listeners;

import android.view.View;

public interface RecyclerClickListener {
    void onClick(View view, int position);
    void onLongClick(View view, int position);
}
