/*
 * Copy of a C2Message with two extra states added, a show-time flag and a checked flag, both false
 * initially.
 */
package c2.mobile.im.kit.entity;

import c2.mobile.im.core.model.message.C2Message;

public class C2ChatMessage extends C2Message {
    private boolean isShowTime;
    private boolean isChecked;

    public C2ChatMessage(C2Message message) {
        // A null message gives an instance with only default fields instead of an exception. A
        // non-null message must have a non-null state and type, since both are dereferenced to
        // pass on their values.
        if (message != null) {
            setMessageId(message.getMessageId());
            setContent(message.getReallyContent());
            setCite(message.getReallyCite());
            setState(message.getState().getState());
            setCreateTime(message.getCreateTime());
            setAtUserIds(message.getAtUserIds());
            setSessionId(message.getSessionId());
            setRead(message.isRead());
            setType(message.getType().getName());
            setUserId(message.getUserId());
            setUnRead(message.getUnRead());
        }
    }

    public boolean isShowTime() {
        return isShowTime;
    }

    public void setShowTime(boolean showTime) {
        isShowTime = showTime;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
