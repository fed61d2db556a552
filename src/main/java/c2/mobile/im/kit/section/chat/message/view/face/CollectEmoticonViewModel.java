/*
 * Drives the collection tab. It loads the collected emojis through the session manager, and
 * listLiveData turns each loaded list into an add button followed by the emojis in sorted order.
 * itemBinding picks a layout for each item type. A CollectEmojiBus event on the RxBus triggers a
 * reload, so any code that posts that event refreshes this grid.
 */
package c2.mobile.im.kit.section.chat.message.view.face;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import c2.mobile.im.core.C2IMClient;
import c2.mobile.im.core.interfaces.OnResultCallBack;
import c2.mobile.im.core.model.session.emoji.C2AssetEmoji;
import c2.mobile.im.kit.BR;
import c2.mobile.im.kit.R;
import c2.mobile.im.kit.base.MultiItemViewModel;
import c2.mobile.im.kit.bus.RxBus;
import c2.mobile.im.kit.section.chat.message.view.bean.CollectEmojiBus;

import io.reactivex.rxjava3.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class CollectEmoticonViewModel extends MultiItemViewModel<FaceViewModel> {
    /**
     * 表情列表
     */
    private final MutableLiveData<List<C2AssetEmoji>> emojiList = new MutableLiveData<>();
    public ObservableInt spanCount = new ObservableInt(4);
    public ObservableField<String> name = new ObservableField<>("收藏列表");
    /**
     * Runs whenever emojiList gets a new value, and the add entry always comes first.
     * Collections.sort orders the list received from the callback in place. Example: a loaded list
     * of three emojis yields four items, the add button followed by the three emojis in their
     * natural order.
     */
    public LiveData<List<MultiItemViewModel>> listLiveData = Transformations.map(emojiList, list -> {
        List<MultiItemViewModel> tems = new ArrayList<>();
        tems.add(new CollectAddViewModel(viewModel));
        Collections.sort(list);
        for (C2AssetEmoji c2AssetEmoji : list) {
            tems.add(new CollectEmojiViewModel(viewModel, c2AssetEmoji));
        }
        return tems;
    });
    /**
     * Each of the two types created by listLiveData maps to its own layout, bound through the
     * viewModel variable.
     */
    public ItemBinding<MultiItemViewModel> itemBinding = ItemBinding.of((binding, position, item) -> {
        if (item instanceof CollectAddViewModel) {
            binding.set(BR.viewModel, R.layout.chat_input_collect_add_layout);
        } else if (item instanceof CollectEmojiViewModel) {
            binding.set(BR.viewModel, R.layout.chat_input_collect_emoji_layout);
        }
    });
    private Disposable mDisposable;

    public CollectEmoticonViewModel(FaceViewModel viewModel) {
        super(viewModel);
        // 监听事件
        if (mDisposable == null || mDisposable.isDisposed()) {
            // The subscription holds the view model only weakly, so the bus does not keep it
            // alive. Once the view model has been collected, the next event fails takeWhile and
            // ends the stream.
            WeakReference<CollectEmoticonViewModel> ref = new WeakReference<>(this);
            mDisposable = RxBus.getDefault().toObservable(CollectEmojiBus.class)
                    .takeWhile(messageBus -> ref.get() != null)
                    .subscribe(messageBus -> {
                        CollectEmoticonViewModel model = ref.get();
                        if (model != null) {
                            model.initData();
                        }
                    });
        }
        initData();
    }

    public void initData() {
        // On success the whole list replaces emojiList's value. On error nothing is set, and the
        // grid keeps its last loaded contents.
        C2IMClient.getInstance().getSessionManager().getCollectionEmojiList(new OnResultCallBack<List<C2AssetEmoji>>() {
            @Override
            public void onSuccess(List<C2AssetEmoji> c2AssetEmojis) {
                emojiList.setValue(c2AssetEmojis);
            }

            @Override
            public void onError(String code, String errorMessage) {

            }
        });
    }
}
