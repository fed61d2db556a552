/*
 * Holds the state for picking session members: the mode, the filtered member list, the current
 * selection and the owner transfer call. The mode in type, the viewer's role and the member map
 * from the base class feed a chain of LiveData transformations that produces the rows. Row taps
 * come back through memberSelector, which either updates the multi-selection or, in owner mode,
 * emits the tapped member. The selection lives in userIds and is mirrored into selectedSize and
 * mulSelList, which drive the count label and the header strip. initData hands the session id to
 * the base class's initChatInfo and initMembers.
 */
package c2.mobile.im.kit.section.chat.selector;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.arch.core.util.Function;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.recyclerview.widget.DiffUtil;

import c2.mobile.im.core.C2IMClient;
import c2.mobile.im.core.interfaces.OnResultCallBack;
import c2.mobile.im.core.model.user.C2Member;
import c2.mobile.im.core.model.user.C2RoleType;
import c2.mobile.im.kit.BR;
import c2.mobile.im.kit.R;
import c2.mobile.im.kit.binding.command.BindingAction;
import c2.mobile.im.kit.binding.command.BindingCommand;
import c2.mobile.im.kit.bus.event.SingleLiveEvent;
import c2.mobile.im.kit.constant.C2EaseConstant;
import c2.mobile.im.kit.section.chat.base.ChatBaseMemberViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * 群成员选择
 */
public class ChatMemberSelectorViewModel extends ChatBaseMemberViewModel {

    private static final String DEFAULT_TITLE = "选择群成员";
    private static final String OWNER_TITLE = "选择新群主";
    private static final String ADMIN_TITLE = "添加管理员";
    private static final String MEMBER_TITLE = "删除成员";

    private static final int MAX_ADMIN_SIZE = 10;

    /**
     * Rows are matched by user id and count as unchanged when both have the same check state.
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

    /**
     * Header chips are matched by user id but always reported as changed, so every chip is rebound
     * whenever the header list is rebuilt.
     */
    public static DiffUtil.ItemCallback<SelectorHeaderItemViewModel> headerDiff = new DiffUtil.ItemCallback<SelectorHeaderItemViewModel>() {
        @Override
        public boolean areItemsTheSame(@NonNull SelectorHeaderItemViewModel oldItem, @NonNull SelectorHeaderItemViewModel newItem) {
            return TextUtils.equals(oldItem.getUserId(), newItem.getUserId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull SelectorHeaderItemViewModel oldItem, @NonNull SelectorHeaderItemViewModel newItem) {
            return false;
        }
    };

    /**
     * -1默认  1禁言选择  2解除禁言选择  3选择群主  4添加管理员  5删除员工
     */
    public MutableLiveData<Integer> type = new MutableLiveData<>();

    /**
     * Only the owner, admin and member-removal modes get their own titles; -1, both mute modes and
     * any unknown mode use the default.
     */
    public LiveData<String> title = Transformations.map(type, input -> {
        if (input == -1) {
            return DEFAULT_TITLE;
        } else if (input == C2EaseConstant.SELECTOR_TYPE_BANNED || input == C2EaseConstant.SELECTOR_TYPE_TOSPEAK) {
            return DEFAULT_TITLE;
        } else if (input == C2EaseConstant.SELECTOR_TYPE_OWNER) {
            return OWNER_TITLE;
        } else if (input == C2EaseConstant.SELECTOR_TYPE_ADMIN) {
            return ADMIN_TITLE;
        } else if (input == C2EaseConstant.SELECTOR_TYPE_MEMBER) {
            return MEMBER_TITLE;
        }
        return DEFAULT_TITLE;
    });

    /**
     * Recomputed when the mode, the viewer's role or the member map changes; the map's values are
     * copied into a new list, so the sorting and filtering in filterMemberList work on the copy.
     */
    public LiveData<List<C2Member>> handleMemberList = Transformations.switchMap(type, type1 -> Transformations.switchMap(role, role1 -> Transformations.map(memberLiveData, input -> filterMemberList(type1, role1, new ArrayList<>(input.values())))));

    public BindingCommand<Void> backUp = new BindingCommand<>(this::finish);

    /**
     * Three states: null for mode -1 makes memberSelector ignore taps, false for owner mode makes
     * a tap pick a single owner, and true for every other mode turns taps into check-box toggles.
     */
    public LiveData<Boolean> showCheck = Transformations.map(type, type -> {
        if (type == -1) {
            return null;
        }
        if (type == C2EaseConstant.SELECTOR_TYPE_BANNED || type == C2EaseConstant.SELECTOR_TYPE_TOSPEAK || type == C2EaseConstant.SELECTOR_TYPE_ADMIN || type == C2EaseConstant.SELECTOR_TYPE_MEMBER) {
            return true;
        }
        if (type == C2EaseConstant.SELECTOR_TYPE_OWNER) {
            return false;
        }
        return true;
    });

    public ItemBinding<SelectorMemberItemViewModel> itemBinding = ItemBinding.of(BR.viewModel, R.layout.item_selector_member_item_layout);

    public ItemBinding<SelectorHeaderItemViewModel> headerBinding = ItemBinding.of(BR.viewModel, R.layout.item_selector_header_item_layout);

    /**
     * Rows are rebuilt from scratch whenever the filtered list or the mode changes, which also
     * recomputes maxNum.
     */
    public LiveData<List<SelectorMemberItemViewModel>> listLiveData = Transformations.switchMap(handleMemberList, input -> Transformations.map(type, type -> getListItemViewModel(type, input)));

    private final MutableLiveData<List<String>> mulSelList = new MutableLiveData<>();
    /**
     * Each change to mulSelList builds new chip view models from that snapshot; null or empty
     * input gives an empty list.
     */
    public LiveData<List<SelectorHeaderItemViewModel>> headerList = Transformations.map(mulSelList, input -> {
        List<SelectorHeaderItemViewModel> items = new ArrayList<>();
        if (input != null && !input.isEmpty()) {
            for (String item : input) {
                items.add(new SelectorHeaderItemViewModel(this, item));
            }
        }
        return items;
    });
    /**
     * Ids in the order they were checked; unchecking a row removes its id.
     */
    public ObservableList<String> userIds = new ObservableArrayList<>();

    /**
     * 已选中人数
     */
    private final MutableLiveData<Integer> selectedSize = new MutableLiveData<>();
    /**
     * In admin mode the label reads count over limit, e.g. 2 picked with three existing admins
     * gives "2/7"; other modes show only the count. maxNum is read when the inner map runs, not
     * saved with the size.
     */
    public LiveData<String> num = Transformations.switchMap(selectedSize, new Function<Integer, LiveData<String>>() {
        @Override
        public LiveData<String> apply(Integer size) {
            return Transformations.map(type, type -> {
                if (type == C2EaseConstant.SELECTOR_TYPE_ADMIN) {
                    return size + "/" + maxNum;
                }
                return String.valueOf(size);
            });
        }
    });

    public SingleLiveEvent<List<String>> selectUserIds = new SingleLiveEvent<>();
    public BindingCommand<Void> confirmClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Emits the live selection list itself, not a copy.
            selectUserIds.setValue(userIds);
        }
    });

    /**
     * Emits once per tap the member from the current map. Nothing is emitted if the id is not in
     * the map.
     */
    public SingleLiveEvent<C2Member> selectorOwner = new SingleLiveEvent<>();

    public SingleLiveEvent<Integer> showAlarm = new SingleLiveEvent<>();
    /**
     * Reset to MAX_ADMIN_SIZE and lowered by one per existing admin each time rows are built, so
     * it holds how many admins can still be added.
     */
    private int maxNum = MAX_ADMIN_SIZE;//最大可添加到管理员数量

    public SingleLiveEvent<Boolean> transferOwnerResult = new SingleLiveEvent<>();

    public ChatMemberSelectorViewModel(@NonNull Application application) {
        super(application);
    }

    public void initData(String sessionId) {
        initChatInfo(sessionId);
        initMembers(sessionId);
    }

    /**
     * Called by a row after it has flipped its own isCheck, so the check state read here is
     * already the new one.
     */
    public void memberSelector(SelectorMemberItemViewModel model) {
        if (showCheck.getValue() == null) {
            return;
        }
        if (showCheck.getValue()) {
            if (model.isCheck.get()) {
                if (type.getValue() == C2EaseConstant.SELECTOR_TYPE_ADMIN) {
                    // Example: with 3 existing admins maxNum is 7; once 7 ids are picked, checking
                    // an eighth row unchecks it again and emits 7 to showAlarm, leaving the
                    // selection, count and header unchanged.
                    if (userIds.size() >= maxNum) {
                        model.isCheck.set(false);
                        showAlarm.setValue(maxNum);
                        return;
                    }
                }
                userIds.add(model.getUserId());
            } else {
                userIds.remove(model.getUserId());
            }
            // Both the count and a copy of the selection are pushed so the label and header strip
            // follow every toggle.
            selectedSize.setValue(userIds.size());
            mulSelList.setValue(new ArrayList<>(userIds));
        } else {
            // Also emits nothing while the member map has no value yet.
            C2Member owner = memberLiveData.getValue() == null ? null : memberLiveData.getValue().get(model.getUserId());
            if (owner != null) {
                selectorOwner.setValue(owner);
            }
        }
    }

    protected List<C2Member> filterMemberList(Integer type, C2RoleType role, List<C2Member> list) {
        // Mode -1, a null list or an empty list yields an empty list; otherwise sortMember is
        // applied to the list before filtering.
        if (type != -1 && list != null && !list.isEmpty()) {
            sortMember(list);
            if (type == C2EaseConstant.SELECTOR_TYPE_BANNED) {
                List<C2Member> result = new ArrayList<>();
                for (C2Member member : list) {
                    // Mute mode offers only plain members not yet muted, so owners and admins are
                    // never listed.
                    if (member.getRole() == C2RoleType.member && !member.isBannedSpeak()) {
                        result.add(member);
                    }
                }
                return result;
            } else if (type == C2EaseConstant.SELECTOR_TYPE_TOSPEAK) {
                List<C2Member> result = new ArrayList<>();
                for (C2Member member : list) {
                    // Unmute mode also offers only plain members, here those whose isToSpeak flag
                    // is false.
                    if (member.getRole() == C2RoleType.member && !member.isToSpeak()) {
                        result.add(member);
                    }
                }
                return result;
            } else if (type == C2EaseConstant.SELECTOR_TYPE_OWNER) {
                List<C2Member> result = new ArrayList<>();
                for (C2Member member : list) {
                    // Owner mode lists everyone except the current owner.
                    if (member.getRole() == C2RoleType.owner) {
                        continue;
                    }
                    result.add(member);
                }
                return result;
            } else if (type == C2EaseConstant.SELECTOR_TYPE_ADMIN) {
                List<C2Member> result = new ArrayList<>();
                for (C2Member member : list) {
                    // Admin mode lists plain members and existing admins; getListItemViewModel
                    // disables the rows of existing admins.
                    if (member.getRole() == C2RoleType.member || member.getRole() == C2RoleType.admin) {
                        result.add(member);
                    }
                }
                return result;
            } else if (type == C2EaseConstant.SELECTOR_TYPE_MEMBER) {
                List<C2Member> result = new ArrayList<>();
                // Removal mode depends on the viewer: an owner sees everyone but the owner, an
                // admin sees everyone who is neither admin nor owner, and any other role gets an
                // empty list.
                if (role == C2RoleType.owner) {
                    for (C2Member member : list) {
                        if (member.getRole() == C2RoleType.owner) {
                            continue;
                        }
                        result.add(member);
                    }
                } else if (role == C2RoleType.admin) {
                    for (C2Member member : list) {
                        if (member.getRole() == C2RoleType.admin || member.getRole() == C2RoleType.owner) {
                            continue;
                        }
                        result.add(member);
                    }
                }
                return result;
            }
            // An unknown mode returns the whole sorted list unfiltered.
            return list;
        }
        return new ArrayList<>();
    }

    protected List<SelectorMemberItemViewModel> getListItemViewModel(Integer type, List<C2Member> list) {
        List<SelectorMemberItemViewModel> items = new ArrayList<>();
        // Reset before counting so repeated rebuilds do not keep lowering the limit.
        maxNum = MAX_ADMIN_SIZE;
        if (list != null && !list.isEmpty()) {
            for (C2Member member : list) {
                SelectorMemberItemViewModel item = new SelectorMemberItemViewModel(this, member.getUserId());
                if (type == C2EaseConstant.SELECTOR_TYPE_ADMIN) {
                    if (member.getRole() == C2RoleType.admin) {
                        // Example: a list with 3 admins leaves maxNum at 7, and those 3 rows
                        // ignore taps.
                        maxNum--;
                        item.enabled.set(false);
                    }
                }
                items.add(item);
            }
        }
        return items;
    }

    public void transferSessionOwner(String sessionId, String userId) {
        // The loading indicator is dismissed in both callbacks; only success emits true, which
        // makes the activity finish with a result.
        showLoading();
        C2IMClient.getInstance().getSessionManager().transferSessionOwner(sessionId, userId, new OnResultCallBack<Object>() {
            @Override
            public void onSuccess(Object data) {
                dismissLoading();
                transferOwnerResult.setValue(true);
            }

            @Override
            public void onError(String error, String errorMsg) {
                dismissLoading();
                transferOwnerResult.setValue(false);
                showToast(errorMsg);
            }
        });
    }
}
