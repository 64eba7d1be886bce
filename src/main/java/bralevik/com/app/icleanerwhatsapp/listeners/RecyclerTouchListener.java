package bralevik.com.app.icleanerwhatsapp.listeners;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Reports a tap on a grid item as onClick and a long press as onLongClick, with the item's adapter
 * position. Touches are not consumed, so the item's own click still runs afterwards; a selection
 * change notifies the adapter first, and that click then sees NO_POSITION and is ignored.
 */
public class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

    private GestureDetector mGestureDetector;
    private RecyclerClickListener mListener;

    public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final RecyclerClickListener listener) {
        this.mListener = listener;
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true makes onTouchEvent report the tap-up event, which is what
                // triggers onClick below.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // The position can be NO_POSITION when the adapter changed since the last layout.
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null) {
                    mListener.onLongClick(child, recyclerView.getChildAdapterPosition(child));
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        View child = rv.findChildViewUnder(e.getX(), e.getY());
        // The detector gets every event, even those over empty space, so its gesture state stays
        // correct.
        if (mGestureDetector.onTouchEvent(e) && child != null) {
            mListener.onClick(child, rv.getChildAdapterPosition(child));
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
