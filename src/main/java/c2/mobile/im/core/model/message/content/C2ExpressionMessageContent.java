/*
 * Message content adding two strings, n and eid, to the C2MessageContent base. Each parcel round
 * trip writes the base fields, then n, then eid, and reads them back in that order.
 */
package c2.mobile.im.core.model.message.content;

import android.os.Parcel;
import android.os.Parcelable;

public class C2ExpressionMessageContent extends C2MessageContent {

    private String n;
    private String eid;

    public String getN() {
        return n;
    }

    public void setN(String n) {
        this.n = n;
    }

    public String getEid() {
        return eid;
    }

    public void setEid(String eid) {
        this.eid = eid;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Calling super first keeps the base fields at the front of the parcel, where both read
        // paths expect them.
        super.writeToParcel(dest, flags);
        dest.writeString(this.n);
        dest.writeString(this.eid);
    }

    @Override
    public void readFromParcel(Parcel source) {
        super.readFromParcel(source);
        this.n = source.readString();
        this.eid = source.readString();
    }

    public C2ExpressionMessageContent() {
    }

    /**
     * The string goes to the base constructor; n and eid remain null.
     */
    public C2ExpressionMessageContent(String content) {
        super(content);
    }

    /**
     * Called by CREATOR to build a new instance from the same sequence that readFromParcel
     * consumes.
     */
    protected C2ExpressionMessageContent(Parcel in) {
        super(in);
        this.n = in.readString();
        this.eid = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<C2ExpressionMessageContent> CREATOR = new Parcelable.Creator<C2ExpressionMessageContent>() {
        @Override
        public C2ExpressionMessageContent createFromParcel(Parcel source) {
            return new C2ExpressionMessageContent(source);
        }

        @Override
        public C2ExpressionMessageContent[] newArray(int size) {
            return new C2ExpressionMessageContent[size];
        }
    };
}
