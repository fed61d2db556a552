/*
 * Chooses whether getFirstName takes a name's leading or trailing characters.
 */
package c2.mobile.im.kit.ui.view

/**
 * @title 控制文字在Drawable画布中默认文字左对齐和右对齐
 */
enum class TEXT_START {
    LEFT,
    RIGHT
}
