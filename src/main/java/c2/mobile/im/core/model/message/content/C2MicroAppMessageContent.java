/*
 * Mini-program share content: five strings (name, path, icon, description, cover) added to the
 * base text. writeToParcel, readFromParcel and the Parcel constructor each call the base first, so
 * c comes before these fields, then handle n, p, i, d and co in one fixed order.
 */
package c2.mobile.im.core.model.message.content;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 小程序分享
 */
public class C2MicroAppMessageContent extends C2MessageContent {
    // 名称
    private String n;
    // 路径
    private String p;
    // 图标
    private String i;
    // 描述
    private String d;
    // 封面
    private String co;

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

    public String getCo() {
        return co;
    }

    public void setCo(String co) {
        this.co = co;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base text must be written first because the base constructor and readFromParcel read
        // it first; reordering these writes would hand each field the next one's value on read.
        super.writeToParcel(dest, flags);
        dest.writeString(this.n);
        dest.writeString(this.p);
        dest.writeString(this.i);
        dest.writeString(this.d);
        dest.writeString(this.co);
    }

    @Override
    public void readFromParcel(Parcel source) {
        super.readFromParcel(source);
        this.n = source.readString();
        this.p = source.readString();
        this.i = source.readString();
        this.d = source.readString();
        this.co = source.readString();
    }

    public C2MicroAppMessageContent() {
    }

    public C2MicroAppMessageContent(String text) {
        super(text);
    }
    
    /**
     * Rebuilds from a parcel for CREATOR, reading the same five strings in the same order that
     * writeToParcel writes them.
     */
    protected C2MicroAppMessageContent(Parcel in) {
        super(in);
        this.n = in.readString();
        this.p = in.readString();
        this.i = in.readString();
        this.d = in.readString();
        this.co = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Creating through this CREATOR keeps the subtype, so the five fields survive the round trip.
     */
    public static final Parcelable.Creator<C2MicroAppMessageContent> CREATOR = new Parcelable.Creator<C2MicroAppMessageContent>() {
        @Override
        public C2MicroAppMessageContent createFromParcel(Parcel source) {
            return new C2MicroAppMessageContent(source);
        }

        @Override
        public C2MicroAppMessageContent[] newArray(int size) {
            return new C2MicroAppMessageContent[size];
        }
    };
}
