// Stand-in for the range seek bar (com.jaygoo.widget), which Maven Central does not serve: a small
// working replacement written from the app's calls.
package com.jaygoo.widget;

/** Told of a RangeSeekBar's values and of touches on its thumbs. */
public interface OnRangeChangedListener {
    /** The values are now leftValue (and rightValue in range mode); isFromUser for a touch drag. */
    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
