// Stand-in for WaveLoadingView (not served here): a small view that draws the circle, its border, the wave
// colour and the centre title it is given; the wave does not move.
package me.itangqi.waveloadingview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class WaveLoadingView extends View {

    public enum ShapeType {
        CIRCLE
    }

    private final Paint mWavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTitlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String mCenterTitle = "";

    public WaveLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mWavePaint.setColor(Color.GRAY);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setColor(Color.WHITE);
        mTitlePaint.setColor(Color.WHITE);
        mTitlePaint.setTextAlign(Paint.Align.CENTER);
        mTitlePaint.setTextSize(18 * getResources().getDisplayMetrics().density);
    }

    public void setShapeType(ShapeType shapeType) {
    }

    public void setCenterTitleColor(int color) {
        mTitlePaint.setColor(color);
        invalidate();
    }

    public void setBottomTitleColor(int color) {
    }

    public void setBorderWidth(float width) {
        mBorderPaint.setStrokeWidth(width);
        invalidate();
    }

    public void setAmplitudeRatio(int ratio) {
    }

    public void setWaveColor(int color) {
        mWavePaint.setColor(color);
        invalidate();
    }

    public void setBorderColor(int color) {
        mBorderPaint.setColor(color);
        invalidate();
    }

    public void setTopTitleStrokeColor(int color) {
    }

    public void setTopTitleStrokeWidth(float width) {
    }

    public void setAnimDuration(long duration) {
    }

    /**
     * Does nothing, unlike the library, which animates the wave.
     */
    public void startAnimation() {
    }

    public void setCenterTitle(String title) {
        mCenterTitle = title;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = Math.min(getWidth(), getHeight()) / 2f - mBorderPaint.getStrokeWidth();
        // Fills the whole circle with the wave colour; the library fills it only up to its
        // progress level, with a moving wave.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, mWavePaint);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, mBorderPaint);
        canvas.drawText(mCenterTitle, getWidth() / 2f, getHeight() / 2f - (mTitlePaint.ascent() + mTitlePaint.descent()) / 2f, mTitlePaint);
    }
}
