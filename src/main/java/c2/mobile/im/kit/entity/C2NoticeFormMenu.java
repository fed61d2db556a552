/*
 * Pairs an int resource ID with a text label. Both are set in the constructor but stay public and
 * mutable.
 */
package c2.mobile.im.kit.entity;

public class C2NoticeFormMenu {
    public int resIcon;//资源文件
    public String text;//文字

    public C2NoticeFormMenu(int resIcon, String text) {
        this.resIcon = resIcon;
        this.text = text;
    }
}
