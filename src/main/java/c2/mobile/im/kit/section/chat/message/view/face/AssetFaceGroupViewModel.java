/*
 * Builds the item list for one asset emoticon set. The constructor takes the set's name and its
 * emoji array, sorts the emojis into their natural order and wraps each one in an
 * AssetFaceItemViewModel tied to the shared FaceViewModel. The layout binds to name and faceItems,
 * and each item's click is routed back through that shared view model.
 */
package c2.mobile.im.kit.section.chat.message.view.face;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import c2.mobile.im.core.model.session.emoji.C2AssetEmoji;
import c2.mobile.im.core.model.session.emoji.C2AssetEmoticon;
import c2.mobile.im.kit.BR;
import c2.mobile.im.kit.R;
import c2.mobile.im.kit.base.MultiItemViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class AssetFaceGroupViewModel extends MultiItemViewModel<FaceViewModel> {

    public ObservableInt spanCount = new ObservableInt(4);
    public ObservableField<String> name = new ObservableField<>("");
    //自定义表情项
    public ObservableList<AssetFaceItemViewModel> faceItems = new ObservableArrayList<>();
    /**
     * Every item is inflated from the same layout, with the item set as its viewModel variable.
     */
    public ItemBinding<AssetFaceItemViewModel> faceItemBinding = ItemBinding.of(BR.viewModel, R.layout.chat_input_assets_face_layout);

    private final C2AssetEmoticon emojiInfo;

    public AssetFaceGroupViewModel(FaceViewModel viewModel, C2AssetEmoticon emojiSet) {
        super(viewModel);
        this.emojiInfo = emojiSet;
        name.set(emojiSet.getName());
        setEmojiList(emojiSet.getEmoji());
    }

    /**
     * A null or empty array leaves faceItems as it is. Otherwise items are appended, so a second
     * call adds to the existing items instead of replacing them.
     */
    public void setEmojiList(C2AssetEmoji[] emoji) {
        if (emoji == null || emoji.length == 0)
            return;
        // Copying into a new ArrayList lets the sort reorder the copy while the caller's array
        // keeps its order.
        List<C2AssetEmoji> emojiList = new ArrayList<>(Arrays.asList(emoji));
        Collections.sort(emojiList);
        for (C2AssetEmoji c2AssetEmoji : emojiList) {
            AssetFaceItemViewModel assetFaceItemViewModel = new AssetFaceItemViewModel(viewModel, c2AssetEmoji);
            faceItems.add(assetFaceItemViewModel);
        }
    }
}
