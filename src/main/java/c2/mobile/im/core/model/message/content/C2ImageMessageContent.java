/*
 * Message content with two strings, p and fid, and two ints, w and h, placed after the
 * C2MessageContent base fields. Parcelling writes and reads them in the order p, fid, w, h, using
 * writeInt and readInt for the two ints.
 */
package c2.mobile.im.core.model.message.content;

import android.os.Parcel;
import android.os.Parcelable;

public class C2ImageMessageContent extends C2MessageContent {

    private String p;
    private String fid;
    /**
     * Primitive ints, so both read as 0 when unset or missing from a JSON body, never null;
     * callers cannot tell a missing value from an actual 0.
     */
    private int w;
    private int h;

    public String getP() {
        return p;
    }

    public void setP(String p) {
        this.p = p;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public int getW() {
        return w;
    }

    public void setW(int w) {
        this.w = w;
    }

    public int getH() {
        return h;
    }

    public void setH(int h) {
        this.h = h;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.p);
        dest.writeString(this.fid);
        dest.writeInt(this.w);
        dest.writeInt(this.h);
    }

    @Override
    public void readFromParcel(Parcel source) {
        // Reads the base fields through super first, matching writeToParcel, then the four fields
        // of this class.
        super.readFromParcel(source);
        this.p = source.readString();
        this.fid = source.readString();
        this.w = source.readInt();
        this.h = source.readInt();
    }

    public C2ImageMessageContent() {
    }

    public C2ImageMessageContent(String content) {
        super(content);
    }

    protected C2ImageMessageContent(Parcel in) {
        super(in);
        this.p = in.readString();
        this.fid = in.readString();
        this.w = in.readInt();
        this.h = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds instances from a Parcel through the protected constructor, which reads the same
     * layout.
     */
    public static final Parcelable.Creator<C2ImageMessageContent> CREATOR = new Parcelable.Creator<C2ImageMessageContent>() {
        @Override
        public C2ImageMessageContent createFromParcel(Parcel source) {
            return new C2ImageMessageContent(source);
        }

        @Override
        public C2ImageMessageContent[] newArray(int size) {
            return new C2ImageMessageContent[size];
        }
    };
}
