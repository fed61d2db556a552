/*
 * A base class of hooks through which page-side modules reach the screen hosting the page; a
 * subclass overrides the hooks it can serve, and a hook it leaves alone returns without effect, so
 * the module's callback is never called. The only hook with a body forwards a chosen contact into
 * the shared ContactResultLiveData singleton, where whichever observer is subscribed receives it.
 */
package com.c2.mobile.container.webview.view;

import android.content.Intent;

import com.c2.mobile.container.bean.C2ContactSelectedBean;
import com.c2.mobile.container.bean.C2MenuItemBean;
import com.c2.mobile.container.bean.C2PullRefreshEnum;
import com.c2.mobile.container.jsbridge.callback.C2JsBridgeCallback;
import com.c2.mobile.container.livedata.ContactResultLiveData;
import com.c2.mobile.runtime.app.C2VersionUpdateDialog;

import java.util.List;

/**
 * What js modules ask of the screen that shows the page. The screen overrides what it supports;
 * the rest does nothing.
 */
public class C2WebViewUiCallBack {

    /**
     * The default does nothing, so a page asking for member selection gets no answer unless the
     * screen overrides this.
     */
    public void setOnSelectMembersCallback(C2JsBridgeCallback callback) {
    }

    /** The contact app's choice goes to the contact screen waiting for it. */
    public void setOnSelectedContactCallback(C2ContactSelectedBean contactsBean) {
        // LiveData.setValue must be called on the main thread and throws elsewhere; each value
        // replaces the previous one, so observers only see the latest selection.
        ContactResultLiveData.getInstance().setValue(contactsBean);
    }

    public void startAcForResult(Intent intent) {
    }

    public void setChooseLocalFileCallback(C2JsBridgeCallback callback) {
    }

    public void setRefreshCallBack(C2JsBridgeCallback callBack) {
    }

    public void setTitleName(String title) {
    }

    public void setRightText(String text, String textColor, String iconUrl, C2JsBridgeCallback callback) {
    }

    public void setMenu(List<C2MenuItemBean> menu, C2JsBridgeCallback callback) {
    }

    public void fallBack(C2JsBridgeCallback callback) {
    }

    public void goBack(String pageResult) {
    }

    /**
     * count is passed through untouched here; what it means is up to the overriding screen.
     */
    public void close(String pageResult, int count) {
    }

    public void quit() {
    }

    public void setProgressBarColor(String color) {
    }

    public void setRefreshStatus(C2PullRefreshEnum status) {
    }

    public void scan(C2JsBridgeCallback callback, C2JsBridgeCallback errorCallback) {
    }

    public void signAnnotation(C2JsBridgeCallback onSuccess, C2JsBridgeCallback onFail) {
    }

    public void pdfAnnotation(C2JsBridgeCallback onSuccess, C2JsBridgeCallback onFail, String userName, String filePath, String licence, String fileName, boolean preview) {
    }

    public void onVersionDialogShow(C2VersionUpdateDialog dialog) {
    }

    public void orientation(String orientation, C2JsBridgeCallback successCallback, C2JsBridgeCallback failCallback) {
    }

    public void switchMainTab(String tabName) {
    }

    public void onChangeOrg(C2JsBridgeCallback callback) {
    }
}
