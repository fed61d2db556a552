/*
 * Loads the full member list of a session each time it becomes active and publishes it as the
 * value. On failure it publishes an empty list, so observers always get a non-null list after an
 * error. They cannot tell a failure from a session with no members.
 */
package c2.mobile.im.kit.section.chat.livedata;

import androidx.lifecycle.LiveData;

import c2.mobile.im.core.C2IMClient;
import c2.mobile.im.core.interfaces.OnResultCallBack;
import c2.mobile.im.core.model.user.C2Member;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取会话成员信息
 */
public class C2SessionMemberLiveData extends LiveData<List<C2Member>> {

    private final String sessionId;

    public C2SessionMemberLiveData(String sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    protected void onActive() {
        C2IMClient.getInstance().getUserManager().getSessionMemberList(sessionId, new OnResultCallBack<List<C2Member>>() {
            @Override
            public void onSuccess(List<C2Member> data) {
                C2SessionMemberLiveData.this.setValue(data);
            }

            @Override
            public void onError(String code, String desc) {
                // A new empty list replaces any member list published earlier.
                C2SessionMemberLiveData.this.setValue(new ArrayList<>());
            }
        });
    }
}
