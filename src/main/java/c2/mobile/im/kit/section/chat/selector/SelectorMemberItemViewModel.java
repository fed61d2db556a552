/*
 * Row for one member in a selector list, used by the member selector and by the admin manager view
 * model. A tap on an enabled row flips its check state when check boxes are shown, then hands the
 * row to the parent's memberSelector. The check-box visibility is mirrored from the parent's
 * showCheck, and the parent resolves the nickname and avatar from the user id.
 */
package c2.mobile.im.kit.section.chat.selector;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import c2.mobile.im.kit.base.ItemViewModel;
import c2.mobile.im.kit.binding.command.BindingAction;
import c2.mobile.im.kit.binding.command.BindingCommand;
import c2.mobile.im.kit.section.chat.base.ChatBaseMemberViewModel;
import c2.mobile.im.kit.section.chat.setting.manager.ChatAdminManagerViewModel;

public class SelectorMemberItemViewModel extends ItemViewModel<ChatBaseMemberViewModel> {

    private final String mUserId;

    private final MutableLiveData<String> userId = new MutableLiveData<>();

    public LiveData<String> nickName = Transformations.switchMap(userId, input -> viewModel.getNickname(input));
    public LiveData<String> avatar = Transformations.switchMap(userId, input -> viewModel.getAvatar(input));
    public final ObservableBoolean isCheck = new ObservableBoolean(false);
    /**
     * Set to false for rows that must ignore taps, such as existing admins in admin mode.
     */
    public final ObservableBoolean enabled = new ObservableBoolean(true);
    public final LiveData<Boolean> showCheck;

    public BindingCommand<Void> onClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            if (!enabled.get()) {
                return;
            }
            // The toggle happens before delegation, so memberSelector reads the new state and may
            // undo it.
            if (showCheck.getValue() != null && showCheck.getValue()) {
                isCheck.set(!isCheck.get());
            }
            if (viewModel instanceof ChatMemberSelectorViewModel) {
                ((ChatMemberSelectorViewModel) viewModel).memberSelector(SelectorMemberItemViewModel.this);
            } else if (viewModel instanceof ChatAdminManagerViewModel) {
                ((ChatAdminManagerViewModel) viewModel).memberSelector(SelectorMemberItemViewModel.this);
            }
        }
    });

    public SelectorMemberItemViewModel(ChatBaseMemberViewModel chatMemberSelectorViewModel, String userId) {
        super(chatMemberSelectorViewModel);
        mUserId = userId;
        this.userId.setValue(userId);
        if (chatMemberSelectorViewModel instanceof ChatMemberSelectorViewModel) {
            showCheck = Transformations.map(((ChatMemberSelectorViewModel) chatMemberSelectorViewModel).showCheck, input -> input);
        } else if (chatMemberSelectorViewModel instanceof ChatAdminManagerViewModel) {
            ChatAdminManagerViewModel viewModel = (ChatAdminManagerViewModel) chatMemberSelectorViewModel;
            showCheck = Transformations.map(viewModel.showCheck, input -> input);
            // Whenever the admin manager stops showing check boxes, this row's check is cleared;
            // observeForever keeps the observer registered without a lifecycle owner.
            viewModel.showCheck.observeForever(aBoolean -> {
                if (!aBoolean) {
                    isCheck.set(false);
                }
            });
        } else {
            // Any other parent gives rows that never toggle a check box and whose taps reach no
            // parent.
            showCheck = new MutableLiveData<>(false);
        }
    }

    public String getUserId() {
        return mUserId;
    }
}
