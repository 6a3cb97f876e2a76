/*
 * Exposes the app's packaged assets as content URIs, so an app receiving a share can read the
 * picture's bytes. Only openAssetFile does work; queries, types and writes return null or zero.
 */
package com.zalnefen.frasesjoker

import android.content.ContentProvider
import android.content.ContentValues
import android.content.res.AssetFileDescriptor
import android.database.Cursor
import android.net.Uri

/** Serves content://com.zalnefen.frasesjoker/<asset file name>, as Utils.sharePicture sends it. */
class PicturesProvider : ContentProvider() {

    override fun openAssetFile(uri: Uri, mode: String): AssetFileDescriptor? {
        return context!!.assets.openFd(uri.lastPathSegment!!)
    }

    override fun onCreate(): Boolean = true

    override fun query(uri: Uri, projection: Array<String>?, selection: String?,
                       selectionArgs: Array<String>?, sortOrder: String?): Cursor? = null

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int = 0
}
