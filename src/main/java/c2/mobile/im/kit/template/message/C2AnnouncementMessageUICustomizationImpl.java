/*
 * Renders group announcement messages. The chat list uses the announcement layout and view model,
 * while the merged-forward screen uses the default item layout and view model with the content's
 * text as its preview. A tap opens the notice page through ARouter, passing the session id and the
 * announcement id. Both the long-press menu method and the quote method return null.
 */
package c2.mobile.im.kit.template.message;

import android.os.Bundle;

import c2.mobile.im.core.model.message.C2Message;
import c2.mobile.im.core.model.message.C2MessageState;
import c2.mobile.im.core.model.message.content.C2AnnouncementMessageContent;
import c2.mobile.im.kit.R;
import c2.mobile.im.kit.base.BaseViewModel;
import c2.mobile.im.kit.section.chat.forward.MergePreviewViewModel;
import c2.mobile.im.kit.section.chat.forward.view.CustomConfirmDialog;
import c2.mobile.im.kit.section.chat.forward.view.TextContentViewEntity;
import c2.mobile.im.kit.section.chat.forward.viewmodel.MergeBaseItemViewModel;
import c2.mobile.im.kit.section.chat.forward.viewmodel.MergeDefaultItemViewModel;
import c2.mobile.im.kit.section.chat.message.ChatViewModel;
import c2.mobile.im.kit.section.chat.message.viewmodel.ChatItemAnnouncementViewModel;
import c2.mobile.im.kit.template.C2MessageUICustomization;
import c2.mobile.im.kit.template.C2QuoteMessageUICustomization;
import c2.mobile.im.kit.ui.custom.MESSAGE_OPERATE;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

/**
 * 公告消息UI实现
 *
 */
public class C2AnnouncementMessageUICustomizationImpl implements C2MessageUICustomization<C2AnnouncementMessageContent> {

    @Override
    public int getContentLayoutRes(C2AnnouncementMessageContent c2MessageContent) {
        return R.layout.chat_item_announcement_layout;
    }

    @Override
    public ChatItemAnnouncementViewModel getContentViewModel(ChatViewModel viewModel, C2Message v) {
        return new ChatItemAnnouncementViewModel(viewModel, v);
    }

    @Override
    public void messageOnClick(BaseViewModel viewModel, String sessionId, String messageId, C2AnnouncementMessageContent content) {
        // The route receives these values under the keys sessionId and noticeId, so renaming a key
        // changes what the target page is given.
        Bundle bundle = new Bundle();
        bundle.putString("sessionId", sessionId);
        // The notice id is the announcement id taken from the content, not the message id passed
        // in.
        bundle.putString("noticeId", content.getAncId());
        ARouter.getInstance().build("/group/NoticeInfo").with(bundle).navigation();
    }

    @Override
    public int getMergeLayoutRes(C2AnnouncementMessageContent c2MessageContent) {
        return R.layout.item_merge_default_layout;
    }

    @Override
    public MergeBaseItemViewModel<C2AnnouncementMessageContent> getMergeViewModel(MergePreviewViewModel viewModel, String sessionId, String userId, long createTime, C2AnnouncementMessageContent c2MessageContent) {
        return new MergeDefaultItemViewModel(viewModel, sessionId, userId, createTime, c2MessageContent);
    }

    @Override
    public CustomConfirmDialog.ContentViewEntity getMergeDialogView(C2AnnouncementMessageContent content) {
        // The merged-forward preview shows only the content's text field.
        return new TextContentViewEntity(content.getC());
    }

    @Override
    public List<MESSAGE_OPERATE> getMessageRightClickMenu(boolean isGroup, long createTime, C2MessageState state, C2AnnouncementMessageContent c2AnnouncementMessageContent) {
        // This returns null rather than an empty list, so this type has no long-press menu and the
        // caller must cope with null.
        return null;
    }

    @Override
    public C2QuoteMessageUICustomization getQuoteMessageUI() {
        // Announcements cannot be shown as a quote.
        return null;
    }

}
