/*
 * Data-binding adapters that connect a ChatInputLayout to view-model commands and state. Listener
 * adapters route the layout's callbacks into BindingCommands: sent message content, menu clicks,
 * record status and volume, and input and enter state. Setter adapters push the quote, a mentioned
 * member, the edit-disable flag and the session setup into the layout. quoteInfo is two-way:
 * closing the quote fires the InverseBindingListener, and data binding then reads the current
 * quote back through getChatInputQuote.
 */
package c2.mobile.im.kit.binding.viewadapter.chatinputlayout;

import android.text.TextUtils;

import androidx.databinding.BindingAdapter;
import androidx.databinding.InverseBindingAdapter;
import androidx.databinding.InverseBindingListener;

import c2.mobile.im.core.Message;
import c2.mobile.im.core.model.message.C2QuoteContent;
import c2.mobile.im.core.model.session.emoji.C2AssetEmoticon;
import c2.mobile.im.core.model.user.C2Member;
import c2.mobile.im.core.model.user.C2RoleType;
import c2.mobile.im.kit.binding.command.BindingCommand;
import c2.mobile.im.kit.section.chat.message.view.input.ChatInputLayout;

import java.util.List;

public class ViewAdapter {

    /**
     * All six attributes are required, since requireAll defaults to true, so this adapter applies
     * only when a layout binds every one; the null checks still cover bindings whose value is
     * null.
     */
    @BindingAdapter(value = {"onEmoticonsEntryCommand", "onMsgContentCommand", "onMenuClickCommand", "onRecordStatusChangedCommand", "onRecordVolumeNumCommand", "onQuoteCloseClick"})
    public static void setChatInputListener(final ChatInputLayout inputLayout, final BindingCommand<List<String>> onEmoticonsEntryCommand, final BindingCommand<Message> onMsgContentCommand, final BindingCommand<Integer> onMenuClickCommand, final BindingCommand<Integer> onRecordStatusChangedCommand, final BindingCommand<Integer> onRecordVolumeNumCommand ,final InverseBindingListener onQuoteCloseClick) {
        inputLayout.setMessageSendListener(new ChatInputLayout.OnMessageSendListener() {
            @Override
            public void onIMMessageContent(Message message) {
                if (onMsgContentCommand != null) {
                    onMsgContentCommand.execute(message);
                }
            }

            @Override
            public void onMenuClick(int index) {
                if (onMenuClickCommand != null) {
                    onMenuClickCommand.execute(index);
                }
            }

            @Override
            public void onRecordStatusChanged(int status) {
                if (onRecordStatusChangedCommand != null) {
                    onRecordStatusChangedCommand.execute(status);
                }
            }

            @Override
            public void onRecordVolumeNum(int volumeNum) {
                if (onRecordVolumeNumCommand != null) {
                    onRecordVolumeNumCommand.execute(volumeNum);
                }
            }

            @Override
            public void onQuoteCloseClick() {
                // Tells data binding that quoteInfo changed, which makes it read the value back
                // through getChatInputQuote.
                onQuoteCloseClick.onChange();
            }
        });
    }

    @BindingAdapter(value = "onChatInputStateChange")
    public static void setChatInputStateListener(final ChatInputLayout inputLayout, final BindingCommand<Integer> onChatInputStateChange) {
        // The method reference captures the command object at this point, so a null command throws
        // here rather than when the callback fires.
        inputLayout.setChatInputStateListener(onChatInputStateChange::execute);
    }

    @BindingAdapter(value = "onChatEnterStateChange")
    public static void setChatEnterStateListener(final ChatInputLayout inputLayout, final BindingCommand<Integer> onChatEnterStateChange) {
        inputLayout.setEnterStateListener(onChatEnterStateChange::execute);
    }

    /**
     * The read side of the two-way quoteInfo binding, triggered by the onQuoteCloseClick event.
     */
    @InverseBindingAdapter(attribute = "quoteInfo", event = "onQuoteCloseClick")
    public static C2QuoteContent getChatInputQuote(ChatInputLayout inputLayout) {
        return  inputLayout.getQuoteContent();
    }


    @BindingAdapter(value = "quoteInfo")
    public static void setChatInputQuote(ChatInputLayout inputLayout, C2QuoteContent c2QuoteContent) {
        // A null quote is ignored, so binding null leaves any quote already set on the layout
        // unchanged.
        if (c2QuoteContent == null)
            return;
        inputLayout.setQuoteContent(c2QuoteContent);
    }

    @BindingAdapter(value = "atUser")
    public static void setAtUser(ChatInputLayout inputLayout, C2Member c2Member) {
        if (c2Member != null) {
            // Mentions the member by group name when that is non-empty, and otherwise by nickname,
            // passing the user id along with it.
            inputLayout.updateInputText(TextUtils.isEmpty(c2Member.getGroupName()) ? c2Member.getNickname() : c2Member.getGroupName(), c2Member.getUserId(), true);
        }
    }

    @BindingAdapter(value = "onEditDisable")
    public static void setSessionBanned(ChatInputLayout inputLayout, boolean ban) {
           inputLayout.setEditDisable(ban);

    }

    /**
     * All four attributes are required. Each value is applied only when it is non-empty or
     * non-null, so a partly loaded state keeps the earlier values and later rebinds fill in the
     * rest.
     */
    @BindingAdapter(value = {"setSessionID", "setMemberList", "setRole", "setEmoticons"})
    public static void chatInputInit(ChatInputLayout inputLayout, String sessionID, List<C2Member> memberList, C2RoleType role, List<C2AssetEmoticon> emoticons) {
        if (!TextUtils.isEmpty(sessionID))
            inputLayout.setSessionId(sessionID);
        if (memberList != null)
            inputLayout.setMemberList(memberList);
        if (role != null)
            inputLayout.setRole(role);
        if (emoticons != null)
            inputLayout.setEmoticons(emoticons);
    }

    /**
     * Accepts the attribute but ignores the command, so the end of the animation is never
     * forwarded.
     */
    @BindingAdapter(value = "onChatInputAnimationEnd")
    public static void setChatInputAnimationEnd(ChatInputLayout inputLayout,final BindingCommand onAnimationEnd) {
    }

}
