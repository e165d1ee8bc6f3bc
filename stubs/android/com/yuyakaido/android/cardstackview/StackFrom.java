// Stand-in for the card-stack library (com.yuyakaido.android.cardstackview), which Maven Central
// does not serve: a small working replacement written from the app's calls.
package com.yuyakaido.android.cardstackview;

/** The side the cards under the top one peek out from. */
public enum StackFrom {
    None, Top, Bottom
}
