/*
 * Exposes a response's body as a ResponseBody whose length, type and source are read lazily from
 * it, plus a lazily derived file name and an optional tag. getWrappedSource builds a counting
 * source that logs the percentage read at most once per defaultRefreshTime milliseconds and always
 * at end of stream.
 */
package c2.mobile.im.core.service.net.download

import android.os.SystemClock
import android.util.Log
import c2.mobile.im.core.connectManager.download.getNetFileName
import okhttp3.MediaType
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Source

internal class ProgressResponseBody(private val response: Response, val tag: String?) :
    ResponseBody() {
    /**
     * The forced non-null means any delegating call throws if the response has no body; lazy means
     * the body is fetched on first use.
     */
    private val responseBody: ResponseBody by lazy { response.body!! }
    val fileName: String? by lazy { response.getNetFileName() }
    val defaultRefreshTime = 150L
    private val bufferedSource: BufferedSource by lazy { responseBody.source() }

    constructor(response: Response) : this(response, null)

    override fun contentLength(): Long {
        return responseBody.contentLength()
    }

    override fun contentType(): MediaType? {
        return responseBody.contentType()
    }

    override fun source(): BufferedSource {
        return bufferedSource
    }

    private fun getWrappedSource(source: Source): Source {
        return object : ForwardingSource(source) {
            private var bytesRead = 0L
            private var lastRefreshTime = 0L
            private val contentLen by lazy { contentLength() }
            override fun read(sink: Buffer, byteCount: Long): Long {
                val bytesRead = super.read(sink, byteCount)
                if (bytesRead != -1L) {
                    this.bytesRead += bytesRead
                }
                val currentTimeMillis: Long = SystemClock.elapsedRealtime()
                // End of stream (-1) always logs, so the final figure appears even inside the
                // throttle window; for example 3000 of 12000 bytes logs 3000*100/12000 = 25.
                if (bytesRead == -1L || currentTimeMillis - lastRefreshTime >= defaultRefreshTime) {
                    Log.d("hptest", "文件下载进度：${(this.bytesRead * 100 / contentLen).toInt()}")
                    lastRefreshTime = currentTimeMillis
                }
                return bytesRead
            }
        }
    }
}
