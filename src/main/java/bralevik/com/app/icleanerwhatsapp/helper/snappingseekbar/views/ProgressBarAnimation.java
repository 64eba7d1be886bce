/*
 * Moves a ProgressBar from a start value to an end value as a view Animation, recomputing the
 * progress on each animation frame.
 */
package bralevik.com.app.icleanerwhatsapp.helper.snappingseekbar.views;

import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ProgressBar;

public class ProgressBarAnimation extends Animation {
    private ProgressBar mProgressBar;
    private float mFrom;
    private float mTo;

    public ProgressBarAnimation(ProgressBar progressBar, float from, float to) {
        super();
        mProgressBar = progressBar;
        mFrom = from;
        mTo = to;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);
        // Linear blend: going from 0 to 100, an interpolated time of 0.255 gives 25.5, which the
        // int cast then truncates to 25.
        float value = mFrom + (mTo - mFrom) * interpolatedTime;
        mProgressBar.setProgress((int) value);
    }
}
