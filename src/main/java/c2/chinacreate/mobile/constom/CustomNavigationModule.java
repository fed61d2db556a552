/*
 * Bridge module whose annotated methods let a page open another page and drive its container's
 * title, right button, menu, back, close and quit. Each UI method checks that the calling view is
 * a C2WebView with a UI callback set, then forwards the values to that callback. When the check
 * fails, setRight and setMenu report through onFail, while setTitle, goBack, close and quit do
 * nothing. openPage delegates to CustomMicroContainerRoute.openPage.
 */
package c2.chinacreate.mobile.constom;

import com.c2.mobile.container.bean.C2MenuItemBean;
import com.c2.mobile.container.jsbridge.C2ErrorUtil;
import com.c2.mobile.container.jsbridge.C2JsBridgeMethod;
import com.c2.mobile.container.jsbridge.callback.C2JsBridgeCallback;
import com.c2.mobile.container.jsbridge.jsobject.C2JsBridgeAdditional;
import com.c2.mobile.container.jsbridge.jsobject.C2JsBridgeArray;
import com.c2.mobile.container.jsbridge.jsobject.C2JsBridgeMap;
import com.c2.mobile.container.plugins.module.C2AbsJsModule;
import com.c2.mobile.container.webview.view.C2WebView;
import com.c2.mobile.runtime.router.C2RouterManager;

import java.util.ArrayList;
import java.util.List;

public class CustomNavigationModule extends C2AbsJsModule{


    /**
     * Declares the navigation operations a host can implement. close takes the result string and
     * the number of pages to close.
     */
    public interface C2NavigationModuleCallBack{
        void setTitleName(String title);

        void setRightText(String text, String color, String imageUrl, C2JsBridgeCallback callBack);

        void setMenu(List<C2MenuItemBean> data, C2JsBridgeCallback callBack);

        void goBack(String params);

        void close(String pageResult, int closePage);

        void quit();
    }

    /**
     * Wraps onFail in a MicroRouteCallBack that sends error code 0 with a fixed message on
     * routeError. routeSucess does nothing.
     */
    @C2JsBridgeMethod
    public void openPage(C2JsBridgeMap params){
        C2JsBridgeCallback callback = params.getCallback("onFail");
        C2RouterManager.MicroRouteCallBack microRouteCallBack = new C2RouterManager.MicroRouteCallBack() {
            @Override
            public void routeError() {
                if(callback != null){
                    C2JsBridgeMap errorMap = C2ErrorUtil.getErrorInfo("0","跳转微应用失败");
                    callback.apply(errorMap);
                }
            }

            @Override
            public void routeSucess() {

            }
        };
        CustomMicroContainerRoute.openPage(params,microRouteCallBack);
    }

    /**
     * Silently ignored when the view is not a C2WebView or has no UI callback. No success or
     * failure is reported back to the page.
     */
    @C2JsBridgeMethod
    public void setTitle(C2JsBridgeMap params, C2JsBridgeAdditional identifier){
        String title = params.getString("title");
        if(identifier.getmWebView() instanceof C2WebView){
            if (((C2WebView) identifier.getmWebView()).getC2WebViewUiCallBack()!= null) {
                ((C2WebView) (identifier.getmWebView())).getC2WebViewUiCallBack().setTitleName(title);
            }
        }
    }

    /**
     * text, textColor and iconUrl are forwarded as given, possibly null. Only the UI callback
     * decides whether onSuccess is called; onFail fires here only when no UI callback can be
     * reached.
     */
    @C2JsBridgeMethod
    public void setRight(C2JsBridgeMap params, C2JsBridgeAdditional identifier){
        String text = params.getString("text");
        String color = params.getString("textColor");
        String imageUrl = params.getString("iconUrl");
        C2JsBridgeCallback onSuccess = params.getCallback("onSuccess");
        C2JsBridgeCallback onFail = params.getCallback("onFail");
        if(identifier.getmWebView() instanceof C2WebView
                && ((C2WebView) identifier.getmWebView()).getC2WebViewUiCallBack()!= null){
            ((C2WebView) (identifier.getmWebView())).getC2WebViewUiCallBack().setRightText(text,color,imageUrl,onSuccess);
        }else{
            if(onFail != null){
                C2JsBridgeMap errorMap = C2ErrorUtil.getErrorInfo("0","设置最右侧按钮文案失败");
                onFail.apply(errorMap);
            }
        }
    }

    @C2JsBridgeMethod
    public void setMenu(C2JsBridgeMap params, C2JsBridgeAdditional identifier){
        C2JsBridgeArray array = params.getJsBridgeArray("items");
        List<C2MenuItemBean> data = null;
        // data stays null when items is missing or empty, so the UI callback receives null and not
        // an empty list. Each entry keeps only id, text and iconUrl, in array order.
        if(array != null && array.size() > 0 ){
            data = new ArrayList<>();
            for(int index = 0; index < array.size(); index++){
                C2JsBridgeMap map = array.getMap(index);
                String id = map.getString("id");
                String text = map.getString("text");
                String iconUrl = map.getString("iconUrl");
                C2MenuItemBean bean = new C2MenuItemBean();
                bean.setId(id);
                bean.setText(text);
                bean.setIconUrl(iconUrl);
                data.add(bean);
            }
        }
        C2JsBridgeCallback onSuccess = params.getCallback("onSuccess");
        C2JsBridgeCallback onFail = params.getCallback("onFail");
        if(identifier.getmWebView() instanceof C2WebView
                && ((C2WebView) identifier.getmWebView()).getC2WebViewUiCallBack()!= null){
            ((C2WebView) (identifier.getmWebView())).getC2WebViewUiCallBack().setMenu(data,onSuccess);
        }else{
            if(onFail != null){
                C2JsBridgeMap errorMap = C2ErrorUtil.getErrorInfo("0","设置menu失败");
                onFail.apply(errorMap);
            }
        }
    }

    /**
     * result defaults to an empty string only when params itself is null. A map without a result
     * key passes whatever getString returns.
     */
    @C2JsBridgeMethod
    public void goBack(C2JsBridgeMap params, C2JsBridgeAdditional identifier){
        String result = "";
        if(params != null){
            result = params.getString("result");
        }
        if(identifier.getmWebView() instanceof C2WebView){
            if (((C2WebView) identifier.getmWebView()).getC2WebViewUiCallBack()!= null) {
                ((C2WebView) (identifier.getmWebView())).getC2WebViewUiCallBack().goBack(result);
            }
        }
    }

    @C2JsBridgeMethod
    public void close(C2JsBridgeMap params, C2JsBridgeAdditional identifier){
        String pageResult = "";
        // count defaults to 1 only when params is null. With a params map its value is used as is:
        // count 2 passes closePage 2 along with the result string.
        int closePage = 1;
        if(params != null){
            pageResult = params.getString("result");
            closePage = params.getInt("count");
        }
        if(identifier.getmWebView() instanceof C2WebView){
            if (((C2WebView) identifier.getmWebView()).getC2WebViewUiCallBack()!= null) {
                ((C2WebView) (identifier.getmWebView())).getC2WebViewUiCallBack().close(pageResult,closePage);
            }
        }
    }

    /**
     * Takes no params map. Like setTitle, it does nothing when no UI callback can be reached.
     */
    @C2JsBridgeMethod
    public void quit(C2JsBridgeAdditional identifier){
        if(identifier.getmWebView() instanceof C2WebView){
            if (((C2WebView) identifier.getmWebView()).getC2WebViewUiCallBack()!= null) {
                ((C2WebView) (identifier.getmWebView())).getC2WebViewUiCallBack().quit();
            }
        }
    }

    /**
     * Returns the module name that C2AbsJsModule requires subclasses to supply.
     */
    @Override
    public String getModuleName() {
        return "navigation2";
    }
}
