// Stand-in for the card-stack library (com.yuyakaido.android.cardstackview), which Maven Central
// does not serve: a small working replacement written from the app's calls.
package com.yuyakaido.android.cardstackview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.List;

/**
 * Lays out the adapter's items as a stack: the item at topPosition on top, the next ones under it,
 * each smaller and shifted towards stackFrom. A swipe takes the top card off at once (no
 * animation to wait for) and reports it; rewind puts the last one back.
 */
public class CardStackLayoutManager extends RecyclerView.LayoutManager {
    private static final int VISIBLE_COUNT = 3;

    private final Context context;
    private final CardStackListener listener;
    private StackFrom stackFrom = StackFrom.None;
    private float translationInterval = 8f;
    private float scaleInterval = 0.95f;
    private float swipeThreshold = 0.3f;
    private float maxDegree = 20f;
    private List<Direction> directions = Arrays.asList(Direction.values());
    private boolean canScrollHorizontal = true;
    private boolean canScrollVertical = true;
    private SwipeableMethod swipeableMethod = SwipeableMethod.AutomaticAndManual;
    private Interpolator overlayInterpolator = new LinearInterpolator();
    private SwipeAnimationSetting swipeAnimationSetting = new SwipeAnimationSetting.Builder().build();

    private int topPosition = 0;
    /** The top position last reported through onCardAppeared, -1 for none. */
    private int appearedPosition = -1;
    /** The card being dragged (its position) and how far, in pixels. */
    private int dragPosition = RecyclerView.NO_POSITION;
    private float dragX = 0f;
    private float dragY = 0f;

    public CardStackLayoutManager(Context context, CardStackListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setStackFrom(StackFrom stackFrom) {
        this.stackFrom = stackFrom;
        requestLayout();
    }

    /** The shift, in dp, of each card under the one above it. */
    public void setTranslationInterval(float translationInterval) {
        this.translationInterval = translationInterval;
        requestLayout();
    }

    /** The size of each card under another, as a part of the one above it. */
    public void setScaleInterval(float scaleInterval) {
        this.scaleInterval = scaleInterval;
        requestLayout();
    }

    /** The part of the stack's width (height for Top/Bottom) a drag must pass to swipe the card. */
    public void setSwipeThreshold(float swipeThreshold) {
        this.swipeThreshold = swipeThreshold;
    }

    /** The tilt, in degrees, of a card dragged a full width sideways. */
    public void setMaxDegree(float maxDegree) {
        this.maxDegree = maxDegree;
    }

    /** The directions a touch drag may swipe a card in. */
    public void setDirections(List<Direction> directions) {
        this.directions = directions;
    }

    public void setCanScrollHorizontal(boolean canScrollHorizontal) {
        this.canScrollHorizontal = canScrollHorizontal;
    }

    public void setCanScrollVertical(boolean canScrollVertical) {
        this.canScrollVertical = canScrollVertical;
    }

    public void setSwipeableMethod(SwipeableMethod swipeableMethod) {
        this.swipeableMethod = swipeableMethod;
    }

    public void setOverlayInterpolator(Interpolator overlayInterpolator) {
        this.overlayInterpolator = overlayInterpolator;
    }

    /** Sets how the next swipe() goes. */
    public void setSwipeAnimationSetting(SwipeAnimationSetting swipeAnimationSetting) {
        this.swipeAnimationSetting = swipeAnimationSetting;
    }

    /** The adapter position of the card on top; after a swipe, the next one's. */
    public int getTopPosition() {
        return topPosition;
    }

    SwipeableMethod getSwipeableMethod() {
        return swipeableMethod;
    }

    SwipeAnimationSetting getSwipeAnimationSetting() {
        return swipeAnimationSetting;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
        // A new adapter is a new deck.
        removeAllViews();
        topPosition = 0;
        appearedPosition = -1;
        dragPosition = RecyclerView.NO_POSITION;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int count = state.getItemCount();
        if (topPosition > count) {
            topPosition = count;
        }
        // Bottom card first: a view added later is drawn over the earlier ones.
        int last = Math.min(topPosition + VISIBLE_COUNT, count) - 1;
        for (int position = last; position >= topPosition; position--) {
            View view = recycler.getViewForPosition(position);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
            int width = getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin;
            int height = getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin;
            int left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - width) / 2;
            int top = getPaddingTop();
            layoutDecoratedWithMargins(view, left, top, left + width, top + height);
            place(view, position - topPosition);
        }
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        if (topPosition < state.getItemCount() && topPosition != appearedPosition) {
            appearedPosition = topPosition;
            listener.onCardAppeared(findViewByPosition(topPosition), topPosition);
        }
    }

    /** Scale and shift by depth in the stack (0 on top); the top card also follows a drag. */
    private void place(View view, int depth) {
        float scale = (float) Math.pow(scaleInterval, depth);
        float shift = depth * translationInterval * context.getResources().getDisplayMetrics().density;
        view.setPivotX(view.getWidth() / 2f);
        switch (stackFrom) {
            case Bottom:
                view.setPivotY(view.getHeight());
                break;
            case Top:
                view.setPivotY(0f);
                shift = -shift;
                break;
            default:
                view.setPivotY(view.getHeight() / 2f);
                shift = 0f;
        }
        view.setScaleX(scale);
        view.setScaleY(scale);
        if (depth == 0 && dragPosition == topPosition) {
            view.setTranslationX(dragX);
            view.setTranslationY(dragY);
            view.setRotation(rotationOf(dragX));
        } else {
            view.setTranslationX(0f);
            view.setTranslationY(shift);
            view.setRotation(0f);
        }
    }

    private float rotationOf(float dx) {
        return maxDegree * Math.max(-1f, Math.min(1f, dx / Math.max(1, getWidth())));
    }

    private Direction directionOf(float dx, float dy) {
        if (Math.abs(dx) >= Math.abs(dy)) {
            return dx < 0 ? Direction.Left : Direction.Right;
        }
        return dy < 0 ? Direction.Top : Direction.Bottom;
    }

    /** How far the drag has gone towards the swipe threshold: 1 at the threshold. */
    private float ratioOf(float dx, float dy) {
        if (Math.abs(dx) >= Math.abs(dy)) {
            return Math.abs(dx) / (Math.max(1, getWidth()) * swipeThreshold);
        }
        return Math.abs(dy) / (Math.max(1, getHeight()) * swipeThreshold);
    }

    /** A touch drag of the top card starts; false when there is none or drags are not allowed. */
    boolean beginDrag() {
        if (!swipeableMethod.canSwipeManually() || topPosition >= getItemCount()) {
            return false;
        }
        dragPosition = topPosition;
        dragX = 0f;
        dragY = 0f;
        return true;
    }

    /** The dragged card has moved to (dx, dy) from where the touch began. */
    void drag(float dx, float dy) {
        if (dragPosition != topPosition) {
            return;
        }
        dragX = canScrollHorizontal ? dx : 0f;
        dragY = canScrollVertical ? dy : 0f;
        View view = findViewByPosition(topPosition);
        if (view != null) {
            view.setTranslationX(dragX);
            view.setTranslationY(dragY);
            view.setRotation(rotationOf(dragX));
        }
        if (dragX != 0f || dragY != 0f) {
            listener.onCardDragging(directionOf(dragX, dragY), Math.min(1f, ratioOf(dragX, dragY)));
        }
    }

    /** The touch let go: past the threshold in an allowed direction the card is swiped, else it goes back. */
    void release() {
        if (dragPosition != topPosition) {
            return;
        }
        Direction direction = directionOf(dragX, dragY);
        if ((dragX != 0f || dragY != 0f) && ratioOf(dragX, dragY) >= 1f && directions.contains(direction)) {
            swipe(direction);
        } else {
            cancelDrag();
        }
    }

    /** The drag ends without a swipe: the card goes back. */
    void cancelDrag() {
        if (dragPosition != topPosition) {
            return;
        }
        dragPosition = RecyclerView.NO_POSITION;
        dragX = 0f;
        dragY = 0f;
        View view = findViewByPosition(topPosition);
        if (view != null) {
            place(view, 0);
        }
        listener.onCardCanceled();
    }

    /** Takes the top card off in direction. */
    void swipe(Direction direction) {
        if (topPosition >= getItemCount()) {
            return;
        }
        int swiped = topPosition;
        View view = findViewByPosition(swiped);
        dragPosition = RecyclerView.NO_POSITION;
        dragX = 0f;
        dragY = 0f;
        topPosition++;
        listener.onCardDisappeared(view, swiped);
        listener.onCardSwiped(direction);
        requestLayout();
    }

    /** Puts the last swiped card back on top. */
    void rewind() {
        if (topPosition == 0) {
            return;
        }
        dragPosition = RecyclerView.NO_POSITION;
        dragX = 0f;
        dragY = 0f;
        topPosition--;
        listener.onCardRewound();
        requestLayout();
    }
}
