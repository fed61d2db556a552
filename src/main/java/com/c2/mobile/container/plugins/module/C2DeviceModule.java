package com.c2.mobile.container.plugins.module;

import com.c2.mobile.container.bean.C2ContactSelectedBean;
import com.c2.mobile.container.jsbridge.C2JsBridgeMethod;
import com.c2.mobile.container.jsbridge.jsobject.C2JsBridgeAdditional;
import com.c2.mobile.container.jsbridge.jsobject.C2JsBridgeMap;
import com.c2.mobile.container.webview.view.C2WebViewUiCallBack;
import com.google.gson.Gson;

/**
 * Native pickers for pages: a local file, a scanned code, and the contacts chosen in the contact app.
 */
public class C2DeviceModule extends C2AbsJsModule {

    @Override
    public String getModuleName() {
        return "device";
    }

    /** onSuccess gets {fileName, path, size, type}. */
    @C2JsBridgeMethod
    public void chooseFile(C2JsBridgeMap params, C2JsBridgeAdditional additional) {
        C2WebViewUiCallBack ui = C2NavigationModule.ui(additional);
        if (ui != null) {
            ui.setChooseLocalFileCallback(params.getCallback("onSuccess"));
        }
    }

    /** onSuccess gets the scanned text. */
    @C2JsBridgeMethod
    public void scan(C2JsBridgeMap params, C2JsBridgeAdditional additional) {
        C2WebViewUiCallBack ui = C2NavigationModule.ui(additional);
        if (ui != null) {
            ui.scan(params.getCallback("onSuccess"), params.getCallback("onFail"));
        }
    }

    /** {selectedUsers: [{userId, ...}]}: hands the contact app's choice to the screen that opened it. */
    @C2JsBridgeMethod
    public void selectedContacts(C2JsBridgeMap params, C2JsBridgeAdditional additional) {
        C2WebViewUiCallBack ui = C2NavigationModule.ui(additional);
        if (ui != null) {
            ui.setOnSelectedContactCallback(new Gson().fromJson(params.convertJS(), C2ContactSelectedBean.class));
        }
    }
}
