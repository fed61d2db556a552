/*
 * Holds one group member's name and head string, plus an optional drawable for its tile.
 */
package c2.mobile.im.kit.ui.view

import android.graphics.drawable.Drawable

/**
 * @title 包含每个人的名字和头像
 *
 */
class UserNameAndHead(
    val name: String?,
    val head: String?
) {
    var resource: Drawable? = null
}
