/*
 * A pair of link strings, one for android and one for ios, that can be parcelled or
 * Java-serialized. The Parcel constructor reads them in the same android-then-ios order that
 * writeToParcel writes them.
 */
package c2.mobile.im.core.model.message.content.part;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 链接消息
 */
public class C2ServiceAppLink implements Parcelable, Serializable {
    public String android;
    public String ios;

    public C2ServiceAppLink() {

    }

    protected C2ServiceAppLink(Parcel in) {
        android = in.readString();
        ios = in.readString();
    }

    /**
     * Rebuilds a link from a parcel written by writeToParcel below, so both must keep the same
     * field order.
     */
    public static final Creator<C2ServiceAppLink> CREATOR = new Creator<C2ServiceAppLink>() {
        @Override
        public C2ServiceAppLink createFromParcel(Parcel in) {
            return new C2ServiceAppLink(in);
        }

        @Override
        public C2ServiceAppLink[] newArray(int size) {
            return new C2ServiceAppLink[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.android);
        dest.writeString(this.ios);
    }
}
