/*
 * Web view activity variant that hides the title bar's divider line, then hands the binding to the
 * inherited view setup.
 */
package c2.chinacreate.mobile;

import com.c2.mobile.container.databinding.ActivityWebviewBinding;
import com.c2.mobile.container.webview.ui.C2WebViewActivity;

public class C2CustomWebViewActivity extends C2WebViewActivity {
    @Override
    public void initView(ActivityWebviewBinding viewBinding) {
        viewBinding.mTitleBar.setDividerLineVisibility(false);
        super.initView(viewBinding);
    }
}
