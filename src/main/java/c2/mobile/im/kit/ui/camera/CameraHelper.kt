package c2.mobile.im.kit.ui.camera

import android.content.Context
import android.hardware.Camera
import android.os.Environment
import android.util.Log
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

/**
 * Helpers for Camera
 *
 */
object CameraHelper {
    val MEDIA_TYPE_IMAGE = 1
    val MEDIA_TYPE_VIDEO = 2

    /**
     * The ratio tolerance should be 10% to allow more sizes
     * If no size matches the ratio, return the size whose height is closest to the target
     * @param supportedVideoSizes       Supported video sizes, previewSizes are used when null
     * @param previewSizes  Supports camera preview sizes
     * @param w         Surface width
     * @param h         Surface height
     * @return The size closest to the target height, or null if none is contained in previewSizes
     */
    fun getOptimalVideoSize(supportedVideoSizes: List<Camera.Size>?,
                            previewSizes: List<Camera.Size>, w: Int, h: Int): Camera.Size? {
        // Sizes whose width/height ratio differs from the target by more than 0.1 are skipped in
        // the first pass.
        val ASPECT_TOLERANCE = 0.1
        // Example: 1280x720 gives 1.78; 1920x1080 matches it, 640x480 (1.33) is skipped. An h of 0
        // makes the ratio infinite, so only the second pass can pick a size.
        val targetRatio = (w.toDouble()) / h

        // When supportedVideoSizes is null, sizes is previewSizes itself, so the contains checks
        // below always pass.
        val sizes = supportedVideoSizes ?: previewSizes

        var optimalSize: Camera.Size? = null
        var minDiff = java.lang.Double.MAX_VALUE

        // Try to find an size match previewSizes, which tolerance smaller than the specified
        for (size in sizes) {
            val ratio = size.width.toDouble() / size.height
            if (Math.abs(ratio - targetRatio) > ASPECT_TOLERANCE) continue
            // Only sizes also present in previewSizes qualify; the strict comparison keeps the
            // first of several sizes with equal height distance.
            if (Math.abs(size.height - h) < minDiff && previewSizes!!.contains(size)) {
                optimalSize = size
                minDiff = Math.abs(size.height - h).toDouble()
            }
        }

        // if not found then take the size with the closest height, ignoring the ratio
        if (optimalSize == null) {
            // Reset so the second pass, which ignores the ratio, starts its own search.
            minDiff = java.lang.Double.MAX_VALUE
            for (size in sizes) {
                if (Math.abs(size.height - h) < minDiff && previewSizes!!.contains(size)) {
                    optimalSize = size
                    minDiff = Math.abs(size.height - h).toDouble()
                }
            }
        }
        // Null only when no size in sizes is also in previewSizes, including when either list is
        // empty.
        return optimalSize
    }

    /**
     * Get default back facing camera instance
     */
    fun getDefaultCameraInstance(): Camera? {
        // Camera.open() opens the first back-facing camera and returns null when the device has
        // none.
        return Camera.open()
    }

    /**
     * Get default back facing(rear) camera instance
     */
    fun getDefaultBackFacingCameraInstance(): Camera? {
        return getDefaultCamera(Camera.CameraInfo.CAMERA_FACING_BACK)
    }


    /**
     * Get default front facing camera instance, maybe null
     */
    fun getDefaultFrontFacingCameraInstance(): Camera? {
        return getDefaultCamera(Camera.CameraInfo.CAMERA_FACING_FRONT)
    }

    private fun getDefaultCamera(position: Int): Camera? {
        // Find the total number of cameras available
        val numberOfCameras = Camera.getNumberOfCameras()

        // Find the ID of the first camera with the requested facing
        val cameraInfo = Camera.CameraInfo()
        // Camera ids are scanned in order and the first one with the requested facing is opened.
        for (i in 0..numberOfCameras - 1) {
            Camera.getCameraInfo(i, cameraInfo)
            if (cameraInfo.facing == position) {
                return Camera.open(i)
            }
        }
        return null
    }

    /**
     * Return the output media file

     * @param type MEDIA_TYPE_IMAGE or MEDIA_TYPE_VIDEO, any other value gives null
     * *
     * @return Output media file
     */
    fun getOutputMediaFile(type: Int, context: Context): File? {
        // Determine if external storage available
        val state = Environment.getExternalStorageState()
        // Without mounted external storage no file is offered.
        if (!state.equals(Environment.MEDIA_MOUNTED, ignoreCase = true)) {
            return null
        }

        // If the storage directory does not exist, create it.
        var out = File(context.getExternalFilesDir(null).toString() + "/EAMP/video")
        if (!out.exists()) {
            if (!out.mkdirs()) {
                Log.d("CameraSample", "failed to create directory")
                return null
            }
        }

        // Delete empty files
        val files = out.listFiles()
        // Zero-length files are collected first and then deleted, on every call, before the new
        // name is made.
        val errorFiles = ArrayList<File>()
        files?.forEach {
            if (it.length() == 0L) errorFiles.add(it)
        }
        errorFiles.forEach {
            it.delete()
        }

        // Create media file name
        val dateFormat = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US)
        // The name has one-second resolution, so two calls within the same second give the same
        // path.
        val time = dateFormat.format(Date())
        val mediaFile: File?

        if (type == MEDIA_TYPE_IMAGE) {
            mediaFile = File(out.path + File.separator + "IMG_" + time + ".jpg")
        } else if (type == MEDIA_TYPE_VIDEO) {
            mediaFile = File(out.path + File.separator + "VID_" + time + ".mp4")
        } else {
            // Other types give null, after the directory has already been created and cleaned.
            return null
        }

        return mediaFile
    }
}
