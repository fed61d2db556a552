/*
 * Wraps one collected emoji for the collection grid in the same way as an asset emoji cell. It has
 * a display name, a path LiveData that switchMap derives from the emoji id, and a click that posts
 * the emoji to assetEmojiClickEvent, so FaceFragment handles collected and asset emojis alike.
 */
package c2.mobile.im.kit.section.chat.message.view.face;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import c2.mobile.im.core.model.session.emoji.C2AssetEmoji;
import c2.mobile.im.kit.base.MultiItemViewModel;
import c2.mobile.im.kit.binding.command.BindingAction;
import c2.mobile.im.kit.binding.command.BindingCommand;
import c2.mobile.im.kit.section.chat.livedata.C2AssetEmojiLiveData;

public class CollectEmojiViewModel extends MultiItemViewModel<FaceViewModel> {
    /** 表情名称 */
    public ObservableField<String> name = new ObservableField<>();
    private final MutableLiveData<String> emojiId = new MutableLiveData<>();
    public final LiveData<String> emojiPath = Transformations.switchMap(emojiId, C2AssetEmojiLiveData::new);
    public BindingCommand<Void> emojiOnClick;

    private final C2AssetEmoji emoji;

    public CollectEmojiViewModel(FaceViewModel viewModel, C2AssetEmoji emoji) {
        super(viewModel);
        this.emoji=emoji;
        emojiOnClick = new BindingCommand<>(new BindingAction() {
            @Override
            public void call() {
                // Uses the captured constructor argument, which is the same object as the final
                // field.
                viewModel.assetEmojiClickEvent.setValue(emoji);
            }
        });
        name.set(emoji.getName());
        emojiId.setValue(emoji.getId());
    }
}
