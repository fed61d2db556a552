/*
 * Loads the members of a session restricted to the given user ids each time it becomes active, and
 * publishes them as the value. On failure it publishes an empty list, so observers cannot tell a
 * failed lookup from a request that matched nobody.
 */
package c2.mobile.im.kit.section.chat.livedata;

import androidx.lifecycle.LiveData;

import c2.mobile.im.core.C2IMClient;
import c2.mobile.im.core.interfaces.OnResultCallBack;
import c2.mobile.im.core.model.user.C2Member;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取v2群聊成员信息
 */
public class C2SessionUserListLiveData extends LiveData<List<C2Member>> {

    private final String sessionId;
    /**
     * Held as passed in and sent unchanged on each activation.
     */
    private final List<String> userIds;

    public C2SessionUserListLiveData(String sessionId, List<String> u) {
        this.sessionId = sessionId;
        this.userIds = u;
    }

    @Override
    protected void onActive() {


        C2IMClient.getInstance().getUserManager().getSessionMemberList(sessionId, userIds, new OnResultCallBack<List<C2Member>>() {
            @Override
            public void onSuccess(List<C2Member> data) {
                C2SessionUserListLiveData.this.setValue(data);
            }

            @Override
            public void onError(String code, String desc) {
                // A new empty list replaces any member list published earlier.
                C2SessionUserListLiveData.this.setValue(new ArrayList<>());
            }
        });
    }
}
