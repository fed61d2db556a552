/*
 * Message content with four string fields, n, p, i and d, added to the C2MessageContent base;
 * C2QuoteContent builds it from JSON for LINK messages. Each field is written and read as a string
 * in the order n, p, i, d, after the base fields, so a null field survives the parcel as null.
 */
package c2.mobile.im.core.model.message.content;

import android.os.Parcel;
import android.os.Parcelable;

public class C2LinkMessageContent extends C2MessageContent {

    private String n;
    private String p;
    private String i;
    private String d;

    public String getN() {
        return n;
    }

    public void setN(String n) {
        this.n = n;
    }

    public String getP() {
        return p;
    }

    public void setP(String p) {
        this.p = p;
    }

    public String getI() {
        return i;
    }

    public void setI(String i) {
        this.i = i;
    }

    public String getD() {
        return d;
    }

    public void setD(String d) {
        this.d = d;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class writes first; the Parcel constructor and readFromParcel both call super
        // before reading n, so this order cannot change on one side only.
        super.writeToParcel(dest, flags);
        dest.writeString(this.n);
        dest.writeString(this.p);
        dest.writeString(this.i);
        dest.writeString(this.d);
    }

    @Override
    public void readFromParcel(Parcel source) {
        super.readFromParcel(source);
        this.n = source.readString();
        this.p = source.readString();
        this.i = source.readString();
        this.d = source.readString();
    }

    public C2LinkMessageContent() {
    }

    /**
     * Only the base class uses the string; the four fields here stay null.
     */
    public C2LinkMessageContent(String content) {
        super(content);
    }

    protected C2LinkMessageContent(Parcel in) {
        super(in);
        this.n = in.readString();
        this.p = in.readString();
        this.i = in.readString();
        this.d = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<C2LinkMessageContent> CREATOR = new Parcelable.Creator<C2LinkMessageContent>() {
        @Override
        public C2LinkMessageContent createFromParcel(Parcel source) {
            return new C2LinkMessageContent(source);
        }

        @Override
        public C2LinkMessageContent[] newArray(int size) {
            return new C2LinkMessageContent[size];
        }
    };
}
