/*
 * Holds shared constants for the IM kit. They cover chat types in two forms: ints 0, 1, 2 and
 * string codes "P2P", "P2G", "SERVICENO". They also cover member roles, message extension
 * attribute names, and event names for message and conversation changes. Forward modes and
 * origins, selector user types, and argument keys for fragments and intents are here too. Nothing
 * is computed at runtime. MESSAGE_CHANGE_RECALL and MESSAGE_TYPE_RECALL share the value
 * "message_recall", so a receiver cannot tell them apart by value.
 */
package c2.mobile.im.kit.constant;

/**
 * @description 全局常量.
 */
public class C2EaseConstant {
    // 单聊类型
    public static final int CHATTYPE_SINGLE = 0;
    // 群聊类型
    public static final int CHATTYPE_GROUP = 1;
    //单聊类型
    public static final String CHATTYPE_P2P = "P2P";
    //聊天类型-群聊
    public static final String CHATTYPE_P2G = "P2G";
    //服务号
    public static final String CHATTYPE_OFFICIAL = "SERVICENO";
    //IM_A0101
    public static final String IM_A0101 = "IM_A0101";

    /**
     * 普通成员
     */
    public static final String CHAT_NORMAL = "member";

    /**
     * 管理员
     */
    public static final String CHAT_ADMIN = "admin";

    /**
     * 群主
     */
    public static final String CHAT_OWNER = "owner";

    // 聊天室类型
    public static final int CHATTYPE_CHATROOM = 2;
    // 发消息时的扩展属性：@人的列表（JsonArray）
    public static final String MESSAGE_ATTR_AT_MSG = "em_at_list";
    // 消息中$Invite通话邀请的扩展属性
    public static final String MESSAGE_ATTR_IS_VOICE_CALL = "is_voice_call";
    /**
     * Pairs with the voice-call key above as an extension attribute name on call invitation
     * messages.
     */
    public static final String MESSAGE_ATTR_IS_VIDEO_CALL = "is_video_call";
    // @群成员时的规定字符串，如需要@all则使用"ALL"。
    public static final String MESSAGE_ATTR_VALUE_AT_MSG_ALL = "ALL";
    // 发消息时的扩展属性：发送大表情
    public static final String MESSAGE_ATTR_IS_BIG_EXPRESSION = "em_is_big_expression";
    // 发消息时的扩展属性：大表情的id
    public static final String MESSAGE_ATTR_EXPRESSION_ID = "em_expression_id";

    /**
     * One minute in milliseconds: 1000 * 60 = 60,000; the L suffix makes the product a long.
     */
    public static final long MINUTE_SECOND = 1000 * 60L;
    /**
     * Five minutes in milliseconds: 1000 * 60 * 5 = 300,000; the int part 60,000 is far below
     * overflow before the long multiply.
     */
    public static final long TIME_INTERVAL = 1000 * 60 * 5L;
    /**
     * Extra keys for the chat type and the user id.
     */
    public static final String EXTRA_CHAT_TYPE = "chatType";
    public static final String EXTRA_USER_ID = "userId";

    /**
     * 消息变化--接收
     */
    public static final String MESSAGE_CHANGE_RECEIVE = "message_receive";

    /**
     * 消息变化--发送成功
     */
    public static final String MESSAGE_CHANGE_SEND_SUCCESS = "message_success";

    /**
     * 消息变化--发送错误
     */
    public static final String MESSAGE_CHANGE_SEND_ERROR = "message_error";

    /**
     * 消息变化--发送进度
     */
    public static final String MESSAGE_CHANGE_SEND_PROGRESS = "message_progress";

    /**
     * 消息变化--撤回
     */
    public static final String MESSAGE_CHANGE_RECALL = "message_recall";
    /**
     * 消息变化--删除
     */
    public static final String MESSAGE_CHANGE_DELETE = "message_delete";

    /**
     * 消息变化--更改
     */
    public static final String MESSAGE_CHANGE_CHANGE = "message_change";

    /**
     * 消息变化--收到command 指令
     */
    public static final String MESSAGE_CHANGE_CMD_RECEIVE = "message_cmd_receive";

    /**
     * 消息变化--收到 正在通话
     */
    public static final String MESSAGE_CALL_SAVE = "message_call_save";

    /**
     * 会话已读
     */
    public static final String CONVERSATION_READ = "conversation_read";

    /**
     * 会话删除
     */
    public static final String CONVERSATION_DELETE = "conversation_delete";

    /**
     * 消息撤回
     */
    public static final String MESSAGE_TYPE_RECALL = "message_recall";

    /**
     * 消息内容
     */
    public static final String MESSAGE_CONTENT = "message_content";

    /**
     * 群组离开
     */
    public static final String GROUP_LEAVE = "group_leave";


    /**
     * 转发类型
     */
    // 默认转发 的类型， 一条信息
    public static final String FORWARD_BY_ONE = "FORWARD_BY_ONE";
    // 聊天记录合并转发
    public static final String FORWARD_MERGE = "FORWARD_MERGE";

    /**
     * 消息id
     */
    public static final String FORWARD_MSG_ID = "forward_msg_id";

    /**
     * 消息类型 forward type
     */
    public static final String FORWARD_TYPE = "FORWARD_TYPE";
    /**
     * 转发的数据
     */
    public static final String FORWARD_DATA = "FORWARD_DATA";
    /**
     * 自己操作的
     **/
    public static final String FORWARD_FROM = "FORWARD_FROM";
    /**
     * 预览界面过来的
     **/
    public static final String FORWARD_FROM_PREVIEW = "FORWARD_FROM_PREVIEW";
    /**
     * 聊天 界面过来的
     **/
    public static final String FORWARD_FROM_CHAT = "FORWARD_FROM_CHAT";
    /**
     * 弹窗过来的
     **/
    public static final String FORWARD_FROM_SELECT = "FORWARD_FROM_SELECT";


    /**
     * 用户类型
     */
    public static final int SELECTOR_TYPE_ADMIN = 4;
    /**
     * Selector types are distinct ints 1 to 5 that do not follow rank order: owner is 3, admin 4
     * and member 5.
     */
    public static final int SELECTOR_TYPE_OWNER = 3;
    public static final int SELECTOR_TYPE_TOSPEAK = 2;
    public static final int SELECTOR_TYPE_BANNED = 1;
    public static final int SELECTOR_TYPE_MEMBER = 5;

    /**
     * 历史消息ID
     **/
    public static final String HISTORY_MSG_ID = "history_msg_id";


    // fragment args
    public static final String EXTRA_TITLE = "title";
    /**
     * Argument keys; the string value is the literal bundle key, so the writer and the reader must
     * use the same constant.
     */
    public static final String EXTRA_ID = "id";
    public static final String EXTRA_REFRESH = "refreshData";
    public static final String EXTRA_SESSION_ID = "sessionId";
    public static final String EXTRA_SHOW_CHECK = "showCheck";

    /**
     * Message type codes as lowercase strings, separate from the MESSAGE_CHANGE_* event names.
     */
    public static final String MESSAGE_TYPE_TEXT = "text";
    public static final String MESSAGE_TYPE_IMAGE = "image";
    public static final String MESSAGE_TYPE_VOICE = "voice";
    public static final String MESSAGE_TYPE_VIDEO = "video";
    public static final String MESSAGE_TYPE_LOCATION = "location";
    public static final String MESSAGE_TYPE_FILE = "file";
    public static final String MESSAGE_TYPE_EXPRESSION = "expression";
    public static final String MESSAGE_TYPE_VOICE_CALL = "voice_call";
    public static final String MESSAGE_TYPE_VIDEO_CALL = "video_call";
    public static final String MESSAGE_TYPE_CMD = "cmd";
    /**
     * 会议邀请
     */
    public static final String MESSAGE_TYPE_CONFERENCE_INVITE = "conference_invite";

    /**
     * 直播邀请
     */
    public static final String MESSAGE_TYPE_LIVE_INVITE = "live_invite";

    // fragment extras args
    public static final String EXTRA_USER_LIST = "userList";
    /**
     * EXTRA_MEMBER_LIST and EXTRA_MEMBER_TYPE use all-lowercase values, unlike the camelCase keys
     * around them.
     */
    public static final String EXTRA_USER_NICK_NAME = "userNickname";
    public static final String EXTRA_GROUP_NAME = "groupName";
    public static final String EXTRA_AVATAR = "groupAvatar";
    public static final String EXTRA_CURRENT_TIME = "currentTime";
    public static final String EXTRA_NICK_NAME = "nickName";
    public static final String EXTRA_FILE_SIZE = "fileSize";
    public static final String EXTRA_FILE_ID = "fileId";
    public static final String EXTRA_FILE_NAME = "fileName";
    public static final String EXTRA_USER_NAME = "userName";
    public static final String EXTRA_MEMBER_LIST = "memberlist";
    public static final String EXTRA_MEMBER_TYPE = "membertype";
    //接收消息的顺序
    public static final String EXTRA_MESSAGE_SEQ = "messageSeq";
    /**
     * "messageId" is a different key from FORWARD_MSG_ID's "forward_msg_id", so each must be read
     * with the key used to write it.
     */
    public static final String EXTRA_MESSAGE_ID = "messageId";
    public static final String EXTRA_MERGE_TITLE = "mergeTitle";
    //是否是管理员
    public static final String EXTRA_ADMINISTRATOR = "administrator";

    //是否置顶
    public static final String EXTRA_IS_TOP = "isTop";
    //是否免打扰
    public static final String EXTRA_IS_NODISTURB = "isNodisturb";
    //公告内容
    public static final String EXTRA_NOTICE_CONTENT = "noticeContent";
    //公告ID 修改公告时用
    public static final String EXTRA_NOTICE_ID = "noticeId";
    //是否  发布  或者 修改
    public static final String EXTRA_NOTICE_EDIT_MODE = "noticeEditMode";
    /**
     * 入口来自
     */
    public static final String JUMP_FROM = "JUMP_FROM";

    //视频消息 视频路径
    public static final String EXTRA_VIDEOURL = "videoUrl";

    //选择人 activity传递数据
    public static final String EXTRA_MEMBER_SELECTOR_TYPE = "selectorType";
    //返回结果
    public static final String EXTRA_RESULT_BOOL = "boolResult";

    /**
     * 公告来自
     */
    public static final String EXTRA_OPEN_NOTICE_FROM = "openNoticeFrom";
    //来自聊天界面
    public static final String OPEN_NOTICE_FROM_MESSAGE = "openNoticeFromMessage";
    //来自设置界面
    public static final String OPEN_NOTICE_FROM_SETTING = "openNoticeFromSetting";
    /**
     * 分享返回码
     */
    public static final String RESULT_CODE_SHARE_ST = "RESULT_CODE_SHARE";

    public static final String EXTRA_REMIND_ID = "remindId";

}
