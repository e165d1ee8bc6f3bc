// Stand-in for the Matisse picker (com.zhihu.matisse), which Maven Central does not serve: a small
// working replacement written from the app's calls. It hands on to the system picker.
package com.zhihu.matisse.engine;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

/** Loads picked media into views; the app gives one over Glide (util.Glide4Engine). */
public interface ImageEngine {
    /** A square thumbnail of resize pixels, with placeholder until it loads. */
    void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri);

    /** The image at resizeX by resizeY pixels. */
    void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri);
}
