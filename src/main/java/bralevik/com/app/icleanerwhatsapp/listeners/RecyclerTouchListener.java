package bralevik.com.app.icleanerwhatsapp.listeners;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import bralevik.com.app.icleanerwhatsapp.adapters.ad_galleryImg;

/**
 * Reports a tap on a grid item as onClick and a long press as onLongClick, with the item's adapter
 * position. After a long press, or while items are selected, the item's own click is cancelled so
 * it does not open the viewer.
 */
public class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

    private GestureDetector mGestureDetector;
    private RecyclerClickListener mListener;
    private boolean isLongPress;
    private boolean isSelecting;

    public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final RecyclerClickListener listener) {
        this.mListener = listener;
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null) {
                    isLongPress = true;
                    mListener.onLongClick(child, recyclerView.getChildAdapterPosition(child));
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            isLongPress = false;
            isSelecting = rv.getAdapter() instanceof ad_galleryImg && ((ad_galleryImg) rv.getAdapter()).getSelectedCount() > 0;
        }
        View child = rv.findChildViewUnder(e.getX(), e.getY());
        if (mGestureDetector.onTouchEvent(e) && child != null) {
            mListener.onClick(child, rv.getChildAdapterPosition(child));
        }
        // Taking the release makes the item get a cancel instead of a click.
        return e.getAction() == MotionEvent.ACTION_UP && (isLongPress || isSelecting);
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
