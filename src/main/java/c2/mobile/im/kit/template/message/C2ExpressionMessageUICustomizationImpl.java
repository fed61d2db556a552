/*
 * Renders sticker messages and builds their long-press menu in a fixed order. Collect appears only
 * when the sticker's id is not among the stored collected emoji. Forward always appears, followed
 * by recall under its conditions. Multi-select always follows, and "use" appears only in the
 * NORMAL state. Quotes of stickers use the expression quote renderer, and merged forwards use the
 * default item.
 */
package c2.mobile.im.kit.template.message;

import android.text.TextUtils;

import c2.mobile.im.core.model.message.C2Message;
import c2.mobile.im.core.model.message.C2MessageState;
import c2.mobile.im.core.model.message.content.C2ExpressionMessageContent;
import c2.mobile.im.core.model.session.emoji.C2AssetEmoji;
import c2.mobile.im.core.persistence.PersistentCenter;
import c2.mobile.im.kit.R;
import c2.mobile.im.kit.base.BaseViewModel;
import c2.mobile.im.kit.section.chat.forward.MergePreviewViewModel;
import c2.mobile.im.kit.section.chat.forward.view.TextContentViewEntity;
import c2.mobile.im.kit.section.chat.forward.viewmodel.MergeBaseItemViewModel;
import c2.mobile.im.kit.section.chat.forward.viewmodel.MergeDefaultItemViewModel;
import c2.mobile.im.kit.section.chat.message.ChatViewModel;
import c2.mobile.im.kit.section.chat.message.viewmodel.ChatItemEmojiViewModel;
import c2.mobile.im.kit.template.C2MessageUICustomization;
import c2.mobile.im.kit.template.quote.C2ExpressionQuoteUICustomizationImpl;
import c2.mobile.im.kit.ui.custom.MESSAGE_OPERATE;

import java.util.ArrayList;
import java.util.List;

/**
 * 表情消息UI实现
 *
 */
public class C2ExpressionMessageUICustomizationImpl implements C2MessageUICustomization<C2ExpressionMessageContent> {

    @Override
    public int getContentLayoutRes(C2ExpressionMessageContent v) {
        return R.layout.chat_item_emoji_layout;
    }

    @Override
    public ChatItemEmojiViewModel getContentViewModel(ChatViewModel viewModel, C2Message v) {
        return new ChatItemEmojiViewModel(viewModel, v);
    }

    @Override
    public void messageOnClick(BaseViewModel viewModel, String sessionId, String messageId, C2ExpressionMessageContent c2MessageContent) {

    }

    @Override
    public int getMergeLayoutRes(C2ExpressionMessageContent v) {
        return R.layout.item_merge_default_layout;
    }

    @Override
    public MergeBaseItemViewModel<C2ExpressionMessageContent> getMergeViewModel(MergePreviewViewModel viewModel, String sessionId, String userId, long createTime, C2ExpressionMessageContent v) {
        return new MergeDefaultItemViewModel(viewModel, sessionId, userId, createTime, v);
    }

    @Override
    public TextContentViewEntity getMergeDialogView(C2ExpressionMessageContent content) {
        return new TextContentViewEntity(content.getC());
    }

    @Override
    public List<MESSAGE_OPERATE> getMessageRightClickMenu(boolean isRecall, long sendTime, C2MessageState state, C2ExpressionMessageContent v) {
        // The entries are appended in display order, so moving an add call reorders the menu.
        List<MESSAGE_OPERATE> menu = new ArrayList<>();
        //是否是收藏，收藏没收藏按钮
        boolean isCollect = false;
        // blockingGet waits on the calling thread until the storage query finishes; a null or
        // empty result counts as not collected.
        List<C2AssetEmoji> collect = PersistentCenter.getInstance().getStorageDao().getCollectionEmoji().blockingGet();
        if(collect != null && !collect.isEmpty()){
            for (C2AssetEmoji emoji : collect){
                // TextUtils.equals treats two nulls as equal, so a stored emoji with a null id
                // matches a sticker whose eid is null.
                if(TextUtils.equals(emoji.getId(), v.getEid())){
                    isCollect = true;
                    break;
                }
            }
        }
        if(!isCollect){
            menu.add(MESSAGE_OPERATE.OPERATE_COLLECT);
        }
        // 转发
        menu.add(MESSAGE_OPERATE.OPERATE_TO_OTHER);
        //撤回,时间2分钟内
        boolean canRecallTime = (2 * 60 * 1000L) + sendTime >= System.currentTimeMillis();
        // Recall needs all three conditions. With sendTime 1000000 and now 1120000, 120000 +
        // 1000000 = 1120000 >= 1120000 holds; one millisecond later it fails. The window is
        // written inline with the same value as MESSAGE_RECALL_TIME.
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
    public C2ExpressionQuoteUICustomizationImpl getQuoteMessageUI() {
        // A new renderer instance is created on every call.
        return new C2ExpressionQuoteUICustomizationImpl();
    }
}
