/*
 * A list row bound to a ChatBannedViewModel for one member, with the member's id captured once in
 * the constructor. Nickname and avatar are looked up through the parent by that id, while the
 * banned flag mirrors the parent's single isBanned value, so every row shows the same state. A tap
 * passes this member's id alone to one of two parent methods, chosen by that flag.
 */
package c2.mobile.im.kit.section.chat.setting.manager.viewmodel;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import c2.mobile.im.core.model.user.C2Member;
import c2.mobile.im.core.model.user.C2RoleType;
import c2.mobile.im.kit.base.MultiItemViewModel;
import c2.mobile.im.kit.binding.command.BindingAction;
import c2.mobile.im.kit.binding.command.BindingCommand;
import c2.mobile.im.kit.section.chat.setting.manager.ChatBannedViewModel;

import java.util.Collections;

public class ChatMemberItemViewModel extends MultiItemViewModel<ChatBannedViewModel> {

    /**
     * Set once in the constructor; nickName and avatar switch to the parent's lookups for this id.
     */
    private final MutableLiveData<String> userId = new MutableLiveData<>();

    public LiveData<String> nickName = Transformations.switchMap(userId, input -> viewModel.getNickname(input));
    public LiveData<String> avatar = Transformations.switchMap(userId, input -> viewModel.getAvatar(input));

    /**
     * Taken from the parent, not from the member, so it is shared by all rows.
     */
    public LiveData<Boolean> isBanned = Transformations.map(viewModel.isBanned, input -> input);

    public ObservableBoolean enable = new ObservableBoolean();

    private final String mUserId;

    public ChatMemberItemViewModel(ChatBannedViewModel viewModel, C2Member member) {
        super(viewModel);
        mUserId = member.getUserId();
        userId.setValue(mUserId);
        // Only plain members are enabled; admin and owner rows are disabled.
        enable.set(member.getRole() == C2RoleType.member);

    }

    public String getUserId() {
        return mUserId;
    }

    public BindingCommand<Void> onClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Before the parent publishes a value the tap is ignored, which also avoids unboxing
            // null.
            if (isBanned.getValue() == null) {
                return;
            }
            // True calls removeSpeakUsers and false calls removeBannedUser, each with a
            // one-element list of this member's id.
            if (isBanned.getValue()) {
                viewModel.removeSpeakUsers(Collections.singletonList(mUserId));
            } else {
                viewModel.removeBannedUser(Collections.singletonList(mUserId));
            }
        }
    });
}
