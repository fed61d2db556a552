@file:JvmName("ChooseImageViewModelKt")

package c2.mobile.im.kit.ui.camera

import android.media.MediaMetadataRetriever
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.roundToLong

/**
 * Get the effective time of video
 */
fun getPlayTime(path: String?): Array<Long> {
    val retriever = MediaMetadataRetriever()
    var intDuration = 0L
    var width: Long = 0
    var height: Long = 0
    // Result is [seconds, width, height, milliseconds]; failures give zero width and height.
    return try {
        retriever.setDataSource(path)
        val duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
        intDuration = duration?.toLong() ?: 0L
        height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
            ?.toLong() ?: 0L
        width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
            ?.toLong() ?: 0L
        val value =
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)
        // A rotation of "90" or "270" swaps width and height.
        if ("90" == value || "270" == value) {
            val i = height
            height = width
            width = i
        }

        // Milliseconds become whole seconds: 90500 gives 91, 1499 gives 1.
        arrayOf(
            BigDecimal(intDuration).movePointLeft(3).toDouble()
                .roundToLong(), /* Effective video duration: seconds */
            width, /* width */
            height, /* height */
            intDuration, /* Video valid time: milliseconds */
        )
    } catch (e: Exception) {
        e.printStackTrace()
        // Keep the duration read so far, the size is unknown
        arrayOf(
            BigDecimal(intDuration).movePointLeft(3).toDouble().roundToLong(),
            0L,
            0L,
            intDuration,
        )
    } finally {
        // The retriever is released on both success and failure.
        retriever.release()
    }

}

/**
 * Image and video duration conversion
 */
fun imageVideoDuration(time: Long): String {
    // The time is in seconds: 3725 gives "01:02:05", 125 gives "02:05".
    val pattern = if (time >= 3600) "HH:mm:ss" else "mm:ss"
    val format = SimpleDateFormat(pattern, Locale.getDefault())
    // Format a duration, not a wall-clock time
    format.timeZone = TimeZone.getTimeZone("UTC")
    return format.format(Date(time * 1000))
}
