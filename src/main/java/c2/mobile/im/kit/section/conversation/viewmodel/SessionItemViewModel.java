/*
 * Turns one chat session into the bound fields of a session-list row. The session is pushed once
 * into a private LiveData, and every public field is a map or switchMap over it, so all of them
 * recompute together from the same value. The name and the recall text switch to member lookups
 * that can update later. The three commands forward the session's id to the owning list view model
 * to open, pin or delete it.
 */
package c2.mobile.im.kit.section.conversation.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import c2.mobile.im.core.C2IMClient;
import c2.mobile.im.core.model.message.C2Message;
import c2.mobile.im.core.model.message.C2MessageState;
import c2.mobile.im.core.model.session.C2Session;
import c2.mobile.im.core.model.session.C2SessionType;
import c2.mobile.im.core.model.user.C2Member;
import c2.mobile.im.kit.R;
import c2.mobile.im.kit.base.ItemViewModel;
import c2.mobile.im.kit.binding.command.BindingCommand;
import c2.mobile.im.kit.section.chat.livedata.C2SessionMemberLiveData;
import c2.mobile.im.kit.section.chat.livedata.C2SessionUserInfoLiveData;
import c2.mobile.im.kit.section.conversation.SessionListViewModel;
import c2.mobile.im.kit.utils.C2MsgContentHandleUtil;

public class SessionItemViewModel extends ItemViewModel<SessionListViewModel> {

    private final C2Session session;
    /**
     * Single source for every derived field. It receives only the constructor's session, so a
     * changed session needs a new item.
     */
    private final MutableLiveData<C2Session> sessionLiveData = new MutableLiveData<>();
    public LiveData<Boolean> isTop = Transformations.map(sessionLiveData, session -> session.isTop());
    public LiveData<Boolean> noDisturb = Transformations.map(sessionLiveData, session -> session.isNoDisturb());

    /**
     * Shows whichever is later, the session's update time or the last message's creation time.
     * With an update time of 1000 and a last message at 1500 the row shows 1500; with no last
     * message it shows the update time alone.
     */
    public LiveData<Long> time = Transformations.map(sessionLiveData, session -> {
        long sessionUpdateTime = session.getUpdateTime();
        long mess = 0;
        if(session.getLastMsg()!=null){
            mess = session.getLastMsg().getCreateTime();
        }
        return Math.max(sessionUpdateTime,mess);
    });
    public LiveData<String> avatar = Transformations.map(sessionLiveData, session -> {
        // State 1 hides the avatar; the same state gives the fixed name 群聊 and the dismissed-group
        // icon below.
        if (session.getState() == 1) {
            return null;
        }
        if (session.getIcon() != null) {
            return session.getIcon();
        }
        return null;
    });

    public LiveData<String> name = Transformations.switchMap(sessionLiveData, session -> {
        if (session.getState() == 1) {
            return new MutableLiveData<>("群聊");
        }

        // A stored name is used as is, and any non-P2P session uses its name even when it is
        // empty; only an unnamed P2P session falls through to the member lookup.
        if (!TextUtils.isEmpty(session.getName()) || session.getType() != C2SessionType.P2P) {
            return new MutableLiveData<>(session.getName());
        }


        return Transformations.map(
                new C2SessionMemberLiveData(session.getSessionId()),
                members -> {
                    String my = "";
                    if(members==null || members.isEmpty()){
                        return my;
                    }
                    // Takes the first member whose id differs from the signed-in user, preferring
                    // the nickname and falling back to the user id. An empty or null list, or one
                    // holding only the current user, yields an empty name.
                    for (C2Member member : members) {
                        if (!TextUtils.equals(C2IMClient.getInstance().getAuthInfo().getUserId(), member.getUserId())) {
                            my = TextUtils.isEmpty(member.getNickname()) ? member.getUserId() : member.getNickname();
                            break;
                        }
                    }
                    return my;
                });

    });

    public LiveData<Integer> unReadNum = Transformations.map(sessionLiveData, session -> session.getUnread());

    public LiveData<Integer> headRes = Transformations.map(sessionLiveData, session -> {
        int head;
        // P2P returns 0, meaning no placeholder resource, and any type other than P2P or SERVICENO
        // is treated as a group.
        switch (session.getType()) {
            case P2P:
                head = 0;
                break;
            case SERVICENO:
                head = R.mipmap.chat_server_default;
                break;
            default:
                head = session.getState() == 1 ? R.mipmap.chat_group_dismiss : R.mipmap.chat_group_default;

        }
        return head;
    });

    public LiveData<Boolean> isFail = Transformations.map(sessionLiveData, session -> session.getLastMsg() != null
            && session.getLastMsg().getState() == C2MessageState.FAIL);

    /**
     * A recalled last message is rendered from the sender's info: it reads 你撤回了一条消息 when the
     * sender is the signed-in user and quotes the nickname otherwise. Every other case goes to
     * getMessageStr over the same source.
     */
    public LiveData<String> message = Transformations.switchMap(sessionLiveData, session -> {
        C2Message msg = session.getLastMsg();
        if (msg != null && msg.getState() == C2MessageState.RECALL) {
            return Transformations.map(
                    new C2SessionUserInfoLiveData(msg.getSessionId(), msg.getUserId()),
                    member -> {
                        if (TextUtils.equals(member.getUserId(), C2IMClient.getInstance().getAuthInfo().getUserId())) {
                            return "你撤回了一条消息";
                        }
                        return "\"" + member.getNickname() + "\"撤回了一条消息";
                    }
            );
        }
        return getMessageStr(sessionLiveData);
    });
    public LiveData<Boolean> mentionMe = Transformations.map(sessionLiveData, session -> {
        // True when the session mentions everyone or carries any at-message ids.
        return session.isAtAll() || !TextUtils.isEmpty(session.getAtMessageIds());
    });

    public LiveData<Boolean> isOffical = Transformations.map(sessionLiveData, session -> session.getType() == C2SessionType.SERVICENO);

    /**
     * Each command reads the session at click time and delegates to the list view model; pinning
     * sends the inverse of the current isTop flag.
     */
    public BindingCommand<Void> itemOnClicked = new BindingCommand<>(() -> viewModel.jumpSession(getSession().getSessionId()));


    public BindingCommand<Void> setTopping = new BindingCommand<>(() -> {
        viewModel.sessionTop(getSession().getSessionId(), !getSession().isTop());
    });


    public BindingCommand<Void> delSession = new BindingCommand<>(() -> {
        viewModel.sessionDelete(getSession().getSessionId());
    });

    public SessionItemViewModel(SessionListViewModel viewModel, C2Session session) {
        super(viewModel);
        this.session = session;
        sessionLiveData.setValue(session);
    }


    public C2Session getSession() {
        return session;
    }

    /**
     * Returns empty text when the last message or its content is missing. System messages come
     * from the content helper as LiveData, service-account messages show the account name, and all
     * other types show the content's c field.
     */
    private LiveData<String> getMessageStr(LiveData<C2Session> sessionLiveData) {
        return Transformations.switchMap(sessionLiveData, session -> {
            if (session.getLastMsg() == null) {
                return new MutableLiveData<>("");
            }
            C2Message msg = session.getLastMsg();
            if (msg.getContent() == null) {
                return new MutableLiveData<>("");
            }
            switch (msg.getType()) {
                case SYSTEM:
                    return C2MsgContentHandleUtil.getSystemInformation(msg.getSessionId(), msg.getAsSystemContent());
                case SERVICENO:
                    return new MutableLiveData<>(msg.getAsAccountContent().getName());
                default:
                    return new MutableLiveData<>(msg.getContent().getC());
            }
        });
    }

}
