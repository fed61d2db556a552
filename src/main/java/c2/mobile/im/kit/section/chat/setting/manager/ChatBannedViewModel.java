/*
 * View model for the mute screen. It tracks whether the whole group is muted and, from the
 * inherited member list, builds one of two lists depending on that flag. isBanned merges the
 * session info's flag with setBanned, which records the outcome of local toggle calls, and
 * whichever source emits last wins. When the group is muted, the list holds members allowed to
 * speak plus every admin and owner, ordered owner, admin, member. When it is not muted, the list
 * holds individually muted members ordered by mute time. The add and remove calls only show
 * loading and a toast; they never touch the lists themselves.
 */
package c2.mobile.im.kit.section.chat.setting.manager;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.recyclerview.widget.DiffUtil;

import c2.mobile.im.core.C2IMClient;
import c2.mobile.im.core.interfaces.OnResultCallBack;
import c2.mobile.im.core.model.user.C2Member;
import c2.mobile.im.core.model.user.C2RoleType;
import c2.mobile.im.kit.BR;
import c2.mobile.im.kit.R;
import c2.mobile.im.kit.binding.command.BindingCommand;
import c2.mobile.im.kit.bus.event.SingleLiveEvent;
import c2.mobile.im.kit.section.chat.base.ChatBaseMemberViewModel;
import c2.mobile.im.kit.section.chat.setting.manager.viewmodel.ChatMemberItemViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class ChatBannedViewModel extends ChatBaseMemberViewModel {
    private String sessionId;
    /**
     * Set after each toggle request. On failure it is set back to the previous state, so the
     * switch returns to where it was.
     */
    private final MutableLiveData<Boolean> setBanned = new MutableLiveData<>();
    public MediatorLiveData<Boolean> isBanned = new MediatorLiveData<>();
    //退出
    public BindingCommand<Void> backUp = new BindingCommand<>(()->{
        finish();
    });
    /**
     * switchMap re-subscribes to the member list whenever the flag changes, so the same members
     * are refiltered under the new mode. Example: a muted member with no speak permission is
     * listed while the flag is false and hidden while it is true.
     */
    private final LiveData<List<C2Member>> handleList = Transformations.switchMap(isBanned, input -> Transformations.map(memberList, input1 -> {
        List<C2Member> list = new ArrayList<>();
        for (C2Member member : input1) {
            if (input) {
                if (member.isToSpeak()) {
                    list.add(member);
                } else if (member.getRole() == C2RoleType.admin) {
                    list.add(member);
                } else if (member.getRole() == C2RoleType.owner) {
                    list.add(member);
                }
            } else {
                if (member.isBannedSpeak()) {
                    list.add(member);
                }
            }
        }
        // The ordering follows the mode: role groups for the speaker list, and mute time for the
        // muted list.
        return input ? sortSpeakList(list) : sortBannedList(list);

    }));
    //禁言列表
    public LiveData<List<ChatMemberItemViewModel>> listLiveData = Transformations.switchMap(isP2P, input1 ->
            Transformations.switchMap(role, input2 ->
                    Transformations.map(handleList, input3 -> {
                        // The outer switchMaps on isP2P and role never read their values. They
                        // only force the rows to be rebuilt whenever either value changes, and
                        // each row gets this view model so it can call back into it.
                        List<ChatMemberItemViewModel> items = new ArrayList<>();
                        if (input3 == null || input3.isEmpty()) {
                            return items;
                        }
                        for (C2Member member : input3) {
                            items.add(new ChatMemberItemViewModel(this, member));
                        }
                        return items;
                    })));
    //绑定ViewBinding
    public ItemBinding<ChatMemberItemViewModel> itemBinding = ItemBinding.of(BR.viewModel, R.layout.item_chat_bannel_member_layout);
    //判断ViewModel是否一致
    public DiffUtil.ItemCallback<ChatMemberItemViewModel> diff = new DiffUtil.ItemCallback<ChatMemberItemViewModel>() {
        @Override
        public boolean areItemsTheSame(@NonNull ChatMemberItemViewModel oldItem, @NonNull ChatMemberItemViewModel newItem) {
            return TextUtils.equals(oldItem.getUserId(), newItem.getUserId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull ChatMemberItemViewModel oldItem, @NonNull ChatMemberItemViewModel newItem) {
            // Returning false makes every row with a matching id rebind on each list update, so
            // changes to role or mute state always show.
            return false;
        }
    };
    //添加禁言成员
    public SingleLiveEvent<Boolean> jumpBannedSelect = new SingleLiveEvent<>();
    //添加禁言成员
    public BindingCommand<Void> addBannedUser = new BindingCommand<>(() -> {
        // Hands the current mute flag to the activity, which uses it to choose the selector mode.
        // This command and the switch below are enabled only once isInit is true.
        jumpBannedSelect.setValue(isBanned.getValue());
    }, () -> this.isInit);
    //群禁言
    public BindingCommand<Boolean> sessionBannedSwitch = new BindingCommand<>(aBoolean -> {
        // When the switch reports the value already held, no request is made, which keeps a
        // binding echo of the current state from hitting the server.
        if (aBoolean == isBanned.getValue()) {
            return ;
        }
        if (aBoolean) {
            setSessionBanned();
        } else {
            setSessionUnbanned();
        }
    }, () -> this.isInit);


    public ChatBannedViewModel(@NonNull Application application) {
        super(application);

        // When no session info has loaded yet, the group is treated as not muted.
        LiveData<Boolean> session = Transformations.map(sessionInfo, input -> {
            if (input == null) {
                return false;
            }
            return input.isBannel();
        });

        // Both sources write into one mediator, so a server refresh can later overwrite a locally
        // set value and the reverse.
        isBanned.addSource(session, aBoolean -> isBanned.setValue(aBoolean));
        isBanned.addSource(setBanned, aBoolean -> isBanned.setValue(aBoolean));
    }

    public void initData(String sessionId) {
        this.sessionId = sessionId;
        initChatInfo(sessionId);
        initMembers(sessionId);
    }

    public void setSessionBanned() {
        showLoading();
        // The loading state ends on both outcomes. On error, the message is toasted and the flag
        // goes back to false.
        C2IMClient.getInstance().getSessionManager().setSessionBanned(sessionId, new OnResultCallBack<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                setBanned.setValue(true);
                dismissLoading();
            }

            @Override
            public void onError(String code, String msg) {
                dismissLoading();
                showToast(msg);
                setBanned.setValue(false);
            }
        });
    }

    public void setSessionUnbanned() {
        showLoading();
        // Mirror of setSessionBanned. Success stores false, and an error restores true.
        C2IMClient.getInstance().getSessionManager().setSessionUnbanned(sessionId, new OnResultCallBack<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                setBanned.setValue(false);
                dismissLoading();
            }

            @Override
            public void onError(String code, String msg) {
                dismissLoading();
                showToast(msg);
                setBanned.setValue(true);
            }
        });
    }

    public void removeBannedUser(List<String> userIds) {
        showLoading();
        // The members returned on success are not used; only the toast tells the user the request
        // went through.
        C2IMClient.getInstance().getSessionManager().removeSessionBanned(sessionId, userIds, new OnResultCallBack<List<C2Member>>() {
            @Override
            public void onSuccess(List<C2Member> data) {
                dismissLoading();
                showToast("移除成功");
            }

            @Override
            public void onError(String code, String msg) {
                dismissLoading();
                showToast(msg);
            }
        });
    }

    public void addBannedUsers(List<String> userIds) {
        showLoading();
        C2IMClient.getInstance().getSessionManager().addSessionBanned(sessionId, userIds, new OnResultCallBack<List<C2Member>>() {
            @Override
            public void onSuccess(List<C2Member> data) {
                dismissLoading();
                showToast("添加成功");
            }

            @Override
            public void onError(String code, String msg) {
                dismissLoading();
                showToast(msg);
            }
        });
    }

    public void removeSpeakUsers(List<String> userIds) {
        showLoading();
        C2IMClient.getInstance().getSessionManager().removeSessionSpeaker(sessionId, userIds, new OnResultCallBack<List<C2Member>>() {
            @Override
            public void onSuccess(List<C2Member> data) {
                dismissLoading();
                showToast("移除成功");
            }

            @Override
            public void onError(String code, String msg) {
                dismissLoading();
                showToast(msg);
            }
        });
    }

    public void addSpeakUsers(List<String> userIds) {
        showLoading();
        C2IMClient.getInstance().getSessionManager().addSessionSpeaker(sessionId, userIds, new OnResultCallBack<List<C2Member>>() {
            @Override
            public void onSuccess(List<C2Member> data) {
                dismissLoading();
                showToast("添加成功");
            }

            @Override
            public void onError(String code, String msg) {
                dismissLoading();
                showToast(msg);
            }
        });
    }

    /**
     * Splits members by role and sorts each group ascending. Members are sorted by speakAt, and
     * admins and owners by createTime. The groups are then joined as owner, admin, member, and any
     * other role is dropped. The comparisons are unsigned, so a negative time sorts after every
     * positive one. Example: speakAt 30, 10 and -1 becomes 10, 30, -1.
     */
    protected List<C2Member> sortSpeakList(List<C2Member> list) {
        List<C2Member> member = new ArrayList<>();
        List<C2Member> admin = new ArrayList<>();
        List<C2Member> owner = new ArrayList<>();
        for (C2Member c2Member : list) {
            if (c2Member.getRole() == C2RoleType.member) {
                member.add(c2Member);
            } else if (c2Member.getRole() == C2RoleType.admin) {
                admin.add(c2Member);
            } else if (c2Member.getRole() == C2RoleType.owner) {
                owner.add(c2Member);
            }
        }
        // Groups of zero or one entry are already in order, so sorting them is skipped.
        if (member.size() > 1) {
            Collections.sort(member, (o1, o2) -> Long.compareUnsigned(o1.getSpeakAt(), o2.getSpeakAt()));
        }
        if (admin.size() > 1) {
            Collections.sort(admin, (o1, o2) -> Long.compareUnsigned(o1.getCreateTime(), o2.getCreateTime()));
        }
        if (owner.size() > 1) {
            Collections.sort(owner, (o1, o2) -> Long.compareUnsigned(o1.getCreateTime(), o2.getCreateTime()));
        }
        List<C2Member> result = new ArrayList<>();
        result.addAll(owner);
        result.addAll(admin);
        result.addAll(member);
        return result;
    }

    protected List<C2Member> sortBannedList(List<C2Member> list) {
        // Sorts the passed list in place by bannedAt ascending, using the same unsigned
        // comparison, and returns that same list.
        Collections.sort(list, (o1, o2) -> Long.compareUnsigned(o1.getBannedAt(), o2.getBannedAt()));
        return list;
    }
}
