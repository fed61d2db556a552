/*
 * Lets a request body report progress while it is written: content type and length come from the
 * wrapped body, and writeTo sends its bytes through a counting sink that passes each chunk's size
 * to Progress.changeProgress and emits the result on the Rx emitter.
 */
package c2.mobile.im.core.service.net.download

import io.reactivex.rxjava3.core.ObservableEmitter
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.Sink
import okio.buffer

internal class ProgressRequestBody(
    private val requestBody: RequestBody,
    val progress: Progress,
    val emitter: ObservableEmitter<Progress>
) : RequestBody() {

    private lateinit var bufferedSink: BufferedSink

    override fun contentType(): MediaType? {
        return requestBody.contentType()
    }

    override fun contentLength(): Long {
        return requestBody.contentLength()
    }

    override fun writeTo(sink: BufferedSink) {
        bufferedSink = getWrappedSink(sink).buffer()
        requestBody.writeTo(bufferedSink)
        // Bytes held in the buffered layer reach the counting sink only when flushed, so the last
        // chunk is sent and reported here.
        bufferedSink.flush()
    }

    private fun getWrappedSink(sink: Sink): Sink {
        return object : ForwardingSink(sink) {
            private var byteWritelen = 0L
            private var lastRefreshTime = 0L
            override fun write(source: Buffer, byteCount: Long) {
                super.write(source, byteCount)
                byteWritelen += byteCount
                // This runs only after the delegate accepted the chunk, so a failed write reports
                // no progress.
                Progress.changeProgress(progress, byteCount) { emitter.onNext(it) }
            }
        }
    }

}
