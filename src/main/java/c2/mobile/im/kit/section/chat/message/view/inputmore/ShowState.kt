/*
 * Three constants with no fields or behaviour; only their names and order set them apart.
 */
package c2.mobile.im.kit.section.chat.message.view.inputmore

//item点击效果
enum class ShowState {
    NORMAL,
    PRESS,
    END
}
