// Stand-in for the swipe button (com.ebanx.swipebtn), which Maven Central does not serve: a small
// working replacement written from the app's calls.
package com.ebanx.swipebtn;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * A bar with a label (android:text) and a thumb at its start. Dragging the thumb sideways past
 * 85% of the bar's width activates it: onActive is called. With an activation state the thumb
 * then stays at the end; without one it goes back to the start, ready for another swipe.
 */
public class SwipeButton extends FrameLayout {
    private static final float ACTIVATE_AT = 0.85f;

    private final View thumb;
    private OnActiveListener onActiveListener;
    private boolean hasActivationState = true;
    private boolean active;
    private float downX;

    public SwipeButton(Context context) {
        this(context, null);
    }

    public SwipeButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Only android:text is read; the library's own attributes for the inner text, colours and
        // images are ignored here.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        CharSequence text = a.getText(0);
        a.recycle();

        TextView label = new TextView(context);
        label.setText(text);
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        int size = (int) (48 * getResources().getDisplayMetrics().density);
        thumb = new View(context);
        thumb.setBackgroundColor(Color.argb(0x66, 0, 0, 0));
        addView(thumb, new LayoutParams(size, LayoutParams.MATCH_PARENT, Gravity.START | Gravity.CENTER_VERTICAL));
    }

    public void setOnActiveListener(OnActiveListener onActiveListener) {
        this.onActiveListener = onActiveListener;
    }

    /** Whether the button stays activated after a swipe (true) or returns to its start (false). */
    public void setHasActivationState(boolean hasActivationState) {
        this.hasActivationState = hasActivationState;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || active) {
            return false;
        }
        float travel = Math.max(0f, Math.min(getWidth() - thumb.getWidth(), event.getX() - downX));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                thumb.setTranslationX(travel);
                return true;
            case MotionEvent.ACTION_UP:
                if (event.getX() - downX > ACTIVATE_AT * getWidth()) {
                    active = hasActivationState;
                    thumb.setTranslationX(hasActivationState ? getWidth() - thumb.getWidth() : 0f);
                    if (onActiveListener != null) {
                        onActiveListener.onActive();
                    }
                } else {
                    thumb.setTranslationX(0f);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                thumb.setTranslationX(0f);
                return true;
        }
        return false;
    }
}
