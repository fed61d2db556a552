/*
 * Renders file messages. A tap opens the file preview route with the file id, name, formatted size
 * and session id. The long-press menu offers forward, recall within two minutes of sending for
 * NORMAL messages when isRecall is true, multi-select, and "use" in the NORMAL state. Merged
 * forwards use a dedicated file layout and view model, and quotes use the file quote renderer.
 */
package c2.mobile.im.kit.template.message;

import android.os.Bundle;

import c2.mobile.im.core.model.message.C2Message;
import c2.mobile.im.core.model.message.C2MessageState;
import c2.mobile.im.core.model.message.content.C2FileMessageContent;
import c2.mobile.im.kit.R;
import c2.mobile.im.kit.base.BaseViewModel;
import c2.mobile.im.kit.section.chat.forward.MergePreviewViewModel;
import c2.mobile.im.kit.section.chat.forward.view.TextContentViewEntity;
import c2.mobile.im.kit.section.chat.forward.viewmodel.MergeBaseItemViewModel;
import c2.mobile.im.kit.section.chat.forward.viewmodel.MergeFileItemViewModel;
import c2.mobile.im.kit.section.chat.message.ChatViewModel;
import c2.mobile.im.kit.section.chat.message.viewmodel.ChatItemFileViewModel;
import c2.mobile.im.kit.template.C2MessageUICustomization;
import c2.mobile.im.kit.template.quote.C2FileQuoteUICustomizationImpl;
import c2.mobile.im.kit.ui.custom.MESSAGE_OPERATE;

import com.alibaba.android.arouter.launcher.ARouter;
import com.c2.mobile.core.util.FileUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件消息UI实现
 *
 */
public class C2FileMessageUICustomizationImpl implements C2MessageUICustomization<C2FileMessageContent> {

    @Override
    public int getContentLayoutRes(C2FileMessageContent v) {
        return R.layout.chat_item_file_layout;
    }

    @Override
    public ChatItemFileViewModel getContentViewModel(ChatViewModel viewModel, C2Message v) {
        return new ChatItemFileViewModel(viewModel, v);
    }

    @Override
    public void messageOnClick(BaseViewModel viewModel, String sessionId, String messageId, C2FileMessageContent c2MessageContent) {
        Bundle extras = new Bundle();
        extras.putString("fileId", c2MessageContent.getFid());
        extras.putString("fileName", c2MessageContent.getN());
        // The size arrives as a string; Long.parseLong throws on null or non-numeric text, which
        // stops the tap before navigation.
        extras.putString("fileSize", FileUtils.formatFileSize(Long.parseLong(c2MessageContent.getS())));
        extras.putString("sessionId", sessionId);
        // The preview route reads these four bundle keys, so their names must stay as they are.
        ARouter.getInstance().build("/im_preview/im_file")
                .with(extras)
                .navigation();
    }

    @Override
    public List<MESSAGE_OPERATE> getMessageRightClickMenu(boolean isRecall, long sendTime, C2MessageState state, C2FileMessageContent v) {
        // Unlike stickers, there is no collect entry, and forward is always first.
        List<MESSAGE_OPERATE> menu = new ArrayList<>();
        // 转发
        menu.add(MESSAGE_OPERATE.OPERATE_TO_OTHER);
        //撤回,时间2分钟内
        boolean canRecallTime = MESSAGE_RECALL_TIME + sendTime >= System.currentTimeMillis();
        // MESSAGE_RECALL_TIME (120000) is promoted to long when added to sendTime. The recall
        // entry appears only while the sum is at least the current time, isRecall is true and the
        // state is NORMAL.
        if (canRecallTime && isRecall && state == C2MessageState.NORMAL) {
            menu.add(MESSAGE_OPERATE.OPERATE_FALL_BACK);
        }
        //多选
        menu.add(MESSAGE_OPERATE.OPERATE_MULTI_SELECT);
        // "Use" is offered only for messages in the NORMAL state.
        if (state == C2MessageState.NORMAL){
            menu.add(MESSAGE_OPERATE.OPERATE_USE);
        }
        return menu;
    }

    @Override
    public C2FileQuoteUICustomizationImpl getQuoteMessageUI(){
        // A new quote renderer is created on every call.
        return new C2FileQuoteUICustomizationImpl();
    }

    @Override
    public int getMergeLayoutRes(C2FileMessageContent c2MessageContent) {
        // Files get their own merged-forward layout instead of the default item.
        return R.layout.item_merge_file_layout;
    }

    @Override
    public MergeBaseItemViewModel<C2FileMessageContent> getMergeViewModel(MergePreviewViewModel viewModel, String sessionId, String userId, long createTime, C2FileMessageContent c2MessageContent) {
        // The file merge view model receives the same arguments that the default item would.
        return new MergeFileItemViewModel(viewModel, sessionId, userId, createTime, c2MessageContent);
    }

    @Override
    public TextContentViewEntity getMergeDialogView(C2FileMessageContent content) {
        // The text and file name are joined with no separator between them.
        return new TextContentViewEntity(content.getC() + content.getN());
    }

}
