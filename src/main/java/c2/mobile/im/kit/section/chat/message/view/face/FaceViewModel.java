/*
 * Backs the emoji panel of the chat input and feeds it to data-bound lists. A single emoticons
 * LiveData is the source for two derived lists: faceGroups builds the pages (default emoji,
 * collected emoticons, then one page per asset pack), and faceIndications builds the matching tab
 * icons underneath. Calling initData replaces the packs, and both lists are rebuilt together, so
 * page i and tab i stay aligned. Clicks are not handled here; they are published as
 * SingleLiveEvents for the hosting view to observe.
 */
package c2.mobile.im.kit.section.chat.message.view.face;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import c2.mobile.im.core.model.session.emoji.C2AssetEmoji;
import c2.mobile.im.core.model.session.emoji.C2AssetEmoticon;
import c2.mobile.im.kit.BR;
import c2.mobile.im.kit.R;
import c2.mobile.im.kit.base.BaseViewModel;
import c2.mobile.im.kit.base.MultiItemViewModel;
import c2.mobile.im.kit.binding.command.BindingAction;
import c2.mobile.im.kit.binding.command.BindingCommand;
import c2.mobile.im.kit.bus.event.SingleLiveEvent;
import c2.mobile.im.kit.section.chat.message.view.bean.Emoji;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class FaceViewModel extends BaseViewModel {
    //表情分组ItemBinding
    public ItemBinding<MultiItemViewModel> faceGroupBinding = ItemBinding.of((itemBinding, position, item) -> {
        if (item instanceof FaceGroupViewModel) {
            itemBinding.set(BR.viewModel, R.layout.chat_input_face_group_layout);
        } else if (item instanceof AssetFaceGroupViewModel) {
            itemBinding.set(BR.viewModel, R.layout.chat_input_assets_face_group_layout);
        } else if (item instanceof CollectEmoticonViewModel) {
            itemBinding.set(BR.viewModel, R.layout.chat_input_collect_emoticon_layout);
        }
    });

    /**
     * Passed to the default emoji page as its column count.
     */
    public static final int COLUMN_MAX_NUM = 7;

    //默认-表情包-收藏的表情 数据集合封装
    private final MutableLiveData<List<C2AssetEmoticon>> emoticons = new MutableLiveData<>();
    /**
     * Default emoji and collected emoticons always make up pages 0 and 1, even when input is null,
     * so asset packs start at page 2.
     */
    public LiveData<List<MultiItemViewModel>> faceGroups = Transformations.map(emoticons, input -> {
        List<MultiItemViewModel> data = new ArrayList<>();
        //默认-表情
        data.add(new FaceGroupViewModel(this, FaceManager.getInstance().getDefaultEmoji(), COLUMN_MAX_NUM));
        //默认-收藏的表情
        data.add(new CollectEmoticonViewModel(this));
        if (input == null) {
            return data;
        }
        for (C2AssetEmoticon emoticon : input) {
            data.add(new AssetFaceGroupViewModel(this, emoticon));
        }
        return data;
    });

    //表情分组底部指示器
    public ItemBinding<MultiItemViewModel> faceIndicationBinding = ItemBinding.of((itemBinding, position, item) -> {
        if (item instanceof FaceIndicationViewModel) {
            itemBinding.set(BR.viewModel, R.layout.chat_input_face_indication_layout);
        } else if (item instanceof EmoticonIndicationViewModel) {
            itemBinding.set(BR.viewModel, R.layout.chat_input_emoticon_indication_layout);
        }
    });
    //emoticons列表，加载对应的各个表情包封面图
    //底部表情包指示器（表情、收藏）
    public LiveData<List<MultiItemViewModel>> faceIndications = Transformations.map(emoticons, input -> {
        List<MultiItemViewModel> data = new ArrayList<>();
        //表情
        data.add(new FaceIndicationViewModel(this, R.mipmap.chat_input_emoji_default_icon_normal, 0));
        //收藏
        data.add(new FaceIndicationViewModel(this, R.mipmap.chat_input_emoji_collect_icon_normal, 1));
        if (input == null) {
            return data;
        }
        for (C2AssetEmoticon emoticon : input) {
            data.add(new EmoticonIndicationViewModel(this, emoticon, data.size()));
        }
        return data;
    });

    /**
     * Delete and send taps are only turned into one-shot events here; the observer of each event
     * does the actual work.
     */
    public SingleLiveEvent<Void> delEmojiEvent = new SingleLiveEvent<>();
    //点击删除按钮
    public BindingCommand<Void> delEmoji = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            delEmojiEvent.call();
        }
    });
    public SingleLiveEvent<Void> sendMessageEvent = new SingleLiveEvent<>();
    //点击发送按钮
    public BindingCommand<Void> sendMessage = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            sendMessageEvent.call();
        }
    });

    //点击底部指示器
    public SingleLiveEvent<Integer> GroupIndiClickEvent = new SingleLiveEvent<>();

    //点击表情
    public SingleLiveEvent<Emoji> FaceItemClickEvent = new SingleLiveEvent<>();

    //点击素材库表情
    public SingleLiveEvent<C2AssetEmoji> assetEmojiClickEvent = new SingleLiveEvent<>();

    //滑动到指定位置
    public SingleLiveEvent<Integer> scrollPos = new SingleLiveEvent<>();

    public FaceViewModel(Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        // Starts with no asset packs, so only the default and collected pages appear until
        // initData is called with real data.
        initData(null);
    }

    public void initData(List<C2AssetEmoticon> data) {
        emoticons.setValue(data);
    }

    /**
     * Uses postValue, so this may be called off the main thread; the observer receives the page
     * index to scroll to.
     */
    public void onPageSelected(int pos) {
        scrollPos.postValue(pos);
    }
}
