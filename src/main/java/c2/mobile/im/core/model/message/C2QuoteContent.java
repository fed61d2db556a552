/*
 * Holds a quoted message as a sender nickname, a type string, a message id and a body kept as a
 * raw Gson JsonObject, and turns that body into a typed content object on request. getType
 * converts the stored string to a C2MessageType on each call. getContent switches on that value to
 * pick one of the getAs* methods, and each of those deserializes the same JsonObject through
 * GsonUtil into one content class. The object leaves the process two ways, as an Android
 * Parcelable and through Java serialization. Both ways carry the body as JSON text because
 * JsonObject is neither Parcelable nor Serializable.
 */
package c2.mobile.im.core.model.message;

import android.os.Parcel;
import android.os.Parcelable;

import c2.mobile.im.core.model.message.content.C2AccountMessageContent;
import c2.mobile.im.core.model.message.content.C2AnnouncementMessageContent;
import c2.mobile.im.core.model.message.content.C2AudioMessageContent;
import c2.mobile.im.core.model.message.content.C2CustomMessageContent;
import c2.mobile.im.core.model.message.content.C2ExpressionMessageContent;
import c2.mobile.im.core.model.message.content.C2FileMessageContent;
import c2.mobile.im.core.model.message.content.C2ImageMessageContent;
import c2.mobile.im.core.model.message.content.C2LinkMessageContent;
import c2.mobile.im.core.model.message.content.C2LocationMessageContent;
import c2.mobile.im.core.model.message.content.C2MergerMessageContent;
import c2.mobile.im.core.model.message.content.C2MessageContent;
import c2.mobile.im.core.model.message.content.C2MicroAppMessageContent;
import c2.mobile.im.core.model.message.content.C2SystemMessageContent;
import c2.mobile.im.core.model.message.content.C2TextMessageContent;
import c2.mobile.im.core.model.message.content.C2VideoMessageContent;
import c2.mobile.msg.util.GsonUtil;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamField;
import java.io.Serializable;

/**
 * Fields are filled through setters after the no-argument constructor; none is required, and each
 * may stay null until set.
 */
public class C2QuoteContent implements Parcelable, Serializable {

    private String nickname;
    private String type;
    private String messageId;
    /**
     * Kept unparsed so one instance can serve any message type; the typed view is built only when
     * a getAs* method is called.
     */
    private JsonObject content;

    // Java serialization writes the content as JSON text, since JsonObject is not Serializable.
    private static final ObjectStreamField[] serialPersistentFields = {
            new ObjectStreamField("nickname", String.class),
            new ObjectStreamField("type", String.class),
            new ObjectStreamField("messageId", String.class),
            new ObjectStreamField("content", String.class)
    };

    public C2QuoteContent() {
    }

    /**
     * Writes the four fields declared in serialPersistentFields instead of the real ones; a null
     * body is written as a null string, so readObject can tell it apart from an empty object,
     * which would be written as {}.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        ObjectOutputStream.PutField fields = out.putFields();
        fields.put("nickname", nickname);
        fields.put("type", type);
        fields.put("messageId", messageId);
        fields.put("content", content == null ? null : content.toString());
        out.writeFields();
    }

    /**
     * Reads each field by name with null as the default, so a stream that lacks one of the
     * declared fields leaves it null instead of failing.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        ObjectInputStream.GetField fields = in.readFields();
        nickname = (String) fields.get("nickname", null);
        type = (String) fields.get("type", null);
        messageId = (String) fields.get("messageId", null);
        String tempContent = (String) fields.get("content", null);
        // The text is parsed into a fresh JsonObject; text that is valid JSON but not an object
        // makes getAsJsonObject throw IllegalStateException.
        content = tempContent == null ? null : JsonParser.parseString(tempContent).getAsJsonObject();
    }

    /**
     * Reads the four values in exactly the order writeToParcel wrote them; a change to one side
     * must be made on the other too.
     */
    protected C2QuoteContent(Parcel in) {
        nickname = in.readString();
        type = in.readString();
        messageId = in.readString();
        // The content is parcelled as JSON text, with "null" standing for a missing object
        String tempContent = in.readString();
        // A JsonObject's text always starts with a brace, so it can never equal the sentinel; for
        // example, an empty body travels as {} and comes back as an empty object, not null.
        content = "null".equals(tempContent) ? null : JsonParser.parseString(tempContent).getAsJsonObject();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(nickname);
        dest.writeString(type);
        dest.writeString(messageId);
        // Writes the sentinel instead of null so the reader always finds a string to test.
        dest.writeString(content == null ? "null" : content.toString());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android rebuild instances and arrays from a Parcel; single instances go through the
     * protected Parcel constructor.
     */
    public static final Creator<C2QuoteContent> CREATOR = new Creator<C2QuoteContent>() {
        @Override
        public C2QuoteContent createFromParcel(Parcel in) {
            return new C2QuoteContent(in);
        }

        @Override
        public C2QuoteContent[] newArray(int size) {
            return new C2QuoteContent[size];
        }
    };

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * The raw string is converted on every call, so setType accepts any string and the mapping is
     * applied only when the type is read.
     */
    public C2MessageType getType() {
        return C2MessageType.fromType(type);
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    /**
     * Returns a newly deserialized object on every call, so changes to it are not written back
     * into the stored JsonObject; use setContent to replace the body. SERVICENO messages are read
     * as C2AccountMessageContent.
     */
    public C2MessageContent getContent() {
        switch (getType()) {
            case TEXT:
                return getAsTextContent();
            case AUDIO:
                return getAsAudioContent();
            case IMAGE:
                return getAsImageContent();
            case VIDEO:
                return getAsVideoContent();
            case FILE:
                return getAsFileContent();
            case LOCATION:
                return getAsLocationContent();
            case EXPRESSION:
                return getAsExpressionContent();
            case ANNOUNCEMENT:
                return getAsAnnouncementContent();
            case SYSTEM:
                return getAsSystemContent();
            case MERGER:
                return getAsMergerContent();
            case CUSTOM:
                return getAsCustomContent();
            case LINK:
                return getAsLinkContent();
            case MICROAPP:
                return getAsMicroAppContent();
            case SERVICENO:
                return getAsAccountContent();
            default:
                break;
        }
        // Types without a case of their own fall back to the base content class, which fills only
        // the fields C2MessageContent declares.
        return GsonUtil.getGson().fromJson(content, C2MessageContent.class);
    }

    /**
     * Each getAs* method ignores the stored type; calling one that does not match leaves any field
     * Gson cannot find in the JSON at its default.
     */
    public C2TextMessageContent getAsTextContent() {
        return GsonUtil.getGson().fromJson(content, C2TextMessageContent.class);
    }

    public C2AudioMessageContent getAsAudioContent() {
        return GsonUtil.getGson().fromJson(content, C2AudioMessageContent.class);
    }

    public C2ImageMessageContent getAsImageContent() {
        return GsonUtil.getGson().fromJson(content, C2ImageMessageContent.class);
    }

    public C2VideoMessageContent getAsVideoContent() {
        return GsonUtil.getGson().fromJson(content, C2VideoMessageContent.class);
    }

    public C2FileMessageContent getAsFileContent() {
        return GsonUtil.getGson().fromJson(content, C2FileMessageContent.class);
    }

    public C2LocationMessageContent getAsLocationContent() {
        return GsonUtil.getGson().fromJson(content, C2LocationMessageContent.class);
    }

    public C2ExpressionMessageContent getAsExpressionContent() {
        return GsonUtil.getGson().fromJson(content, C2ExpressionMessageContent.class);
    }

    public C2AnnouncementMessageContent getAsAnnouncementContent() {
        return GsonUtil.getGson().fromJson(content, C2AnnouncementMessageContent.class);
    }

    public C2SystemMessageContent getAsSystemContent() {
        return GsonUtil.getGson().fromJson(content, C2SystemMessageContent.class);
    }

    public C2MergerMessageContent getAsMergerContent() {
        return GsonUtil.getGson().fromJson(content, C2MergerMessageContent.class);
    }

    public C2CustomMessageContent getAsCustomContent() {
        return GsonUtil.getGson().fromJson(content, C2CustomMessageContent.class);
    }

    public C2MicroAppMessageContent getAsMicroAppContent() {
        return GsonUtil.getGson().fromJson(content, C2MicroAppMessageContent.class);
    }

    public C2LinkMessageContent getAsLinkContent() {
        return GsonUtil.getGson().fromJson(content, C2LinkMessageContent.class);
    }

    public C2AccountMessageContent getAsAccountContent() {
        return GsonUtil.getGson().fromJson(content, C2AccountMessageContent.class);
    }

    /**
     * Returns the stored JsonObject itself, not a copy, so changes made to it are seen by later
     * getContent calls and by both serialization paths.
     */
    public JsonObject getReallyContent() {
        return content;
    }

    public void setContent(JsonObject content) {
        this.content = content;
    }
}
