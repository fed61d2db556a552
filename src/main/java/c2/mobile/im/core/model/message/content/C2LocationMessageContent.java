/*
 * Message content with strings n, d and co and two doubles, lon and lat, appended after the
 * C2MessageContent base fields; C2QuoteContent builds it for LOCATION messages. The write path and
 * both read paths use the order n, d, lon, lat, co, with writeDouble and readDouble for the
 * doubles. The two double reads must therefore keep the same position relative to the strings.
 */
package c2.mobile.im.core.model.message.content;

import android.os.Parcel;
import android.os.Parcelable;

public class C2LocationMessageContent extends C2MessageContent {

    private String n;
    private String d;
    /**
     * Primitive doubles default to 0.0 when unset or absent from a JSON body, so a missing value
     * reads the same as an actual 0.0.
     */
    private double lon;
    private double lat;
    private String co;

    public String getN() {
        return n;
    }

    public void setN(String n) {
        this.n = n;
    }

    public String getD() {
        return d;
    }

    public void setD(String d) {
        this.d = d;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public String getCo() {
        return co;
    }

    public void setCo(String co) {
        this.co = co;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.n);
        dest.writeString(this.d);
        // lon is written before lat; swapping these two lines would not break the parcel layout
        // but would exchange the two values on the reading side.
        dest.writeDouble(this.lon);
        dest.writeDouble(this.lat);
        dest.writeString(this.co);
    }

    @Override
    public void readFromParcel(Parcel source) {
        super.readFromParcel(source);
        this.n = source.readString();
        this.d = source.readString();
        this.lon = source.readDouble();
        this.lat = source.readDouble();
        this.co = source.readString();
    }

    public C2LocationMessageContent() {
    }

    public C2LocationMessageContent(String content) {
        super(content);
    }

    protected C2LocationMessageContent(Parcel in) {
        super(in);
        this.n = in.readString();
        this.d = in.readString();
        this.lon = in.readDouble();
        this.lat = in.readDouble();
        this.co = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<C2LocationMessageContent> CREATOR = new Parcelable.Creator<C2LocationMessageContent>() {
        @Override
        public C2LocationMessageContent createFromParcel(Parcel source) {
            return new C2LocationMessageContent(source);
        }

        @Override
        public C2LocationMessageContent[] newArray(int size) {
            return new C2LocationMessageContent[size];
        }
    };
}
