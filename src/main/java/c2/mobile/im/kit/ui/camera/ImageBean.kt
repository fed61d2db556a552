package c2.mobile.im.kit.ui.camera

import java.io.Serializable

/**
 * Picture information bean class
 */
data class ImageBean(
    val id: String = "",
    val path: String,
    val size: Long = 0,                 // File size, in bytes
    val displayName: String = "",        // File name, including extension
    val mimeType: String = "",           // mime type
    val duration: String = "",           // Current video duration
    val isImg: Boolean = true,          // Whether it is a picture, the default is a picture
    val time: Long = 0,                 // Last modified time
    val isCheck:Boolean = false,         // Check status
    val width: Long = 0,
    val height: Long = 0,
    val isCamera: Boolean = false,

    /** Video valid time: milliseconds */
    val durationTime: Long = 0,
) : Serializable
