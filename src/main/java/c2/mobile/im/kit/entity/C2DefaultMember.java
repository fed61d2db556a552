/*
 * A C2Member with one isAdd flag, which is public and also exposed through a getter and setter.
 */
package c2.mobile.im.kit.entity;

import c2.mobile.im.core.model.user.C2Member;

public class C2DefaultMember extends C2Member {

    public boolean isAdd;

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }
}
