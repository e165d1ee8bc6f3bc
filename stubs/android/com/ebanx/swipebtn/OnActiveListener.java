// Stand-in for the swipe button (com.ebanx.swipebtn), which Maven Central does not serve: a small
// working replacement written from the app's calls.
package com.ebanx.swipebtn;

/** Told when a SwipeButton has been swiped to its end. */
public interface OnActiveListener {
    void onActive();
}
