/*
 * Contract for starting, pausing, stopping and seeking playback of a path, reporting PLAY_STATUS
 * and an Int through callbacks.
 */
package c2.mobile.im.kit.utils

interface MediaController {

    fun play(path: String, callBack: (PLAY_STATUS, Int) -> Unit)
    fun start()
    fun pause()
    fun stop()
    fun playOrPause(path: String, callBack: (PLAY_STATUS, Int) -> Unit)
    fun seekTo(path: String, msec: Int): Boolean

}
