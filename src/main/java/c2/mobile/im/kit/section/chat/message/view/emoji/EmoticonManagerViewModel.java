/*
 * Holds the collected emoji list and the check-mode selection for the manager screen. loadData
 * fetches the list from the session manager into emojiList. listLiveData turns each value into an
 * add tile followed by one item per emoji, and itemBinding and diff feed that list to the
 * RecyclerView. Sort, delete and add each call the session manager; on success they post a
 * CollectEmojiBus on RxBus and reload, which clears the selection and rebuilds the grid. Any error
 * only shows its message as a toast.
 */
package c2.mobile.im.kit.section.chat.message.view.emoji;

import android.app.Application;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableList;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.recyclerview.widget.DiffUtil;

import c2.mobile.im.core.C2IMClient;
import c2.mobile.im.core.interfaces.OnResultCallBack;
import c2.mobile.im.core.model.session.emoji.C2AssetEmoji;
import c2.mobile.im.kit.BR;
import c2.mobile.im.kit.R;
import c2.mobile.im.kit.base.BaseViewModel;
import c2.mobile.im.kit.base.MultiItemViewModel;
import c2.mobile.im.kit.binding.command.BindingCommand;
import c2.mobile.im.kit.bus.RxBus;
import c2.mobile.im.kit.bus.event.SingleLiveEvent;
import c2.mobile.im.kit.section.chat.message.view.bean.CollectEmojiBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Managing the collected emoji: add one from the album, and in check mode pick some to move to the
 * front or to delete.
 */
public class EmoticonManagerViewModel extends BaseViewModel {
    /**
     * The raw emoji as last loaded. It is the only source for listLiveData and for the full
     * ordering that emojiSort builds.
     */
    private final MutableLiveData<List<C2AssetEmoji>> emojiList = new MutableLiveData<>();
    public ObservableBoolean showCheck = new ObservableBoolean(false);
    /**
     * The sort and delete commands cast every entry to EmojiManagerItemViewModel, so only emoji
     * items may be added here, never the add tile.
     */
    public ObservableList<MultiItemViewModel> selectList = new ObservableArrayList<>();
    public SingleLiveEvent<Void> pickImage = new SingleLiveEvent<>();

    public LiveData<List<MultiItemViewModel>> listLiveData = Transformations.map(emojiList, list -> {
        List<MultiItemViewModel> items = new ArrayList<>();
        // Position 0 is always the add tile, so an empty collection still shows it.
        items.add(new EmojiManagerAddViewModel(this));
        // Sorts the loaded list in place by C2AssetEmoji's own ordering. Once this mapping has
        // run, emojiList's value and emojiSort see the sorted order too.
        Collections.sort(list);
        for (C2AssetEmoji emoji : list) {
            items.add(new EmojiManagerItemViewModel(this, emoji));
        }
        return items;
    });

    public ItemBinding<MultiItemViewModel> itemBinding = ItemBinding.of((binding, position, item) -> {
        if (item instanceof EmojiManagerAddViewModel) {
            binding.set(BR.viewModel, R.layout.chat_input_emoji_manager_add_layout);
        } else {
            binding.set(BR.viewModel, R.layout.chat_input_emoji_manager_item_layout);
        }
    });

    public DiffUtil.ItemCallback<MultiItemViewModel> diff = new DiffUtil.ItemCallback<MultiItemViewModel>() {
        @Override
        public boolean areItemsTheSame(@NonNull MultiItemViewModel oldItem, @NonNull MultiItemViewModel newItem) {
            // Emoji items match by emoji id, so the same emoji is recognised across reloads even
            // though each reload builds new item objects. Any other pair matches when both are of
            // the same class, which pairs the two add tiles.
            if (oldItem instanceof EmojiManagerItemViewModel && newItem instanceof EmojiManagerItemViewModel) {
                return ((EmojiManagerItemViewModel) oldItem).getEmoji().getId().equals(((EmojiManagerItemViewModel) newItem).getEmoji().getId());
            }
            return oldItem.getClass() == newItem.getClass();
        }

        @Override
        public boolean areContentsTheSame(@NonNull MultiItemViewModel oldItem, @NonNull MultiItemViewModel newItem) {
            // Compares identity only. Every reload creates fresh item objects, so each matched
            // item counts as changed and is rebound.
            return oldItem == newItem;
        }
    };

    public BindingCommand<Void> backUp = new BindingCommand<>(this::finish);

    /**
     * Enters or leaves check mode; leaving it drops the selection.
     */
    public BindingCommand<Void> manager = new BindingCommand<>(() -> {
        showCheck.set(!showCheck.get());
        if (!showCheck.get()) {
            selectList.clear();
        }
    });

    /**
     * Moves the picked emoji to the front, keeping the order of the rest.
     */
    public BindingCommand<Void> emojiSort = new BindingCommand<>(() -> {
        // Picked ids are kept in selectList order.
        List<String> ids = new ArrayList<>();
        for (MultiItemViewModel item : selectList) {
            ids.add(((EmojiManagerItemViewModel) item).getEmoji().getId());
        }
        List<C2AssetEmoji> list = emojiList.getValue();
        if (ids.isEmpty() || list == null) {
            return;
        }
        // Appends the unpicked ids, in their current order, after the picked ones. For loaded a,
        // b, c, d with c then a picked, the full order sent is c, a, b, d.
        for (C2AssetEmoji emoji : list) {
            if (!ids.contains(emoji.getId())) {
                ids.add(emoji.getId());
            }
        }
        C2IMClient.getInstance().getSessionManager().sortCollectionEmoji(ids, new OnResultCallBack<List<C2AssetEmoji>>() {
            @Override
            public void onSuccess(List<C2AssetEmoji> data) {
                changed();
            }

            @Override
            public void onError(String code, String msg) {
                showToast(msg);
            }
        });
    });

    /**
     * Removes every picked emoji in one request. With nothing picked, it returns without calling
     * the session manager.
     */
    public BindingCommand<Void> emojiDelete = new BindingCommand<>(() -> {
        List<String> ids = new ArrayList<>();
        for (MultiItemViewModel item : selectList) {
            ids.add(((EmojiManagerItemViewModel) item).getEmoji().getId());
        }
        if (ids.isEmpty()) {
            return;
        }
        C2IMClient.getInstance().getSessionManager().removeCollectionEmoji(ids, new OnResultCallBack<Object>() {
            @Override
            public void onSuccess(Object data) {
                changed();
            }

            @Override
            public void onError(String code, String msg) {
                showToast(msg);
            }
        });
    });

    public EmoticonManagerViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        loadData();
    }

    public void loadData() {
        C2IMClient.getInstance().getSessionManager().getCollectionEmojiList(new OnResultCallBack<List<C2AssetEmoji>>() {
            @Override
            public void onSuccess(List<C2AssetEmoji> data) {
                // Cleared before publishing because the new value rebuilds every item object, so
                // the old selected objects would no longer be on screen.
                selectList.clear();
                emojiList.setValue(data);
            }

            @Override
            public void onError(String code, String msg) {
                showToast(msg);
            }
        });
    }

    /**
     * Collects the picture the user picked.
     */
    public void addEmoji(Uri uri) {
        // On success, the new emoji rides on the CollectEmojiBus event before the list is
        // reloaded.
        C2IMClient.getInstance().getSessionManager().uploadCollectionEmoji(uri, new OnResultCallBack<C2AssetEmoji>() {
            @Override
            public void onSuccess(C2AssetEmoji data) {
                RxBus.getDefault().post(new CollectEmojiBus(data));
                loadData();
            }

            @Override
            public void onError(String code, String msg) {
                showToast(msg);
            }
        });
    }

    /**
     * Shared success path of sort and delete. A CollectEmojiBus carrying no emoji tells RxBus
     * subscribers the collection changed, then the list reloads.
     */
    private void changed() {
        RxBus.getDefault().post(new CollectEmojiBus(null));
        loadData();
    }
}
