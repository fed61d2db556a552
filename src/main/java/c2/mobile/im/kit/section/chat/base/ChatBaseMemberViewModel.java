/*
 * Holds one chat session's members and session info as LiveData for the UI, filled both by one-off
 * requests to C2IMClient and by change listeners it registers. initChatInfo and initMembers each
 * record the session id, start a request and register a listener, and onCleared releases those
 * listeners. A request result and a listener push feed the same mediator, so whichever value
 * arrives last replaces the earlier one and nothing is merged. The member map, keyed by user id,
 * drives the sorted member list, the signed-in user's own entry, that user's role and the per-user
 * name and avatar lookups. Non-members fall back to user info LiveData cached per user id. The add
 * and remove methods for members and admins show loading and then a toast.
 */
package c2.mobile.im.kit.section.chat.base;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import c2.mobile.im.core.C2IMClient;
import c2.mobile.im.core.interfaces.Cancelable;
import c2.mobile.im.core.interfaces.OnResultCallBack;
import c2.mobile.im.core.model.session.C2Session;
import c2.mobile.im.core.model.session.C2SessionType;
import c2.mobile.im.core.model.user.C2Member;
import c2.mobile.im.core.model.user.C2RoleType;
import c2.mobile.im.core.model.user.C2UserInfo;
import c2.mobile.im.kit.base.BaseModel;
import c2.mobile.im.kit.base.BaseViewModel;
import c2.mobile.im.kit.bus.event.SingleLiveEvent;
import c2.mobile.im.kit.section.chat.livedata.C2ChatUserInfoLiveData;

import com.c2.mobile.log.C2Log;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * 群成员ViewModel
 */
public class ChatBaseMemberViewModel extends BaseViewModel<BaseModel> {
    /**
     * 会话信息变化监听
     */
    private Cancelable chatInfoCancelable;
    /**
     * 成员变化
     */
    private Cancelable membersChangeCancelable;
    /**
     * 用户信息集合
     */
    private final ConcurrentMap<String, LiveData<C2UserInfo>> mUserLiveDataMap = new ConcurrentHashMap<>();
    /**
     * 会话id
     */
    public final MutableLiveData<String> sessionIdLiveData = new MutableLiveData<>();

    /**
     * 群成员（请求结果）
     */
    protected final MutableLiveData<Map<String, C2Member>> memberLiveData = new MutableLiveData<>();
    /**
     * 群成员变化
     */
    private final MutableLiveData<Map<String, C2Member>> memberChangeLiveData = new MutableLiveData<>();
    /**
     * 会话成员合并
     */
    private final MediatorLiveData<Map<String, C2Member>> membersMediator = new MediatorLiveData<>();

    /**
     * 会话成员
     */
    public final LiveData<List<C2Member>> memberList = Transformations.map(membersMediator, map -> sortMember(new ArrayList<>(map.values())));

    /**
     * 自己
     */
    public final LiveData<C2Member> oneselfLiveData = Transformations.map(membersMediator, map -> {
        // Yields null until a non-empty member map exists and a signed-in user id is available.
        // After that, the own entry is looked up by the auth user id.
        if (map == null || map.isEmpty() || C2IMClient.getInstance().getAuthInfo() == null || TextUtils.isEmpty(C2IMClient.getInstance().getAuthInfo().getUserId()))
            return null;
        if (map.containsKey(C2IMClient.getInstance().getAuthInfo().getUserId())) return map.get(C2IMClient.getInstance().getAuthInfo().getUserId());
        return null;
    });


    /**
     * 自己的角色
     */
    @SuppressWarnings("unchecked")
    public final LiveData<C2RoleType> role = Transformations.map(oneselfLiveData, member -> {
        // Role is null whenever the own member entry is absent, for example before members load or
        // after this user leaves the member set.
        if (member != null) return member.getRole();
        return null;
    });

    /**
     * 基本信息
     */
    private final MutableLiveData<C2Session> sessionInfoLiveData = new MutableLiveData<>();

    /**
     * 会话信息变化
     */
    private final MutableLiveData<C2Session> sessionLiveData = new MutableLiveData<>();

    /**
     * 会话
     */
    public final MediatorLiveData<C2Session> sessionInfo = new MediatorLiveData<>();

    /**
     * 标记是否是P2P
     */
    @SuppressWarnings("unchecked")
    public LiveData<Boolean> isP2P = Transformations.map(sessionInfo, session -> {
        // A missing session counts as P2P, so this is true before session info arrives and after a
        // failed load sets it to null.
        if (session == null) return true;
        return session.getType() == C2SessionType.P2P;
    });

    /**
     * 成员是否已加载
     */
    protected boolean isInit = false;

    /**
     * Carries the user id whose member page should open; jumpMemberInfo sets it.
     */
    public SingleLiveEvent<String> memberInfoPage = new SingleLiveEvent<>();

    /**
     * The sources are wired here, and a MediatorLiveData only forwards values while it has an
     * active observer, so the derived LiveData fields update only when observed.
     */
    public ChatBaseMemberViewModel(Application application, BaseModel model) {
        super(application, model);

        //群成员
        membersMediator.addSource(memberLiveData, membersMediator::setValue);
        //成员变化更新
        membersMediator.addSource(memberChangeLiveData, membersMediator::setValue);

        //基本信息
        sessionInfo.addSource(sessionInfoLiveData, sessionInfo::setValue);
        // Both the initial fetch and the change listener write here, so a failed fetch's null can
        // still be overwritten by a later change push.
        sessionInfo.addSource(sessionLiveData, sessionInfo::setValue);
    }

    /**
     * Passes a null model to the main constructor.
     */
    public ChatBaseMemberViewModel(Application application) {
        this(application, null);
    }

    /**
     * 初始化会话信息
     *
     * @param sessionId 会话id
     */
    protected void initChatInfo(String sessionId) {
        // setValue is LiveData's main-thread setter, so this method must run on the main thread,
        // and so must the callbacks below, which also call setValue.
        sessionIdLiveData.setValue(sessionId);

        //会话基本信息
        C2IMClient.getInstance().getSessionManager().getSessionInfo(sessionId, new OnResultCallBack<C2Session>() {
            @Override
            public void onSuccess(C2Session session) {
                // A null success result is ignored and leaves the previous value in place.
                if (session != null) sessionInfoLiveData.setValue(session);
            }

            @Override
            public void onError(String code, String message) {
                C2Log.e("加载群基本信息失败，code = " + code + "  message = " + message);
                // Clearing to null makes isP2P report true.
                sessionInfoLiveData.setValue(null);
                showToast(message);
            }
        });
        //基本信息变化
        chatInfoCancelable = C2IMClient.getInstance().setSessionChangeListener(sessionId, sessionLiveData::setValue);
    }

    /**
     * 初始化成员
     *
     * @param sessionId 会话id
     */
    protected void initMembers(String sessionId) {
        sessionIdLiveData.setValue(sessionId);
        //成员列表
        C2IMClient.getInstance().getUserManager().getSessionMemberList(sessionId, new OnResultCallBack<List<C2Member>>() {
            @Override
            public void onSuccess(List<C2Member> list) {
                if (list != null) {
                    // Keyed by user id, so if the list repeats a user id, the later entry wins.
                    Map<String, C2Member> map = new HashMap<>();
                    for (C2Member member : list) map.put(member.getUserId(), member);
                    memberLiveData.setValue(map);

                    // isInit becomes true only on a non-null success result; an error or a null
                    // list leaves it unchanged.
                    isInit = true;
                }
            }

            @Override
            public void onError(String code, String message) {

                C2Log.e("加载群成员失败，code = " + code + "  message = " + message);
            }
        });
        //成员变化（全量成员信息）
        membersChangeCancelable = C2IMClient.getInstance().setSessionMembersChangeListener(sessionId, list -> {
            Map<String, C2Member> map = new HashMap<>();
            // A null or empty list still publishes an empty map, which empties memberList and
            // makes oneselfLiveData null.
            if (list != null && !list.isEmpty()) {
                for (C2Member member : list) map.put(member.getUserId(), member);
                memberChangeLiveData.setValue(map);
            } else memberChangeLiveData.setValue(map);
        });
    }

    /**
     * 添加成员
     *
     * @param sessionId 1对多会话id
     * @param list      添加的用户id
     */
    public void addSessionMembers(String sessionId, List<String> list) {
        // A null or empty id list returns before loading is shown, so no request is sent.
        if (list == null || list.isEmpty()) return;
        // Both callback paths dismiss the loading shown here, so it never stays on screen.
        showLoading();

        //普通添加群成员
        C2IMClient.getInstance().getUserManager().addSessionMemberList(sessionId, list, new OnResultCallBack<List<C2Member>>() {
            @Override
            public void onSuccess(List<C2Member> list) {
                dismissLoading();
                showToast("添加成功!");
            }

            @Override
            public void onError(String code, String message) {
                dismissLoading();
                showToast(message);
            }
        });
    }

    /**
     * 删除(多)群成员
     *
     * @param sessionId 1对多会话id
     * @param list      删除的用户id
     */
    public void delSessionMembers(String sessionId, List<String> list) {

        // The id list is passed to the user manager as given, with no empty check.
        showLoading();
        C2IMClient.getInstance().getUserManager().delSessionMemberList(sessionId, list, new OnResultCallBack<Object>() {
            @Override
            public void onSuccess(Object obj) {
                dismissLoading();
                showToast("删除成功！");
            }

            @Override
            public void onError(String code, String message) {
                dismissLoading();
                showToast(message);
            }
        });
    }

    /**
     * 添加管理员
     *
     * @param sessionId 1对多会话id
     * @param list      添加的用户id
     */
    public void addAdmin(String sessionId, List<String> list) {

        showLoading();
        C2IMClient.getInstance().getUserManager().addSessionAdminList(sessionId, list, new OnResultCallBack<Object>() {
            @Override
            public void onSuccess(Object ret) {
                dismissLoading();
                showToast("添加成功！");
            }

            @Override
            public void onError(String code, String msg) {
                dismissLoading();
                showToast(msg);
            }
        });

    }

    /**
     * 移除管理员
     *
     * @param sessionId 1对多会话id
     * @param list      移除的用户id
     */
    public void delAdmin(String sessionId, List<String> list) {
        showLoading();
        C2IMClient.getInstance().getUserManager().delSessionAdminList(sessionId, list, new OnResultCallBack<Object>() {
            @Override
            public void onSuccess(Object ret) {
                dismissLoading();
                showToast("移除成功！");
            }

            @Override
            public void onError(String code, String msg) {
                dismissLoading();
                showToast(msg);
            }
        });
    }

    @Override
    protected void onCleared() {

        // Cancels only listeners that were registered and are not already cancelled; request
        // callbacks still pending are not cancelled here.
        if (chatInfoCancelable != null && !chatInfoCancelable.isCancel()) chatInfoCancelable.cancel();
        if (membersChangeCancelable != null && !membersChangeCancelable.isCancel()) membersChangeCancelable.cancel();
    }

    /**
     * 跳转到成员资料页
     *
     * @param userId 用户id
     */
    public void jumpMemberInfo(String userId) {
        // Observers of memberInfoPage receive this id to open the member's info page.
        memberInfoPage.setValue(userId);
    }

    ///////////////////////////////////////////////////////////////////////////
    // 数据获取
    ///////////////////////////////////////////////////////////////////////////
    /**
     * 首先优先使用成员名称
     * 如果不是成员，取用户名称
     *
     * @param userId 用户id
     * @return 用户名称
     */
    public LiveData<String> getNickname(String userId) {
        // switchMap re-evaluates on every member map change, so a user who joins or leaves
        // switches between the member-name and user-name sources.
        return Transformations.switchMap(membersMediator, map -> {
            if (map.containsKey(userId)) return getMemberName(userId);
            else return getUserName(userId);
        });
    }

    /**
     * 首先优先使用成员头像
     * 如果不是成员，取用户头像
     *
     * @param userId 用户id
     * @return 用户头像
     */
    public LiveData<String> getAvatar(String userId) {
        // Same switching as getNickname: members get the member avatar, others get the avatar from
        // user info.
        return Transformations.switchMap(membersMediator, map -> {
            if (map.containsKey(userId)) return getMemberAvatar(userId);
            else return getUserAvatar(userId);
        });
    }

    /**
     * 优先使用群昵称，没有群昵称，有就使用 nickname，没有就使用 userId
     *
     * @param userId 用户id
     * @return 用户名称
     */
    @SuppressWarnings("unchecked")
    protected LiveData<String> getMemberName(String userId) {
        return Transformations.map(membersMediator, map -> {
            C2Member member = map.get(userId);
            if (member == null) return "";
            // Picks groupName, then nickname, then userId. For example, groupName "" and nickname
            // "Li" gives "Li", and both empty gives the user id.
            return !TextUtils.isEmpty(member.getGroupName()) ? member.getGroupName() :
                    !TextUtils.isEmpty(member.getNickname()) ? member.getNickname() : member.getUserId();
        });
    }

    /**
     * 用户名称
     *
     * @param userId 用户id
     * @return 用户名称
     */
    @SuppressWarnings("unchecked")
    protected LiveData<String> getUserName(String userId) {
        // One C2ChatUserInfoLiveData is cached per user id, so name and avatar lookups for the
        // same user share a single source.
        LiveData<C2UserInfo> liveData = mUserLiveDataMap.get(userId);
        if (liveData == null) {
            liveData = new C2ChatUserInfoLiveData(userId);
            mUserLiveDataMap.put(userId, liveData);
        }
        // The source is cached, but each call returns a new mapped LiveData. A null user info maps
        // to "", and a missing nickname falls back to the user id.
        return Transformations.map(liveData, c2UserInfo -> {
            if (c2UserInfo == null) return "";
            return !TextUtils.isEmpty(c2UserInfo.getNickname()) ? c2UserInfo.getNickname() : c2UserInfo.getUserId();
        });
    }

    /**
     * 成员头像
     *
     * @param userId 用户id
     * @return 成员头像
     */
    @SuppressWarnings("unchecked")
    protected LiveData<String> getMemberAvatar(String userId) {
        return Transformations.map(membersMediator, map -> {
            C2Member member = map.get(userId);
            // A user not in the map gets "", while a member's avatar is returned exactly as
            // stored.
            if (member == null) return "";
            return member.getAvatar();
        });
    }

    /**
     * 用户头像
     *
     * @param userId 用户id
     * @return 用户头像
     */
    @SuppressWarnings("unchecked")
    protected LiveData<String> getUserAvatar(String userId) {
        // Shares the per-user cache with getUserName.
        LiveData<C2UserInfo> liveData = mUserLiveDataMap.get(userId);
        if (liveData == null) {
            liveData = new C2ChatUserInfoLiveData(userId);
            mUserLiveDataMap.put(userId, liveData);
        }
        return Transformations.map(liveData, c2UserInfo -> {
            if (c2UserInfo == null) return "";
            return c2UserInfo.getAvatar();
        });
    }

    /**
     * 用户信息
     *
     * @param userId 用户id
     * @return 用户信息
     */
    @SuppressWarnings("unchecked")
    protected LiveData<C2Member> getUserInfo(String userId) {
        // Returns the member entry only; non-members give null, with no fallback to user info.
        return Transformations.map(membersMediator, map -> {
            if (map.containsKey(userId)) return map.get(userId);
            return null;
        });
    }

    /**
     * 会话成员信息
     *
     * @return 会话成员信息
     */
    protected LiveData<Map<String, C2Member>> getMembersMap() {
        // Exposes the mediator through its LiveData type, so callers can observe but not set it.
        return membersMediator;
    }

    ///////////////////////////////////////////////////////////////////////////
    // 数据处理
    ///////////////////////////////////////////////////////////////////////////
    /**
     * 群成员排序
     *
     * @param list 原始数据
     * @return 已排序数据
     */
    protected List<C2Member> sortMember(List<C2Member> list) {
        //本地排
        Collections.sort(list, (o1, o2) -> {
            //sn相同时按创建时间、名称排序
            if (TextUtils.equals(o1.getSn(), o2.getSn()) || (TextUtils.isEmpty(o1.getSn()) && TextUtils.isEmpty(o2.getSn()))) {
                // Equal sn, including any mix of empty and null, falls back to creation time. It is
                // compared unsigned, so a negative time sorts after every positive one.
                int compare = Long.compareUnsigned(o1.getCreateTime(), o2.getCreateTime());
                // If creation times are also equal, display names are compared with a
                // Chinese-locale Collator, using the same groupName, nickname, userId fallback as
                // getMemberName.
                if (compare == 0)
                    return Collator.getInstance(Locale.CHINA).compare(!TextUtils.isEmpty(o1.getGroupName()) ? o1.getGroupName() :
                                    (!TextUtils.isEmpty(o1.getNickname()) ? o1.getNickname() : o1.getUserId()),
                            !TextUtils.isEmpty(o2.getGroupName()) ? o2.getGroupName() :
                                    (!TextUtils.isEmpty(o2.getNickname()) ? o2.getNickname() : o2.getUserId())
                    );
                else return compare;
            } else if (TextUtils.isEmpty(o1.getSn())) return 1;
            else if (TextUtils.isEmpty(o2.getSn())) return -1;
            else return Integer.compareUnsigned(Integer.parseInt(o1.getSn()), Integer.parseInt(o2.getSn()));
        });
        // The list is sorted in place and returned. Members with an sn come first in numeric
        // order, and members without one come after, ordered by creation time and then name; for
        // example, sn values "10", "", "2" sort to "2", "10", "".
        return list;
    }
}
