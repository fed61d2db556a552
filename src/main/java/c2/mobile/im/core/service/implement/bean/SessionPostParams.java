/*
 * Pairs a session id with a seq for a sync request; both fields stay public and mutable after
 * construction.
 */
package c2.mobile.im.core.service.implement.bean;

/**
 * 同步会话列表的请求项：会话id与本地已有的seq
 */
public class SessionPostParams {

    public String sessionId;

    public long seq;

    public SessionPostParams(String sessionId, long seq) {
        this.sessionId = sessionId;
        this.seq = seq;
    }
}
