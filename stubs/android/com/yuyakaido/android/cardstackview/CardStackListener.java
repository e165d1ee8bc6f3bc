// Stand-in for the card-stack library (com.yuyakaido.android.cardstackview), which Maven Central
// does not serve: a small working replacement written from the app's calls.
package com.yuyakaido.android.cardstackview;

import android.view.View;

/** What the stack reports while the top card is dragged, swiped, put back or shown. */
public interface CardStackListener {
    /** The top card is being dragged towards direction; ratio runs from 0 to 1 at the threshold. */
    void onCardDragging(Direction direction, float ratio);

    /** The top card has left in direction; topPosition already names the next card. */
    void onCardSwiped(Direction direction);

    /** The last swiped card is back on top. */
    void onCardRewound();

    /** A drag ended short of the threshold and the card went back. */
    void onCardCanceled();

    /** The card at position is now the top card. */
    void onCardAppeared(View view, int position);

    /** The card at position has left the top of the stack. */
    void onCardDisappeared(View view, int position);
}
