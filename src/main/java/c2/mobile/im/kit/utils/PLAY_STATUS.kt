/*
 * The four playback states reported through MediaController play callbacks.
 */
package c2.mobile.im.kit.utils

enum class PLAY_STATUS {
    PREPAREED, STARTED, PAUSED, STOP
}
