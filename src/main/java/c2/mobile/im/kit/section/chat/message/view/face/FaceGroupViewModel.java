/*
 * Builds the page of built-in emojis. Each Emoji in the given list becomes a FaceItemViewModel
 * shown with a shared layout. The column count starts at 7 and is lowered to the caller's value
 * when that value is smaller.
 */
package c2.mobile.im.kit.section.chat.message.view.face;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import c2.mobile.im.kit.BR;
import c2.mobile.im.kit.R;
import c2.mobile.im.kit.base.MultiItemViewModel;
import c2.mobile.im.kit.section.chat.message.view.bean.Emoji;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class FaceGroupViewModel extends MultiItemViewModel<FaceViewModel> {

    public ObservableField<String> name = new ObservableField<>("所有表情");
    public ObservableList<FaceItemViewModel> faceItems = new ObservableArrayList<>();
    public ItemBinding<FaceItemViewModel> faceItemBinding = ItemBinding.of(BR.viewModel, R.layout.chat_input_face_layout);
    public ObservableInt spanCount = new ObservableInt(7);
    public FaceViewModel faceViewModel;

    public FaceGroupViewModel(FaceViewModel viewModel, List<Emoji> emojiSet, int spanCount) {
        super(viewModel);
        setEmojiList(emojiSet);
        // Only ever lowers the count: a spanCount of 5 gives 5 columns, while 9 keeps 7.
        if (spanCount < this.spanCount.get())
            this.spanCount.set(spanCount);
        faceViewModel = viewModel;
    }

    /**
     * list must be non-null, since size() is called on it. An empty list adds nothing, and each
     * call appends after any existing items.
     */
    public void setEmojiList(List<Emoji> list) {
        if (list.size() == 0)
            return;

        for (int i = 0; i < list.size(); i++) {
            FaceItemViewModel faceItemViewModel = new FaceItemViewModel(viewModel, list.get(i));
            faceItems.add(faceItemViewModel);
        }
    }
}
