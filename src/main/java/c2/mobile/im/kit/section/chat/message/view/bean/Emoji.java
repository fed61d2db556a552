package c2.mobile.im.kit.section.chat.message.view.bean;

/**
 * A built-in emoji of the emoji panel: the text code put into the message and its icon.
 */
public class Emoji {
    private final String emojiText;
    private final int icon;

    public Emoji(String emojiText, int icon) {
        this.emojiText = emojiText;
        this.icon = icon;
    }

    public String getEmojiText() {
        return emojiText;
    }

    public int getIcon() {
        return icon;
    }
}
