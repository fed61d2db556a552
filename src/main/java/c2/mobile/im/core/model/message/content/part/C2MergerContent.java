/*
 * One inner message of a merged forward: a type string, the raw content as a Gson JsonObject, a
 * creation time, a sender id, a nickname and an avatar. The content stays as untyped JSON and
 * becomes a typed C2MessageContent only on demand. getType maps the type string through
 * C2MessageType.fromType, and getContent switches on that result to pick the matching getAs
 * method, each of which runs Gson over the stored object again. Parcelling sends the JSON as its
 * string form and parses it back, with a literal "null" string standing for no content.
 */
package c2.mobile.im.core.model.message.content.part;

import android.os.Parcel;
import android.os.Parcelable;

import c2.mobile.im.core.model.message.C2MessageType;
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

import java.io.Serializable;

/**
 * 合并转发的内含消息
 */

public class C2MergerContent implements Parcelable, Serializable {
    /**
     * Kept as the raw string; the enum is produced only when getType is called.
     */
    private String type;
    /**
     * Untyped JSON body of the inner message; which C2MessageContent subclass it becomes depends
     * on type.
     */
    private JsonObject content;
    private long createTime;
    private String senderUserId;
    private String nickname;
    private String avatar;

    public C2MergerContent() {
    }

    protected C2MergerContent(Parcel in) {
        this.type = in.readString();
        String contentJson = in.readString();
        // A JsonObject always prints as text starting with a brace, so "null" can only be the
        // marker written for a missing body. Any other string is parsed and must be a JSON object,
        // or getAsJsonObject throws.
        this.content = "null".equals(contentJson) ? null : JsonParser.parseString(contentJson).getAsJsonObject();
        this.createTime = in.readLong();
        this.senderUserId = in.readString();
        this.nickname = in.readString();
        this.avatar = in.readString();
    }

    public static final Creator<C2MergerContent> CREATOR = new Creator<C2MergerContent>() {
        @Override
        public C2MergerContent createFromParcel(Parcel in) {
            return new C2MergerContent(in);
        }

        @Override
        public C2MergerContent[] newArray(int size) {
            return new C2MergerContent[size];
        }
    };

    public C2MessageType getType() {
        return C2MessageType.fromType(type);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        // The JSON is sent as text; a missing body is written as "null" so the read side can tell
        // it apart.
        dest.writeString(this.content == null ? "null" : this.content.toString());
        dest.writeLong(this.createTime);
        dest.writeString(this.senderUserId);
        dest.writeString(this.nickname);
        dest.writeString(this.avatar);
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Picks a Gson target class from the type and parses content into it; each call builds a new
     * object, so changes to the result are not kept in content. A type the switch does not list
     * falls back to the base class, which keeps only the c text. With content null, Gson returns
     * null.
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
            // A merged message may nest another merged message, whose mlist again holds
            // C2MergerContent entries, so merges can go several levels deep.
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
                return GsonUtil.getGson().fromJson(content, C2MessageContent.class);
        }
    }

    /**
     * Each getAs method parses content as the named class whatever type says. Calling one that
     * does not match the type gives an object with only the fields the JSON happens to share.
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
     * Returns the stored JsonObject itself, not a copy, so edits to it change this entry.
     */
    public JsonObject getReallyContent() {
        return content;
    }

    public void setContent(JsonObject content) {
        this.content = content;
    }

    /**
     * Written to the parcel as a long, between the content string and the sender id.
     */
    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getUserId() {
        return senderUserId;
    }

    public void setUserId(String userId) {
        this.senderUserId = userId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
