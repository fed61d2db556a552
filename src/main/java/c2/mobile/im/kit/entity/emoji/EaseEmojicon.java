package c2.mobile.im.kit.entity.emoji;

/**
 * One built-in emoji: its text code and its icon resource.
 */
public class EaseEmojicon {
    private final String emojiText;
    private final int icon;

    public EaseEmojicon(int icon, String emojiText) {
        this.icon = icon;
        this.emojiText = emojiText;
    }

    public String getEmojiText() {
        return emojiText;
    }

    public int getIcon() {
        return icon;
    }
}
