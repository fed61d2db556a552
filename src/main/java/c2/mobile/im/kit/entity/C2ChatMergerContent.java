/*
 * Copies a C2MergerContent's content, avatar, creation time, nickname, type name and user ID into
 * a new instance for display. It adds flags for showing a time label and a header, the formatted
 * time text, and whether the item crosses a day or year boundary. The flags start false and time
 * starts null until a caller sets them.
 */
package c2.mobile.im.kit.entity;

import c2.mobile.im.core.model.message.content.part.C2MergerContent;

public class C2ChatMergerContent extends C2MergerContent {
    private boolean isShowTime;
    private boolean isShowHeader;
    private String time;
    private boolean overDay;
    private boolean overYear;

    public C2ChatMergerContent(C2MergerContent mergerContent) {
        // Takes getReallyContent rather than another accessor. The type is passed as its name
        // string, so a null type on the source throws NullPointerException.
        setContent(mergerContent.getReallyContent());
        setAvatar(mergerContent.getAvatar());

        setCreateTime(mergerContent.getCreateTime());
        setNickname(mergerContent.getNickname());
        setType(mergerContent.getType().getName());
        setUserId(mergerContent.getUserId());
    }


    public boolean isShowTime() {
        return isShowTime;
    }

    public void setShowTime(boolean showTime) {
        isShowTime = showTime;
    }

    public boolean isShowHeader() {
        return isShowHeader;
    }

    public void setShowHeader(boolean showHeader) {
        isShowHeader = showHeader;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isOverDay() {
        return overDay;
    }

    public void setOverDay(boolean overDay) {
        this.overDay = overDay;
    }

    public boolean isOverYear() {
        return overYear;
    }

    public void setOverYear(boolean overYear) {
        this.overYear = overYear;
    }
}
