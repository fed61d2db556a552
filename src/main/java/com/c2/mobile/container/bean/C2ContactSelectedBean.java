package com.c2.mobile.container.bean;

import java.util.List;

/** The contact app's choice: {selectedUsers: [{userId}]}. */
public class C2ContactSelectedBean {
    private List<C2ContactUserInfoBean> selectedUsers;

    public List<C2ContactUserInfoBean> getSelectedUsers() {
        return selectedUsers;
    }
}
