/*
 * Renders voice messages and plays them when tapped. A tap asks the message manager for the audio
 * file using the session and the content's file id. The listener shows loading on progress and
 * dismisses it on success or error. On success it starts playback only when the tapping view model
 * is a ChatViewModel. Merged forwards use the default item with the content's text as preview, and
 * there is no menu or quote view.
 */
package c2.mobile.im.kit.template.message;

import c2.mobile.im.core.C2IMClient;
import c2.mobile.im.core.interfaces.OnFileDownloadListener;
import c2.mobile.im.core.model.message.C2Message;
import c2.mobile.im.core.model.message.C2MessageState;
import c2.mobile.im.core.model.message.content.C2AudioMessageContent;
import c2.mobile.im.kit.R;
import c2.mobile.im.kit.base.BaseViewModel;
import c2.mobile.im.kit.section.chat.forward.MergePreviewViewModel;
import c2.mobile.im.kit.section.chat.forward.view.TextContentViewEntity;
import c2.mobile.im.kit.section.chat.forward.viewmodel.MergeBaseItemViewModel;
import c2.mobile.im.kit.section.chat.forward.viewmodel.MergeDefaultItemViewModel;
import c2.mobile.im.kit.section.chat.message.ChatViewModel;
import c2.mobile.im.kit.section.chat.message.viewmodel.ChatBaseItemViewModel;
import c2.mobile.im.kit.section.chat.message.viewmodel.ChatItemAudioViewModel;
import c2.mobile.im.kit.template.C2MessageUICustomization;
import c2.mobile.im.kit.template.C2QuoteMessageUICustomization;
import c2.mobile.im.kit.ui.custom.MESSAGE_OPERATE;

import java.util.List;

/**
 * 语音消息UI实现
 *
 */
public class C2AudioMessageUICustomizationImpl implements C2MessageUICustomization<C2AudioMessageContent> {

    @Override
    public int getContentLayoutRes(C2AudioMessageContent c2MessageContent) {
        return R.layout.chat_item_voice_layout;
    }

    @Override
    public ChatBaseItemViewModel<C2AudioMessageContent> getContentViewModel(ChatViewModel viewModel, C2Message v) {
        return new ChatItemAudioViewModel(viewModel, v);
    }

    @Override
    public void messageOnClick(BaseViewModel viewModel, String sessionId, String messageId, C2AudioMessageContent content) {
        // The result arrives through callbacks, so this method returns before the file is
        // available.
        C2IMClient.getInstance().getMessageManager().getMessageFileUrl(sessionId, content.getFid(), new OnFileDownloadListener() {
            @Override
            public void onProgress(long complete, long total, long lastTime) {
                // showLoading is called on every progress report, not just once.
                viewModel.showLoading();
            }

            @Override
            public void onSuccess(String localPath) {
                // Loading is dismissed before the type check, so it also clears when nothing is
                // played.
                viewModel.dismissLoading();
                // From any other view model, such as the merge preview, success only dismisses
                // loading and nothing plays.
                if (viewModel instanceof ChatViewModel) {
                    ((ChatViewModel) viewModel).startVoice(messageId, localPath);
                }
            }

            @Override
            public void onError(String errorId, String message) {
                // Failures surface as a toast that shows the error message text.
                viewModel.dismissLoading();
                viewModel.showToast(message);
            }
        });
    }

    @Override
    public int getMergeLayoutRes(C2AudioMessageContent c2MessageContent) {
        return R.layout.item_merge_default_layout;
    }

    @Override
    public MergeBaseItemViewModel<C2AudioMessageContent> getMergeViewModel(MergePreviewViewModel viewModel, String sessionId, String userId, long createTime, C2AudioMessageContent c2MessageContent) {
        return new MergeDefaultItemViewModel(viewModel, sessionId, userId, createTime, c2MessageContent);
    }

    @Override
    public TextContentViewEntity getMergeDialogView(C2AudioMessageContent content) {
        // The preview uses the content's text field, not the audio itself.
        return new TextContentViewEntity(content.getC());
    }


    @Override
    public List<MESSAGE_OPERATE> getMessageRightClickMenu(boolean isGroup, long createTime, C2MessageState state, C2AudioMessageContent c2AudioMessageContent) {
        // Returns null, so voice messages get no long-press menu.
        return null;
    }

    @Override
    public C2QuoteMessageUICustomization getQuoteMessageUI() {
        return null;
    }
}
