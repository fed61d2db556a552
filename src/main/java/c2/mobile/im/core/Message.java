/*
 * Builds outgoing chat messages and converts them to C2Message or to a Parcel. Every factory goes
 * through createByType, which sets an id made of the current user id plus a snowflake id, the
 * creation time, the sender and the SENDING state. The factory then fills a JsonObject whose short
 * keys depend on the type, as listed in the table below. URI-based factories first copy the source
 * into a local directory through the client file system and store the copied path. createMerger
 * flattens existing messages into an mlist array and recurses through handleMergerMessage to limit
 * nested forwards by rank.
 */
package c2.mobile.im.core;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import c2.mobile.im.core.exception.ResponseThrowable;
import c2.mobile.im.core.manager.file.FileMetaData;
import c2.mobile.im.core.model.message.C2Message;
import c2.mobile.im.core.model.message.C2MessageState;
import c2.mobile.im.core.model.message.C2MessageType;
import c2.mobile.im.core.model.message.C2QuoteContent;
import c2.mobile.im.core.model.message.content.C2MessageContent;
import c2.mobile.im.core.util.SnowflakeIdWorker;
import c2.mobile.msg.util.GsonUtil;

import com.c2.mobile.core.util.C2PathUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Message implements Serializable, Parcelable {

  /**
   * One worker is shared by every factory; its next id is appended to the user id to form each
   * message id.
   */
  private static final SnowflakeIdWorker idWorker = new SnowflakeIdWorker(0, 0);

  private String id;           //消息id
  private C2MessageType type;  //消息类型
  private long createTime;     //创建时间
  private String senderUserId; //发送者用户id
  private List<String> atUserIds; //艾特用户列表（@功能）
  private boolean atAll;        //艾特所有人

  /**
   * Holds a C2MessageState code; new messages start as SENDING.
   */
  private int state;  //消息状态
  /**
   * Only set by createMerger: the sender id of each forwarded message in list order, with
   * duplicates kept.
   */
  private List<String> userIds;

  private JsonObject content;  //消息类型不同，附加的属性也不同

  private JsonObject cite; //引用:引用哪条消息，被引用的消息概要信息
  //---------------------------------------------
  //不同消息类型，content 中的字段不同
  //文本 content:{"c":""}
  //图片 content:{"c":"","p":""}
  //表情 content:{"c":"","eid":"","n":""}
  //语音 content:{"c":"","p":"","t":""}
  //视频 content:{"c":"","p":"","co":"","t":""}
  //文件 content:{"c":"","n":"","s":"","p":""}
  //位置 content:{"c":"","d":"","n":"","lon":"","lat":"","co":""}
  //自定义 content:{"c":"","n":"","d":""}
  //合并 content:{"c":"","n":"","mlist":[],"rank":"","alist":[]}
  static final String MERGER_TEXT = "[该消息类型暂不支持查看]";

  public String getId() {
    return id;
  }

  public C2MessageType getType() {
    return type;
  }

  public long getCreateTime() {
    return createTime;
  }

  public String getSenderUserId() {
    return senderUserId;
  }

  public List<String> getAtUserIds() {
    return atUserIds;
  }

  public boolean isAtAll() {
    return atAll;
  }

  public int getState() {
    return state;
  }

  public JsonObject getContent() {
    return content;
  }

  public void setContent(JsonObject content) {
    this.content = content;
  }

  public List<String> getUserIds() {
    return userIds;
  }

  public JsonObject getCite() {
    return cite;
  }

  private Message() {
  }

  private static final long Mb_TO_Bt = 1024 * 1024L;

  /**
   * Copies the URI into the shared file directory and returns the copy's metadata; an IOException
   * from the copy propagates unchanged.
   */
  public static FileMetaData getFile(Uri uri) throws IOException {
    FileMetaData fileFromUri = getFileFromUri(uri, C2PathUtil.getInstance().getFilePath().getPath());
    Log.d("hptest", "文件详情：" + fileFromUri.toString());
    return fileFromUri;
  }

  /**
   * 创建消息提供者
   */
  // 文本消息
  public static Message createText(String text) {
    return createText(text, null);
  }

  // 文本消息
  public static Message createText(String text, List<String> atUserIds) {
    return createText(text, atUserIds, null);
  }

  // 文本消息
  public static Message createText(String text, List<String> atUserIds, C2QuoteContent cite) {
    return createText(text, atUserIds, false, cite);
  }

  // 文本消息
  public static Message createText(String text, List<String> atUserIds, boolean atAll, C2QuoteContent cite) {
    Message message = createByType(C2MessageType.TEXT);
    // A null or empty list leaves atUserIds null; a non-empty list is copied, so later changes to
    // the caller's list do not reach the message.
    if (atUserIds != null && !atUserIds.isEmpty()) {
      message.atUserIds = new ArrayList<>(atUserIds);
    }
    message.atAll = atAll;
    message.content.addProperty("c", text);
    if (cite != null) {
      // The quote keeps only the quoted message id, the type name, the sender nickname and the
      // quoted content, turned into a JSON tree by Gson.
      message.cite = new JsonObject();
      message.cite.addProperty("messageId", cite.getMessageId());
      message.cite.addProperty("type", cite.getType().getName());
      message.cite.addProperty("nickname", cite.getNickname());
      message.cite.add("content", GsonUtil.getGson().toJsonTree(cite.getContent().reflect()));
    }
    return message;
  }

  // 图片消息
  public static Message createImage(String imageFile) {
    Message message = createByType(C2MessageType.IMAGE);
    message.content.addProperty("c", "[图片]");
    message.content.addProperty("p", imageFile);
    return message;
  }

  /**
   * URI内容提供者处理
   * @param imageUri 图片的URI
   * @return 图片消息
   * @throws ResponseThrowable 读取或复制失败时
   */
  public static Message createImage(Uri imageUri) throws ResponseThrowable {
    try {
      Message message = createByType(C2MessageType.IMAGE);
      // The image is copied before the content is filled; any failure, including an IOException
      // from the copy, is wrapped as a ResponseThrowable with the enter_param_error code.
      FileMetaData fileFromUri = getFileFromUri(imageUri, C2PathUtil.getInstance().getImagePath().getPath());
      message.content.addProperty("c", "[图片]");
      message.content.addProperty("p", fileFromUri.getFilePath());
      return message;
    } catch (Throwable throwable) {
      throw new ResponseThrowable(throwable, "enter_param_error");
    }
  }


  // 语音消息
  public static Message createAudio(String filePath, long duration) {
    Message message = createByType(C2MessageType.AUDIO);
    message.content.addProperty("c", "[语音]");
    message.content.addProperty("p", filePath);
    message.content.addProperty("t", duration);
    return message;
  }

  public static Message createFile(Uri fileUri) throws ResponseThrowable {
    try {
      FileMetaData fileFromUri = getFileFromUri(fileUri, C2PathUtil.getInstance().getFilePath().getPath());
      Message message = createByType(C2MessageType.FILE);
      File file = null;
      // Content is filled only when the copy reports a non-empty path that exists on disk;
      // otherwise the FILE message is returned with an empty content object.
      if (fileFromUri.getFilePath() != null && !TextUtils.isEmpty(fileFromUri.getFilePath())) {
        file = new File(fileFromUri.getFilePath());
      }
      if (file != null && file.exists()) {
        message.content.addProperty("c", "[文件]");
        message.content.addProperty("n", fileFromUri.getDisplayName());
        message.content.addProperty("s", fileFromUri.getSize());
        message.content.addProperty("p", fileFromUri.getFilePath());
      }
      return message;
    } catch (Throwable throwable) {
      throw new ResponseThrowable(throwable, "enter_param_error");
    }
  }    // 文件消息


  // 视频消息
  public static Message createVideo(String videoFile, String cover, long duration) {
    Message message = createByType(C2MessageType.VIDEO);
    message.content.addProperty("c", "[视频]");
    message.content.addProperty("p", videoFile);
    message.content.addProperty("co", cover);
    message.content.addProperty("t", duration);
    return message;
  }

  /**
   * URI类型的视频文件
   * @param videoUri 视频的URI
   */
  public static Message createVideo(Uri videoUri) throws ResponseThrowable {
    try {
      Message message = createByType(C2MessageType.VIDEO);
      // The copy happens before the duration and size checks, so a rejected video has already been
      // copied into the video directory.
      FileMetaData file = getFileFromUri(videoUri, C2PathUtil.getInstance().getVideoPath().getPath());
      MediaMetadataRetriever retriever = new MediaMetadataRetriever();
      long time;
      Bitmap bitmap;
      try {
        // Metadata and the cover frame are read from the original URI, not from the copy.
        retriever.setDataSource(C2IMClient.getInstance().getConfig().getContext(), videoUri);
        String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        // Duration metadata is in milliseconds and is truncated to whole seconds; for example,
        // 65432 becomes 65.
        time = Long.parseLong(duration) / 1000;
        // The limit is 1024*1024*1024 bytes; a null size skips the check.
        if (file.getSize() != null && file.getSize() > 1024 * 1024 * 1024) {
          throw new ResponseThrowable("enter_param_error", "发送的文件大小不能大于1G");
        }
        //设置视频封面图片
        bitmap = retriever.getFrameAtTime(0);
      } finally {
        // Released in finally, so the retriever is freed even when the size check throws.
        retriever.release();
      }
      // The first frame is saved as the cover, a JPEG at quality 50 in the client temp directory,
      // named from the user id and the current milliseconds.
      File file1 = new File(C2IMClient.getInstance().getTempFilePath(), C2IMClient.getInstance().getAuthInfo().getUserId() + System.currentTimeMillis() + ".jpg");
      //创建文件输出流
      FileOutputStream fos = new FileOutputStream(file1);
      try {
        //压缩并输出图片,第一个参数：图片格式，第二个参数：图片质量，100为最高，第三个参数：输出流
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, fos);
        //刷新此缓冲区的输出流
        fos.flush();
      } finally {
        //关闭输出流
        fos.close();
      }
      message.content.addProperty("c", "[视频]");
      message.content.addProperty("p", file.getFilePath());
      message.content.addProperty("co", file1.getAbsolutePath());
      message.content.addProperty("t", time);
      return message;
    } catch (Throwable throwable) {
      throwable.printStackTrace();
      // A ResponseThrowable, such as the size error, is rethrown as it is so its message is kept;
      // anything else is wrapped with enter_param_error.
      if (throwable instanceof ResponseThrowable) {
        throw (ResponseThrowable) throwable;
      }
      throw new ResponseThrowable(throwable, "enter_param_error");
    }
  }

  // 位置消息
  public static Message createLocation(String location, String locationDescription, double longitude, double latitude, String cover) {
    Message message = createByType(C2MessageType.LOCATION);
    message.content.addProperty("c", "[位置]");
    message.content.addProperty("d", location);
    message.content.addProperty("n", locationDescription);
    message.content.addProperty("lon", longitude);
    message.content.addProperty("lat", latitude);
    message.content.addProperty("co", cover);
    return message;
  }

  // 动画表情
  public static Message createExpression(String eId, String name) {
    // A null or empty name falls back to a default label, and the summary c becomes that name in
    // brackets.
    if(TextUtils.isEmpty(name)){
      name = "动画表情";
    }
    Message message = createByType(C2MessageType.EXPRESSION);
    message.content.addProperty("c", "[" + name + "]");
    message.content.addProperty("eid", eId);
    message.content.addProperty("n", name);
    return message;
  }

  // 微应用
  public static Message createMicroApp(String appId, String appName, String appIcon, String appDescription,
                                       String appCover) {
    Message message = createByType(C2MessageType.MICROAPP);
    message.content.addProperty("c", "[微应用]");
    message.content.addProperty("n", appName);
    message.content.addProperty("i", appIcon);
    message.content.addProperty("d", appDescription);
    message.content.addProperty("co", appCover);
    message.content.addProperty("p", appId);
    return message;
  }

  // 链接
  public static Message createLink(String title, String content, String link, String image) {
    Message message = createByType(C2MessageType.LINK);
    message.content.addProperty("c", "[链接]");
    message.content.addProperty("n", title);
    message.content.addProperty("d", content);
    message.content.addProperty("p", link);
    message.content.addProperty("i", image);
    return message;
  }

  // 自定义消息
  public static Message createCustom(String text, String type, String extras) {
    Message message = createByType(C2MessageType.CUSTOM);
    message.content.addProperty("c", text);
    message.content.addProperty("n", type);
    message.content.addProperty("d", extras);
    return message;
  }

  // 合并消息
  public static Message createMerger(String title, int rank, List<C2Message> messages) {
    return createMerger(title, rank, null, messages);
  }

  // 合并消息
  public static Message createMerger(String title, int rank, List<String> abstracts, List<C2Message> messages) {
    // Returns null instead of a message when there is nothing to forward.
    if (messages == null || messages.isEmpty()) {
      return null;
    }
    long l = System.currentTimeMillis();
    Message message = createByType(C2MessageType.MERGER);
    message.content.addProperty("c", "[聊天记录]");
    message.content.addProperty("n", title);
    JsonArray jsonArray = new JsonArray();
    List<String> list = new ArrayList<>();
    int nextRank = 0;
    for (C2Message msg : messages) {
      JsonObject jsonObject = new JsonObject();
      jsonObject.addProperty("createTime", msg.getCreateTime());
      jsonObject.addProperty("senderUserId", msg.getUserId());
      C2MessageType type = msg.getType();
      // Works on a deep copy, so the placeholder rewrites below never touch the source message's
      // content.
      JsonObject content = msg.getReallyContent().deepCopy();
      switch (type) {
        case TEXT:
        case CUSTOM:
          break;
        case IMAGE:
          break;
        // A voice entry is replaced by a TEXT entry whose only content is the voice placeholder.
        case AUDIO:
          type = C2MessageType.TEXT;
          content = new JsonObject();
          content.addProperty("c", "[语音]");
          break;
        case FILE:
          break;
        case VIDEO:
          break;
        case LOCATION:
          break;
        case EXPRESSION:
          break;
        case MERGER:
          // A nested merger is trimmed to the caller's rank; at rank 0 it collapses to placeholder
          // text and the entry is relabelled TEXT.
          if (handleMergerMessage(content, rank)) {
            type = C2MessageType.TEXT;
          }
          // Tracks the highest rank among the forwarded mergers, and the stored rank is that value
          // plus one: mergers of rank 2 and 1 give 3, and a list with no mergers gives 1.
          int r = Math.max(1, msg.getAsMergerContent().getRank());
          if (r > nextRank) {
            nextRank = msg.getAsMergerContent().getRank();
          }
          break;
        // Types with no case above, such as MICROAPP and LINK, become a TEXT entry holding the
        // unsupported-type placeholder.
        default:
          type = C2MessageType.TEXT;
          content = new JsonObject();
          content.addProperty("c", MERGER_TEXT);
          break;
      }
      jsonObject.addProperty("type", type.getName());
      jsonObject.add("content", content);
      jsonArray.add(jsonObject);
      list.add(msg.getUserId());
    }
    message.userIds = list;
    message.content.add("mlist", jsonArray);
    message.content.addProperty("rank", nextRank + 1);
    // The optional abstract lines go into alist only when the list is non-empty.
    if (abstracts != null && !abstracts.isEmpty()) {
      JsonArray jsonArray1 = new JsonArray();
      for (String a : abstracts) {
        jsonArray1.add(a);
      }
      message.content.add("alist", jsonArray1);
    }
    Log.d("hptest", "构造合并消息耗时：[" + (System.currentTimeMillis() - l) + "ms]");
    return message;
  }

  /**
   * Rewrites a stored merger content in place and keeps rank further levels of nesting. It returns
   * true when the content was collapsed to placeholder text, so the caller relabels the entry
   * TEXT. For example, rank 1 keeps this merger's entries but turns any merger inside it into
   * placeholder text.
   */
  private static boolean handleMergerMessage(JsonObject jsonObject, int rank) {
    // Checked before the rank test, so even a merger that is about to be collapsed throws when
    // mlist is missing, and the RuntimeException escapes createMerger.
    if (!jsonObject.has("mlist")) {
      throw new RuntimeException("当前选择合并转发的消息结构错误:缺少mlist字段");
    }
    JsonObject jsonNode = jsonObject.deepCopy();
    JsonArray array = jsonNode.get("mlist").getAsJsonArray();
    JsonArray jsonArray = new JsonArray();
    int nextRank = rank - 1;
    if (rank == 0) {
      // Key names are taken from the copy, so removing them from jsonObject does not change the
      // set being walked.
      jsonNode.keySet().forEach(jsonObject::remove);
      jsonObject.addProperty("c", MERGER_TEXT);
      return true;
    } else {
      for (JsonElement element : array) {
        // Non-object array elements are dropped from the rebuilt mlist.
        if (element.isJsonObject()) {
          JsonObject thisNode = element.getAsJsonObject();
          // Each entry needs a type string and a content object; if either is missing, this line
          // throws.
          String type = thisNode.get("type").getAsJsonPrimitive().getAsString();
          JsonObject content = thisNode.get("content").getAsJsonObject();
          C2MessageType mType = C2MessageType.fromType(type);
          switch (mType) {
            case TEXT:
            case CUSTOM:
              break;
            case IMAGE:
              break;
            case AUDIO:
              mType = C2MessageType.TEXT;
              thisNode.addProperty("type", mType.getName());
              content = new JsonObject();
              content.addProperty("c", "[语音]");
              break;
            case FILE:
              break;
            case VIDEO:
              break;
            case LOCATION:
              break;
            case EXPRESSION:
              break;
            case MERGER:
              // Nested mergers are handled one level lower, so each recursion lowers rank by one
              // until 0 collapses them.
              if (handleMergerMessage(content, nextRank)) {
                mType = C2MessageType.TEXT;
                thisNode.addProperty("type", mType.getName());
              }
              break;
            default:
              mType = C2MessageType.TEXT;
              thisNode.addProperty("type", mType.getName());
              content = new JsonObject();
              content.addProperty("c", MERGER_TEXT);
              break;
          }
          thisNode.add("content", content);
          jsonArray.add(thisNode);
        }
      }
      // The rebuilt array replaces mlist, and the other keys of jsonObject are left as they were.
      jsonObject.add("mlist", jsonArray);
      return false;
    }
  }

  /**
   * 合并转发复用代码
   *
   * @param c2Message 原消息
   */
  public static Message createMessage(C2Message c2Message) {
    Message message;
    // Makes a new outgoing message from an existing one for forwarding, with a new id, time and
    // SENDING state. TEXT keeps only its text and drops mentions and quote. Most other types reuse
    // the stored content, while AUDIO and unlisted types become placeholder text.
    C2MessageType type = c2Message.getType();
    switch (type) {
      case TEXT:
        message = createText(c2Message.getAsTextContent().getC());
        break;
      case IMAGE:
      case FILE:
      case VIDEO:
      case LOCATION:
      case EXPRESSION:
      case CUSTOM:
      case MERGER:
      case MICROAPP:
      case LINK:
        message = createByType(c2Message.getType(), c2Message.getReallyContent());
        break;
      case AUDIO:
        message = createText("[语音]");
        break;
      default:
        message = createText(MERGER_TEXT);
        break;
    }
    return message;
  }

  /**
   * @param type    消息类型
   * @param content 消息内容
   */
  public static Message createMessage(C2MessageType type, C2MessageContent content) throws RuntimeException {
    // The content must carry a non-empty summary c; otherwise a RuntimeException is thrown before
    // any message is built.
    if (content == null || TextUtils.isEmpty(content.getC())) {
      throw new RuntimeException("消息内容不能为空");
    }
    Message message;
    switch (type) {
      case FILE:
      case MICROAPP:
      case LINK:
      case IMAGE:
      case CUSTOM:
      case EXPRESSION:
      case LOCATION:
      case VIDEO:
      case TEXT:
      case AUDIO:
      case MERGER:
        // Unlike the forwarding variant, this keeps AUDIO as it is, and the JSON comes from the
        // content's reflect().
        message = createByType(type, content.reflect());
        break;
      default:
        message = createText(MERGER_TEXT);
        break;
    }
    return message;
  }

  /**
   * @param type 消息类型
   * @return 内容为空的消息
   */
  private static Message createByType(C2MessageType type) {
    return createByType(type, null);
  }

  /**
   * 消息内容
   *
   * @param type    消息类型
   * @param content 消息内容，为 null 时使用空对象
   * @return 发送中状态的消息
   */
  private static Message createByType(C2MessageType type, JsonObject content) {
    long l = System.currentTimeMillis();
    // Requires C2IMClient to hold auth info, because the current user id becomes both the sender
    // and the id prefix.
    String userId = C2IMClient.getInstance().getAuthInfo().getUserId();
    Message message = new Message();
    message.id = userId + idWorker.nextId();
    message.type = type;
    message.createTime = l;
    message.senderUserId = userId;
    // A null content becomes an empty object, so the factories can add properties straight away.
    message.content = content == null ? new JsonObject() : content;
    message.state = C2MessageState.SENDING.getState();
    return message;
  }


  /**
   * URI的内容提供
   *
   * @param uri     文件的URI
   * @param imgPath 目标目录
   * @return 复制后的文件信息
   * @throws IOException 复制失败时
   */
  private static FileMetaData getFileFromUri(Uri uri, String imgPath) throws IOException {
    // Delegates to the client file system, which copies the URI into the given directory and
    // reports the copy's metadata.
    FileMetaData copyFile = C2IMClient.getInstance().getFileSystem().copy(uri, imgPath);
    return copyFile;
  }

  public C2Message getMessage() {
    C2Message message = new C2Message();
    message.setMessageId(this.id);
    message.setUserId(senderUserId);
    message.setCreateTime(createTime);
    message.setContent(content);
    message.setCite(cite);
    message.setAtUserIds(atUserIds);
    message.setAtAll(atAll);
    message.setState(state);
    // unRead is set to -1, and the type is stored as its name string.
    message.setUnRead(-1);
    message.setType(type.getName());
    return message;
  }

  /**
   * Reads fields in exactly the order writeToParcel writes them, so a change to one must be
   * mirrored in the other; the string "null" marks missing content or cite.
   */
  protected Message(Parcel in) {
    id = in.readString();
    type = C2MessageType.fromType(in.readString());
    createTime = in.readLong();
    senderUserId = in.readString();
    atUserIds = in.createStringArrayList();
    atAll = in.readByte() != 0;
    state = in.readInt();
    String conn = in.readString();
    content = "null".equals(conn) ? null : JsonParser.parseString(conn).getAsJsonObject();
    conn = in.readString();
    cite = "null".equals(conn) ? null : JsonParser.parseString(conn).getAsJsonObject();
    userIds = in.createStringArrayList();
  }


  @Override
  public void writeToParcel(Parcel parcel, int i) {
    parcel.writeString(id);
    parcel.writeString(type.getName());
    parcel.writeLong(createTime);
    parcel.writeString(senderUserId);
    parcel.writeStringList(atUserIds);
    parcel.writeByte((byte) (atAll ? 1 : 0));
    parcel.writeInt(state);
    // JSON objects are written as strings, with the literal "null" for a missing value; a real
    // object never serialises to that text, since its text starts with a brace.
    parcel.writeString(content == null ? "null" : content.toString());
    parcel.writeString(cite == null ? "null" : cite.toString());
    parcel.writeStringList(userIds);
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so no special content flags apply.
    return 0;
  }

  public static final Creator<Message> CREATOR = new Creator<Message>() {
    @Override
    public Message createFromParcel(Parcel in) {
      return new Message(in);
    }

    @Override
    public Message[] newArray(int size) {
      return new Message[size];
    }
  };
}
