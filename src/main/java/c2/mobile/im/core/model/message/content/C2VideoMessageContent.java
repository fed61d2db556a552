/*
 * Video message content: name, path, duration t, cover, width, height and file id added to the
 * base text. Every parcel path starts with the base c, then handles n, p, t, co, w, h and fid in
 * one order. t is a long and w and h are ints, so each must use the matching write and read call.
 * A long and an int take different space in the parcel, and a mismatch shifts every later field.
 */
package c2.mobile.im.core.model.message.content;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 视屏消息
 */

public class C2VideoMessageContent extends C2MessageContent {
    // 名称
    private String n;
    // 路径
    private String p;
    // 时长
    private long t;
    // 封面
    private String co;
    // 宽
    private int w;
    // 高
    private int h;
    // 文件id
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

    public String getCo() {
        return co;
    }

    public void setCo(String co) {
        this.co = co;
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
        // writeLong here pairs with readLong in both read paths; using writeInt instead would
        // misalign co and everything after it.
        dest.writeLong(this.t);
        dest.writeString(this.co);
        dest.writeInt(this.w);
        dest.writeInt(this.h);
        dest.writeString(this.fid);
    }

    @Override
    public void readFromParcel(Parcel source) {
        super.readFromParcel(source);
        this.n = source.readString();
        this.p = source.readString();
        this.t = source.readLong();
        this.co = source.readString();
        this.w = source.readInt();
        this.h = source.readInt();
        this.fid = source.readString();
    }

    public C2VideoMessageContent() {
    }

    public C2VideoMessageContent(String text) {
        super(text);
    }
    
    /**
     * Used by CREATOR; reads the same seven values in the same order and with the same types that
     * writeToParcel writes them.
     */
    protected C2VideoMessageContent(Parcel in) {
        super(in);
        this.n = in.readString();
        this.p = in.readString();
        this.t = in.readLong();
        this.co = in.readString();
        this.w = in.readInt();
        this.h = in.readInt();
        this.fid = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds as C2VideoMessageContent so the video fields survive the parcel round trip.
     */
    public static final Parcelable.Creator<C2VideoMessageContent> CREATOR = new Parcelable.Creator<C2VideoMessageContent>() {
        @Override
        public C2VideoMessageContent createFromParcel(Parcel source) {
            return new C2VideoMessageContent(source);
        }

        @Override
        public C2VideoMessageContent[] newArray(int size) {
            return new C2VideoMessageContent[size];
        }
    };
}
