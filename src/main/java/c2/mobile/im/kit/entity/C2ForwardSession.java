/*
 * Copies a C2Session field by field and adds an isChecked selection flag, which is false
 * initially.
 */
package c2.mobile.im.kit.entity;

import c2.mobile.im.core.model.session.C2Session;

public class C2ForwardSession extends C2Session {

    private boolean isChecked;

    /**
     * The source session must be non-null and have a non-null type, because both are dereferenced.
     * The type is copied as its name string, and the other values are passed through their setters
     * as they are.
     */
    public C2ForwardSession(C2Session session) {
        setBannel(session.isBannel());
        setCreateTime(session.getCreateTime());
        setUpdateTime(session.getUpdateTime());
        setSessionId(session.getSessionId());
        setExt(session.getExt());
        setIcon(session.getIcon());
        setCreatorId(session.getCreatorId());
        setLastMsg(session.getLastMsg());
        setName(session.getName());
        setNoDisturb(session.isNoDisturb());
        setTop(session.isTop());
        setAtMessageIds(session.getAtMessageIds());
        setTemplateCode(session.getTemplateCode());
        setType(session.getType().getName());
        setUnread(session.getUnread());
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
