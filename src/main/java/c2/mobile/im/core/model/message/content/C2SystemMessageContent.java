/*
 * System message content that adds an operation string, an opId, a list of byOpIds and a name to
 * the base text. All three parcel paths start with the base class's c, then handle operation,
 * opId, byOpIds and name in that order. The list goes out through writeStringList and comes back
 * through createStringArrayList, which keeps a null list null.
 */
package c2.mobile.im.core.model.message.content;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 系统消息
 */
public class C2SystemMessageContent extends C2MessageContent {
    private String operation;
    private String opId;
    private List<String> byOpIds;
    private String name;

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public String getOpId() {
        return opId;
    }

    public void setOpId(String opId) {
        this.opId = opId;
    }

    public List<String> getByOpIds() {
        return byOpIds;
    }

    public void setByOpIds(List<String> byOpIds) {
        this.byOpIds = byOpIds;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // super goes first so the base text leads the parcel, matching both read paths.
        super.writeToParcel(dest, flags);
        dest.writeString(this.operation);
        dest.writeString(this.opId);
        dest.writeStringList(this.byOpIds);
        dest.writeString(this.name);
    }

    @Override
    public void readFromParcel(Parcel source) {
        super.readFromParcel(source);
        this.operation = source.readString();
        this.opId = source.readString();
        // A null list was written as a -1 length and comes back as null; otherwise this gives a
        // new ArrayList with the same strings in order.
        this.byOpIds = source.createStringArrayList();
        this.name = source.readString();
    }

    public C2SystemMessageContent() {
    }

    public C2SystemMessageContent(String text) {
        super(text);
    }
    
    protected C2SystemMessageContent(Parcel in) {
        super(in);
        this.operation = in.readString();
        this.opId = in.readString();
        this.byOpIds = in.createStringArrayList();
        this.name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Keeps the subtype on unparcelling, so callers get C2SystemMessageContent with all four
     * fields.
     */
    public static final Parcelable.Creator<C2SystemMessageContent> CREATOR = new Parcelable.Creator<C2SystemMessageContent>() {
        @Override
        public C2SystemMessageContent createFromParcel(Parcel source) {
            return new C2SystemMessageContent(source);
        }

        @Override
        public C2SystemMessageContent[] newArray(int size) {
            return new C2SystemMessageContent[size];
        }
    };
}
