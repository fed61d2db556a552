/*
 * Message content with four string fields, n, p, s and fid, appended after the C2MessageContent
 * base fields. All four are written and read with writeString and readString in the order n, p, s,
 * fid. Since every field is a string, each may be null and is carried through the parcel as null.
 */
package c2.mobile.im.core.model.message.content;

import android.os.Parcel;
import android.os.Parcelable;

public class C2FileMessageContent extends C2MessageContent {

    private String n;
    private String p;
    private String s;
    private String fid;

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

    public String getS() {
        return s;
    }

    public void setS(String s) {
        this.s = s;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.n);
        dest.writeString(this.p);
        // Swapping any two of these writes would not fail at once because all are strings; the
        // values would silently land in the wrong fields, so the readers must change with it.
        dest.writeString(this.s);
        dest.writeString(this.fid);
    }

    @Override
    public void readFromParcel(Parcel source) {
        super.readFromParcel(source);
        this.n = source.readString();
        this.p = source.readString();
        this.s = source.readString();
        this.fid = source.readString();
    }

    /**
     * Leaves every field null; setters or Gson fill them afterwards.
     */
    public C2FileMessageContent() {
    }

    public C2FileMessageContent(String content) {
        super(content);
    }

    protected C2FileMessageContent(Parcel in) {
        super(in);
        this.n = in.readString();
        this.p = in.readString();
        this.s = in.readString();
        this.fid = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<C2FileMessageContent> CREATOR = new Parcelable.Creator<C2FileMessageContent>() {
        @Override
        public C2FileMessageContent createFromParcel(Parcel source) {
            return new C2FileMessageContent(source);
        }

        @Override
        public C2FileMessageContent[] newArray(int size) {
            return new C2FileMessageContent[size];
        }
    };
}
