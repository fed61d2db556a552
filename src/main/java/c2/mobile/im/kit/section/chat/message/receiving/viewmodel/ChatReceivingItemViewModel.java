/*
 * Makes one member row of the read-receipt list, with avatar and nickname looked up by user id
 * through the parent view model. A tap on the row asks the parent to open that member's profile.
 */
package c2.mobile.im.kit.section.chat.message.receiving.viewmodel;

import androidx.lifecycle.LiveData;

import c2.mobile.im.kit.base.MultiItemViewModel;
import c2.mobile.im.kit.binding.command.BindingCommand;
import c2.mobile.im.kit.section.chat.message.receiving.C2ChatReceivingViewModel;

/**
 * One member row of the read-receipt list; a tap opens the member's profile.
 */
public class ChatReceivingItemViewModel extends MultiItemViewModel<C2ChatReceivingViewModel> {

    public LiveData<String> avatar;
    public LiveData<String> nickName;
    public BindingCommand<Void> itemOnClick;

    public ChatReceivingItemViewModel(C2ChatReceivingViewModel viewModel, String userId) {
        super(viewModel);
        avatar = viewModel.getAvatar(userId);
        nickName = viewModel.getNickname(userId);
        // The user id is captured, so a tap always opens the member this row was built for.
        itemOnClick = new BindingCommand<>(() -> viewModel.jumpMemberInfo(userId));
    }
}
