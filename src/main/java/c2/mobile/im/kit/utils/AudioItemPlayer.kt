package c2.mobile.im.kit.utils

import android.media.MediaPlayer
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Single shared player that holds one MediaPlayer, one path and one progress callback at a time;
 * starting another path stops the previous one and sends STOP to its callback.
 */
class AudioItemPlayer private constructor() : MediaController {
    private var mMediaPlayer: MediaPlayer? = null
    private var mDispose: Disposable? = null
    private var mCurrentPlayPath: String? = null
    /**
     * True only from onPrepared until completion or the next play(); start() and seekTo() do
     * nothing useful without it.
     */
    private var isCurrentStarted: Boolean = false
    private var mCurrentCallBack: ((PLAY_STATUS, progress: Int) -> Unit)? = null


    companion object {
        private var instance: MediaController? = null

        @JvmStatic
        fun getInstance(): MediaController {
            if (instance == null) {

                synchronized(AudioItemPlayer::class.java) {
                    if (instance == null) {
                        instance =
                              AudioItemPlayer()
                    }
                }
            }
            return instance ?: throw  NullPointerException()
        }
    }


    override fun playOrPause(path: String, callBack: (PLAY_STATUS, progress: Int) -> Unit) {

        // Same path still playing pauses it; same path prepared but paused resumes it; any other
        // case (new path, finished clip, not yet prepared) starts a fresh play().
        if (mMediaPlayer != null && mMediaPlayer!!.isPlaying && path == mCurrentPlayPath)
            pause()
        else if (isCurrentStarted && path == mCurrentPlayPath && mMediaPlayer != null && !mMediaPlayer!!.isPlaying)
            start()
        else
            play(path, callBack)


    }


    override fun play(path: String, callBack: (PLAY_STATUS, progress: Int) -> Unit) {
        // The outgoing callback hears STOP before it is replaced, so the previous item can reset
        // its state.
        mCurrentCallBack?.invoke(PLAY_STATUS.STOP, 0)
        try {
            // stop() can throw IllegalStateException depending on the player's state; it is
            // swallowed so release() still runs.
            mMediaPlayer?.stop()
        } catch (e: IllegalStateException) {
        }
        mMediaPlayer?.release()
        mCurrentCallBack = callBack
        mMediaPlayer = MediaPlayer()
        // When a clip ends, the player is released and nulled, so the next playOrPause on the same
        // path goes to play() and restarts from the beginning.
        mMediaPlayer?.setOnCompletionListener { mp ->
            mCurrentCallBack?.invoke(PLAY_STATUS.STOP, 0)
            isCurrentStarted = false
            mp.release()
            mMediaPlayer = null
        }
        // Playback begins only after asynchronous preparation, which is also when progress polling
        // starts.
        mMediaPlayer?.setOnPreparedListener { mp ->
            mCurrentCallBack?.invoke(PLAY_STATUS.PREPAREED, 0)
            isCurrentStarted = true
            mp.start()


            handleTime()
        }
        mCurrentPlayPath = path
        mMediaPlayer?.reset()
        mMediaPlayer?.setDataSource(mCurrentPlayPath)
        mMediaPlayer?.prepareAsync()
        // Cleared so that a start() or seekTo() issued before preparation finishes is refused.
        isCurrentStarted = false

    }

    override fun start() {
        try {
            if (isCurrentStarted) {
                mMediaPlayer?.start()
                handleTime()
            } else {
                // Asked to resume with nothing prepared: report STOP so the caller leaves its
                // playing state.
                mCurrentCallBack?.invoke(PLAY_STATUS.STOP, 0)
            }
        } catch (e: Exception) {
        }
    }

    private fun handleTime() {
        // Keeps a single polling subscription by disposing any earlier one first.
        if (mDispose != null) {
            if (!mDispose?.isDisposed!!)
                mDispose?.dispose()
        }
        // Polls every 50 ms and, while playing, emits progress as a percentage; for example,
        // position 1500 of 6000 ms gives 25. While paused, ticks are filtered out, so no STARTED
        // updates are sent.
        mDispose = Observable.interval(50, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
              .filter{mMediaPlayer?.isPlaying?:false}.map<Int> {

                    val all = mMediaPlayer?.duration ?: 0

                    if (all != 0) (mMediaPlayer?.currentPosition
                          ?: 0) * 100 / mMediaPlayer?.duration!! else 0
                }.subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
              .subscribe({

                mCurrentCallBack?.invoke(PLAY_STATUS.STARTED, it)
            }, { })
    }

    /**
     * msec is a percentage of duration, not milliseconds: 25 on a 6000 ms clip seeks to 1500 ms.
     * Returns false unless this path is current and prepared.
     */
    override fun seekTo(path: String, msec: Int): Boolean {


        var player = mMediaPlayer
        if (isCurrentStarted && player != null && player.duration != 0 && path == mCurrentPlayPath)
            player.seekTo((msec.toFloat() / 100 * player.duration).toInt())
        else
            return false
        return true
    }

    override fun pause() {
        mMediaPlayer?.let {

            if (it.isPlaying) {
                it.pause()
                // Reports the paused position as a percentage, using the same formula as the
                // polling.
                mCurrentCallBack?.invoke(PLAY_STATUS.PAUSED, if (it.duration != 0) it.currentPosition * 100 / it.duration else 0)
            }
        }
    }

    override fun stop() {
        try {
            // Ends polling if it is active; the callback is kept and is not notified.
            if (mDispose == null || !mDispose?.isDisposed!!) {

                mDispose?.dispose()
                mDispose = null
            }
            if (mMediaPlayer != null) {
                try {
                    mMediaPlayer?.stop()
                } catch (e: IllegalStateException) {
                }
                // With the player nulled, the next playOrPause always goes through play().
                mMediaPlayer?.release()
                mMediaPlayer = null
            }
        } catch (e: Exception) {
        }
    }
}
