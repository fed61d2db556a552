/*
 * Event value pairing a session id with a command for that session: clearing its cache, or
 * quitting because the user was removed or the group dissolved.
 */
package c2.mobile.im.kit.bus.bean;

public class ChatCommandBus {
    private final Command command;
    private final String sessionId;

    /**
     * 会话命令总线
     * @param sessionId 所属于哪个会话ID
     * @param command 命令
     */
    public ChatCommandBus(String sessionId,Command command){
        this.sessionId = sessionId;
        this.command = command;
    }

    public Command getCommand() {
        return command;
    }

    public String getSessionId() {
        return sessionId;
    }

    public enum Command {
        /**清空缓存*/
        CLEAR,
        /**用户被踢出或群被解散*/
        QUIT,
    }
}
