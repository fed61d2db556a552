/*
 * Makes one collected emoji tile of the manager. The image path is observed by the emoji's id, and
 * the check mode is shared with the parent. In check mode a tap toggles the tile's check and keeps
 * the parent's selectList in step with it.
 */
package c2.mobile.im.kit.section.chat.message.view.emoji;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LiveData;

import c2.mobile.im.core.model.session.emoji.C2AssetEmoji;
import c2.mobile.im.kit.base.MultiItemViewModel;
import c2.mobile.im.kit.binding.command.BindingCommand;
import c2.mobile.im.kit.section.chat.livedata.C2AssetEmojiLiveData;

/**
 * One collected emoji in the manager; in check mode a tap picks it or drops it.
 */
public class EmojiManagerItemViewModel extends MultiItemViewModel<EmoticonManagerViewModel> {
    private final C2AssetEmoji emoji;
    public final LiveData<String> emojiPath;
    public ObservableBoolean isCheck = new ObservableBoolean();
    /**
     * This is the parent's flag instance itself, so every tile shows or hides its check box
     * together.
     */
    public final ObservableBoolean showCheck;
    public BindingCommand<Void> itemOnClick;

    public EmojiManagerItemViewModel(EmoticonManagerViewModel viewModel, C2AssetEmoji emoji) {
        super(viewModel);
        this.emoji = emoji;
        showCheck = viewModel.showCheck;
        emojiPath = new C2AssetEmojiLiveData(emoji.getId());
        itemOnClick = new BindingCommand<>(() -> {
            // Outside check mode a tap does nothing.
            if (!viewModel.showCheck.get()) {
                return;
            }
            // The check is toggled first, so the branch below reads the new state.
            isCheck.set(!isCheck.get());
            if (isCheck.get()) {
                // The tile is in selectList exactly when isCheck is true, because each toggle adds
                // it or removes it to match.
                viewModel.selectList.add(this);
            } else {
                viewModel.selectList.remove(this);
            }
        });
    }

    public C2AssetEmoji getEmoji() {
        return emoji;
    }
}
