/*
 * Plain-text message content that adds no fields, so it parcels only the inherited c through the
 * base class.
 */
package c2.mobile.im.core.model.message.content;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 文本消息
 */

public class C2TextMessageContent extends C2MessageContent {

    public C2TextMessageContent(String text) {
        super(text);
    }

    protected C2TextMessageContent(Parcel in) {
        super(in);
    }

    /**
     * Unparcels as this subtype instead of the base class, so the text type is not lost in
     * transit.
     */
    public static final Parcelable.Creator<C2TextMessageContent> CREATOR = new Parcelable.Creator<C2TextMessageContent>() {
        @Override
        public C2TextMessageContent createFromParcel(Parcel source) {
            return new C2TextMessageContent(source);
        }

        @Override
        public C2TextMessageContent[] newArray(int size) {
            return new C2TextMessageContent[size];
        }
    };
}
