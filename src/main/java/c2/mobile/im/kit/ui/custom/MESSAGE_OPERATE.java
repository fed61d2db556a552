/*
 * Long-press menu operations, each pairing its label text with a mipmap icon resource.
 * MsgPopWindow shows both fields in one grid cell and hands the chosen constant back to its
 * caller.
 */
package c2.mobile.im.kit.ui.custom;

import c2.mobile.im.kit.R;

/**
 * The entries of a message's long-press menu.
 */
public enum MESSAGE_OPERATE {
    OPERATE_COPY("复制", R.mipmap.icon_im_press_copy_white),
    OPERATE_TO_OTHER("转发", R.mipmap.ic_repost),
    OPERATE_FALL_BACK("撤回", R.mipmap.icon_im_press_withdraw_white),
    OPERATE_MULTI_SELECT("多选", R.mipmap.ic_multiple_select),
    OPERATE_USE("引用", R.mipmap.icon_24_im_huiuf_white),
    OPERATE_COLLECT("添加到表情", R.mipmap.collect);

    public final String text;
    public final int icon;

    MESSAGE_OPERATE(String text, int icon) {
        this.text = text;
        this.icon = icon;
    }
}
