/*
 * Collects the string identifiers of push event types. As interface fields they are implicitly
 * public static final, so any class can refer to them by name.
 */
package c2.mobile.im.core.push;

public interface IMMqttTypeContant {

    /**
     * Message events: new, read, fallback and cancelled mention. Constant names can differ from
     * their string values; for example, MSG_BACK holds "msgFallback".
     */
    String MSG_NEW = "msgNew";
    String MSG_READ = "msgRead";
    String MSG_BACK = "msgFallback";
    String CANCELAT = "cancelAt";

    String UPDATE_SESSION = "updateSession";//新增自定义会话扩展字段
    String CREATE_SESSION = "createSession";//新增会话
    String DIS_GROUP = "disGroup";//自动解散
    String JOIN_GROUP = "joinGroup";//主动加群
    String SESSION_TOP = "top";//置顶、消息免打扰、备注等
    String PUSH_SESSION = "pushSession";//推送会话
    String NODISTURB = "noDisturb";//群开启免打扰通知
    String SPEAK_USER = "speakUser";//禁言
    String CANCEL_SPEAK_USER = "cancelSpeakUser";//取消禁言
    String BANNEL_USER = "bannelUser";//限制会话
    String CANCEL_BANNEL_USER = "cancelBannelUser";//取消限制会话
    String BANNEL_SESSION = "bannelSession"; //封禁会话
    String CANCEL_BANNEL_SESSION = "cancelBannelSession"; //取消封禁会话
    String TRANSFEGM = "transfeGM"; //移交群主
    String TRANSMANAGE = "transManage";//取消管理员
    String INPUTTING = "inputting";//正在输入
    String ADD_ADMIN = "addAdmin";//添加管理员
    String QUIT_MEMBER = "quitMember";//退出成员
    String ADD_MEMBER = "addMember";//添加成员
    String DEL_ADMIN = "delAdmin";//删除管理员
    String KICK_MEMBER = "kickMember";//踢人
    String ADD_PERSONAL_EXPRESSION = "addPersonalExpression";//新增表情
    String SET_NICKNAME = "setNickname";

    /**
     * Session icon and name updates, listed apart from the other session types and with no note.
     */
    String UPDATE_SESSION_ICON = "updateSessionIcon";
    String UPDATE_SESSION_NAME = "updateSessionName";
}
