/*
 * Works out a file name, streams the Uri's bytes into a file of that name under dir, then reads
 * the size and modification time back from the written file. The returned metadata therefore
 * describes the copy, not the source.
 */
package c2.mobile.im.core.manager.file

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File
import java.io.FileNotFoundException
import java.net.URLConnection

/**
 * Copies what a Uri (content:// or file://) points at into a local folder and describes the copy.
 */
class AndroidFileSystem(context: Context) {

    private val resolver: ContentResolver = context.applicationContext.contentResolver

    fun copy(uri: Uri, dir: String): FileMetaData {
        var name: String? = null
        if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            // Only content Uris are queried for a display name. An empty cursor or a null column
            // leaves name null.
            resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
                if (it.moveToFirst() && !it.isNull(0)) name = it.getString(0)
            }
        }
        // The name falls back from display name, to the Uri's last segment, to a timestamp.
        // substringAfterLast drops any path part, so "docs/a.pdf" becomes "a.pdf" and the file
        // lands directly in dir.
        val fileName = (name ?: uri.lastPathSegment ?: "file_${System.currentTimeMillis()}").substringAfterLast('/')
        val target = File(dir, fileName)
        target.parentFile?.mkdirs()
        // A null stream from the resolver is reported as FileNotFoundException carrying the Uri
        // text.
        val input = resolver.openInputStream(uri) ?: throw FileNotFoundException(uri.toString())
        // outputStream truncates, so an existing file with the same name in dir is overwritten.
        input.use { source -> target.outputStream().use { source.copyTo(it) } }
        // For content Uris the resolver's type is used. Otherwise, or when the resolver gives
        // null, the type is guessed from the file extension, and it can still be null.
        val type = (if (uri.scheme == ContentResolver.SCHEME_CONTENT) resolver.getType(uri) else null)
            ?: URLConnection.getFileNameMap().getContentTypeFor(fileName)
        return FileMetaData(
            isRegularFile = true,
            size = target.length(),
            lastModifiedAtMillis = target.lastModified(),
            displayName = fileName,
            filePath = target.path,
            fileType = type,
            uri = uri,
        )
    }
}
