/*
 * JavaScript bridge module that lets web pages open IM conversations, create group chats and read
 * the session list. Each bridge method reads its arguments and the optional onSuccess and onFail
 * callbacks from the parameter map, checks its input locally, then calls the asynchronous session
 * manager of C2IMClient. Results come back through OnResultCallBack, where the method either opens
 * the chat page through the C2ImKitClient router or passes an error built by C2ErrorUtil to
 * onFail. Local validation failures always use error code "-1", while session manager errors pass
 * their own code and message through unchanged.
 */
package c2.mobile.im.kit.js;

import android.text.TextUtils;

import c2.mobile.im.core.C2IMClient;
import c2.mobile.im.core.interfaces.OnResultCallBack;
import c2.mobile.im.core.model.session.C2Session;
import c2.mobile.im.core.model.session.C2SessionUnitMembers;
import c2.mobile.im.kit.C2ImKitClient;

import com.c2.mobile.container.jsbridge.C2ErrorUtil;
import com.c2.mobile.container.jsbridge.C2JsBridgeMethod;
import com.c2.mobile.container.jsbridge.callback.C2JsBridgeCallback;
import com.c2.mobile.container.jsbridge.jsobject.C2JsBridgeAdditional;
import com.c2.mobile.container.jsbridge.jsobject.C2JsBridgeArray;
import com.c2.mobile.container.jsbridge.jsobject.C2JsBridgeMap;
import com.c2.mobile.container.plugins.module.C2AbsJsModule;
import com.c2.mobile.log.C2Log;
import com.c2.mobile.runtime.stack.C2AppStackManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class C2IMModule extends C2AbsJsModule {

    @Override
    public String getModuleName() {
        return "im";
    }


    /**
     * Creates or fetches the one-to-one session with userId, hands its session id to onSuccess,
     * opens the chat page and then closes the current activity; chatType is only logged.
     */
    @C2JsBridgeMethod()
    public void openSingleChat(final C2JsBridgeMap params, C2JsBridgeAdditional mParameter) {
        String orgId = params.getString("orgId");
        String userId = params.getString("userId");
        String userName = params.getString("userName");
        String chatType = params.getString("chatType");
        C2Log.d("chatType:" + chatType);
        final C2JsBridgeCallback onSuccess = params.getCallback("onSuccess");
        final C2JsBridgeCallback onFail = params.getCallback("onFail");

        // With no context the call returns without invoking either callback, so the page gets no
        // answer at all.
        if (mParameter.getmContext() == null) {
            return;
        }
        // Empty or missing userId fails fast with code "-1" and never reaches the session manager.
        if (TextUtils.isEmpty(userId)) {
            if (onFail != null) {
                onFail.apply(C2ErrorUtil.getErrorInfo("-1", "userId\u4e0d\u80fd\u4e3a\u7a7a"));
            }
            return;
        }
        C2IMClient.getInstance().getSessionManager().createSingleSession(userId,
                new OnResultCallBack<C2Session>() {
                    @Override
                    public void onSuccess(C2Session sessionInfo) {
                        // A success that delivers a null session counts as a failure and is
                        // reported with code "-1".
                        if (sessionInfo != null) {
                            String sessionId = sessionInfo.getSessionId();
                            if (onSuccess != null) {
                                onSuccess.apply(sessionId);
                            }
                            // Passes -1 as currentTime, the same value every bridge method in this
                            // module uses when opening the chat page.
                            C2ImKitClient.getInstance().getRouter().jumpC2ChatAct(sessionId, -1);
                            // Navigation is requested first, then whatever activity the app stack
                            // reports as current is finished.
                            C2AppStackManager.getInstance().currentActivity().finish();
                        } else {
                            if (onFail != null) {
                                onFail.apply(C2ErrorUtil.getErrorInfo("-1", "\u521b\u5efa\u4f1a\u8bdd\u5931\u8d25"));
                            }
                        }
                    }

                    @Override
                    public void onError(String errorCode, String errorMessage) {
                        if (onFail != null) {
                            onFail.apply(C2ErrorUtil.getErrorInfo(errorCode, errorMessage));
                        }
                    }
                });
    }

    /**
     * Opens the chat page for an existing sessionId after confirming the session exists through
     * getSessionInfo; unlike openSingleChat it leaves the current activity open.
     */
    @C2JsBridgeMethod()
    public void toConversation(final C2JsBridgeMap params, C2JsBridgeAdditional mParameter) {
        String sessionId = params.getString("sessionId");
        String chatType = params.getString("chatType");
        C2JsBridgeCallback onSuccess = params.getCallback("onSuccess");
        final C2JsBridgeCallback onFail = params.getCallback("onFail");
        if (mParameter.getmContext() == null) {
            return;
        }
        // An empty sessionId is rejected with code "-1" before any session lookup.
        if (TextUtils.isEmpty(sessionId)) {
            if (onFail != null) {
                onFail.apply(C2ErrorUtil.getErrorInfo("-1", "sessionId\u4e0d\u80fd\u4e3a\u7a7a"));
            }
            return;
        }

        C2IMClient.getInstance().getSessionManager().getSessionInfo(sessionId, new OnResultCallBack<C2Session>() {

            @Override
            public void onSuccess(C2Session sessionInfo) {
                // A lookup that succeeds with a null session is reported to onFail as code "-1".
                if (sessionInfo == null) {
                    if (onFail != null) {
                        onFail.apply(C2ErrorUtil.getErrorInfo("-1", "\u83b7\u53d6\u4f1a\u8bdd\u4fe1\u606f\u5931\u8d25"));
                    }
                } else {
                    C2ImKitClient.getInstance().getRouter().jumpC2ChatAct(sessionInfo.getSessionId(), -1);
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                if (onFail != null) {
                    onFail.apply(C2ErrorUtil.getErrorInfo(errorCode, errorMessage));
                }
            }
        });
    }

    @C2JsBridgeMethod()
    public void inviteUser(final C2JsBridgeMap params) {

    }

    /**
     * Builds a member list from the userIds array, creates a group session named groupName, then
     * opens its chat page and finishes the current activity.
     */
    @C2JsBridgeMethod()
    public void createGroup(final C2JsBridgeMap params, C2JsBridgeAdditional mParameter) {
        String orgId = params.getString("orgId");
        String name = params.getString("groupName");
        C2JsBridgeArray userIds = params.getJsBridgeArray("userIds");
        C2JsBridgeCallback success = params.getCallback("onSuccess");
        final C2JsBridgeCallback errorCallback = params.getCallback("onFail");
        List<String> members = new ArrayList<>();
        if (userIds != null) {
            for (int i = 0; i < userIds.size(); i++) {
                // Each array entry is cast to String, so a non-string entry throws
                // ClassCastException before any request is sent.
                members.add((String) userIds.get(i));
            }
        }
        // A missing userIds array and an empty one both end here, with code "-1" sent to onFail.
        if (members.isEmpty()) {
            if (null != errorCallback) {
                errorCallback.apply(C2ErrorUtil.getErrorInfo(String.valueOf(-1), "userIds\u4e3a\u7a7a"));
            }
            return;
        }
        C2IMClient.getInstance().getSessionManager().createGroupSession(members, name, new OnResultCallBack<C2Session>() {
            @Override
            public void onSuccess(C2Session sessionInfo) {
                C2Log.i("createGroup onSuccess: ");
                if (null != sessionInfo) {
                    C2ImKitClient.getInstance().getRouter().jumpC2ChatAct(sessionInfo.getSessionId(), -1);
                    C2AppStackManager.getInstance().currentActivity().finish();
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                C2Log.i("createGroup onError");
                if (null != errorCallback) {
                    // String.valueOf leaves the code text unchanged, and a null code becomes the
                    // text "null".
                    errorCallback.apply(C2ErrorUtil.getErrorInfo(String.valueOf(errorCode), errorMessage));
                }
            }
        });
    }

    /**
     * Fetches the unit session list and sends onSuccess a list of C2SessionUnit, one per returned
     * entry and in the same order.
     */
    @C2JsBridgeMethod()
    public void getSessionList(final C2JsBridgeMap params, C2JsBridgeAdditional mParameter) {
        final C2JsBridgeCallback successCallback = params.getCallback("onSuccess");
        final C2JsBridgeCallback failCallback = params.getCallback("onFail");
        C2IMClient.getInstance().getSessionManager().getUnitSessionList(new OnResultCallBack<List<C2SessionUnitMembers>>() {
            @Override
            public void onSuccess(List<C2SessionUnitMembers> sessionUnits) {
                if (null != successCallback) {
                    // The conversion runs only when onSuccess was supplied, so without that
                    // callback a successful fetch has no effect.
                    List<C2SessionUnit> c2SessionUnits = new ArrayList<>();
                    for (C2SessionUnitMembers item : sessionUnits) {
                        c2SessionUnits.add(new C2SessionUnit(item));
                    }
                    successCallback.apply(c2SessionUnits);
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                if (null != failCallback) {
                    failCallback.apply(C2ErrorUtil.getErrorInfo(errorCode, errorMessage));
                }
            }
        });
    }

    /**
     * Flat serializable copy of one session unit that is handed to the bridge, holding name,
     * session id, icon, type and a member count in place of the full member list.
     */
    class C2SessionUnit implements Serializable {

        public C2SessionUnit(C2SessionUnitMembers unit) {
            this.name = unit.getName();
            this.sessionId = unit.getSessionId();
            this.icon = unit.getIcon();
            this.type = unit.getType();
            // A null member list counts as 0 members; a list of 3 members gives memberCount 3.
            this.memberCount = unit.getMembers() == null ? 0 : unit.getMembers().size();
        }

        public String name;
        public String sessionId;
        public String icon;
        public String type;
        public int memberCount;

    }
}
