package com.c2.mobile.core.kit.binder;

import android.os.Binder;

import com.c2.mobile.container.bean.C2ContactUserInfoBean;

import java.util.List;

/**
 * Hands the chosen users, as objects, to a caller in the same process through the result bundle.
 */
public class C2ContactSelectBinder extends Binder {
    private final List<C2ContactUserInfoBean> selectedUsers;

    public C2ContactSelectBinder(List<C2ContactUserInfoBean> selectedUsers) {
        this.selectedUsers = selectedUsers;
    }

    public List<C2ContactUserInfoBean> getSelectedUsers() {
        return selectedUsers;
    }
}
