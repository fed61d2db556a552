/*
 * Holds one chat message: plain header fields plus the body and quoted message as raw Gson JSON
 * trees. The JSON is turned into typed content objects only when a getter is called, with the type
 * string choosing the class. Messages are built from a MessageInfoBean, passed through an Android
 * Parcel, or sent through Java serialization. Parcel and Java serialization both carry the JSON as
 * text and parse it back on read, so the write and read methods of each pair must keep the same
 * order.
 */
package c2.mobile.im.core.model.message;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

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
import c2.mobile.im.core.service.implement.bean.MessageInfoBean;
import c2.mobile.msg.util.GsonUtil;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OptionalDataException;
import java.io.Serializable;
import java.util.List;

public class C2Message implements Parcelable, Serializable, Cloneable {

    private String messageId; //消息ID
    private long createTime; //消息创建时间
    private long updateTime; //消息最后更新时间
    private String userId; //发送者ID
    private String sessionId; //会话ID
    private long seq; //消息序列号
    /**
     * Kept as the raw int; getState maps it to an enum each time, and any unknown code reads back
     * as NORMAL.
     */
    private int state; //消息状态，见C2MessageState
    /**
     * Kept as the raw string so setType can store any server value; getType maps it, and unmatched
     * strings become DEFAULT.
     */
    private String type; //消息类型
    private boolean isRead; //消息是否阅读
    /**
     * Filled from the bean with 0 turned into -1, so 0 itself never comes from that constructor.
     */
    private int unRead; //消息未读人数
    private List<String> atUserIds; //被@人的userId
    private boolean atAll; // 是否@所有人
    private JsonObject cite; //消息引用
    /**
     * Raw JSON body; the typed getters parse it again on every call, so changes made to a returned
     * content object are not written back here.
     */
    private JsonObject content; //内容

    public C2Message() {

    }

    /**
     * A null bean leaves every field at its default. updateTime and isRead are never taken from
     * the bean.
     */
    public C2Message(MessageInfoBean bean) {
        if (bean != null) {
            this.messageId = bean.id;
            this.sessionId = bean.sessionId;
            this.seq = bean.seq;
            this.type = bean.type;
            this.userId = bean.senderUserId;
            // For example, unReadNum 0 is stored as -1, while 3 stays 3.
            this.unRead = bean.unReadNum == 0 ? -1 : bean.unReadNum;
            this.createTime = bean.createTime;
            this.state = bean.state;
            this.atUserIds = bean.atUserIds;
            this.atAll = bean.atAll;
            if (bean.content != null) {
                // Copying the JSON trees means later edits to this message's content or cite do
                // not reach the bean, and edits to the bean do not reach the message.
                this.content = bean.content.deepCopy();
            }
            if (bean.cite != null) {
                this.cite = bean.cite.deepCopy();
            }
        }
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding or moving a field in one
     * method without the other shifts every later value.
     */
    protected C2Message(Parcel in) {
        messageId = in.readString();
        createTime = in.readLong();
        updateTime = in.readLong();
        userId = in.readString();
        sessionId = in.readString();
        seq = in.readLong();
        state = in.readInt();
        type = in.readString();
        isRead = in.readByte() != 0;
        unRead = in.readInt();
        atUserIds = in.createStringArrayList();
        atAll = in.readByte() != 0;
        String citeStr = in.readString();
        // The literal text "null" is the marker writeToParcel uses for a missing JSON object; any
        // other text must parse as a JSON object.
        cite = "null".equals(citeStr) ? null : JsonParser.parseString(citeStr).getAsJsonObject();
        String contentStr = in.readString();
        content = "null".equals(contentStr) ? null : JsonParser.parseString(contentStr).getAsJsonObject();
    }

    /**
     * Android finds this static CREATOR field to rebuild parcelled messages through the Parcel
     * constructor.
     */
    public static final Creator<C2Message> CREATOR = new Creator<C2Message>() {
        @Override
        public C2Message createFromParcel(Parcel in) {
            return new C2Message(in);
        }

        @Override
        public C2Message[] newArray(int size) {
            return new C2Message[size];
        }
    };

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public long getSeq() {
        return seq;
    }

    public void setSeq(long seq) {
        this.seq = seq;
    }

    /**
     * Comparison is exact and case-sensitive: "text" gives TEXT, "Text" or null gives DEFAULT.
     */
    public C2MessageType getType() {
        return C2MessageType.fromType(type);
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    //未读
    public int getUnRead() {
        return unRead;
    }

    public void setUnRead(int unRead) {
        this.unRead = unRead;
    }

    public List<String> getAtUserIds() {
        return atUserIds;
    }

    public void setAtUserIds(List<String> atUserIds) {
        this.atUserIds = atUserIds;
    }

    public boolean isAtAll() {
        return atAll;
    }

    public void setAtAll(boolean atAll) {
        this.atAll = atAll;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public C2MessageState getState() {
        return C2MessageState.fromState(state);
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Parses the stored cite into a new C2QuoteContent on each call; unlike the typed content
     * getters, parse errors are not caught here.
     */
    public C2QuoteContent getCite() {
        return GsonUtil.getGson().fromJson(cite, C2QuoteContent.class);
    }

    /**
     * Returns the stored tree itself, so changing it changes this message.
     */
    public JsonObject getReallyCite() {
        return cite;
    }

    public void setCite(JsonObject cite) {
        this.cite = cite;
    }

    /**
     * Parses into any requested content class without catching errors, so a body that does not fit
     * the class makes this call throw.
     */
    public <T extends C2MessageContent> T getContent(Class<T> t) {
        return GsonUtil.getGson().fromJson(content, t);
    }

    /**
     * The switch has one case for every enum constant except DEFAULT. DEFAULT, which also covers
     * unknown type strings, parses into the base content class. Each branch returns a placeholder
     * content object instead of throwing when parsing fails.
     */
    public C2MessageContent getContent() {
        switch (getType()) {
            case AUDIO:
            	return getAsAudioContent();
            case TEXT:
            	return getAsTextContent();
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
            case MERGER:
            	return getAsMergerContent();
            case SYSTEM:
            	return getAsSystemContent();
            case ANNOUNCEMENT:
            	return getAsAnnouncementContent();
            case CUSTOM:
            	return getAsCustomContent();
            // The SERVICENO type is read with the account content class.
            case SERVICENO:
            	return getAsAccountContent();
            case LINK:
            	return getAsLinkContent();
            case MICROAPP:
            	return getAsMicroAppContent();
            default:
                // If parsing the base class fails, the error and raw JSON are logged and a base
                // content object with a fixed failure text is returned.
                try {
                    return GsonUtil.getGson().fromJson(content, C2MessageContent.class);
                } catch (Exception e){
                    Log.e("C2Message", "获取消息内容失败:" + content, e);
                    return new C2MessageContent("消息转换失败");
                }
        }
    }

    /**
     * All typed getters share one pattern. Any exception from Gson is logged with the raw JSON,
     * and a new content object built from a fixed failure text is returned, so callers get an
     * object instead of an exception.
     */
    public C2TextMessageContent getAsTextContent() {
        try {
            return GsonUtil.getGson().fromJson(content, C2TextMessageContent.class);
        } catch (Exception e){
            Log.e("C2Message", "获取消息内容失败：" + content, e);
            return new C2TextMessageContent("文本消息转换失败");
        }
    }

    /**
     * Same catch-and-placeholder pattern as the text getter, with the audio content class.
     */
    public C2AudioMessageContent getAsAudioContent() {
        try {
            return GsonUtil.getGson().fromJson(content, C2AudioMessageContent.class);
        } catch (Exception e){
            Log.e("C2Message", "获取消息内容失败:" + content, e);
            return new C2AudioMessageContent("音频消息转换失败");
        }
    }

    public C2ImageMessageContent getAsImageContent() {
        try {
            return GsonUtil.getGson().fromJson(content, C2ImageMessageContent.class);
        } catch (Exception e){
            Log.e("C2Message", "获取消息内容失败:" + content, e);
            return new C2ImageMessageContent("图片消息转换失败");
        }
    }

    public C2VideoMessageContent getAsVideoContent() {
        try {
            return GsonUtil.getGson().fromJson(content, C2VideoMessageContent.class);
        } catch (Exception e){
            Log.e("C2Message", "获取消息内容失败:" + content, e);
            return new C2VideoMessageContent("视频消息转换失败");
        }
    }

    public C2FileMessageContent getAsFileContent() {
        try {
            return GsonUtil.getGson().fromJson(content, C2FileMessageContent.class);
        } catch (Exception e){
            Log.e("C2Message", "获取消息内容失败:" + content, e);
            return new C2FileMessageContent("文件消息转换失败");
        }
    }

    public C2LocationMessageContent getAsLocationContent() {
        try {
            return GsonUtil.getGson().fromJson(content, C2LocationMessageContent.class);
        } catch (Exception e){
            Log.e("C2Message", "获取消息内容失败:" + content, e);
            return new C2LocationMessageContent("位置消息转换失败");
        }
    }

    public C2ExpressionMessageContent getAsExpressionContent() {
        try {
            return GsonUtil.getGson().fromJson(content, C2ExpressionMessageContent.class);
        } catch (Exception e){
            Log.e("C2Message", "获取消息内容失败:" + content, e);
            return new C2ExpressionMessageContent("自定义表情消息转换失败");
        }
    }

    public C2AnnouncementMessageContent getAsAnnouncementContent() {
        try {
            return GsonUtil.getGson().fromJson(content, C2AnnouncementMessageContent.class);
        } catch (Exception e){
            Log.e("C2Message", "获取消息内容失败:" + content, e);
            return new C2AnnouncementMessageContent("公告消息转换失败");
        }
    }

    public C2SystemMessageContent getAsSystemContent() {
        try {
            return GsonUtil.getGson().fromJson(content, C2SystemMessageContent.class);
        } catch (Exception e){
            Log.e("C2Message", "获取消息内容失败:" + content, e);
            return new C2SystemMessageContent("系统消息转换失败");
        }
    }

    /**
     * A MERGER message's body is read with this class.
     */
    public C2MergerMessageContent getAsMergerContent() {
        try {
            return GsonUtil.getGson().fromJson(content, C2MergerMessageContent.class);
        } catch (Exception e){
            Log.e("C2Message", "获取消息内容失败:" + content, e);
            return new C2MergerMessageContent("聊天消息转换失败");
        }
    }

    public C2CustomMessageContent getAsCustomContent() {
        try {
            return GsonUtil.getGson().fromJson(content, C2CustomMessageContent.class);
        } catch (Exception e){
            Log.e("C2Message", "获取消息内容失败:" + content, e);
            return new C2CustomMessageContent("自定义消息转换失败");
        }
    }

    public C2MicroAppMessageContent getAsMicroAppContent() {
        try {
            return GsonUtil.getGson().fromJson(content, C2MicroAppMessageContent.class);
        } catch (Exception e){
            Log.e("C2Message", "获取消息内容失败:" + content, e);
            return new C2MicroAppMessageContent("微应用消息转换失败");
        }
    }

    public C2LinkMessageContent getAsLinkContent() {
        try {
            return GsonUtil.getGson().fromJson(content, C2LinkMessageContent.class);
        } catch (Exception e){
            Log.e("C2Message", "获取消息内容失败:" + content, e);
            return new C2LinkMessageContent("链接消息转换失败");
        }
    }

    /**
     * Used by getContent for the SERVICENO type; failures return a placeholder like the other
     * typed getters.
     */
    public C2AccountMessageContent getAsAccountContent() {
        try {
            return GsonUtil.getGson().fromJson(content, C2AccountMessageContent.class);
        } catch (Exception e){
            Log.e("C2Message", "获取消息内容失败:" + content, e);
            return new C2AccountMessageContent("服务号消息转换失败");
        }
    }

    /**
     * Returns the stored JSON tree itself, not a copy; setContent likewise keeps the caller's
     * object.
     */
    public JsonObject getReallyContent() {
        return content;
    }

    public void setContent(JsonObject content) {
        this.content = content;
    }

    @Override
    public String toString() {
        // Builds JSON-like text by hand, and updateTime and atAll are left out. A null string
        // field prints as the quoted word null, for example "messageId":"null".
        return "{" +
                "\"messageId\":\"" + messageId + '\"' +
                ", \"createTime\":" + createTime +
                ", \"userId\":\"" + userId + '\"' +
                ", \"sessionId\":\"" + sessionId + '\"' +
                ", \"seq\":" + seq +
                ", \"state\":" + state +
                ", \"type\":\"" + type + '\"' +
                ", \"read\":" + isRead +
                ", \"unRead\":" + unRead +
                ", \"atUserIds\":" + atUserIds +
                ", \"cite\":" + cite +
                ", \"content\":" + content +
                '}';
    }

    @Override
    public int describeContents() {
        // 0 reports that the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Writes in the same order the Parcel constructor reads. Each JSON tree goes as its text, or
     * as the text "null" when absent, because a Parcel cannot hold a JsonObject directly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(messageId);
        dest.writeLong(createTime);
        dest.writeLong(updateTime);
        dest.writeString(userId);
        dest.writeString(sessionId);
        dest.writeLong(seq);
        dest.writeInt(state);
        dest.writeString(type);
        dest.writeByte((byte) (isRead ? 1 : 0));
        dest.writeInt(unRead);
        dest.writeStringList(atUserIds);
        dest.writeByte((byte) (atAll ? 1 : 0));
        dest.writeString(cite == null ? "null" : cite.toString());
        dest.writeString(content == null ? "null" : content.toString());
    }

    /**
     * Java serialization writes cite and content as null fields and stores their JSON text after
     * the fields, since JsonObject is not serializable.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        // putFields lets the fields be written by name. Every name must match a declared field, or
        // put throws IllegalArgumentException. cite and content are not put, so they are written
        // with their null default.
        ObjectOutputStream.PutField fields = out.putFields();
        fields.put("messageId", messageId);
        fields.put("createTime", createTime);
        fields.put("updateTime", updateTime);
        fields.put("userId", userId);
        fields.put("sessionId", sessionId);
        fields.put("seq", seq);
        fields.put("state", state);
        fields.put("type", type);
        fields.put("isRead", isRead);
        fields.put("unRead", unRead);
        fields.put("atUserIds", atUserIds);
        fields.put("atAll", atAll);
        out.writeFields();
        // The two JSON strings follow the fields in a fixed order: cite first, then content.
        // readObject reads them back in that same order.
        out.writeObject(cite == null ? null : cite.toString());
        out.writeObject(content == null ? null : content.toString());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Restores the named fields; cite and content come back null here and are filled from the
        // trailing strings below.
        in.defaultReadObject();
        try {
            String citeStr = (String) in.readObject();
            String contentStr = (String) in.readObject();
            // A null string stands for a missing object, matching writeObject.
            cite = citeStr == null ? null : JsonParser.parseString(citeStr).getAsJsonObject();
            content = contentStr == null ? null : JsonParser.parseString(contentStr).getAsJsonObject();
        } catch (OptionalDataException e) {
            if (!e.eof) {
                throw e;
            }
        }
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares the content and cite trees and the
     * atUserIds list with the original.
     */
    @Override
    protected C2Message clone() throws CloneNotSupportedException {
        return (C2Message) super.clone();
    }

    /**
     * Replaces the clone's content and cite with copied trees so changes to them do not affect the
     * original. The atUserIds list is still shared.
     */
    public C2Message deepCopy() throws CloneNotSupportedException {
        C2Message message = clone();
        if (message.content != null) {
            message.setContent(message.content.deepCopy());
        }
        if (message.cite != null) {
            message.setCite(message.cite.deepCopy());
        }
        return message;
    }

    /**
     * Maps a content object back to its type by checking classes in a fixed order, with the first
     * match winning. A null argument or a plain C2MessageContent matches none and gives DEFAULT;
     * this is the reverse of the class choice made in getContent.
     */
    public static <T extends C2MessageContent> C2MessageType getMessageType(T t) {
        if (t instanceof C2TextMessageContent) {
            return C2MessageType.TEXT;
        } else if (t instanceof C2AudioMessageContent) {
            return C2MessageType.AUDIO;
        } else if (t instanceof C2ImageMessageContent) {
            return C2MessageType.IMAGE;
        } else if (t instanceof C2VideoMessageContent) {
            return C2MessageType.VIDEO;
        } else if (t instanceof C2FileMessageContent) {
            return C2MessageType.FILE;
        } else if (t instanceof C2LocationMessageContent) {
            return C2MessageType.LOCATION;
        } else if (t instanceof C2ExpressionMessageContent) {
            return C2MessageType.EXPRESSION;
        } else if (t instanceof C2AnnouncementMessageContent) {
            return C2MessageType.ANNOUNCEMENT;
        } else if (t instanceof C2SystemMessageContent) {
            return C2MessageType.SYSTEM;
        } else if (t instanceof C2MergerMessageContent) {
            return C2MessageType.MERGER;
        } else if (t instanceof C2CustomMessageContent) {
            return C2MessageType.CUSTOM;
        } else if (t instanceof C2AccountMessageContent) {
            return C2MessageType.SERVICENO;
        } else if (t instanceof C2LinkMessageContent) {
            return C2MessageType.LINK;
        } else if (t instanceof C2MicroAppMessageContent) {
            return C2MessageType.MICROAPP;
        } else {
            return C2MessageType.DEFAULT;
        }
    }
}
