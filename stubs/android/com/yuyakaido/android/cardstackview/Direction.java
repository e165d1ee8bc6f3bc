// Stand-in for the card-stack library (com.yuyakaido.android.cardstackview), which Maven Central
// does not serve: a small working replacement written from the app's calls.
package com.yuyakaido.android.cardstackview;

/** The way a card leaves the stack or is being dragged. */
public enum Direction {
    Left, Right, Top, Bottom
}
