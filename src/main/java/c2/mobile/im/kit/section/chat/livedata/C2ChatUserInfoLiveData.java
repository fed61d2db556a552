/*
 * Fetches one user's info by wrapping the id in a single-element list for the user manager's batch
 * lookup, and publishes the first entry. The lookup repeats on each activation. On failure it
 * publishes a placeholder carrying only the user id, so observers always get a non-null user after
 * an error.
 */
package c2.mobile.im.kit.section.chat.livedata;

import androidx.lifecycle.LiveData;

import c2.mobile.im.core.C2IMClient;
import c2.mobile.im.core.interfaces.OnResultCallBack;
import c2.mobile.im.core.model.user.C2UserInfo;

import java.util.Collections;
import java.util.List;

/**
 * 获取个人信息
 */
public class C2ChatUserInfoLiveData extends LiveData<C2UserInfo> {

    private final String userId;

    public C2ChatUserInfoLiveData(String u) {
        this.userId = u;
    }

    @Override
    protected void onActive() {
        C2IMClient.getInstance().getUserManager().getMemberInfoList(Collections.singletonList(userId), new OnResultCallBack<List<C2UserInfo>>() {
            @Override
            public void onSuccess(List<C2UserInfo> data) {
                // A null or empty result leaves the current value unchanged rather than publishing
                // null.
                if (data != null && !data.isEmpty()) {
                    C2ChatUserInfoLiveData.this.setValue(data.get(0));
                }
            }

            @Override
            public void onError(String code, String desc) {
                // The placeholder holds only the id. Other fields stay at whatever C2UserInfo's
                // constructor leaves them.
                C2UserInfo c2UserInfo = new C2UserInfo();
                c2UserInfo.setUserId(userId);
                C2ChatUserInfoLiveData.this.setValue(c2UserInfo);
            }
        });
    }
}
