/*
 * Owns one legacy Camera and at most one MediaRecorder, tied to a SurfaceView added full size
 * inside the preview view. The camera opens when the surface is created and is released when the
 * surface is destroyed. changeCamera swaps between the back and front cameras while idle.
 * startRecorder lends the unlocked camera to MediaRecorder and stopRecorder takes it back, so the
 * two calls must alternate, and the callback hears only recordings that stopped cleanly.
 */
package c2.mobile.im.kit.ui.camera.view

import android.app.Activity
import android.hardware.Camera
import android.media.MediaRecorder
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.ViewGroup
import androidx.camera.view.PreviewView
import c2.mobile.im.kit.ui.camera.CameraHelper
import c2.mobile.im.kit.ui.camera.ImageBean
import java.io.File

/**
 * Records a video with the device camera: the preview runs on a surface inside [previewView],
 * MediaRecorder writes an mp4, and the finished file goes to the callback of [startRecorder].
 */
class VideoRecorder2(private val activity: Activity, previewView: PreviewView) : SurfaceHolder.Callback {
    private val surfaceView = SurfaceView(activity)
    private var camera: Camera? = null
    private var facing = Camera.CameraInfo.CAMERA_FACING_BACK
    private var recorder: MediaRecorder? = null
    private var file: File? = null
    private var startTime = 0L
    private var callback: ((ImageBean) -> Unit)? = null

    init {
        previewView.addView(surfaceView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        surfaceView.holder.addCallback(this)
    }

    override fun surfaceCreated(holder: SurfaceHolder) = openCamera()

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

    override fun surfaceDestroyed(holder: SurfaceHolder) = onDestroy()

    private fun openCamera() {
        camera = (if (facing == Camera.CameraInfo.CAMERA_FACING_FRONT) CameraHelper.getDefaultFrontFacingCameraInstance()
        else CameraHelper.getDefaultBackFacingCameraInstance())?.apply {
            // If no camera instance is returned, camera stays null and startRecorder does nothing.
            setDisplayOrientation(90)
            setPreviewDisplay(surfaceView.holder)
            startPreview()
        }
    }

    private fun releaseCamera() {
        camera?.stopPreview()
        camera?.release()
        camera = null
    }

    fun changeCamera() {
        // Refused while recording, because the recorder holds the camera.
        if (recorder != null) return
        releaseCamera()
        facing = if (facing == Camera.CameraInfo.CAMERA_FACING_BACK) Camera.CameraInfo.CAMERA_FACING_FRONT
        else Camera.CameraInfo.CAMERA_FACING_BACK
        openCamera()
    }

    fun startRecorder(callback: (ImageBean) -> Unit) {
        val cam = camera ?: return
        val out = CameraHelper.getOutputMediaFile(CameraHelper.MEDIA_TYPE_VIDEO, activity) ?: return
        val params = cam.parameters
        val size = CameraHelper.getOptimalVideoSize(params.supportedVideoSizes, params.supportedPreviewSizes,
            surfaceView.height, surfaceView.width)
        // The camera must be unlocked before MediaRecorder can use it. It is locked again on
        // failure here and after stopping.
        cam.unlock()
        recorder = MediaRecorder().apply {
            setCamera(cam)
            // Sources are set before the output format and encoders after it, as MediaRecorder
            // requires.
            setAudioSource(MediaRecorder.AudioSource.CAMCORDER)
            setVideoSource(MediaRecorder.VideoSource.CAMERA)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            setVideoEncoder(MediaRecorder.VideoEncoder.H264)
            if (size != null) setVideoSize(size.width, size.height)
            setOrientationHint(if (facing == Camera.CameraInfo.CAMERA_FACING_FRONT) 270 else 90)
            setOutputFile(out.path)
            setPreviewDisplay(surfaceView.holder.surface)
            try {
                prepare()
                start()
            } catch (e: Exception) {
                release()
                cam.lock()
                // This return leaves startRecorder itself, so recorder, file and callback keep
                // their previous values.
                return
            }
        }
        file = out
        startTime = System.currentTimeMillis()
        this.callback = callback
    }

    fun stopRecorder() {
        val r = recorder ?: return
        // Clearing recorder first makes a second stop a no-op and lets changeCamera work again.
        recorder = null
        val out = file ?: return
        val stopped = try {
            r.stop()
            true
        } catch (e: RuntimeException) {
            // stop() throws when nothing was recorded yet; the empty file is dropped
            out.delete()
            false
        } finally {
            // Runs on both paths, so the recorder is released and the camera is relocked even when
            // stop fails.
            r.release()
            camera?.lock()
        }
        // Duration counts from just after start() to now, in milliseconds.
        if (stopped) callback?.invoke(ImageBean(path = out.path, size = out.length(), displayName = out.name,
            mimeType = "video/mp4", isImg = false, time = out.lastModified(), isCamera = true,
            durationTime = System.currentTimeMillis() - startTime))
    }

    fun onDestroy() {
        // Drops a running recording without stopping it and without calling the callback, then
        // frees the camera.
        recorder?.release()
        recorder = null
        releaseCamera()
    }
}
