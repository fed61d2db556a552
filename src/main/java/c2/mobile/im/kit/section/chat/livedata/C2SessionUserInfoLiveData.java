/*
 * Loads one member's details within a given session each time it becomes active. On failure it
 * publishes a placeholder member carrying the user and session ids, with the user id also used as
 * the nickname. The UI then still has a name to show, for example the id itself, instead of
 * nothing.
 */
package c2.mobile.im.kit.section.chat.livedata;

import androidx.lifecycle.LiveData;

import c2.mobile.im.core.C2IMClient;
import c2.mobile.im.core.interfaces.OnResultCallBack;
import c2.mobile.im.core.model.user.C2Member;

/**
 * 获取v2个人信息
 */
public class C2SessionUserInfoLiveData extends LiveData<C2Member> {
    private final String userId;
    private final String sessionId;

    /**
     * The first argument is the session id and the second the user id, the reverse of the field
     * order above.
     */
    public C2SessionUserInfoLiveData(String s, String u) {
        this.sessionId = s;
        this.userId = u;
    }

    @Override
    protected void onActive() {

        C2IMClient.getInstance().getUserManager().getSessionMemberInfo(sessionId, userId, new OnResultCallBack<C2Member>() {
            @Override
            public void onSuccess(C2Member data) {
                C2SessionUserInfoLiveData.this.setValue(data);
            }

            @Override
            public void onError(String code, String desc) {
                C2Member c2UserInfo = new C2Member();
                c2UserInfo.setUserId(userId);
                c2UserInfo.setSessionId(sessionId);
                // The id stands in as the display name so lists show something readable for this
                // member.
                c2UserInfo.setNickname(userId);
                C2SessionUserInfoLiveData.this.setValue(c2UserInfo);
            }
        });
    }
}
