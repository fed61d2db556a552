/*
 * Message content holding three strings, n, p and fid, and a long t, added after the
 * C2MessageContent base fields. writeToParcel and the two readers keep the order n, p, t, fid. t
 * is written with writeLong, so it must be read with readLong at the same position or every field
 * after it shifts.
 */
package c2.mobile.im.core.model.message.content;

import android.os.Parcel;
import android.os.Parcelable;

public class C2AudioMessageContent extends C2MessageContent {

    private String n;
    private String p;
    /**
     * Primitive, so it is 0 rather than null when a JSON body lacks it or when the no-argument
     * constructor is used.
     */
    private long t;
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

    public long getT() {
        return t;
    }

    public void setT(long t) {
        this.t = t;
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
        dest.writeLong(this.t);
        dest.writeString(this.fid);
    }

    @Override
    public void readFromParcel(Parcel source) {
        super.readFromParcel(source);
        this.n = source.readString();
        this.p = source.readString();
        this.t = source.readLong();
        this.fid = source.readString();
    }

    public C2AudioMessageContent() {
    }

    public C2AudioMessageContent(String content) {
        super(content);
    }

    /**
     * Mirrors readFromParcel field for field; the two must be changed together.
     */
    protected C2AudioMessageContent(Parcel in) {
        super(in);
        this.n = in.readString();
        this.p = in.readString();
        this.t = in.readLong();
        this.fid = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android build instances and arrays of this class from a Parcel through the protected
     * constructor.
     */
    public static final Parcelable.Creator<C2AudioMessageContent> CREATOR = new Parcelable.Creator<C2AudioMessageContent>() {
        @Override
        public C2AudioMessageContent createFromParcel(Parcel source) {
            return new C2AudioMessageContent(source);
        }

        @Override
        public C2AudioMessageContent[] newArray(int size) {
            return new C2AudioMessageContent[size];
        }
    };
}
