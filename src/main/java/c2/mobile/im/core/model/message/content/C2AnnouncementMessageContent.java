/*
 * Message content with two string fields, ancId and d, on top of the C2MessageContent base.
 * Parcelling writes the base fields first and then these two, and both read paths consume them in
 * that same order.
 */
package c2.mobile.im.core.model.message.content;

import android.os.Parcel;
import android.os.Parcelable;

public class C2AnnouncementMessageContent extends C2MessageContent {

    private String ancId;
    private String d;

    public String getAncId() {
        return ancId;
    }

    public void setAncId(String ancId) {
        this.ancId = ancId;
    }

    public String getD() {
        return d;
    }

    public void setD(String d) {
        this.d = d;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass must write first because readFromParcel and the Parcel constructor call
        // super before reading ancId and d; swapping them would hand base data to these fields.
        super.writeToParcel(dest, flags);
        dest.writeString(this.ancId);
        dest.writeString(this.d);
    }

    @Override
    public void readFromParcel(Parcel source) {
        super.readFromParcel(source);
        this.ancId = source.readString();
        this.d = source.readString();
    }

    public C2AnnouncementMessageContent() {
    }

    /**
     * Passes the string to the C2MessageContent constructor; ancId and d stay null.
     */
    public C2AnnouncementMessageContent(String content) {
        super(content);
    }

    protected C2AnnouncementMessageContent(Parcel in) {
        super(in);
        this.ancId = in.readString();
        this.d = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<C2AnnouncementMessageContent> CREATOR = new Parcelable.Creator<C2AnnouncementMessageContent>() {
        @Override
        public C2AnnouncementMessageContent createFromParcel(Parcel source) {
            return new C2AnnouncementMessageContent(source);
        }

        @Override
        public C2AnnouncementMessageContent[] newArray(int size) {
            return new C2AnnouncementMessageContent[size];
        }
    };
}
