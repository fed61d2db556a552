/*
 * A C2Member with two flags, isAdd and isChecked, both false by default. isAdd is also public, so
 * it can be changed without its setter.
 */
package c2.mobile.im.kit.entity;

import c2.mobile.im.core.model.user.C2Member;

public class C2CheckMember extends C2Member {

    public boolean isAdd;
    private boolean isChecked;

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
