/*
 * Item model for the add or remove tile in a member grid. Its click chooses an action by the
 * concrete type of the owning view model: add or delete a member on the settings and member-list
 * screens, or add or delete an admin on the manager screen.
 */
package c2.mobile.im.kit.section.chat.setting.viewmodel;

import androidx.databinding.ObservableBoolean;

import c2.mobile.im.kit.base.MultiItemViewModel;
import c2.mobile.im.kit.binding.command.BindingCommand;
import c2.mobile.im.kit.section.chat.base.ChatBaseMemberViewModel;
import c2.mobile.im.kit.section.chat.setting.ChatMemberListViewModel;
import c2.mobile.im.kit.section.chat.setting.ChatSettingViewModel;
import c2.mobile.im.kit.section.chat.setting.manager.ChatManagerViewModel;

public class ChatMemberDealItemViewModel extends MultiItemViewModel<ChatBaseMemberViewModel> {

    /**
     * Set only in the constructor, this flag picks the add branch when true and the delete branch
     * when false.
     */
    public ObservableBoolean isAdd = new ObservableBoolean();
    /**
     * If the owner is none of the three checked types, the click does nothing in either branch.
     */
    public BindingCommand<Void> itemClick = new BindingCommand<>(() -> {
        if (isAdd.get()) {
            // The settings check comes first, so an owner matching more than one type gets the
            // settings action.
            if (viewModel instanceof ChatSettingViewModel) {
                ((ChatSettingViewModel) viewModel).addMember();
            } else if (viewModel instanceof ChatMemberListViewModel) {
                ((ChatMemberListViewModel) viewModel).addMember();
            } else if (viewModel instanceof ChatManagerViewModel) {
                ((ChatManagerViewModel) viewModel).addAdmin();
            }
        } else {
            if (viewModel instanceof ChatSettingViewModel) {
                ((ChatSettingViewModel) viewModel).delMember();
            } else if (viewModel instanceof ChatMemberListViewModel) {
                ((ChatMemberListViewModel) viewModel).delMember();
            } else if (viewModel instanceof ChatManagerViewModel) {
                ((ChatManagerViewModel) viewModel).delAdmin();
            }
        }
    });

    public ChatMemberDealItemViewModel(ChatBaseMemberViewModel viewModel, boolean isAdd) {
        super(viewModel);
        this.isAdd.set(isAdd);
    }
}
