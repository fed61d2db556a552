/*
 * Base message content that carries only a text field c, which every subclass inherits and parcels
 * first. reflect turns the object into a Gson JsonObject, while the Parcel constructor,
 * readFromParcel and writeToParcel keep c as the first value in the parcel.
 */
package c2.mobile.im.core.model.message.content;

import android.os.Parcel;
import android.os.Parcelable;

import c2.mobile.msg.util.GsonUtil;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Serializable;

/**
 * 消息基本实体
 */
public class C2MessageContent implements Parcelable, Serializable {

    public C2MessageContent() {
    }

    public C2MessageContent(String text) {
        this.c = text;
    }


    // 文本内容
    private String c;

    public String getC() {
        return c;
    }

    public void setC(String c) {
        this.c = c;
    }

    /**
     * Gson serializes by the runtime class, so a subclass's own fields appear in the result too;
     * the string is then parsed back into a JSON tree.
     */
    public JsonObject reflect() {
        return JsonParser.parseString(GsonUtil.getGson().toJson(this)).getAsJsonObject();

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.c);
    }

    public void readFromParcel(Parcel source) {
        this.c = source.readString();
    }

    protected C2MessageContent(Parcel in) {
        this.c = in.readString();
    }

    public static final Parcelable.Creator<C2MessageContent> CREATOR = new Parcelable.Creator<C2MessageContent>() {
        @Override
        public C2MessageContent createFromParcel(Parcel source) {
            return new C2MessageContent(source);
        }

        @Override
        public C2MessageContent[] newArray(int size) {
            return new C2MessageContent[size];
        }
    };
}
