/*
 * Holds the content that C2QuoteContent builds for SERVICENO messages: a name, a list of
 * C2ServiceMessage entries, two more single C2ServiceMessage values and one C2ServiceAppLink.
 * writeToParcel appends these after the fields written by C2MessageContent. The Parcel constructor
 * and readFromParcel each let the superclass read its part first, then read these in the same
 * order.
 */
package c2.mobile.im.core.model.message.content;

import android.os.Parcel;
import android.os.Parcelable;

import c2.mobile.im.core.model.message.content.part.C2ServiceAppLink;
import c2.mobile.im.core.model.message.content.part.C2ServiceMessage;

import java.util.List;

public class C2AccountMessageContent extends C2MessageContent {

    private String name;
    private List<C2ServiceMessage> data;
    private C2ServiceMessage remark;
    private C2ServiceMessage first;
    private C2ServiceAppLink appLinkUrls;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<C2ServiceMessage> getData() {
        return data;
    }

    public void setData(List<C2ServiceMessage> data) {
        this.data = data;
    }

    public C2ServiceMessage getRemark() {
        return remark;
    }

    public void setRemark(C2ServiceMessage remark) {
        this.remark = remark;
    }

    public C2ServiceMessage getFirst() {
        return first;
    }

    public void setFirst(C2ServiceMessage first) {
        this.first = first;
    }

    public C2ServiceAppLink getAppLinkUrls() {
        return appLinkUrls;
    }

    public void setAppLinkUrls(C2ServiceAppLink appLinkUrls) {
        this.appLinkUrls = appLinkUrls;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.name);
        // writeTypedList accepts a null list and marks it, so a null data list comes back as null
        // from createTypedArrayList rather than as an empty list.
        dest.writeTypedList(this.data);
        // writeParcelable records each object's class name before its fields, so the three nested
        // values may be null; the reader passes a class loader to resolve that name.
        dest.writeParcelable(this.remark, flags);
        dest.writeParcelable(this.first, flags);
        dest.writeParcelable(this.appLinkUrls, flags);
    }

    /**
     * Reads into this existing instance instead of creating one; the order must match
     * writeToParcel and the Parcel constructor exactly, or every later field is read from the
     * wrong position.
     */
    @Override
    public void readFromParcel(Parcel source) {
        super.readFromParcel(source);
        this.name = source.readString();
        this.data = source.createTypedArrayList(C2ServiceMessage.CREATOR);
        this.remark = source.readParcelable(C2ServiceMessage.class.getClassLoader());
        this.first = source.readParcelable(C2ServiceMessage.class.getClassLoader());
        this.appLinkUrls = source.readParcelable(C2ServiceAppLink.class.getClassLoader());
    }

    public C2AccountMessageContent() {
    }

    public C2AccountMessageContent(String content) {
        super(content);
    }

    protected C2AccountMessageContent(Parcel in) {
        super(in);
        this.name = in.readString();
        this.data = in.createTypedArrayList(C2ServiceMessage.CREATOR);
        this.remark = in.readParcelable(C2ServiceMessage.class.getClassLoader());
        this.first = in.readParcelable(C2ServiceMessage.class.getClassLoader());
        this.appLinkUrls = in.readParcelable(C2ServiceAppLink.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<C2AccountMessageContent> CREATOR = new Parcelable.Creator<C2AccountMessageContent>() {
        @Override
        public C2AccountMessageContent createFromParcel(Parcel source) {
            return new C2AccountMessageContent(source);
        }

        @Override
        public C2AccountMessageContent[] newArray(int size) {
            return new C2AccountMessageContent[size];
        }
    };
}
