/*
 * A single shared recorder that captures microphone audio as AMR-NB into a file. startRecord
 * builds a new MediaRecorder and schedules the volume poll on the main looper. stopRecord stops
 * the recorder, measures the elapsed time and reports the result, after which getPath and
 * getDuration describe that file. The recorder field is shared with the volume task, and setting
 * it to null ends the polling.
 */
package c2.mobile.im.kit.section.chat.message.view.inputmore;

import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import com.c2.mobile.core.application.C2ApplicationWrapper;
import com.c2.mobile.core.util.C2PathUtil;
import com.c2.mobile.log.C2Log;

import java.io.File;

/**
 * Records one voice message at a time (AMR into the user's file folder). The callback given to
 * startRecord hears whether the recording succeeded once it stops; the volume listener hears the
 * level (0-100) every 100 ms while recording.
 */
public class C2AudioPlayer {
    private static final long VOLUME_INTERVAL = 100;
    private static final C2AudioPlayer INSTANCE = new C2AudioPlayer();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaRecorder recorder;
    private Callback callback;
    private VolumeListener volumeListener;
    private String path;
    private long startTime;
    private long duration;

    public static C2AudioPlayer getInstance() {
        return INSTANCE;
    }

    public void startRecord(Callback callback) {
        // A recording still running is released first, and its callback is replaced without being
        // called.
        stopRecorder();
        this.callback = callback;
        duration = 0;
        File dir = C2PathUtil.getInstance().getFilePath();
        // Falls back to the app cache directory when no file folder is available. The file name
        // uses the current millisecond count, so each recording gets its own file.
        if (dir == null) {
            dir = C2ApplicationWrapper.getContext().getCacheDir();
        }
        path = new File(dir, "voice_" + System.currentTimeMillis() + ".amr").getAbsolutePath();
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(path);
            recorder.prepare();
            recorder.start();
            startTime = System.currentTimeMillis();
            handler.postDelayed(volumeTask, VOLUME_INTERVAL);
        } catch (Exception e) {
            C2Log.e("录音失败", e);
            stopRecorder();
            finish(false);
        }
    }

    public void stopRecord() {
        if (recorder == null) {
            return;
        }
        boolean ok = true;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            ok = false;
        }
        duration = System.currentTimeMillis() - startTime;
        stopRecorder();
        finish(ok);
    }

    public long getDuration() {
        return duration;
    }

    public String getPath() {
        return path;
    }

    public void setVolumeListener(VolumeListener volumeListener) {
        this.volumeListener = volumeListener;
    }

    private final Runnable volumeTask = new Runnable() {
        @Override
        public void run() {
            if (recorder == null) {
                return;
            }
            if (volumeListener != null) {
                // Scales the peak amplitude since the previous read (0 to 32767) to 0-100 with
                // integer arithmetic; 16384 gives 50.
                volumeListener.onVolume(recorder.getMaxAmplitude() * 100 / 32767);
            }
            handler.postDelayed(this, VOLUME_INTERVAL);
        }
    };

    private void stopRecorder() {
        handler.removeCallbacks(volumeTask);
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }

    private void finish(boolean success) {
        // The callback is cleared before it runs. Each recording therefore reports at most once,
        // and a startRecord made inside the callback keeps its new callback.
        Callback cb = callback;
        callback = null;
        if (cb != null) {
            cb.onCompletion(success);
        }
    }

    public interface Callback {
        void onCompletion(Boolean success);
    }

    public interface VolumeListener {
        void onVolume(int volume);
    }
}
