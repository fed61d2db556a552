package c2.mobile.im.core.model.message.content;

/**
 * 文本消息
 */

public class C2TextMessageContent extends C2MessageContent {

    /**
     * Adds no fields, so the base text is its whole content and parcel layout.
     */
    public C2TextMessageContent(String text) {
        super(text);
    }
}
