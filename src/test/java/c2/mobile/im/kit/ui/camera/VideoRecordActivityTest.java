/*
 * Runs VideoRecordActivity under Robolectric's camera, surface and storage shadows.
 * openWithItsPreview mounts external storage and launches the activity with a maxDuration extra.
 * It then fires surfaceCreated on the preview's first child SurfaceView, because no real surface
 * appears under Robolectric. The first test switches cameras and holds the record button for just
 * over a second; the second holds past a short limit and never lets go. Both read the ImageBean
 * that the activity puts in its result under "data".
 */
package c2.mobile.im.kit.ui.camera;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import androidx.camera.view.PreviewView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSurfaceView;

import java.time.Duration;

import c2.mobile.im.kit.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Video record: preview on the camera, switch camera, hold to record, the file goes back as "data". */
@RunWith(RobolectricTestRunner.class)
public class VideoRecordActivityTest {

    /**
     * Builds camera info with only its facing set; each one is registered with ShadowCamera to
     * describe one camera id.
     */
    private static Camera.CameraInfo info(int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = facing;
        return info;
    }

    private static void touch(View v, int action) {
        // A single-pointer event at (10, 10) inside the view, with the down time equal to the
        // event time and no meta state.
        long now = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, 10, 0));
    }

    /** The recorder screen on mounted storage, its preview surface created. */
    private static VideoRecordActivity openWithItsPreview(long maxDuration) {
        // The storage state is set before the activity is built, so it is already mounted when the
        // activity starts.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        VideoRecordActivity activity = Robolectric.buildActivity(VideoRecordActivity.class,
                new Intent().putExtra("maxDuration", maxDuration)).setup().get();
        PreviewView preview = activity.findViewById(R.id.mRecordView);
        // The FakeSurfaceHolder keeps the callbacks registered on the preview's SurfaceView;
        // calling surfaceCreated on each one acts as the surface appearing.
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) preview.getChildAt(0)).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback cb : holder.getCallbacks()) cb.surfaceCreated(holder);
        return activity;
    }

    @Test
    public void holdToRecordReturnsTheVideo() throws Exception {
        // Robolectric stands for the device: a back and a front camera, mounted storage
        ShadowCamera.addCameraInfo(0, info(Camera.CameraInfo.CAMERA_FACING_BACK));
        ShadowCamera.addCameraInfo(1, info(Camera.CameraInfo.CAMERA_FACING_FRONT));
        VideoRecordActivity activity = openWithItsPreview(10_000L);
        // Camera 0, the back camera, is opened first, and the switch button moves to id 1.
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        activity.findViewById(R.id.mChangeCamera).performClick();
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());

        View button = activity.findViewById(R.id.mOperateButton);
        touch(button, MotionEvent.ACTION_DOWN);
        assertEquals(View.GONE, activity.findViewById(R.id.mHintView).getVisibility());
        // The looper clock is advanced 1100 ms so posted timers run, and the thread also sleeps
        // 1100 ms so any time measured by the wall clock passes too; the final check needs at
        // least 1000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        Thread.sleep(1100);
        touch(button, MotionEvent.ACTION_UP);

        assertTrue(activity.isFinishing());
        Intent result = shadowOf(activity).getResultIntent();
        ImageBean video = (ImageBean) result.getSerializableExtra("data");
        // isImg false marks the result as a video.
        assertFalse(video.isImg());
        assertTrue(video.getPath(), video.getPath().endsWith(".mp4"));
        assertTrue(video.getDurationTime() >= 1000);
    }

    @Test
    public void holdingPastTheLongestRecordingEndsItAndReturnsTheVideo() throws Exception {
        ShadowCamera.addCameraInfo(0, info(Camera.CameraInfo.CAMERA_FACING_BACK));
        VideoRecordActivity activity = openWithItsPreview(500L);

        // held on, well past the caller's 500 ms limit, and never released
        touch(activity.findViewById(R.id.mOperateButton), MotionEvent.ACTION_DOWN);
        // 1000 ms of looper time is twice the 500 ms limit. The 1800 ms sleep lets real time pass
        // as well, and the last 100 ms of looper time runs whatever the recorder posted in the
        // meantime before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        Thread.sleep(1800);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        assertTrue(activity.isFinishing());
        ImageBean video = (ImageBean) shadowOf(activity).getResultIntent().getSerializableExtra("data");
        assertTrue(video.getPath(), video.getPath().endsWith(".mp4"));
    }
}
