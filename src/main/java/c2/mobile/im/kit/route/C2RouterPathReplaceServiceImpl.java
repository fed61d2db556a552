/*
 * Registered as an ARouter path-replacement service that returns every path string and every Uri
 * unchanged, so navigation keeps the caller's original targets, and its init hook does nothing.
 */
package c2.mobile.im.kit.route;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Context;
import android.net.Uri;

import com.alibaba.android.arouter.facade.service.PathReplaceService;

@Route(path = "/C2IMRouter/PathReplace")
public class C2RouterPathReplaceServiceImpl implements PathReplaceService {

    public C2RouterPathReplaceServiceImpl() {
    }

    @Override
    public String forString(String path) {
        return path;
    }

    @Override
    public Uri forUri(Uri uri) {
        return uri;
    }

    @Override
    public void init(Context context) {

    }
}
