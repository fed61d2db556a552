/*
 * ARouter interceptor that sends navigation in the "C2IMRouter" group to handlers registered on
 * C2ImKitClient, chosen by the postcard's path. For a matching path, the handler runs through
 * ThreadUtil.runOnUiThread with the context saved in init and the postcard's extras, and
 * navigation is interrupted. Every other route continues unchanged.
 */
package c2.mobile.im.kit;

import com.alibaba.android.arouter.facade.annotation.Interceptor;
import android.content.Context;

import c2.mobile.im.core.util.ThreadUtil;
import c2.mobile.im.kit.route.C2RouterInterceptor;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.c2.mobile.core.util.C2ToastUtils;

import java.util.Map;

@Interceptor(priority = 1, name = "C2IMRouter")
public final class C2RouterInterceptorImpl implements IInterceptor {
    Context mContext;

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        // Stripping the slash turns "/C2IMRouter" into "C2IMRouter", which is the form the
        // postcard's group is compared against.
        if ("/C2IMRouter".replace("/", "").equals(postcard.getGroup())) {
            Map<String, C2RouterInterceptor> interceptors = C2ImKitClient.getInstance().getRouterInterceptors();
            if (interceptors.size() != 0) {
                if (interceptors.containsKey(postcard.getPath())) {
                    C2RouterInterceptor interceptor = interceptors.get(postcard.getPath());
                    // Any Throwable thrown by the handler is printed and shown as a short toast,
                    // and it never reaches the ARouter callback.
                    ThreadUtil.runOnUiThread(() -> {
                        try {
                            if (interceptor != null)
                                interceptor.doNavigation(mContext, postcard.getExtras());
                        } catch (Throwable e) {
                            e.printStackTrace();
                            C2ToastUtils.showShort("路由拦截注入出错:" + e.getMessage());
                        }
                    });
                    // Navigation is reported as interrupted with a null exception, whether or not
                    // the handler succeeds.
                    callback.onInterrupt(null);
                } else {
                    callback.onContinue(postcard);
                }
            } else {
                callback.onContinue(postcard);
            }
        } else {
            callback.onContinue(postcard);
        }
    }

    @Override
    public void init(Context context) {
        // Saved for the handlers, which receive this context rather than the one that started the
        // navigation.
        mContext = context;
    }
}
