// Stand-in for the range seek bar (com.jaygoo.widget), which Maven Central does not serve: a small
// working replacement written from the app's calls.
package com.jaygoo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.welvenix.R;

/**
 * A seek bar with one thumb (rsb_mode 1) or two (rsb_mode 2, a range) over rsb_min..rsb_max.
 * A touch drag moves the nearest thumb; every change of the values, by code or by touch, is
 * reported through onRangeChanged.
 */
public class RangeSeekBar extends View {
    private static final int MODE_SINGLE = 1;

    private float min;
    private float max;
    private final int mode;
    private float leftValue;
    private float rightValue;
    private OnRangeChangedListener listener;
    private boolean trackingLeft;

    private final float thumbRadius;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RangeSeekBar);
        min = a.getFloat(R.styleable.RangeSeekBar_rsb_min, 0f);
        max = a.getFloat(R.styleable.RangeSeekBar_rsb_max, 100f);
        mode = a.getInt(R.styleable.RangeSeekBar_rsb_mode, MODE_SINGLE);
        a.recycle();
        leftValue = min;
        rightValue = max;
        float density = getResources().getDisplayMetrics().density;
        thumbRadius = 10 * density;
        trackPaint.setColor(Color.LTGRAY);
        trackPaint.setStrokeWidth(2 * density);
        progressPaint.setColor(Color.rgb(0x3F, 0x51, 0xB5));
        progressPaint.setStrokeWidth(2 * density);
        thumbPaint.setColor(Color.rgb(0x3F, 0x51, 0xB5));
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    /** Sets the span of the bar; the values are kept within it. */
    public void setRange(float min, float max) {
        // Any pair is taken, and when max is not above min every value is drawn at the track's
        // start; the real setRange throws IllegalArgumentException unless max is greater than min.
        this.min = min;
        this.max = max;
        setProgress(leftValue, rightValue);
    }

    /** Sets the value of the (left) thumb. */
    public void setProgress(float value) {
        setProgress(value, rightValue);
    }

    /** Sets both values; the right one only counts in range mode. */
    public void setProgress(float leftValue, float rightValue) {
        setValues(leftValue, rightValue, false);
    }

    private void setValues(float left, float right, boolean fromUser) {
        leftValue = clamp(left, min, max);
        rightValue = mode == MODE_SINGLE ? max : clamp(right, leftValue, max);
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, leftValue, rightValue, fromUser);
        }
    }

    private static float clamp(float value, float low, float high) {
        return Math.max(low, Math.min(high, value));
    }

    private float trackStart() {
        return getPaddingLeft() + thumbRadius;
    }

    private float trackWidth() {
        return Math.max(1f, getWidth() - getPaddingLeft() - getPaddingRight() - 2 * thumbRadius);
    }

    private float xOf(float value) {
        return trackStart() + (max > min ? (value - min) / (max - min) : 0f) * trackWidth();
    }

    private float valueAt(float x) {
        return min + clamp((x - trackStart()) / trackWidth(), 0f, 1f) * (max - min);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = getPaddingTop() + getPaddingBottom() + (int) (4 * thumbRadius);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        canvas.drawLine(trackStart(), y, trackStart() + trackWidth(), y, trackPaint);
        float from = mode == MODE_SINGLE ? xOf(min) : xOf(leftValue);
        float to = mode == MODE_SINGLE ? xOf(leftValue) : xOf(rightValue);
        canvas.drawLine(from, y, to, y, progressPaint);
        canvas.drawCircle(xOf(leftValue), y, thumbRadius, thumbPaint);
        if (mode != MODE_SINGLE) {
            canvas.drawCircle(xOf(rightValue), y, thumbRadius, thumbPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float toLeft = Math.abs(x - xOf(leftValue));
                float toRight = Math.abs(x - xOf(rightValue));
                // Thumbs on one spot: the touch's side of them picks the thumb.
                trackingLeft = mode == MODE_SINGLE || toLeft < toRight
                        || (toLeft == toRight && x <= xOf(leftValue));
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (listener != null) {
                    listener.onStartTrackingTouch(this, trackingLeft);
                }
                moveThumb(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveThumb(x);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                if (listener != null) {
                    listener.onStopTrackingTouch(this, trackingLeft);
                }
                return true;
        }
        return false;
    }

    /** Moves the tracked thumb under x; a thumb stops at the other one. */
    private void moveThumb(float x) {
        float value = valueAt(x);
        if (trackingLeft) {
            setValues(mode == MODE_SINGLE ? value : Math.min(value, rightValue), rightValue, true);
        } else {
            setValues(leftValue, Math.max(value, leftValue), true);
        }
    }
}
