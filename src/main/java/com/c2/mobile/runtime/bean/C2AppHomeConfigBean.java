/*
 * Holds one home-tab entry parsed from JSON: an app id plus selected and unselected icon sets,
 * each keyed "1x", "2x" and "3x". It also converts that entry into the bottom-bar beans. Both
 * static converters follow the same steps for different target types. A null input yields null,
 * the app id is copied, and only the 2x address is taken from each icon set.
 */
package com.c2.mobile.runtime.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Description    : 专用于请求app包含底部api接口数据初始化
 */
public class C2AppHomeConfigBean implements Serializable {

    /**
     * appId : 1100001
     * selectedIcon : {"1x":"http://...","2x":"http://...","3x":"http://..."}
     * unselectedIcon : {"1x":"http://...","2x":"http://...","3x":"http://..."}
     */

    public String appId;
    public SelectedIconBean selectedIcon;
    public UnselectedIconBean unselectedIcon;

    /**
     * An absent icon set leaves the matching icon on the result unset, so the result can carry an
     * app id with no icons.
     */
    public static C2BottomConfigBean trans2BottomBean(C2AppHomeConfigBean bean) {
        C2BottomConfigBean bottomConfigBean = null;
        if (bean != null) {
            bottomConfigBean = new C2BottomConfigBean();
            bottomConfigBean.setAppId(bean.appId);
            if (bean.selectedIcon != null)
                bottomConfigBean.setSelectedIcon(bean.selectedIcon.selectedIcon2x);
            if (bean.unselectedIcon != null)
                bottomConfigBean.setUnselectedIcon(bean.unselectedIcon.unselectedIcon2x);
        }
        return bottomConfigBean;
    }


    /**
     * C2ConfigManager.requestBottomConfig uses this converter and stores each result through
     * addOrUpdate.
     */
    public static C2BottomConRoomBean trans2BottomRoomBean(C2AppHomeConfigBean bean) {
        C2BottomConRoomBean bottomConfigBean = null;
        if (bean != null) {
            bottomConfigBean = new C2BottomConRoomBean();
            bottomConfigBean.setAppId(bean.appId);
            if (bean.selectedIcon != null)
                bottomConfigBean.setSelectedIcon(bean.selectedIcon.selectedIcon2x);
            if (bean.unselectedIcon != null)
                bottomConfigBean.setUnselectedIcon(bean.unselectedIcon.unselectedIcon2x);
        }
        return bottomConfigBean;
    }

    public static class SelectedIconBean {
        @SerializedName(value = "1x")
        public String selectedIcon1x;
        @SerializedName(value = "2x")
        public String selectedIcon2x;
        @SerializedName(value = "3x")
        public String selectedIcon3x;
    }

    public static class UnselectedIconBean {
        @SerializedName(value = "1x")
        public String unselectedIcon1x;
        @SerializedName(value = "2x")
        public String unselectedIcon2x;
        @SerializedName(value = "3x")
        public String unselectedIcon3x;
    }
}
