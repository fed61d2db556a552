/*
 * Shows an expression message: customData puts the content's getEid value into emojiId, and each
 * new id swaps emojiPath to a new C2AssetEmojiLiveData for that id.
 */
package c2.mobile.im.kit.section.chat.message.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import c2.mobile.im.core.model.message.C2Message;
import c2.mobile.im.core.model.message.content.C2ExpressionMessageContent;
import c2.mobile.im.kit.section.chat.livedata.C2AssetEmojiLiveData;
import c2.mobile.im.kit.section.chat.message.ChatViewModel;

/**
 * 小表情消息
 *
 */
public class ChatItemEmojiViewModel extends ChatBaseItemViewModel<C2ExpressionMessageContent> {

    private MutableLiveData<String> emojiId;
    public LiveData<String> emojiPath;

    public ChatItemEmojiViewModel(ChatViewModel parentViewModel, C2Message item) {
        super(parentViewModel, item);
    }

    @Override
    protected void initObservable() {
        emojiId = new MutableLiveData<>();
        // switchMap builds the asset live data only while emojiPath is observed, and drops the
        // previous one when the id changes.
        emojiPath = Transformations.switchMap(emojiId, C2AssetEmojiLiveData::new);
    }

    @Override
    protected void customData(C2ExpressionMessageContent c2Message) {
        emojiId.setValue(c2Message.getEid());
    }
}
