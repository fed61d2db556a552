/*
 * Row model for one member. The user id is fixed at construction, and nickname and avatar are
 * derived from it through lookups on the parent view model. A click opens that member's info.
 */
package c2.mobile.im.kit.section.chat.setting.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import c2.mobile.im.core.model.user.C2Member;
import c2.mobile.im.kit.base.MultiItemViewModel;
import c2.mobile.im.kit.binding.command.BindingAction;
import c2.mobile.im.kit.binding.command.BindingCommand;
import c2.mobile.im.kit.section.chat.base.ChatBaseMemberViewModel;

public class ChatMemberItemViewModel extends MultiItemViewModel<ChatBaseMemberViewModel> {

    /**
     * userId is the observable source for the switchMaps, while mUserId is a plain copy that the
     * click command and getUserId read without observing.
     */
    private final MutableLiveData<String> userId = new MutableLiveData<>();
    /**
     * switchMap calls the parent's lookup when userId emits and then follows the LiveData it
     * returns, so later updates from the parent reach the binding.
     */
    public LiveData<String> nickName = Transformations.switchMap(userId, value -> viewModel.getNickname(value));
    public LiveData<String> avatar = Transformations.switchMap(userId, value -> viewModel.getAvatar(value));

    public BindingCommand<Void> itemClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            viewModel.jumpMemberInfo(mUserId);
        }
    });

    private final String mUserId;

    public ChatMemberItemViewModel(ChatBaseMemberViewModel viewModel, C2Member member) {
        super(viewModel);
        mUserId = member.getUserId();
        userId.setValue(mUserId);
    }

    public String getUserId() {
        return mUserId;
    }
}
