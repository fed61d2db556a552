/*
 * Pairs a progress value with whether the user caused the change.
 */
package c2.mobile.im.kit.utils

data class ProgressUser(val progress: Int, val isFromUser: Boolean)
