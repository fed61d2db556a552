/*
 * Holds the state for the group-management screen, built on the inherited member and role data
 * that initChatInfo and initMembers load. From the member list it derives the admin list, then a
 * row list with one row per admin plus add and remove entries when the viewer owns a group chat.
 * Binding commands and a few public methods either route to other screens through ARouter or raise
 * one-shot events that ChatManagerActivity turns into dialogs or selector screens. dismissSession
 * calls the session manager, posts a quit command on RxBus and finishes on success.
 */
package c2.mobile.im.kit.section.chat.setting.manager;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.recyclerview.widget.DiffUtil;

import c2.mobile.im.core.C2IMClient;
import c2.mobile.im.core.interfaces.OnResultCallBack;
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

public class ChatManagerViewModel extends ChatBaseMemberViewModel{
    /**
     * Null until initData runs; every navigation bundle and dismissSession use it.
     */
    private String sessionId;

    public SingleLiveEvent<Void> quitSessionLiveData = new SingleLiveEvent<>();

    public BindingCommand<Void> backUp = new BindingCommand<>(this::finish);

    public SingleLiveEvent<Void> transferSessionOwner = new SingleLiveEvent<>();

    /**
     * Each command here is enabled only while the inherited isInit flag is true, so taps before
     * loading completes do nothing.
     */
    public BindingCommand<Void> jumpAdminManage = new BindingCommand<>(() -> {
        Bundle bundle = new Bundle();
        bundle.putString("sessionId", sessionId);
        ARouter.getInstance().build("/C2IMRouter/AdminManager").with(bundle).navigation();
    }, () -> isInit);

    public BindingCommand<Void> forbidMessage = new BindingCommand<>(() -> {
        Bundle bundle = new Bundle();
        bundle.putString("sessionId", sessionId);
        ARouter.getInstance().build("/C2IMRouter/Banner").with(bundle).navigation();
    }, () -> isInit);

    /**
     * Only raises the event; the activity opens the owner selector and handles its result.
     */
    public BindingCommand<Void> tradeForOwner = new BindingCommand<>(transferSessionOwner::call, () -> isInit);

    public BindingCommand<Void> dismissSession = new BindingCommand<>(() -> {
        // A role that is not loaded yet, or any role other than owner, ends the command without
        // showing the confirmation.
        if (role.getValue() == null) {
            return;
        }
        if (role.getValue() != C2RoleType.owner) {
            return;
        }
        quitSessionLiveData.call();
    }, () -> isInit);

    /**
     * A null role maps to false, since null is not owner.
     */
    public LiveData<Boolean> isOwner = Transformations.map(role, value -> value == C2RoleType.owner);

    public ChatManagerViewModel(@NonNull Application application) {
        super(application);
    }



    public void initData(String sessionId) {
        this.sessionId = sessionId;
        initChatInfo(sessionId);
        initMembers(sessionId);
    }

    /**
     * Keeps only members whose role is admin, in their original order. For example, owner A, admin
     * B, member C and admin D give [B, D], so the owner is not listed here.
     */
    public LiveData<List<C2Member>> managerList = Transformations.map(memberList, members -> {
        List<C2Member> admins = new ArrayList<>();
        for (C2Member member : members) {
            if (C2RoleType.admin == member.getRole()) {
                admins.add(member);
            }
        }
        return admins;
    });

    /**
     * Rebuilt whenever isP2P, role or the admin list changes. For an owner of a group with 2
     * admins this gives 4 rows (2 members, then add and remove). An admin viewer gets 2 rows, and
     * a P2P chat gets only the admin rows.
     */
    public LiveData<List<MultiItemViewModel>> listLiveData = Transformations.switchMap(isP2P, isP2P ->
            Transformations.switchMap(role, role ->
                    Transformations.map(managerList, members -> {
                        List<MultiItemViewModel> list = new ArrayList<>();
                        if (members != null && !members.isEmpty()) {
                            for (C2Member member : members) {
                                ChatMemberItemViewModel itemViewModel = new ChatMemberItemViewModel(this, member);
                                list.add(itemViewModel);
                            }
                        }
                        if (!isP2P) {
                            if (role == C2RoleType.owner) {
                                //群主显示添加、删除管理员入口
                                list.add(new ChatMemberDealItemViewModel(this, true));
                                list.add(new ChatMemberDealItemViewModel(this, false));
                            }
                        }
                        return list;
                    })
            )
    );

    /**
     * Picks the row layout from the item's class; both layouts bind the item as BR.viewModel.
     */
    public ItemBinding<MultiItemViewModel> itemBinding = ItemBinding.of((itemBinding, position, item) -> {
        if (item instanceof ChatMemberItemViewModel) {
            itemBinding.set(BR.viewModel, R.layout.item_member_layout);
        } else if (item instanceof ChatMemberDealItemViewModel){
            itemBinding.set(BR.viewModel, R.layout.item_member_deal_layout);
        }
    });

    public DiffUtil.ItemCallback<MultiItemViewModel> diff =
            new DiffUtil.ItemCallback<MultiItemViewModel>() {
                @Override
                public boolean areItemsTheSame(@NonNull MultiItemViewModel oldItem, @NonNull MultiItemViewModel newItem) {
                    // Member rows match by user id and action rows match by their isAdd flag; rows
                    // of different kinds never match.
                    if (oldItem instanceof ChatMemberItemViewModel && newItem instanceof ChatMemberItemViewModel) {
                        return TextUtils.equals(((ChatMemberItemViewModel) oldItem).getUserId(), ((ChatMemberItemViewModel) newItem).getUserId());
                    }
                    if (oldItem instanceof ChatMemberDealItemViewModel && newItem instanceof ChatMemberDealItemViewModel) {
                        return Objects.equals(((ChatMemberDealItemViewModel) oldItem).isAdd.get(), ((ChatMemberDealItemViewModel) newItem).isAdd.get());
                    }
                    return false;
                }

                @Override
                public boolean areContentsTheSame(@NonNull MultiItemViewModel oldItem, @NonNull MultiItemViewModel newItem) {
                    // Only action rows count as unchanged, so a member row with the same id is
                    // always rebound on each update.
                    if (oldItem instanceof ChatMemberDealItemViewModel && newItem instanceof ChatMemberDealItemViewModel) {
                        return true;
                    }
                    return false;
                }
            };

    public SingleLiveEvent<Void> addAdminLiveEvent = new SingleLiveEvent<>();

    /**
     * The activity answers this event by opening the admin selector, then passes the picked ids to
     * the two-argument addAdmin.
     */
    public void addAdmin() {
        addAdminLiveEvent.call();
    }

    public void delAdmin() {
        Bundle bundle = new Bundle();
        bundle.putString("sessionId", sessionId);
        // showCheck true opens the admin manager in its selectable mode, which serves as the
        // remove-admin entry.
        bundle.putBoolean("showCheck", true);
        ARouter.getInstance().build("/C2IMRouter/AdminManager").with(bundle).navigation();
    }

    public void dismissSession() {
        // The loading indicator is dismissed in both callbacks, so it cannot be left showing after
        // the call returns.
        showLoading();
        C2IMClient.getInstance().getSessionManager().dismissSession(sessionId,new OnResultCallBack<Object>(){

            @Override
            public void onSuccess(Object data) {
                dismissLoading();
                showToast("解散成功！");
                // Other listeners on RxBus receive a QUIT command for this session id before this
                // screen finishes.
                RxBus.getDefault().post(new ChatCommandBus(sessionId, ChatCommandBus.Command.QUIT));
                finish();
            }

            @Override
            public void onError(String code, String message) {
                dismissLoading();
                // The server's message is shown as it is, and the screen stays open.
                showToast(message);
            }
        });
    }
}
