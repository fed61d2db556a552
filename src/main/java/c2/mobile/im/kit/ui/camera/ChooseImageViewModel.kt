/*
 * Lists device videos for a picker. getVideoData queries the external video collection for nine
 * MIME types, newest first. For each row it reads the size, rotation and duration through
 * getPlayTime, formats the duration, and builds an ImageBean with isImg false.
 */
package c2.mobile.im.kit.ui.camera

import android.app.Activity
import android.provider.MediaStore
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.io.File
import java.util.ArrayList

class ChooseImageViewModel : ViewModel() {

    private val nameSpace: String = "imageAll" // Cache name space
    private val cacheImageKey: String = "image"
    private val cacheVideoKey: String = "video"
    private val cacheSize: Int = 100 // Number of caches

    /**
     * Observable list of picked media beans for the UI.
     */
    val allImageList = MutableLiveData<ArrayList<ImageBean>>()

    private fun getVideoData(context: Activity): ArrayList<ImageBean> {
        val videoList = arrayListOf<ImageBean>()

        val videoUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI

        // Every column read below must appear here, because getColumnIndexOrThrow throws for a
        // column left out.
        val projection = arrayOf(
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.MIME_TYPE,
            MediaStore.Video.Media.SIZE
        )

        // Nine placeholders joined by "or", one for each entry of selectionArgs. The two counts
        // must stay equal when a type is added.
        val selection =
            MediaStore.Video.Media.MIME_TYPE + "=? or " +
                    MediaStore.Video.Media.MIME_TYPE + "=? or " +
                    MediaStore.Video.Media.MIME_TYPE + "=? or " +
                    MediaStore.Video.Media.MIME_TYPE + "=? or " +
                    MediaStore.Video.Media.MIME_TYPE + "=? or " +
                    MediaStore.Video.Media.MIME_TYPE + "=? or " +
                    MediaStore.Video.Media.MIME_TYPE + "=? or " +
                    MediaStore.Video.Media.MIME_TYPE + "=? or " +
                    MediaStore.Video.Media.MIME_TYPE + "=?"

        val selectionArgs = arrayOf(
            "video/mp4",
            "video/3gpp",
            "video/aiv",
            "video/rmvb",
            "video/vob",
            "video/x-flv",
            "video/x-matroska",
            "video/quicktime",
            "video/mpeg"
        )
        // Sorted by DATE_ADDED descending, so the newest video comes first. The query may return
        // null, and then the list stays empty.
        val allVideoCursor = context.contentResolver.query(
            videoUri,
            projection,
            selection,
            selectionArgs,
            MediaStore.Video.Media.DATE_ADDED + " desc"
        )

        allVideoCursor?.let {
            // Any exception ends the loop, but rows already added are kept.
            try {
                while (it.moveToNext()) {
                    val videoSize = it.getLong(it.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE))
                    val videoId =
                        it.getString(it.getColumnIndexOrThrow(MediaStore.Video.Media._ID))
                    // A null DATA path becomes "". getPlayTime then fails on it and returns zeros.
                    val videoPath =
                        it.getString(it.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)) ?: ""
                    val videoDisplayName =
                        it.getString(it.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME)) ?: ""
                    val videoMimeType =
                        it.getString(it.getColumnIndex(MediaStore.Video.Media.MIME_TYPE)) ?: ""
                    // Returns seconds, width, height and milliseconds in that order. For example,
                    // 65432 ms rounds to 65 s, which is formatted as "01:05".
                    val videoPlayTime = getPlayTime(videoPath)
                    val videoDuration = imageVideoDuration(videoPlayTime[0])
                    // File.lastModified returns 0 when the path does not exist.
                    val lastModified = File(videoPath).lastModified()
                    videoList.add(
                        ImageBean(
                            id = videoId,
                            path = videoPath,
                            size = videoSize,
                            displayName = videoDisplayName,
                            mimeType = videoMimeType,
                            duration = videoDuration,
                            isImg = false,
                            time = lastModified,
                            isCheck = false,
                            width = videoPlayTime[1],
                            height = videoPlayTime[2],
                            durationTime = videoPlayTime[3]
                        )
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // Runs on success and on failure, so the cursor is always closed.
                allVideoCursor.close()
            }
        }
        return videoList
    }


}
