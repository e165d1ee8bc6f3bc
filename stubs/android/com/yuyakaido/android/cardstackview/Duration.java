// Stand-in for the card-stack library (com.yuyakaido.android.cardstackview), which Maven Central
// does not serve: a small working replacement written from the app's calls.
package com.yuyakaido.android.cardstackview;

/** Named lengths, in milliseconds, of a swipe animation. */
public enum Duration {
    Normal(200), Slow(500);

    public final int duration;

    Duration(int duration) {
        this.duration = duration;
    }
}
