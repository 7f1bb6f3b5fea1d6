/*
 * Draws a track with two thumbs and turns touches into step values. low and high are stored in
 * steps from 0 to max; xOf and valueOf map between steps and pixels on a track inset by the thumb
 * radius at both ends, and onDraw multiplies by dimension for the labels. onTouchEvent picks a
 * thumb on ACTION_DOWN and moveThumb updates it on later events, firing onProgressChanged only
 * when the value changes, between onProgressBefore and onProgressAfter.
 */
package com.renrora.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Range slider with two thumbs, low and high. Values are in steps: setSum(sum, dimension) makes
 * the top step sum / dimension (e.g. 2000 with dimension 20 gives steps 0..100), and a step times
 * the dimension is the value shown above each thumb. Dragging moves the nearer thumb in whole
 * steps, low never past high, and reports both through the listener.
 */
public class SeekBarPressure extends View {

    /**
     * low and high arrive in steps, not multiplied by dimension.
     */
    public interface OnSeekBarChangeListener {
        void onProgressChanged(SeekBarPressure seekBarPressure, double low, double high);

        /** A drag starts. */
        void onProgressBefore();

        /** A drag ends. */
        void onProgressAfter();
    }

    private static final int THUMB_NONE = 0;
    private static final int THUMB_LOW = 1;
    private static final int THUMB_HIGH = 2;

    /**
     * The top step; the setters and drags keep low and high within 0..max.
     */
    private double max = 100;
    private int dimension = 1;
    private double low = 0;
    private double high = 100;
    /**
     * Thumb the current drag moves; THUMB_NONE outside a drag, so MOVE or UP events then change
     * nothing.
     */
    private int dragging = THUMB_NONE;
    private OnSeekBarChangeListener listener;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public SeekBarPressure(Context context) {
        this(context, null);
    }

    public SeekBarPressure(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SeekBarPressure(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        density = context.getResources().getDisplayMetrics().density;
        trackPaint.setColor(Color.rgb(221, 221, 221));
        trackPaint.setStrokeWidth(3 * density);
        rangePaint.setColor(Color.rgb(54, 141, 238));
        rangePaint.setStrokeWidth(3 * density);
        thumbPaint.setColor(Color.rgb(54, 141, 238));
        textPaint.setColor(Color.rgb(102, 102, 102));
        textPaint.setTextSize(12 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Sets the range: the top step is sum / dimension. The high thumb goes to the top when it was
     * unset or above it.
     */
    public void setSum(double sum, int dimension) {
        // A dimension of 0 or less becomes 1, so the division below never divides by zero.
        this.dimension = dimension > 0 ? dimension : 1;
        // Checked against the old max before it changes, so a high at the old top, or at 0 or
        // below, follows the new top. Example: max 100, high 100, then setSum(1000, 20) gives max
        // 50 and high 50.
        boolean highAtTop = high >= max || high <= 0;
        max = sum / this.dimension;
        if (highAtTop || high > max) {
            high = max;
        }
        // Only low is clamped here; high was handled above.
        low = clamp(low, 0, max);
        invalidate();
    }

    public void setProgressLow(double progressLow) {
        low = clamp(progressLow, 0, max);
        invalidate();
    }

    public void setProgressHigh(double progressHigh) {
        high = clamp(progressHigh, 0, max);
        invalidate();
    }

    public double getProgressLow() {
        return low;
    }

    public double getProgressHigh() {
        return high;
    }

    /** The top step, sum / dimension. */
    public double getMax() {
        return max;
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        this.listener = listener;
    }

    private static double clamp(double v, double min, double max) {
        return Math.max(min, Math.min(max, v));
    }

    private float thumbRadius() {
        return 10 * density;
    }

    private float trackLeft() {
        return getPaddingLeft() + thumbRadius();
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - thumbRadius();
    }

    private float trackY() {
        // The track sits near the bottom, leaving room above it for the value text.
        return getHeight() - getPaddingBottom() - thumbRadius() - 2 * density;
    }

    private float xOf(double value) {
        if (max <= 0) {
            return trackLeft();
        }
        // Example: track from 20 to 220 px, max 100, value 25 gives 20 + 200 * 25 / 100 = 70 px.
        return (float) (trackLeft() + (trackRight() - trackLeft()) * value / max);
    }

    private double valueOf(float x) {
        float width = trackRight() - trackLeft();
        if (width <= 0) {
            return 0;
        }
        // Rounds to the nearest whole step and clamps touches outside the track to 0 or max.
        // Example: track 20..220, x 72 is 0.26 of the width, 26 steps. The min matters when max is
        // not whole: max 100.5 at the right end rounds to 101 and is cut back to 100.5.
        return Math.min(Math.round(clamp((x - trackLeft()) / width, 0, 1) * max), max);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int desiredWidth = (int) (200 * density) + getPaddingLeft() + getPaddingRight();
        // Tall enough for a thumb, the label line above it and a small gap.
        int desiredHeight = (int) (2 * thumbRadius() + textPaint.getTextSize() + 10 * density)
                + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(desiredWidth, widthMeasureSpec), resolveSize(desiredHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float y = trackY();
        // min and max draw the range correctly even when setProgressLow and setProgressHigh leave
        // low above high.
        float lowX = xOf(Math.min(low, high));
        float highX = xOf(Math.max(low, high));
        canvas.drawLine(trackLeft(), y, trackRight(), y, trackPaint);
        canvas.drawLine(lowX, y, highX, y, rangePaint);
        canvas.drawCircle(lowX, y, thumbRadius(), thumbPaint);
        canvas.drawCircle(highX, y, thumbRadius(), thumbPaint);
        float textY = y - thumbRadius() - 4 * density;
        // Labels show the step times dimension, cut to int: step 26 with dimension 20 shows 520.
        canvas.drawText(String.valueOf((int) (Math.min(low, high) * dimension)), lowX, textY, textPaint);
        canvas.drawText(String.valueOf((int) (Math.max(low, high) * dimension)), highX, textY, textPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer thumb moves; on a tie the one that has room in that direction.
                float dLow = Math.abs(x - xOf(low));
                float dHigh = Math.abs(x - xOf(high));
                if (dLow < dHigh || (dLow == dHigh && x < xOf(low))) {
                    dragging = THUMB_LOW;
                } else {
                    dragging = THUMB_HIGH;
                }
                if (getParent() != null) {
                    // Stops a scrolling parent from taking over the drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (listener != null) {
                    listener.onProgressBefore();
                }
                // The chosen thumb jumps to the touch point at once, not only on movement.
                moveThumb(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveThumb(x);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Only a drag that began with ACTION_DOWN here ends with onProgressAfter.
                if (dragging != THUMB_NONE) {
                    moveThumb(x);
                    dragging = THUMB_NONE;
                    if (listener != null) {
                        listener.onProgressAfter();
                    }
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void moveThumb(float x) {
        if (dragging == THUMB_NONE) {
            return;
        }
        double value = valueOf(x);
        if (dragging == THUMB_LOW) {
            // Low stops at high and high at low, so the thumbs can meet but never cross in a drag.
            value = Math.min(value, high);
            // An unchanged value returns before invalidate and the listener, so moves within one
            // step send no events.
            if (value == low) {
                return;
            }
            low = value;
        } else {
            value = Math.max(value, low);
            if (value == high) {
                return;
            }
            high = value;
        }
        invalidate();
        if (listener != null) {
            listener.onProgressChanged(this, low, high);
        }
    }
}
