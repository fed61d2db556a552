/*
 * Shows a text message and, when the message cites another one, the quoted item. updateDate reads
 * the cite to set hasQuote, isVideo, showPic and quoteEntity, and quoteOnClick passes the stored
 * quote back to ChatViewModel.
 */
package c2.mobile.im.kit.section.chat.message.viewmodel;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import c2.mobile.im.core.model.message.C2Message;
import c2.mobile.im.core.model.message.C2MessageType;
import c2.mobile.im.core.model.message.C2QuoteContent;
import c2.mobile.im.core.model.message.content.C2TextMessageContent;
import c2.mobile.im.kit.binding.command.BindingAction;
import c2.mobile.im.kit.binding.command.BindingCommand;
import c2.mobile.im.kit.section.chat.message.ChatViewModel;

import java.util.Arrays;
import java.util.List;

public class ChatItemTextViewModel extends ChatBaseItemViewModel<C2TextMessageContent> {

    /**
     * These are the cited message types whose quote preview shows a picture, and showPic is true
     * only for these four.
     */
    private static final List<C2MessageType> hasimage = Arrays.asList(C2MessageType.IMAGE, C2MessageType.VIDEO, C2MessageType.LOCATION, C2MessageType.FILE);

    public ObservableField<String> content;

    public ObservableBoolean hasQuote;

    public ObservableBoolean isVideo;

    public ObservableBoolean showPic;

    public ObservableField<C2QuoteContent> quoteEntity;

    /**
     * quoteEntity holds the last quoted message set, or null if none was ever set.
     */
    public BindingCommand quoteOnClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            viewModel.quoteMessageOnClick(quoteEntity.get());
        }
    });


    public ChatItemTextViewModel(ChatViewModel viewModel, C2Message message) {
        super(viewModel, message);

    }

    @Override
    protected void initObservable() {
        content = new ObservableField<>();
        quoteEntity = new ObservableField<>();
        isVideo = new ObservableBoolean();
        showPic = new ObservableBoolean();
        hasQuote = new ObservableBoolean();
    }

    @Override
    public void updateDate(C2Message message) {
        super.updateDate(message);
        try {
            hasQuote.set(message.getCite() != null);
            // isVideo, showPic and quoteEntity are written only inside this branch, so with no
            // cite they keep whatever an earlier message left in them.
            if (hasQuote.get()) {
                isVideo.set(C2MessageType.VIDEO == message.getCite().getType());
                showPic.set(hasimage.contains(message.getCite().getType()));
                quoteEntity.set(message.getCite());
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            hasQuote.set(false);
        }
    }

    @Override
    protected void customData(C2TextMessageContent content) {
        // this. is needed because the parameter shadows the field of the same name.
        this.content.set(content.getC());
    }


}
