package c2.mobile.im.kit.section.chat.message.view.emoji;

import c2.mobile.im.kit.base.MultiItemViewModel;
import c2.mobile.im.kit.binding.command.BindingCommand;

/**
 * The add tile of the collected-emoji manager: picks a picture from the album.
 */
public class EmojiManagerAddViewModel extends MultiItemViewModel<EmoticonManagerViewModel> {
    public BindingCommand<Void> emojiAdd;

    public EmojiManagerAddViewModel(EmoticonManagerViewModel viewModel) {
        super(viewModel);
        emojiAdd = new BindingCommand<>(() -> viewModel.pickImage.call());
    }
}
