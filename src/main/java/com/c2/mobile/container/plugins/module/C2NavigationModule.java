/*
 * Each page method finds the calling C2WebView's UI callback through ui, checks it with fail, and
 * then forwards the page's arguments to it. fail answers onFail with error code "0" and a fixed
 * message only when there is no UI callback, and reports whether the call must stop. openPage goes
 * through C2MicroContainerRoute instead and reports route errors to onFail. A missing argument is
 * passed on as null, because the map getters return null rather than throwing.
 */
package com.c2.mobile.container.plugins.module;

import com.c2.mobile.container.bean.C2MenuItemBean;
import com.c2.mobile.container.bean.C2PullRefreshEnum;
import com.c2.mobile.container.jsbridge.C2ErrorUtil;
import com.c2.mobile.container.jsbridge.C2JsBridgeMethod;
import com.c2.mobile.container.jsbridge.callback.C2JsBridgeCallback;
import com.c2.mobile.container.jsbridge.jsobject.C2JsBridgeAdditional;
import com.c2.mobile.container.jsbridge.jsobject.C2JsBridgeArray;
import com.c2.mobile.container.jsbridge.jsobject.C2JsBridgeMap;
import com.c2.mobile.container.plugins.route.C2MicroContainerRoute;
import com.c2.mobile.container.webview.view.C2WebView;
import com.c2.mobile.container.webview.view.C2WebViewUiCallBack;
import com.c2.mobile.runtime.router.C2RouterManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The container's page module: opening pages, the title bar, back/close, refresh and orientation.
 */
public class C2NavigationModule extends C2AbsJsModule {

    @Override
    public String getModuleName() {
        return "navigation";
    }

    /**
     * Package-visible so that C2DeviceModule uses the same lookup; the result is null when the
     * bridge's web view is not a C2WebView or has no UI callback set.
     */
    static C2WebViewUiCallBack ui(C2JsBridgeAdditional additional) {
        return additional.getmWebView() instanceof C2WebView ? ((C2WebView) additional.getmWebView()).getC2WebViewUiCallBack() : null;
    }

    /**
     * Returns true when ui is null, so callers write if (!fail(...)). A page that gave no onFail
     * gets no answer. Passing null for ui, as setRefreshStatus does, forces the error answer.
     */
    private static boolean fail(C2WebViewUiCallBack ui, C2JsBridgeMap params, String msg) {
        C2JsBridgeCallback onFail = params.getCallback("onFail");
        if (ui == null && onFail != null) {
            onFail.apply(C2ErrorUtil.getErrorInfo("0", msg));
        }
        return ui == null;
    }

    @C2JsBridgeMethod
    public void openPage(C2JsBridgeMap params) {
        // Read before routing so the anonymous callback can capture it; a successful route sends
        // the page no answer.
        C2JsBridgeCallback onFail = params.getCallback("onFail");
        C2MicroContainerRoute.openPage(params, new C2RouterManager.MicroRouteCallBack() {
            @Override
            public void routeSucess() {
            }

            @Override
            public void routeError() {
                if (onFail != null) {
                    onFail.apply(C2ErrorUtil.getErrorInfo("0", "跳转微应用失败"));
                }
            }
        });
    }

    @C2JsBridgeMethod
    public void setTitle(C2JsBridgeMap params, C2JsBridgeAdditional additional) {
        C2WebViewUiCallBack ui = ui(additional);
        if (!fail(ui, params, "设置标题失败")) {
            ui.setTitleName(params.getString("title"));
        }
    }

    @C2JsBridgeMethod
    public void setRight(C2JsBridgeMap params, C2JsBridgeAdditional additional) {
        C2WebViewUiCallBack ui = ui(additional);
        if (!fail(ui, params, "设置最右侧按钮文案失败")) {
            ui.setRightText(params.getString("text"), params.getString("textColor"), params.getString("iconUrl"), params.getCallback("onSuccess"));
        }
    }

    @C2JsBridgeMethod
    public void setMenu(C2JsBridgeMap params, C2JsBridgeAdditional additional) {
        C2WebViewUiCallBack ui = ui(additional);
        // The menu is built before the UI check; a missing items array gives an empty menu.
        C2JsBridgeArray items = params.getJsBridgeArray("items");
        List<C2MenuItemBean> menu = new ArrayList<>();
        for (int i = 0; items != null && i < items.size(); i++) {
            C2MenuItemBean bean = new C2MenuItemBean();
            // Each item's id, text and iconUrl are read as strings, and any that are missing stay
            // null.
            bean.setId(items.getMap(i).getString("id"));
            bean.setText(items.getMap(i).getString("text"));
            bean.setIconUrl(items.getMap(i).getString("iconUrl"));
            menu.add(bean);
        }
        if (!fail(ui, params, "设置menu失败")) {
            ui.setMenu(menu, params.getCallback("onSuccess"));
        }
    }

    @C2JsBridgeMethod
    public void goBack(C2JsBridgeMap params, C2JsBridgeAdditional additional) {
        C2WebViewUiCallBack ui = ui(additional);
        if (!fail(ui, params, "返回失败")) {
            // result is passed on as text, or null when absent.
            ui.goBack(params.getString("result"));
        }
    }

    @C2JsBridgeMethod
    public void close(C2JsBridgeMap params, C2JsBridgeAdditional additional) {
        C2WebViewUiCallBack ui = ui(additional);
        if (!fail(ui, params, "关闭失败")) {
            // count defaults to 1 only when the key is absent, e.g. {} passes 1 and {count: 3}
            // passes 3; a key that is present but not a number gives 0 through getInt.
            ui.close(params.getString("result"), params.hasKey("count") ? params.getInt("count") : 1);
        }
    }

    @C2JsBridgeMethod
    public void quit(C2JsBridgeMap params, C2JsBridgeAdditional additional) {
        C2WebViewUiCallBack ui = ui(additional);
        if (!fail(ui, params, "退出失败")) {
            ui.quit();
        }
    }

    /** The page takes over the back button: onBack is called instead of going back. */
    @C2JsBridgeMethod
    public void fallBack(C2JsBridgeMap params, C2JsBridgeAdditional additional) {
        C2WebViewUiCallBack ui = ui(additional);
        if (!fail(ui, params, "设置返回失败")) {
            // onBack is null when the page passes none.
            ui.fallBack(params.getCallback("onBack"));
        }
    }

    /** status: enable, disable or stop (ends the spinner). */
    @C2JsBridgeMethod
    public void setRefreshStatus(C2JsBridgeMap params, C2JsBridgeAdditional additional) {
        C2WebViewUiCallBack ui = ui(additional);
        String status = params.getString("status");
        if (!fail(ui, params, "设置下拉刷新失败")) {
            try {
                // Locale.ROOT keeps the upper-casing independent of the device language, e.g. a
                // Turkish locale would otherwise map the i in "disable" to a dotted capital.
                // "stop" looks up STOP, and a missing status is looked up as "NULL".
                ui.setRefreshStatus(C2PullRefreshEnum.valueOf(String.valueOf(status).toUpperCase(Locale.ROOT)));
            } catch (IllegalArgumentException e) {
                // An unknown name makes valueOf throw. Passing null as ui forces fail to answer
                // onFail with the text it got, e.g. "status: spin".
                fail(null, params, "status: " + status);
            }
        }
    }

    /** orientation: left, right or portrait. */
    @C2JsBridgeMethod
    public void orientation(C2JsBridgeMap params, C2JsBridgeAdditional additional) {
        C2WebViewUiCallBack ui = ui(additional);
        if (!fail(ui, params, "设置屏幕方向失败")) {
            // Both callbacks are passed to the UI callback, which answers the page itself.
            ui.orientation(params.getString("orientation"), params.getCallback("onSuccess"), params.getCallback("onFail"));
        }
    }
}
