/*
 * Holds an immutable copy of okio FileMetadata together with values taken from its extras: display
 * name, file path, MIME type, Path and Uri. copyFromMeta is the bridge from okio metadata into
 * this class. toString lists only the fields that are set.
 */
package c2.mobile.im.core.manager.file

import android.net.Uri
import okio.FileMetadata
import okio.Path

class FileMetaData(
    val isRegularFile: Boolean = false,
    val isDirectory: Boolean = false,
    val symlinkTarget: Path? = null,
    val size: Long? = null,
    val createdAtMillis: Long? = null,
    val lastModifiedAtMillis: Long? = null,
    val lastAccessedAtMillis: Long? = null,
    val displayName: String? = null,
    val filePath: String? = null,
    val fileType: String? = null,
    val path: Path? = null,
    val uri: Uri? = null,
) {

    /**
     * False flags and null values are left out, and symlinkTarget and path are never printed. The
     * labels "FileMetadata" and "byteCount" differ from this class's names. For example, a regular
     * file of 10 bytes prints as "FileMetadata(isRegularFile, byteCount=10)".
     */
    override fun toString(): String =
        buildList {
            if (isRegularFile) add("isRegularFile")
            if (isDirectory) add("isDirectory")
            if (size != null) add("byteCount=$size")
            if (createdAtMillis != null) add("createdAt=$createdAtMillis")
            if (lastModifiedAtMillis != null) add("lastModifiedAt=$lastModifiedAtMillis")
            if (lastAccessedAtMillis != null) add("lastAccessedAt=$lastAccessedAtMillis")
            if (displayName != null) add("displayName=$displayName")
            if (filePath != null) add("filePath=$filePath")
            if (fileType != null) add("fileType=$fileType")
            if (uri != null) add("uri=$uri")
        }.joinToString(prefix = "FileMetadata(", separator = ", ", postfix = ")")

    companion object {
        // Extras are looked up by their class, and any extra that is missing becomes null. Whoever
        // builds the okio metadata has to store the MetadataExtras wrappers, not raw Strings, or
        // these lookups return null.
        fun copyFromMeta(metaData: FileMetadata): FileMetaData =
            FileMetaData(
                isRegularFile = metaData.isRegularFile,
                isDirectory = metaData.isDirectory,
                symlinkTarget = metaData.symlinkTarget,
                size = metaData.size,
                createdAtMillis = metaData.createdAtMillis,
                lastModifiedAtMillis = metaData.lastModifiedAtMillis,
                lastAccessedAtMillis = metaData.lastAccessedAtMillis,
                displayName = metaData.extra(MetadataExtras.DisplayName::class)?.value,
                filePath = metaData.extra(MetadataExtras.FilePath::class)?.value,
                fileType = metaData.extra(MetadataExtras.MimeType::class)?.value,
                path = metaData.extra(Path::class),
                uri = metaData.extra(Uri::class),
            )
    }
}
