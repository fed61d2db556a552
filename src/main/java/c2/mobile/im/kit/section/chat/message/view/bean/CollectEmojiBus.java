package c2.mobile.im.kit.section.chat.message.view.bean;

import c2.mobile.im.core.model.session.emoji.C2AssetEmoji;

/**
 * RxBus event: an emoji was added to the collection.
 */
public class CollectEmojiBus {
    public final C2AssetEmoji data;

    public CollectEmojiBus(C2AssetEmoji data) {
        this.data = data;
    }
}
