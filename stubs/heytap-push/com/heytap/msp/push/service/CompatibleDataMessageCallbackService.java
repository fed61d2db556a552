// Stand-in for the OPPO HeyTap push SDK (a vendor aar no registry serves): only the members this app calls.
package com.heytap.msp.push.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Base of the app's service that receives HeyTap data messages. */
public class CompatibleDataMessageCallbackService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
