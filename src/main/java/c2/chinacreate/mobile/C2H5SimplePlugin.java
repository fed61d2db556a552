/*
 * Answers bridge calls from H5 pages. It saves and returns a skin index in shared preferences,
 * broadcasts a request to show the personal screen, and passes organization-change requests to the
 * web view's UI callback. The two-argument handler covers chooseSkin, getSkin and showPersonal.
 * The four-argument handler first delegates to the inherited handler, then handles
 * changeOrganization. chooseSkin and getSkin share the skin_index key, so getSkin reads back the
 * value that chooseSkin last stored.
 */
package c2.chinacreate.mobile;

import android.content.Context;
import android.content.Intent;

import c2.chinacreate.mobile.bean.C2SkinBean;

import com.c2.mobile.container.jsbridge.callback.C2H5Event;
import com.c2.mobile.container.plugins.module.C2CustomModule;
import com.c2.mobile.container.webview.view.C2WebViewUiCallBack;
import com.c2.mobile.runtime.instance.C2SharePreference;

import org.json.JSONException;

public class C2H5SimplePlugin extends C2CustomModule {
    @Override
    protected void handleEvent(C2H5Event event, Context context) {
        if ("chooseSkin".equals(event.getAction()) && event.getParam() != null) {
            try {
                // A missing index key makes getString throw JSONException, and the catch below
                // reports it through the error callback.
                String index = event.getParam().getString("index");
                C2SharePreference.putString("skin_index", index);
                if (event.getSuccessCallback() != null) event.getSuccessCallback().apply();
            } catch (JSONException e) {

                if (event.getErrorCallback() != null) event.getErrorCallback().apply();
                e.printStackTrace();
            }
        } else if ("getSkin".equals(event.getAction())) {
            // The index goes back to the page as a string inside C2SkinBean.
            String indexStr = C2SharePreference.getString("skin_index");
            C2SkinBean skinBean = new C2SkinBean();
            skinBean.setIndex(indexStr);
            if (event.getSuccessCallback() != null) event.getSuccessCallback().apply(skinBean);
        } else if ("showPersonal".equals(event.getAction())) {
            Intent intent = new Intent();
            intent.setAction(C2CustomMainActivity.SHOW_PERSONAL);
            context.sendBroadcast(intent);
        }
    }

    @Override protected void handleEvent(C2H5Event event, Context context, String appId, C2WebViewUiCallBack h5UiCallBack) {
        super.handleEvent(event, context, appId, h5UiCallBack);
        if ("changeOrganization".equals(event.getAction())) {
            // If either callback is missing, the change can't be forwarded, so the error callback
            // fires instead.
            if (h5UiCallBack != null && event.getSuccessCallback() != null) {
                h5UiCallBack.onChangeOrg(event.getSuccessCallback());
            } else {
                if (event.getErrorCallback() != null) event.getErrorCallback().apply();
            }
        }
    }
}
