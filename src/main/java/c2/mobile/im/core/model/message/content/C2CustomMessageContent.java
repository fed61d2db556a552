/*
 * Message content with one extra string, d, appended after the C2MessageContent base fields when
 * parcelled and read back after them in the same order.
 */
package c2.mobile.im.core.model.message.content;

import android.os.Parcel;
import android.os.Parcelable;

public class C2CustomMessageContent extends C2MessageContent {

    private String d;

    public String getD() {
        return d;
    }

    public void setD(String d) {
        this.d = d;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.d);
    }

    /**
     * Overwrites this instance's fields from the current parcel position; the base fields are
     * consumed first, then d.
     */
    @Override
    public void readFromParcel(Parcel source) {
        super.readFromParcel(source);
        this.d = source.readString();
    }

    public C2CustomMessageContent() {
    }

    /**
     * Only the base class receives the string; d is left null until set.
     */
    public C2CustomMessageContent(String content) {
        super(content);
    }

    protected C2CustomMessageContent(Parcel in) {
        super(in);
        this.d = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<C2CustomMessageContent> CREATOR = new Parcelable.Creator<C2CustomMessageContent>() {
        @Override
        public C2CustomMessageContent createFromParcel(Parcel source) {
            return new C2CustomMessageContent(source);
        }

        @Override
        public C2CustomMessageContent[] newArray(int size) {
            return new C2CustomMessageContent[size];
        }
    };
}
