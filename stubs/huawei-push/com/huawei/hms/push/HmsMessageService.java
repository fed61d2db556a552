// Stand-in for Huawei HMS Push / AppGallery Connect (vendor SDKs no registry serves): only the members this app calls.
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Base of the app's service that receives HMS push messages and new tokens. */
public class HmsMessageService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
