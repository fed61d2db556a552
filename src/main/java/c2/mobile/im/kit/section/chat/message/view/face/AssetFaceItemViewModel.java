/*
 * Holds one asset emoji cell: a display name, a path LiveData derived from the emoji id, and a
 * click command. The click posts the emoji to the shared FaceViewModel's assetEmojiClickEvent,
 * which FaceFragment passes to its face-click listener.
 */
package c2.mobile.im.kit.section.chat.message.view.face;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import c2.mobile.im.core.model.session.emoji.C2AssetEmoji;
import c2.mobile.im.kit.base.ItemViewModel;
import c2.mobile.im.kit.binding.command.BindingAction;
import c2.mobile.im.kit.binding.command.BindingCommand;
import c2.mobile.im.kit.section.chat.livedata.C2AssetEmojiLiveData;

public class AssetFaceItemViewModel extends ItemViewModel<FaceViewModel> {
    private final MutableLiveData<String> emojiId = new MutableLiveData<>();
    /**
     * switchMap builds a new C2AssetEmojiLiveData for each id set on emojiId. The id is set only
     * once, in the constructor, so each item has one source.
     */
    public final LiveData<String> emojiPath = Transformations.switchMap(emojiId, C2AssetEmojiLiveData::new);
    public ObservableField<String> name = new ObservableField<>();
    public BindingCommand<Void> emojiOnClick;
    private C2AssetEmoji emoji;
    public AssetFaceItemViewModel(FaceViewModel viewModel, C2AssetEmoji emoji) {
        super(viewModel);
        emojiOnClick = new BindingCommand<>(new BindingAction() {
            @Override
            public void call() {
                // The field is read when the cell is clicked, so it holds the emoji assigned at
                // the end of the constructor.
                viewModel.assetEmojiClickEvent.setValue(AssetFaceItemViewModel.this.emoji);
            }
        });
        name.set(emoji.getName());
        // MutableLiveData.setValue must run on the main thread, so the item has to be constructed
        // there.
        emojiId.setValue(emoji.getId());
        this.emoji = emoji;
    }
}
