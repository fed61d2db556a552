/*
 * Finds MIME types from file names and picks a local file name for an OkHttp download response.
 * The name comes from the Content-Disposition header first, then from the URL, then from a
 * timestamped fallback. The chosen name is then URL-decoded and cut down to its last path segment.
 */
package c2.mobile.im.core.connectManager.download

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Response
import java.io.File
import java.io.UnsupportedEncodingException
import java.net.URLConnection
import java.net.URLDecoder

val HEAD_KEY_CONTENT_DISPOSITION = "Content-Disposition"

internal fun File.guessMimeType(): MediaType? {
    val name = this.name
    return name.guessMimeType()
}

// 查询类型前先去掉文件名中的#号
internal fun String.guessMimeType(): MediaType? {
    // Lookup is by file-name extension, and a null or empty result becomes
    // application/octet-stream. For example, "a#1.png" becomes "a1.png", which gives image/png.
    return URLConnection.getFileNameMap().getContentTypeFor(
        this.replace("#", "")
    ).let {
        if (it.isNullOrEmpty()) {
            "application/octet-stream".toMediaTypeOrNull()
        } else {
            it.toMediaTypeOrNull()
        }
    }
}

// 获取文件名称需要遵循以下规则:
// 1.取请求头中是否有Content-Disposition字段(form-data; name="aaaaa"; filename="aaaaa.mp3" )，如果有，则取filename的值(需要考虑中文编码)
// 2.取请求的url中的文件名
// 3.命名为: unknownfile_(当前时间戳).(contentType.subtype)
internal fun Response.getNetFileName(url: String): String? {
    var fileName = getHeaderFileName()
    if (fileName.isNullOrEmpty()) {
        fileName = url.getUrlFileName()
    }
    if (fileName.isNullOrEmpty()) {
        // The extension is the body's content-type subtype. If the body or content type is null,
        // interpolation writes "null", as in "unknownfile_123.null".
        fileName = "unknownfile_${System.currentTimeMillis()}.${this.body?.contentType()?.subtype}"
    }
    try {
        // A failed decode keeps the undecoded name. This step also turns the percent-encoding left
        // by the filename* branch into text.
        fileName = URLDecoder.decode(fileName, "UTF-8")
    } catch (e: UnsupportedEncodingException) {
        e.printStackTrace()
    } catch (e: IllegalArgumentException) {
        e.printStackTrace()
    }
    // Only the last path segment is kept, so a decoded "a%2Fb.png" that becomes "a/b.png" ends up
    // as "b.png".
    fileName = fileName?.substringAfterLast('/')?.substringAfterLast('\\')
    // A name that is empty, "." or ".." after stripping, such as one ending in "/", is replaced
    // with a new timestamped name.
    if (fileName.isNullOrEmpty() || fileName == "." || fileName == "..") {
        fileName = "unknownfile_${System.currentTimeMillis()}.${this.body?.contentType()?.subtype}"
    }

    return fileName
}

internal fun Response.getNetFileName(): String? {
    return getNetFileName(request.url.toString())
}

internal fun Response.getHeaderFileName(): String? {
    var fileName: String? = null
    var disposition = header(HEAD_KEY_CONTENT_DISPOSITION)
    if (disposition != null) {
        // name="sticker_lim.png"; filename="sticker_lim.png"; filename*=utf-8''使用UTF-8编码后的文件名
        disposition = disposition.replace("\"".toRegex(), "")
        val startIndex = disposition.indexOf("filename=")
        if (startIndex != -1) {
            // 9 is the length of "filename=". The text "filename*=" does not match here because of
            // the "*". For example, attachment; filename="a.mp3" gives a.mp3.
            fileName = disposition.substring(startIndex + 9).substringBefore(';').trim()
        } else {
            // 没有filename字段时检查filename*是否存在
            val utf8FileIndex = disposition.indexOf("filename*=")
            if (utf8FileIndex != -1) {
                // 10 is the length of "filename*=". Everything after it is taken, with no cut at
                // ';'.
                fileName = disposition.substring(utf8FileIndex + 10)
                // 去掉UTF-8''前缀
                if (fileName.startsWith("UTF-8''", ignoreCase = true)) {
                    // 7 is the length of "UTF-8''", and the case of the prefix is ignored.
                    fileName = fileName.substring(7)
                }
            }
        }
    }

    return fileName
}

internal fun String.getUrlFileName(): String? {
    var fileName: String? = null
    val split = this.split("/").toTypedArray()
    for (str in split) {
        if (str.contains("?")) {
            val endIndex = str.indexOf("?")
            if (endIndex != -1) {
                fileName = str.substring(0, endIndex)
                return fileName
            }
        }
    }

    if (fileName.isNullOrEmpty() && split.isNotEmpty()) {
        fileName = split[split.size - 1]
    }
    return fileName
}
