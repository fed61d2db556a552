/*
 * Wraps a VideoView in a frame that adds a play/pause button, a centre play overlay, a seek bar,
 * current and total time labels and a close control, all wired up in init. The isStarted flag ties
 * them together: start() sets it and completion clears it, and the play button and seek bar both
 * read it to decide between resuming, starting afresh or refusing a drag. Progress is pushed by a
 * self-reposting one-second task on the main-looper handler, begun from the info listener while
 * playing and cleared on detach. The seek bar works in percent, and user drags are mapped back to
 * milliseconds.
 */
package c2.mobile.im.kit.ui.custom;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import c2.mobile.im.kit.R;

import java.util.Formatter;

public class C2CustomVideoView extends FrameLayout {

    /**
     * Main-thread handler that carries the repeating progress task; onDetachedFromWindow clears
     * everything posted to it.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private VideoView mVideoView;
    private ImageView mPlayButtonView, mCenterPlayView;
    private TextView mCurrentTime, mAllTimeTextView;
    private SeekBar mSeekBar;
    /**
     * True from start() until playback completes; while false, the play button goes through
     * start() and user drags snap back to zero.
     */
    private boolean isStarted = false;

    public C2CustomVideoView(Context context) {
        super(context);
        init(context);
    }

    public C2CustomVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public C2CustomVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private OnClickFinishListener onClickFinishListener;

    /**
     * Each run re-posts itself, so one call keeps updating every second until the handler is
     * cleared; each call starts its own chain. Progress is a percent in integer math: position
     * 30000 of duration 120000 gives 30000*100/120000 = 25.
     */
    public final void setSeekBarListener() {
        mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                int position = mVideoView.getCurrentPosition();
                mSeekBar.setProgress(position * 100 / mVideoView.getDuration());
                setSeekBarListener();
                mCurrentTime.setText(formatTimeMinuteSecond(mVideoView.getCurrentPosition()));
            }
        }, 1000);
    }

    public final void setVideoPath(String uri) {
        mVideoView.setVideoPath(uri);
    }

    /**
     * Besides starting playback, syncs the shared UI state: sets isStarted, hides the overlay and
     * shows the pause icon.
     */
    public final void start() {
        mVideoView.start();
        mVideoView.requestFocus();
        isStarted = true;
        mCenterPlayView.setVisibility(GONE);
        mPlayButtonView.setImageResource(R.mipmap.icon_im_video_pause);
    }

    public final void stop() {
        mVideoView.stopPlayback();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Passing null removes every pending post, which ends the self-reposting progress chain so
        // it no longer touches these views after detach.
        mHandler.removeCallbacksAndMessages(null);
    }

    private void init(Context context) {
        // Inflates into this frame, so the findViewById calls below resolve inside the inflated
        // layout.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_video_view, this);

        mVideoView = findViewById(R.id.mVideoView);
        findViewById(R.id.mCloseView).setOnClickListener((v) -> {
            if (onClickFinishListener != null) {
                onClickFinishListener.finish();
            }
        });
        mPlayButtonView = findViewById(R.id.mPlayButtonView);
        mCurrentTime = findViewById(R.id.mCurrentTime);
        mAllTimeTextView = findViewById(R.id.mAllTimeTextView);
        mSeekBar = findViewById(R.id.mSeekBar);
        mCenterPlayView = findViewById(R.id.mCenterPlayView);

        // Playback begins automatically once prepared, and the labels are filled on a later
        // main-loop turn from the player's position and duration.
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(final MediaPlayer mp) {
                mp.start();
                mCenterPlayView.setVisibility(GONE);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        mCurrentTime.setText(formatTimeMinuteSecond(mp.getCurrentPosition()));
                        mAllTimeTextView.setText(formatTimeMinuteSecond(mp.getDuration()));
                    }
                });
            }
        });

        mVideoView.setMediaController(new MediaController(getContext()));
        // Returning true marks the info event as handled; while playing it starts a progress chain
        // and shows the pause icon, otherwise the play icon.
        mVideoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                if (mp.isPlaying()) {
                    setSeekBarListener();
                    mPlayButtonView.setImageResource(R.mipmap.icon_im_video_pause);
                } else {
                    mPlayButtonView.setImageResource(R.mipmap.icon_im_video_play);
                }
                return true;
            }
        });

        // Three cases: playing pauses and shows the overlay, paused after a start resumes in
        // place, and never started or finished goes through start().
        mPlayButtonView.setOnClickListener(v -> {
            if (mVideoView.isPlaying()) {
                mVideoView.pause();
                mCenterPlayView.setVisibility(VISIBLE);
                mPlayButtonView.setImageResource(R.mipmap.icon_im_video_play);
            } else {
                if (isStarted) {
                    mVideoView.start();
                    mCenterPlayView.setVisibility(GONE);
                    mPlayButtonView.setImageResource(R.mipmap.icon_im_video_pause);
                } else {
                    start();
                }
            }
        });
        mCenterPlayView.setOnClickListener(v -> {
            start();
            mCenterPlayView.setVisibility(GONE);
        });

        // Clearing isStarted here makes the next play tap take the start() path and makes seek-bar
        // drags snap to zero; the time label resets to 00:00.
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mCenterPlayView.setVisibility(VISIBLE);
                isStarted = false;
                mCurrentTime.setText(formatTimeMinuteSecond(0));
                mPlayButtonView.setImageResource(R.mipmap.icon_im_video_play);
            }
        });

        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Records whether the video was playing when the drag began, so lifting the finger
            // resumes only in that case.
            private boolean mResumeAfterSeek = false;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // A drag to progress 25 on a 120000 ms video seeks to 0.25 * 120000 = 30000 ms.
                if (fromUser) { // 判断是否是用户触发，否则和播放进度更新冲突，会有抖动的感觉。
                    // seekBar是否获得严格控制在播放状态
                    if (isStarted) {
                        // VideoView这句必须有，否则无法拖动
                        mVideoView.seekTo((int) (((float) progress / 100) * mVideoView.getDuration()));
                    } else {
                        // Before playback has started, a user drag is undone by forcing progress
                        // back to 0.
                        if (seekBar != null) seekBar.setProgress(0);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // getDuration在未播放的时候会得到-1，所以滑动的时候判断播不播放
                mResumeAfterSeek = isStarted && mVideoView.isPlaying();
                // Playback pauses while the thumb is held, so the timer's progress writes do not
                // compete with the drag.
                if (isStarted) mVideoView.pause();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (isStarted && mResumeAfterSeek) {
                    mVideoView.start();
                }
            }
        });
    }

    /**
     * Integer division drops the milliseconds, and minutes are not wrapped into hours: 3725000 ms
     * gives 3725 s, so 62 min 5 s and "62:05"; 999 ms gives "00:00".
     */
    private static String formatTimeMinuteSecond(int milli) {
        String time;
        {
            long minute = 0;
            long second = 0;
            long allSecond = milli / 1000;
            second = allSecond % 60;
            minute = allSecond / 60;
            Formatter formatter = new Formatter();
            time = formatter.format("%02d:%02d", minute, second).toString();
        }
        return time;
    }

    public void setOnClickFinishListener(OnClickFinishListener onClickFinishListener) {
        this.onClickFinishListener = onClickFinishListener;
    }

    /**
     * Callback fired when the close view is tapped; with no listener set, the tap does nothing.
     */
    public interface OnClickFinishListener {
        void finish();
    }
}
