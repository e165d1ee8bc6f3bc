/*
 * Turns picker and camera results into files the upload code can read. A file Uri is used in
 * place, and any other Uri is copied into the cache under a timestamped name. Bitmaps are written
 * to the cache as JPEG, at quality 100 for camera shots and 70 when compressing.
 */
package com.welvenix.util

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.webkit.MimeTypeMap
import java.io.File
import java.io.FileOutputStream

/** Local files for the images the camera and the pickers hand back. */
object RealImagePath {

    /**
     * A file path holding the content of [uri]: the file itself for a file Uri, else a copy in
     * the cache; null for no Uri or content that can't be read.
     */
    fun getRealPathFromURI(context: Context, uri: Uri?): String? {
        if (uri == null) return null
        if (uri.scheme == ContentResolver.SCHEME_FILE) return uri.path
        // The extension comes from the content type, so image/png gives ".png"; an unknown type
        // leaves the name without one.
        val ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.contentResolver.getType(uri))
        val file = File(context.cacheDir, "picked_${System.currentTimeMillis()}" + (ext?.let { ".$it" } ?: ""))
        val input = context.contentResolver.openInputStream(uri) ?: return null
        // use closes both streams even when the copy throws.
        input.use { inp -> FileOutputStream(file).use { inp.copyTo(it) } }
        return file.path
    }

    /** Saves [bitmap] (e.g. a camera thumbnail) as a JPEG in the cache and returns its Uri. */
    fun getImageUri(context: Context, bitmap: Bitmap): Uri {
        val file = File(context.cacheDir, "camera_${System.currentTimeMillis()}.jpg")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        return Uri.fromFile(file)
    }

    /** The image at [uri] re-encoded as a smaller JPEG in the cache; null if it can't be decoded. */
    fun compressImageFile(uri: Uri, context: Context): File? {
        // The image is decoded at full size before being re-encoded; a stream that cannot be
        // opened or decoded returns null.
        val bitmap = context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
            ?: return null
        val file = File(context.cacheDir, "compressed_${System.currentTimeMillis()}.jpg")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 70, it) }
        return file
    }
}
