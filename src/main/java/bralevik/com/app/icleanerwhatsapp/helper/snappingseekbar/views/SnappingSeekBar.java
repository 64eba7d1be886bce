package bralevik.com.app.icleanerwhatsapp.helper.snappingseekbar.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import bralevik.com.app.icleanerwhatsapp.R;

/**
 * A seek bar over a row of item labels (attribute app:ssbItems, a string array). Letting go of the
 * thumb, or tapping a label, snaps to the nearest item and reports it.
 */
public class SnappingSeekBar extends LinearLayout implements SeekBar.OnSeekBarChangeListener {

    /**
     * Progress units between two items, so the thumb moves smoothly between them.
     */
    private static final int STEP = 100;
    private SeekBar mSeekBar;
    private String[] mItems;
    private OnItemSelectionListener mListener;

    public interface OnItemSelectionListener {
        void onItemSelected(int itemIndex, String itemString);
    }

    public SnappingSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.SnappingSeekBar);
        // The attribute is required; without it the resource id is 0 and getStringArray throws.
        mItems = getResources().getStringArray(attributes.getResourceId(R.styleable.SnappingSeekBar_ssbItems, 0));
        attributes.recycle();

        mSeekBar = new SeekBar(context);
        // Example: four items give a max of 300, and item i sits at i * 100.
        mSeekBar.setMax((mItems.length - 1) * STEP);
        mSeekBar.setOnSeekBarChangeListener(this);
        addView(mSeekBar, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        LinearLayout labels = new LinearLayout(context);
        for (int i = 0; i < mItems.length; i++) {
            final int index = i;
            TextView label = new TextView(context);
            label.setText(mItems[i]);
            label.setGravity(Gravity.CENTER);
            label.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectIndex(index);
                }
            });
            // Equal weights spread the labels evenly under the bar.
            labels.addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(labels, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    /**
     * Moves the thumb to the item without reporting it.
     */
    public void setProgressToIndex(int index) {
        // Jumps without animation, and onProgressChanged does nothing, so no listener call is
        // made.
        mSeekBar.setProgress(index * STEP);
    }

    public void setOnItemSelectionListener(OnItemSelectionListener listener) {
        mListener = listener;
    }

    /**
     * Slides the thumb to the item and reports it.
     */
    private void selectIndex(int index) {
        // Animates from wherever the thumb is. The listener is called at once, not when the
        // animation ends.
        ProgressBarAnimation animation = new ProgressBarAnimation(mSeekBar, mSeekBar.getProgress(), index * STEP);
        animation.setDuration(200);
        mSeekBar.startAnimation(animation);
        if (mListener != null) {
            mListener.onItemSelected(index, mItems[index]);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Rounds to the nearest item. Progress 149 gives item 1, and 150 gives item 2.
        selectIndex(Math.round(seekBar.getProgress() / (float) STEP));
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }
}
