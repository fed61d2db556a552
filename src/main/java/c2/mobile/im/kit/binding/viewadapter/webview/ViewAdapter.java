/*
 * Loads a bound HTML string into a WebView as UTF-8 text/html with no base or history URL; null or
 * empty content leaves the page unchanged.
 */
package c2.mobile.im.kit.binding.viewadapter.webview;

import android.text.TextUtils;
import android.webkit.WebView;

import androidx.databinding.BindingAdapter;

public class ViewAdapter {

    @BindingAdapter("loadHtml")
    public static void loadHtml(WebView webView,String content){
        if(!TextUtils.isEmpty(content)){
            webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
        }
    }
}
