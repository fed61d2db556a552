package c2.mobile.im.kit.entity.emoji;

import c2.mobile.im.kit.section.chat.message.view.emoji.DefaultEmojiconDatas;

/**
 * The built-in emoji as EaseEmojicon entries, from the same table as the emoji panel.
 */
public class EaseDefaultEmojiconDatas {

    public static EaseEmojicon[] getData() {
        String[] emojis = DefaultEmojiconDatas.getEmojis();
        int[] icons = DefaultEmojiconDatas.getIcons();
        EaseEmojicon[] data = new EaseEmojicon[Math.min(emojis.length, icons.length)];
        for (int i = 0; i < data.length; i++) {
            data[i] = new EaseEmojicon(icons[i], emojis[i]);
        }
        return data;
    }
}
