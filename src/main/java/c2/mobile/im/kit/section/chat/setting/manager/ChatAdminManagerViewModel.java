/*
 * View model for the admin list. It filters the inherited member list down to admins, wraps each
 * one as a selectable row, and collects the checked user ids while selection mode is on. showCheck
 * drives two states. When it is off, back finishes the screen and the top-right button fires
 * showMenuDialog. When it is on, both buttons just leave selection mode, and confirm sends the
 * checked ids to delAdmin. Any switch of showCheck to false clears the collected ids. initData
 * must run first, since confirm uses the stored session id.
 */
package c2.mobile.im.kit.section.chat.setting.manager;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.recyclerview.widget.DiffUtil;

import c2.mobile.im.core.model.user.C2Member;
import c2.mobile.im.core.model.user.C2RoleType;
import c2.mobile.im.kit.BR;
import c2.mobile.im.kit.R;
import c2.mobile.im.kit.binding.command.BindingCommand;
import c2.mobile.im.kit.bus.event.SingleLiveEvent;
import c2.mobile.im.kit.section.chat.base.ChatBaseMemberViewModel;
import c2.mobile.im.kit.section.chat.selector.SelectorMemberItemViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class ChatAdminManagerViewModel extends ChatBaseMemberViewModel {
    /**
     * Two rows are the same item when their user ids match, and they have the same contents only
     * when their check state matches, so toggling a checkbox rebinds just that row.
     */
    public static DiffUtil.ItemCallback<SelectorMemberItemViewModel> diff = new DiffUtil.ItemCallback<SelectorMemberItemViewModel>() {
        @Override
        public boolean areItemsTheSame(@NonNull SelectorMemberItemViewModel oldItem, @NonNull SelectorMemberItemViewModel newItem) {
            return TextUtils.equals(oldItem.getUserId(), newItem.getUserId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull SelectorMemberItemViewModel oldItem, @NonNull SelectorMemberItemViewModel newItem) {
            return Objects.equals(oldItem.isCheck.get(), newItem.isCheck.get());
        }
    };
    private String sessionId;
    //是否显示选择框
    public SingleLiveEvent<Boolean> showCheck = new SingleLiveEvent<>();
    //退出
    public BindingCommand<Void> backUp = new BindingCommand<>(()->{
        // A SingleLiveEvent holds null until it is first set, so null is treated the same as
        // selection mode being off.
        if (showCheck.getValue() != null && showCheck.getValue()) {
            showCheck.setValue(false);
        } else {
            finish();
        }
    });
    //显示菜单
    public SingleLiveEvent<Void> showMenuDialog = new SingleLiveEvent<>();
    //管理员按钮是否可见
    public LiveData<Boolean> isVisible = Transformations.map(role, input -> input == C2RoleType.owner);
    //选中的成员
    public ObservableList<String> userIds = new ObservableArrayList<>();
    //右上角点击事件
    public BindingCommand<Void> rightOnClick = new BindingCommand<>(()->{
        if (showCheck.getValue() != null && showCheck.getValue()) {
            showCheck.setValue(false);
        } else {
            // Fires a one-shot event; the activity's observer opens the add/remove bottom sheet.
            showMenuDialog.call();
        }
    });
    //移除管理员
    public BindingCommand<Void> confirmClick = new BindingCommand<>(()->{
        // The ids are copied before showCheck becomes false, because the forever observer clears
        // userIds as soon as that value is set. Reversing the order would send an empty list to
        // delAdmin.
        ArrayList<String> list = new ArrayList<>(userIds);
        delAdmin(sessionId, list);
        showCheck.setValue(false);
    });
    /**
     * Keeps only admins. The owner falls into the empty branch and ordinary members are dropped.
     * Example: owner O, admin A, member M, admin B gives [A, B].
     */
    public LiveData<List<C2Member>> managerList = Transformations.map(memberList, input -> {
        List<C2Member> result = new ArrayList<>();
        for (C2Member member : input) {
            if (member.getRole() == C2RoleType.owner) {

            } else if (member.getRole() == C2RoleType.admin) {
                result.add(member);
            }
        }
        return result;
    });
    public LiveData<List<SelectorMemberItemViewModel>> listLiveData = Transformations.map(managerList, input -> {
        List<SelectorMemberItemViewModel> items = new ArrayList<>();
        // No admins yields an empty list rather than null, so the bound adapter just shows no
        // rows.
        if (input == null || input.isEmpty()) {
            return items;
        }
        for (C2Member member : input) {
            items.add(new SelectorMemberItemViewModel(this, member.getUserId()));
        }
        return items;
    });
    //绑定ViewBinding
    public ItemBinding<SelectorMemberItemViewModel> itemBinding = ItemBinding.of(BR.viewModel, R.layout.item_selector_member_item_layout);

    public ChatAdminManagerViewModel(@NonNull Application application) {
        super(application);

        // This observer is not tied to a lifecycle, so the selection is cleared on every false
        // value, including those set by backUp, rightOnClick and confirmClick.
        showCheck.observeForever(aBoolean -> {
            if (!aBoolean) {
                userIds.clear();
            }
        });
    }

    /**
     * Stores the id for the later confirm and then loads the chat info and members through the
     * inherited loaders.
     */
    public void initData(String sessionId) {
        this.sessionId = sessionId;
        initChatInfo(sessionId);
        initMembers(sessionId);
    }

    public void memberSelector(SelectorMemberItemViewModel item) {
        String userId = item.getUserId();
        // Taps outside selection mode, or on a row with no user id, are ignored.
        if (showCheck.getValue() == null || !showCheck.getValue() || TextUtils.isEmpty(userId)) {
            return ;
        }
        // Mirrors the row's current isCheck into userIds without creating duplicates. Example:
        // checking u1 twice leaves [u1], and unchecking it then leaves [].
        if (item.isCheck.get()) {
            if (!userIds.contains(userId)) {
                userIds.add(item.getUserId());
            }
        } else {
            if (userIds.contains(userId)) {
                userIds.remove(item.getUserId());
            }
        }
    }
}
