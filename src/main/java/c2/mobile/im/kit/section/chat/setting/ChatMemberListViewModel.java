/*
 * Derives the member screen's title, search filter and list rows from the member list, P2P flag
 * and role held by ChatBaseMemberViewModel. The search text in key narrows the members by display
 * name. The result becomes one row view model per member plus add and remove action rows. The diff
 * callback and ItemBinding tell the bound RecyclerView how to compare and lay out those rows.
 * addMember and delMember post events that the hosting activity turns into selector screens.
 * initData, called with the session id, fills the base-class data the other fields depend on.
 */
package c2.mobile.im.kit.section.chat.setting;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.recyclerview.widget.DiffUtil;

import c2.mobile.im.core.model.user.C2Member;
import c2.mobile.im.core.model.user.C2RoleType;
import c2.mobile.im.kit.BR;
import c2.mobile.im.kit.R;
import c2.mobile.im.kit.base.MultiItemViewModel;
import c2.mobile.im.kit.binding.command.BindingCommand;
import c2.mobile.im.kit.bus.event.SingleLiveEvent;
import c2.mobile.im.kit.section.chat.base.ChatBaseMemberViewModel;
import c2.mobile.im.kit.section.chat.setting.viewmodel.ChatMemberDealItemViewModel;
import c2.mobile.im.kit.section.chat.setting.viewmodel.ChatMemberItemViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class ChatMemberListViewModel extends ChatBaseMemberViewModel {

    // 返回按钮
    public BindingCommand<Void> backUp = new BindingCommand<>(this::finish);

    public LiveData<Integer> memberNum = Transformations.map(memberList, List::size);

    /**
     * A P2P chat always gets the fixed title. For a group, the member count is added in
     * parentheses when it is non-zero: five members give the base text followed by "(5)", while
     * zero or null gives the plain text.
     */
    public LiveData<String> title = Transformations.switchMap(isP2P, aBoolean -> {
        if (aBoolean) {
            return new MutableLiveData<>("聊天设置");
        }
        return Transformations.map(memberNum, integer -> {
            if (integer == null || integer == 0) {
                return "聊天设置";
            }
            return "聊天设置(" + integer + ")";
        });
    });

    // 关键字
    public final MutableLiveData<String> key = new MutableLiveData<>("");

    /**
     * An empty key passes the whole member list through. Otherwise each member is matched on the
     * first non-empty of group name, nickname and user id, as a case-insensitive substring. For
     * example, key "li" matches nickname "Lily" when there is no group name. Members whose chosen
     * name is empty are left out.
     */
    private final LiveData<List<C2Member>> filterMessageList = Transformations.switchMap(key, s -> {
        if (TextUtils.isEmpty(s)) {
            return memberList;
        }
        return Transformations.map(memberList, list -> {
            List<C2Member> result = new ArrayList<>();
            for (C2Member member : list) {
                String sortLetters;
                if (!TextUtils.isEmpty(member.getGroupName())) {
                    sortLetters = member.getGroupName();
                } else if (!TextUtils.isEmpty(member.getNickname())) {
                    sortLetters = member.getNickname();
                } else {
                    sortLetters = member.getUserId();
                }
                if (!TextUtils.isEmpty(sortLetters) && sortLetters.toLowerCase().contains(s.toLowerCase())) {
                    result.add(member);
                }
            }
            return result;
        });
    });

    // 清空搜索框文字
    public BindingCommand<Void> clearEditInput = new BindingCommand<>(() -> {
        // Setting null counts as empty for TextUtils.isEmpty, so the unfiltered list and the
        // action rows come back.
        key.setValue(null);
    });

    public DiffUtil.ItemCallback<MultiItemViewModel> diff = new DiffUtil.ItemCallback<MultiItemViewModel>() {

        // Member rows count as the same item when their user ids match, action rows when their
        // isAdd flags match, and rows of different types never do.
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

        // Only action rows report unchanged contents, so member rows are rebound each time the
        // list is published again.
        @Override
        public boolean areContentsTheSame(MultiItemViewModel oldItem, MultiItemViewModel newItem) {
            return oldItem instanceof ChatMemberDealItemViewModel && newItem instanceof ChatMemberDealItemViewModel;
        }
    };

    /**
     * Each row type maps to its own layout, and both bind their row view model to the same
     * viewModel variable.
     */
    public ItemBinding<MultiItemViewModel> itemBinding = ItemBinding.of((itemBinding, position, item) -> {
        if (item instanceof ChatMemberItemViewModel) {
            itemBinding.set(BR.viewModel, R.layout.item_member_layout);
        } else if (item instanceof ChatMemberDealItemViewModel) {
            itemBinding.set(BR.viewModel, R.layout.item_member_deal_layout);
        }
    });

    // 群成员列表
    public LiveData<List<MultiItemViewModel>> listLiveData = Transformations.switchMap(isP2P, aBoolean -> {
        // The rows are rebuilt whenever the P2P flag, the role or the filtered member list
        // changes.
        return Transformations.switchMap(role, roleType -> {
            return Transformations.map(filterMessageList, list -> {
                List<MultiItemViewModel> memberViewModels = new ArrayList<>();
                // An empty or null filtered list yields no rows at all, not even the add row.
                if (list != null && !list.isEmpty()) {
                    for (C2Member member : list) {
                        memberViewModels.add(new ChatMemberItemViewModel(this, member));
                    }
                    // Action rows appear only when there is no search text.
                    if (TextUtils.isEmpty(key.getValue())) {
                        memberViewModels.add(new ChatMemberDealItemViewModel(this, true));
                        // The remove row needs a group chat, an admin or owner role, and a row
                        // count other than two at this point. One member plus the add row makes
                        // two, so there is no remove row. Three members plus the add row make
                        // four, so it is added.
                        if (!aBoolean && (roleType == C2RoleType.admin || roleType == C2RoleType.owner) && memberViewModels.size() != 2) {
                            memberViewModels.add(new ChatMemberDealItemViewModel(this, false));
                        }
                    }
                }
                return memberViewModels;
            });
        });
    });

    /**
     * The hosting activity observes this and opens the user selector with these ids.
     */
    public SingleLiveEvent<List<String>> addMemberList = new SingleLiveEvent<>();

    public SingleLiveEvent<Void> delMember = new SingleLiveEvent<>();

    public ChatMemberListViewModel(Application application) {
        super(application);
    }

    /**
     * Loads the chat info first, then the members, for the same session id.
     */
    public void initData(String id) {
        initChatInfo(id);
        initMembers(id);
    }

    /**
     * Collects ids from the unfiltered member list, so an active search does not shrink the list
     * of existing members sent to the selector; with no members an empty list is sent.
     */
    public void addMember() {
        List<String> members = new ArrayList<>();
        List<C2Member> value = memberList.getValue();
        if (value != null && !value.isEmpty()) {
            for (C2Member c2Member : value) {
                members.add(c2Member.getUserId());
            }
        }
        addMemberList.setValue(members);
    }

    public void delMember() {
        delMember.call();
    }

}
