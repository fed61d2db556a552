/*
 * Turns a system message into display text through C2MsgContentHandleUtil.getSystemInformation and
 * derives from that text whether the item is shown at all.
 */
package c2.mobile.im.kit.section.chat.message.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import c2.mobile.im.core.model.message.C2Message;
import c2.mobile.im.core.model.message.content.C2SystemMessageContent;
import c2.mobile.im.kit.section.chat.message.ChatViewModel;
import c2.mobile.im.kit.utils.C2MsgContentHandleUtil;

public class ChatItemSysInfoViewModel extends ChatBaseItemViewModel<C2SystemMessageContent> {

    private MutableLiveData<C2SystemMessageContent> msgContent;

    public LiveData<String> SystemMsg;

    public LiveData<Boolean> sysInfoVisible;

    public ChatItemSysInfoViewModel(ChatViewModel viewModel, C2Message message) {
        super(viewModel, message);
    }

    @Override
    protected void initObservable() {
        msgContent = new MutableLiveData<>();
        // Each new content value re-runs the system text lookup against the chat's current
        // sessionId.
        SystemMsg = Transformations.switchMap(msgContent, input -> C2MsgContentHandleUtil.getSystemInformation(viewModel.sessionId.get(), input));
        // The item is visible only when the lookup produced non-empty text, so a null or empty
        // result hides it.
        sysInfoVisible = Transformations.map(SystemMsg, input -> !TextUtils.isEmpty(input));
    }

    @Override
    protected void customData(C2SystemMessageContent content) {
        // Each call emits a new content value, which makes SystemMsg start a fresh lookup. Setting
        // equal content again still triggers one, because MutableLiveData does not compare values.
        msgContent.setValue(content);
    }
}
