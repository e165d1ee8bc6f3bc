/*
 * Gives a video Uri the same treatment as an image: a file Uri's own path, otherwise a cache copy
 * whose extension follows its content type.
 */
package com.welvenix.util

import android.content.Context
import android.net.Uri

/** A local file path for a video Uri, the way [RealImagePath] gives one for images. */
object RealVideoPath {

    fun getPath(context: Context, uri: Uri?): String? = RealImagePath.getRealPathFromURI(context, uri)
}
