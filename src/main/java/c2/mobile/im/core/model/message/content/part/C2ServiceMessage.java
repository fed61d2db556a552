/*
 * One named, coloured value that can travel through an Android Parcel or through Java
 * serialization. The three public strings are also exposed through getters.
 */
package c2.mobile.im.core.model.message.content.part;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 服务号消息的一项内容（标题 first、明细 data、备注 remark）：名称、内容与显示颜色
 */
public class C2ServiceMessage implements Parcelable, Serializable {
    public String name;
    public String value;
    public String color;

    public C2ServiceMessage() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, which is name, value,
     * color. Reordering either side would shift values, for example putting the value text into
     * name.
     */
    protected C2ServiceMessage(Parcel in) {
        name = in.readString();
        value = in.readString();
        color = in.readString();
    }

    /**
     * Android uses this to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<C2ServiceMessage> CREATOR = new Creator<C2ServiceMessage>() {
        @Override
        public C2ServiceMessage createFromParcel(Parcel in) {
            return new C2ServiceMessage(in);
        }

        @Override
        public C2ServiceMessage[] newArray(int size) {
            return new C2ServiceMessage[size];
        }
    };

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public String getColor() {
        return color;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.value);
        dest.writeString(this.color);
    }
}
