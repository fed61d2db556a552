/*
 * View model for a chat settings screen. It derives display state (title, chat name, top and mute
 * switches, member grid, manage entry) from the session, member, role and P2P LiveData of the base
 * class, and turns taps into router navigation, session-manager calls or one-shot events for the
 * view. initData must run first: it stores the session id that every bundle and client call reads,
 * and passes it to initChatInfo and initMembers. Quit, delete and clear post a ChatCommandBus
 * command on RxBus once the client reports that the quit, delete or clear succeeded.
 */
package c2.mobile.im.kit.section.chat.setting;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.recyclerview.widget.DiffUtil;

import c2.mobile.im.core.C2IMClient;
import c2.mobile.im.core.interfaces.OnResultCallBack;
import c2.mobile.im.core.model.session.C2Session;
import c2.mobile.im.core.model.user.C2Member;
import c2.mobile.im.core.model.user.C2RoleType;
import c2.mobile.im.kit.BR;
import c2.mobile.im.kit.R;
import c2.mobile.im.kit.base.MultiItemViewModel;
import c2.mobile.im.kit.binding.command.BindingCommand;
import c2.mobile.im.kit.bus.RxBus;
import c2.mobile.im.kit.bus.bean.ChatCommandBus;
import c2.mobile.im.kit.bus.event.SingleLiveEvent;
import c2.mobile.im.kit.section.chat.base.ChatBaseMemberViewModel;
import c2.mobile.im.kit.section.chat.setting.viewmodel.ChatMemberDealItemViewModel;
import c2.mobile.im.kit.section.chat.setting.viewmodel.ChatMemberItemViewModel;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class ChatSettingViewModel extends ChatBaseMemberViewModel {

    /**
     * Set by initData; the jump methods and client calls read it.
     */
    private String sessionId;

    public BindingCommand<Void> backUp = new BindingCommand<>(this::finish);

    /**
     * True when the current user's own member record is null.
     */
    public LiveData<Boolean> isKicked = Transformations.map(oneselfLiveData, member -> member == null);
    /**
     * An empty string stands in until session info arrives; sessions in state 1 show a fixed label
     * instead of their stored name.
     */
    public LiveData<String> chatName = Transformations.map(sessionInfo, sessionInfo -> {
        if (sessionInfo == null) {
            return "";
        }
        if (sessionInfo.getState() == 1) {
            return "群聊";
        } else {
            return sessionInfo.getName();
        }
    });

    // 置顶会话
    private final MutableLiveData<Boolean> setSessionTop = new MutableLiveData<>();
    /**
     * Merges two sources in the constructor: the session's stored flag and rollback values from
     * setSessionTop; whichever emitted last wins.
     */
    public MediatorLiveData<Boolean> isTop = new MediatorLiveData<>();

    // 开启免打扰
    private final MutableLiveData<Boolean> setSessionDisturb = new MutableLiveData<>();
    /**
     * Built like isTop, from the session's no-disturb flag and setSessionDisturb.
     */
    public MediatorLiveData<Boolean> isDisturb = new MediatorLiveData<>();

    /**
     * Re-subscribes to isKicked whenever session info changes, so it turns true either for a
     * state-1 session or once the user is no longer a member.
     */
    public LiveData<Boolean> isDismiss = Transformations.switchMap(sessionInfo, sessionInfo ->
            Transformations.map(isKicked, aBoolean -> {
                if (sessionInfo != null && sessionInfo.getState() == 1) {
                    return true;
                }
                if (aBoolean) {
                    return true;
                }
                return false;
            }));

    /**
     * Three nested switchMaps rebuild the grid whenever the P2P flag, role or member list changes.
     * Total tiles stay at 20 at most: an admin or owner of a group gets up to 18 members plus add
     * and remove tiles; anyone else up to 19 plus add. Example: 25 members, owner, group gives 18
     * + 2 = 20; plain member gives 19 + 1 = 20.
     */
    public LiveData<List<MultiItemViewModel>> listLiveData = Transformations.switchMap(isP2P, isP2P -> Transformations.switchMap(role, role -> Transformations.map(memberList, members -> {
        List<MultiItemViewModel> models = new ArrayList<>();
        if (members == null || members.isEmpty()) {
            return models;
        }
        for (C2Member m : members) {
            // Checked before adding, so size reaching the cap stops the loop with room left for
            // the action tiles.
            if (models.size() == 19
                    || (!isP2P
                    && (role == C2RoleType.admin || role == C2RoleType.owner)
                    && models.size() == 18)) {
                break;
            }
            // In a P2P chat the current user's own tile is skipped, so two members yield one
            // member tile.
            if (isP2P && TextUtils.equals(C2IMClient.getInstance().getAuthInfo().getUserId(), m.getUserId())) {
                continue;
            }
            models.add(new ChatMemberItemViewModel(this, m));

        }
        // The add tile is always appended, even when every member tile was filtered out.
        models.add(new ChatMemberDealItemViewModel(this, true));
        // Size 2 here means exactly one member tile plus add; the remove tile is then left out.
        if (!isP2P && (role == C2RoleType.admin || role == C2RoleType.owner) && models.size() != 2) {
            models.add(new ChatMemberDealItemViewModel(this, false));
        }
        return models;
    })));

    /**
     * Picks the layout by item class; both layouts bind the item under BR.viewModel.
     */
    public ItemBinding<MultiItemViewModel> itemBinding = ItemBinding.of((me.tatarka.bindingcollectionadapter2.OnItemBind<MultiItemViewModel>) (itemBinding1, position, item) -> {
        if (item instanceof ChatMemberItemViewModel) {
            itemBinding1.set(BR.viewModel, R.layout.item_member_layout);
        } else if (item instanceof ChatMemberDealItemViewModel) {
            itemBinding1.set(BR.viewModel, R.layout.item_member_deal_layout);
        }
    });

    /**
     * Member tiles match by user id and action tiles by their isAdd flag, so the add and remove
     * tiles are never taken for each other.
     */
    public DiffUtil.ItemCallback<MultiItemViewModel> diff = new DiffUtil.ItemCallback<MultiItemViewModel>() {
        @Override
        public boolean areItemsTheSame(MultiItemViewModel oldItem, MultiItemViewModel newItem) {
            if (oldItem instanceof ChatMemberItemViewModel && newItem instanceof ChatMemberItemViewModel) {
                return TextUtils.equals(((ChatMemberItemViewModel) oldItem).getUserId(), ((ChatMemberItemViewModel) newItem).getUserId());
            }
            if (oldItem instanceof ChatMemberDealItemViewModel && newItem instanceof ChatMemberDealItemViewModel) {
                return Objects.equals(((ChatMemberDealItemViewModel) oldItem).isAdd.get(), ((ChatMemberDealItemViewModel) newItem).isAdd.get());
            }
            return false;
        }

        @Override
        public boolean areContentsTheSame(MultiItemViewModel oldItem, MultiItemViewModel newItem) {
            // Only action tiles report equal contents; member tiles that match by id still count
            // as changed and get rebound.
            if (oldItem instanceof ChatMemberDealItemViewModel && newItem instanceof ChatMemberDealItemViewModel) {
                return true;
            }
            return false;
        }
    };

    /**
     * Counts every member in the list, including the current user, unlike the P2P grid.
     */
    public LiveData<Integer> memberNum = Transformations.map(memberList, List::size);

    /**
     * P2P chats and dismissed groups get the plain title; an active group with members gets the
     * count appended, e.g. 12 members gives the title followed by "(12)".
     */
    public LiveData<String> title = Transformations.switchMap(isP2P, isP2P -> {
        if (isP2P) {
            return new MutableLiveData<>("群聊设置");
        }
        return Transformations.switchMap(isDismiss, isDismiss -> {
            if (isDismiss) {
                return new MutableLiveData<>("群聊设置");
            }
            return Transformations.map(memberNum, num -> {
                if (num == null || num == 0) {
                    return "群聊设置";
                }
                return "群聊设置" + "(" + num + ")";
            });
        });
    });

    /**
     * Prefers the user's in-group name and falls back to their nickname when that is null or
     * empty.
     */
    public LiveData<String> groupName = Transformations.map(oneselfLiveData, memberInfo -> {
        if (memberInfo == null) {
            return "";
        }
        return TextUtils.isEmpty(memberInfo.getGroupName()) ? memberInfo.getNickname() : memberInfo.getGroupName();
    });

    /**
     * True only for a group chat where the current role is admin or owner.
     */
    public LiveData<Boolean> showChatManage = Transformations.switchMap(isP2P, aBoolean -> {
        if (!aBoolean) {
            return Transformations.map(role, role -> {
                if (role == C2RoleType.admin || role == C2RoleType.owner) {
                    return true;
                }
                return false;
            });
        } else {
            return new MutableLiveData<>(false);
        }
    });

    public SingleLiveEvent<List<String>> addMemberList = new SingleLiveEvent<>();

    /**
     * Collects the ids of all loaded members and emits them once; with no list loaded it emits an
     * empty list rather than skipping.
     */
    public void addMember() {
        List<String> memberIds = new ArrayList<>();
        List<C2Member> list = memberList.getValue();
        if (list != null && !list.isEmpty()) {
            for (C2Member m : list) {
                memberIds.add(m.getUserId());
            }
        }
        addMemberList.setValue(memberIds);
    }

    public SingleLiveEvent<Void> delMember = new SingleLiveEvent<>();

    public void delMember() {
        delMember.call();
    }

    public SingleLiveEvent<Void> clearMessageLiveData = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> quitSessionLiveData = new SingleLiveEvent<>();

    public ChatSettingViewModel(Application application) {
        super(application);
        // Sources are wired here because the session-derived stream must exist before observers
        // attach; setValue on the mediator simply forwards each source's latest value.
        MediatorLiveData<Boolean> tempTop = isTop;
        tempTop.addSource(Transformations.map(sessionInfo, C2Session::isTop), tempTop::setValue);
        tempTop.addSource(setSessionTop, tempTop::setValue);

        MediatorLiveData<Boolean> tempDisturb = isDisturb;
        tempDisturb.addSource(Transformations.map(sessionInfo, C2Session::isNoDisturb), tempDisturb::setValue);
        tempDisturb.addSource(setSessionDisturb, tempDisturb::setValue);
    }

    /**
     * Must run before any command fires, since every bundle and client call reads sessionId.
     */
    public void initData(String sessionId) {
        this.sessionId = sessionId;
        initChatInfo(sessionId);
        initMembers(sessionId);
    }

    /**
     * Goes through the base class startActivity, unlike the other jumps which call ARouter
     * directly.
     */
    protected void jumpMembersList() {
        Bundle bundle = new Bundle();
        bundle.putString("sessionId", this.sessionId);
        startActivity("/C2IMRouter/Member", bundle);
    }

    protected void jumpNotice() {
        Bundle bundle = new Bundle();
        bundle.putString("sessionId", sessionId);
        // Passes the role's name so the notice screen receives the caller's role.
        bundle.putString("administrator", role.getValue().getName());
        ARouter.getInstance().build("/group/NoticeInfo").with(bundle).navigation();
    }

    protected void jumpNickNameEdit() {
        Bundle bundle = new Bundle();
        bundle.putString("userNickname", groupName.getValue());
        bundle.putString("sessionId", this.sessionId);
        ARouter.getInstance().build("/group/PName").with(bundle).navigation();

    }

    protected void jumpChatNameEdit() {
        // Dismissed chats return silently; members or an unknown role get a toast instead.
        if (Boolean.TRUE.equals(isDismiss.getValue())) {
            return;
        }
        if (role.getValue() == null || role.getValue() == C2RoleType.member) {
            showToast("仅限管理员或群主修改");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("sessionId", this.sessionId);
        bundle.putString("groupName", chatName.getValue());
        ARouter.getInstance().build("/group/Information").with(bundle).navigation();

    }

    protected void jumpAdminManager() {
        Bundle bundle = new Bundle();
        bundle.putString("sessionId", sessionId);
        ARouter.getInstance().build("/C2IMRouter/Manager").with(bundle).navigation();
    }

    protected void jumpSearchMain() {
        Bundle bundle = new Bundle();
        bundle.putString("sessionId", sessionId);
        ARouter.getInstance().build("/C2IMRouter/SearchMain").with(bundle).navigation();
    }

    protected void jumpSearchMessageByDate() {
        Bundle bundle = new Bundle();
        bundle.putString("sessionId", sessionId);
        ARouter.getInstance().build("/C2IMRouter/SearchDate").with(bundle).navigation();
    }

    protected void jumpSearchMessageByFile() {
        Bundle bundle = new Bundle();
        bundle.putString("sessionId", sessionId);
        ARouter.getInstance().build("/C2IMRouter/SearchFile").with(bundle).navigation();
    }

    protected void setSessionTop(boolean isTop) {
        // Skips the call when the requested value already matches, which also stops a loop when a
        // rollback value flows back into the switch binding.
        if (Objects.equals(this.isTop.getValue(), isTop)) {
            return;
        }
        showLoading();
        C2IMClient.getInstance().getSessionManager().setSessionTop(sessionId, isTop, new OnResultCallBack<Object>() {
            @Override
            public void onSuccess(Object val) {
                // On success only the session time is refreshed; isTop is not set here, so it
                // changes only through its sources.
                C2IMClient.getInstance().getSessionManager().updateSessionTime(sessionId,null);
                dismissLoading();
            }

            @Override
            public void onError(String code, String errMsg) {
                // Pushing the opposite value through the mediator reverts the switch to its
                // previous state.
                setSessionTop.setValue(!isTop);
                showToast(errMsg);
                dismissLoading();
            }
        });
    }

    protected void setSessionDisturb(boolean isDisturb) {
        // Same guard as setSessionTop: no call when the switch already shows the requested value.
        if (Objects.equals(this.isDisturb.getValue(), isDisturb)) {
            return;
        }
        showLoading();
        C2IMClient.getInstance().getSessionManager().setSessionNoDisturb(sessionId, isDisturb, new OnResultCallBack<Object>() {
            @Override
            public void onSuccess(Object val) {
                dismissLoading();
            }

            @Override
            public void onError(String code, String errMsg) {
                dismissLoading();
                showToast(errMsg);
                // Reverts the switch through the mediator, as for the top setting.
                setSessionDisturb.setValue(!isDisturb);
            }
        });
    }

    /**
     * Each command passes a lambda that reads isInit at execution time, so these commands see its
     * current value rather than the one at construction.
     */
    public BindingCommand<Void> jumpAllMembers = new BindingCommand<>(this::jumpMembersList, () -> isInit);
    public BindingCommand<Void> editChatName = new BindingCommand<>(this::jumpChatNameEdit, () -> isInit);

    public BindingCommand<Void> jumpNotice = new BindingCommand<>(this::jumpNotice, () -> isInit);
    // 群管理
    public BindingCommand<Void> jumpChatManager = new BindingCommand<>(this::jumpAdminManager, () -> isInit);
    public BindingCommand<Void> editGroupName = new BindingCommand<>(this::jumpNickNameEdit, () -> isInit);

    public BindingCommand<Void> jumpSearchMain = new BindingCommand<>(this::jumpSearchMain, () -> isInit);

    public BindingCommand<Void> jumpSearchData = new BindingCommand<>(this::jumpSearchMessageByDate, () -> isInit);
    public BindingCommand<Void> jumpSearchFile = new BindingCommand<>(this::jumpSearchMessageByFile, () -> isInit);

    public BindingCommand<Void> clearAllMessage = new BindingCommand<>(clearMessageLiveData::call, () -> isInit);

    /**
     * Emits the current isDismiss value so the view can word its confirmation; the view then calls
     * quitConfirm.
     */
    public BindingCommand<Void> quitChat = new BindingCommand<>(() -> quitSessionLiveData.setValue(isDismiss.getValue()), () -> isInit);

    /**
     * A null isDismiss falls through to quitSession, the same as false.
     */
    public void quitConfirm() {
        if (Boolean.TRUE.equals(isDismiss.getValue())) {
            delSession();
        } else {
            quitSession();
        }
    }

    protected void quitSession() {
        showLoading();
        C2IMClient.getInstance().getSessionManager().quitSession(sessionId, new OnResultCallBack<Object>() {
            @Override
            public void onSuccess(Object val) {
                // Messages are cleared only after the quit succeeds. Closing the screen and
                // posting QUIT wait for the clear to finish.
                C2IMClient.getInstance().getMessageManager().clearSessionMessage(sessionId, new OnResultCallBack<Object>() {
                    @Override
                    public void onSuccess(Object val) {
                        dismissLoading();
                        showToast("退出成功！");
                        finish();
                        RxBus.getDefault().post(new ChatCommandBus(sessionId, ChatCommandBus.Command.QUIT));
                    }

                    @Override
                    public void onError(String code, String errMsg) {
                        dismissLoading();
                        showToast(errMsg);
                        // A failed clear still closes the screen and posts QUIT, because the quit
                        // itself already succeeded.
                        finish();
                        RxBus.getDefault().post(new ChatCommandBus(sessionId, ChatCommandBus.Command.QUIT));
                    }
                });
            }

            @Override
            public void onError(String code, String errMsg) {
                // A failed quit leaves the screen open and messages untouched.
                dismissLoading();
                showToast(errMsg);
            }
        });
    }

    /**
     * Used for dismissed chats; posts QUIT before finish, the reverse of the quit path.
     */
    protected void delSession() {
        showLoading();
        C2IMClient.getInstance().getSessionManager().delSession(sessionId, new OnResultCallBack<Object>() {
            @Override
            public void onSuccess(Object val) {
                dismissLoading();
                showToast("删除成功！");
                RxBus.getDefault().post(new ChatCommandBus(sessionId, ChatCommandBus.Command.QUIT));
                finish();
            }

            @Override
            public void onError(String code, String errMsg) {
                dismissLoading();
                showToast(errMsg);
            }
        });
    }

    /**
     * Shows no loading dialog; CLEAR is posted only on success so listeners refresh only when
     * messages were really removed.
     */
    public void delSessionMessages() {
        C2IMClient.getInstance().getMessageManager().clearSessionMessage(sessionId, new OnResultCallBack<Object>() {
            @Override
            public void onSuccess(Object val) {
                showToast("清除成功！");
                RxBus.getDefault().post(new ChatCommandBus(sessionId, ChatCommandBus.Command.CLEAR));
            }

            @Override
            public void onError(String code, String errMsg) {
                showToast("清除失败：" + errMsg);
            }
        });
    }

    /**
     * Unlike the navigation commands, the two switch commands pass no isInit lambda.
     */
    public BindingCommand<Boolean> sessionTopCommand = new BindingCommand<>(this::setSessionTop);

    public BindingCommand<Boolean> sessionDisturbCommand = new BindingCommand<>(this::setSessionDisturb);
}
