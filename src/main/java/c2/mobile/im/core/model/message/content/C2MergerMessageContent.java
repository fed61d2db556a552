/*
 * Holds a merged-forward message: a title string, a list of @ targets, the list of inner messages
 * as C2MergerContent entries and an int rank, on top of the base text. Parcelling writes the base
 * text first through super, then these four fields. Both readFromParcel and the Parcel constructor
 * read them back in that same order, so any new field must sit in the same slot in all three
 * methods.
 */
package c2.mobile.im.core.model.message.content;

import android.os.Parcel;
import android.os.Parcelable;

import c2.mobile.im.core.model.message.content.part.C2MergerContent;

import java.util.List;

/**
 * 合并消息
 */

public class C2MergerMessageContent extends C2MessageContent {

    // 标题
    private String n;
    // @列表
    private List<String> alist;
    // 消息列表
    private List<C2MergerContent> mlist;
    private int rank;

    public String getN() {
        return n;
    }

    public void setN(String n) {
        this.n = n;
    }

    public List<String> getAlist() {
        return alist;
    }

    public void setAlist(List<String> alist) {
        this.alist = alist;
    }

    public List<C2MergerContent> getMlist() {
        return mlist;
    }

    public void setMlist(List<C2MergerContent> mlist) {
        this.mlist = mlist;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.n);
        dest.writeStringList(this.alist);
        // Each inner entry is written through its own writeToParcel; a null list is written as a
        // marker, so createTypedArrayList gives back null rather than an empty list.
        dest.writeTypedList(this.mlist);
        dest.writeInt(this.rank);
    }

    @Override
    public void readFromParcel(Parcel source) {
        super.readFromParcel(source);
        this.n = source.readString();
        this.alist = source.createStringArrayList();
        this.mlist = source.createTypedArrayList(C2MergerContent.CREATOR);
        this.rank = source.readInt();
    }

    public C2MergerMessageContent() {
    }

    public C2MergerMessageContent(String text) {
        super(text);
    }
    
    /**
     * Used by CREATOR; this must mirror the order in writeToParcel exactly, or every later field
     * reads shifted bytes.
     */
    protected C2MergerMessageContent(Parcel in) {
        super(in);
        this.n = in.readString();
        this.alist = in.createStringArrayList();
        this.mlist = in.createTypedArrayList(C2MergerContent.CREATOR);
        this.rank = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<C2MergerMessageContent> CREATOR = new Parcelable.Creator<C2MergerMessageContent>() {
        @Override
        public C2MergerMessageContent createFromParcel(Parcel source) {
            return new C2MergerMessageContent(source);
        }

        @Override
        public C2MergerMessageContent[] newArray(int size) {
            return new C2MergerMessageContent[size];
        }
    };
}
