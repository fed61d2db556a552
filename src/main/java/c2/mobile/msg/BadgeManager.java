/*
 * Keeps the app icon badge count in memory, persists it under one storage key and pushes it to the
 * launcher badge through BadgeUtil. syncBadge fetches the count from the server and routes it
 * through setBadge, so memory, storage and the icon are updated together.
 */
package c2.mobile.msg;

import android.content.Context;

import c2.mobile.msg.base.OnResultCallBack;
import c2.mobile.msg.net.NetHelper;
import c2.mobile.msg.util.BadgeUtil;
import c2.mobile.persistent.C2PersistentLoader;

class BadgeManager {
    private final Context mContext;
    private final String clientId;

    private int badge;
    private String userId;

    public BadgeManager(Context context, String clientId) {
        mContext = context;
        this.clientId = clientId;
    }

    public int getBadge() {
        // Zero doubles as "not loaded", so while the count is 0 every call reads storage again.
        if (badge == 0) {
            badge = C2PersistentLoader.getInstance().getInt("c2.mobile.msgapp_badge_num");
        }
        return badge;
    }

    public void setBadge(int badge) {
        this.badge = badge;
        C2PersistentLoader.getInstance().put("c2.mobile.msgapp_badge_num", badge);
        BadgeUtil.setBadgeNumber(mContext, null, badge, badge);
    }


    public void syncBadge(String userId){
        NetHelper.getAppBadge(clientId, userId, new OnResultCallBack<Integer>() {
            @Override
            public void onSuccess(Integer result) {
                // A null result or a failed request leaves the badge, storage and icon unchanged.
                if (result!=null){
                    setBadge(result);
                }
            }

            @Override
            public void onError(String code, String message) {

            }
        });
    }

    public void resetBadge(){
        setBadge(0);
    }
}
