/*
 * Stand-in for the platform's IM server (/im/api/v1/...): sessions, members, messages (with seq and
 * read state), files, notices, emoticon packs and collected emoji. It stores what it is sent, answers
 * from it in the IM envelope {errorCode, data, errorMessage}, and publishes through the push part's
 * broker the IM pushes ({operation, ...}, msgNew content as Base64 JSON) that each change causes.
 */
package c2.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public final class ImArea implements GatewayServer.Area {
    static final String P = "/im/api/v1";
    /** token (without "Bearer ") -> userId: who calls. */
    public static final String TOKENS = "im.tokens";
    /** userId -> user {userId, nickname, avatar, sex, sn, createdAt}. */
    public static final String USERS = "im.users";
    /** sessionId -> Session. */
    public static final String SESSIONS = "im.sessions";
    /** fileId -> File (uploads, emoticon zips and emoji files). */
    public static final String FILES = "im.files";
    /** emoticon pack id -> {id, name, icon, count, createTime, versionNumber, zipFileId}. */
    public static final String EMOTICONS = "im.emoticons";
    /** emoji file id -> {id, emoticonId, fileName, name, ranking}. */
    public static final String EMOJI = "im.emoji";
    /** userId -> collected emoji [{id, emtFileId, fileName, name, ranking}]. */
    public static final String COLLECTIONS = "im.collections";
    /** Every push published: {topic, payload}. */
    public static final String PUSHES = "im.pushes";

    public static final class Member {
        public String userId, role = "member", userNickname = "";
        public long createTime, bannedAt, speakAt, readSeq;
        public boolean bannedSpeak, toSpeak, isTop, isNodisturb;
        public final Set<String> atMsgs = new LinkedHashSet<>();
    }

    public static final class Session {
        public String id, type, name, icon = "", ext = "", creatorId, templateCode = "";
        public long createTime, updateTime;
        public int state;
        public boolean bannel;
        public final AtomicLong seq = new AtomicLong();
        public final Map<String, Member> members = new ConcurrentHashMap<>();
        public final List<JsonObject> messages = new CopyOnWriteArrayList<>();
        /** messageId -> userIds who read it. */
        public final Map<String, Set<String>> reads = new ConcurrentHashMap<>();
        public final List<Map<String, Object>> notices = new CopyOnWriteArrayList<>();
    }

    public static final class File {
        public String id, name, type;
        public byte[] bytes;
    }

    private GatewayServer server;
    private Map<String, String> tokens;
    private Map<String, Map<String, Object>> users;
    private Map<String, Session> sessions;
    private Map<String, File> files;
    private Map<String, Map<String, Object>> emoticons, emoji;
    private Map<String, List<Map<String, Object>>> collections;
    private List<Map<String, String>> pushes;
    private final AtomicLong ids = new AtomicLong(System.currentTimeMillis());
    /**
     * The app's client id, the first part of a user's topic: the setting the app is given (c2.clientId, else the app's
     * default), then the requests' clientId header.
     */
    private volatile String clientId = System.getProperty("c2.clientId", c2.chinacreate.mobile.constant.ApiConstant.Client.ClientId);

    /** Adds a user of the platform who signs in with token. */
    public static void addUser(GatewayServer server, String userId, String nickname, String token) {
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("userId", userId);
        user.put("id", userId);
        user.put("nickname", nickname);
        user.put("avatar", "");
        user.put("sex", 0);
        user.put("sn", sortNumber(server, userId));
        user.put("createdAt", System.currentTimeMillis());
        server.<Map<String, Map<String, Object>>>stored(USERS, ConcurrentHashMap::new).put(userId, user);
        server.<Map<String, String>>stored(TOKENS, ConcurrentHashMap::new).put(token, userId);
    }

    /** A user's sort number (the kit sorts members by it as a number): the order in which users became known. */
    private static String sortNumber(GatewayServer server, String userId) {
        Map<String, String> numbers = server.stored("im.sn", ConcurrentHashMap::new);
        synchronized (numbers) {
            return numbers.computeIfAbsent(userId, k -> String.valueOf(numbers.size() + 1));
        }
    }

    /** Adds an emoticon pack: its emoji files, and its zip (emoticon.json listing them, and the files). */
    public static void addEmoticon(GatewayServer server, String id, String name, int version, Map<String, byte[]> images) throws java.io.IOException {
        ImArea area = (ImArea) server.store.get("im.area");
        java.io.ByteArrayOutputStream zip = new java.io.ByteArrayOutputStream();
        List<Object> list = new ArrayList<>();
        try (java.util.zip.ZipOutputStream out = new java.util.zip.ZipOutputStream(zip)) {
            for (Map.Entry<String, byte[]> image : images.entrySet()) {
                File f = area.file(image.getKey(), "image", image.getValue());
                Map<String, Object> e = new LinkedHashMap<>();
                e.put("id", f.id);
                e.put("emoticonId", id);
                e.put("fileName", image.getKey());
                e.put("name", image.getKey());
                e.put("ranking", list.size());
                area.emoji.put(f.id, e);
                list.add(e);
                out.putNextEntry(new java.util.zip.ZipEntry(image.getKey()));
                out.write(image.getValue());
            }
            out.putNextEntry(new java.util.zip.ZipEntry("emoticon.json"));
            out.write(GatewayServer.GSON.toJson(list).getBytes(StandardCharsets.UTF_8));
        }
        Map<String, Object> pack = new LinkedHashMap<>();
        pack.put("id", id);
        pack.put("name", name);
        pack.put("icon", "");
        pack.put("count", images.size());
        pack.put("createTime", System.currentTimeMillis());
        pack.put("versionNumber", version);
        pack.put("zipFileId", area.file(id + ".zip", "application", zip.toByteArray()).id);
        area.emoticons.put(id, pack);
    }

    /** The IM envelope. */
    static Map<String, Object> ok(Object data) {
        return reply("00000", data, "success");
    }

    static Map<String, Object> reply(String code, Object data, String message) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("errorCode", code);
        map.put("data", data);
        map.put("errorMessage", message);
        return map;
    }

    @Override
    public void register(GatewayServer s) {
        server = s;
        s.store.put("im.area", this);
        tokens = s.stored(TOKENS, ConcurrentHashMap::new);
        users = s.stored(USERS, ConcurrentHashMap::new);
        sessions = s.stored(SESSIONS, ConcurrentHashMap::new);
        files = s.stored(FILES, ConcurrentHashMap::new);
        emoticons = s.stored(EMOTICONS, ConcurrentHashMap::new);
        emoji = s.stored(EMOJI, ConcurrentHashMap::new);
        collections = s.stored(COLLECTIONS, ConcurrentHashMap::new);
        pushes = s.stored(PUSHES, CopyOnWriteArrayList::new);
        sessionRoutes();
        settingRoutes();
        memberRoutes();
        messageRoutes();
        fileRoutes();
        noticeRoutes();
        emoticonRoutes();
    }

    // ---- sessions ----

    private void sessionRoutes() {
        route("POST", "/sessions", (r, me) -> {
            JsonObject body = r.json().getAsJsonObject();
            Session session = new Session();
            session.id = "s" + ids.incrementAndGet();
            session.type = str(body, "type");
            session.name = str(body, "name");
            session.creatorId = me;
            session.createTime = session.updateTime = System.currentTimeMillis();
            Set<String> memberIds = new LinkedHashSet<>(strings(body.get("members")));
            memberIds.add(me);
            for (String uid : memberIds) {
                addMember(session, uid, uid.equals(me) && "P2G".equals(session.type) ? "owner" : "member");
            }
            sessions.put(session.id, session);
            push(session, me, body("createSession", session.id), true);
            return ok(info(session, me));
        });
        route("GET", "/sessions/{sid}", (r, me) -> ok(info(session(r), me)));
        route("PUT", "/sessions/{sid}", (r, me) -> {
            Session session = session(r);
            JsonObject body = r.json().getAsJsonObject();
            if (body.has("name")) session.name = str(body, "name");
            if (body.has("icon")) session.icon = str(body, "icon");
            session.updateTime = System.currentTimeMillis();
            Map<String, Object> push = body(body.has("name") ? "updateSessionName" : "updateSession", session.id);
            push.put("name", session.name);
            push(session, me, push, true);
            return ok(null);
        });
        route("GET", "/mysessions", (r, me) -> {
            List<Object> list = new ArrayList<>();
            for (Session session : sessions.values()) {
                if (session.members.containsKey(me)) list.add(info(session, me));
            }
            return ok(list);
        });
        route("POST", "/mysessions", (r, me) -> {
            // The client sends what it holds; every session of the caller that is newer or unknown
            // to it comes back as a pushSession push.
            Map<String, Long> held = new LinkedHashMap<>();
            for (JsonElement e : r.json().getAsJsonArray()) {
                held.put(str(e.getAsJsonObject(), "sessionId"), e.getAsJsonObject().get("seq").getAsLong());
            }
            int pushed = 0;
            for (Session session : sessions.values()) {
                Long seq = held.get(session.id);
                if (session.members.containsKey(me) && (seq == null || seq < session.seq.get())) {
                    publish(me, body("pushSession", session.id), session);
                    pushed++;
                }
            }
            return ok(pushed);
        });
        route("POST", "/sessions/unreadnos", (r, me) -> {
            List<Object> list = new ArrayList<>();
            for (String sid : strings(r.json())) {
                Session session = sessions.get(sid);
                if (session == null || !session.members.containsKey(me)) continue;
                Map<String, Object> state = new LinkedHashMap<>();
                state.put("sessionId", sid);
                state.put("numbers", unread(session, me));
                list.add(state);
            }
            return ok(list);
        });
        route("PUT", "/sessions/{sid}/read", (r, me) -> {
            Session session = session(r);
            member(session, me).readSeq = session.seq.get();
            return ok(null);
        });
        route("GET", "/sessions/{sid}/inputting", (r, me) -> {
            Map<String, Object> push = body("inputting", r.path("sid"));
            push.put("userId", me);
            push.put("type", r.query.get("type"));
            push(session(r), me, push, false);
            return ok(null);
        });
        route("PUT", "/sessions/{sid}/banned", (r, me) -> sessionBan(r, me, true));
        route("PUT", "/sessions/{sid}/unbanned", (r, me) -> sessionBan(r, me, false));
        route("PUT", "/sessions/{sid}/manage/transfer/{uid}", (r, me) -> {
            Session session = session(r);
            member(session, me).role = "member";
            member(session, r.path("uid")).role = "owner";
            session.creatorId = r.path("uid");
            push(session, me, body("transfeGM", session.id), true);
            return ok(null);
        });
        route("DELETE", "/sessions/{sid}/quit", (r, me) -> {
            Session session = session(r);
            session.members.remove(me);
            Map<String, Object> push = body("quitMember", session.id);
            push.put("quitUserId", me);
            push(session, me, push, false);
            return ok(null);
        });
        route("PUT", "/sessions/{sid}/dismiss", (r, me) -> {
            Session session = session(r);
            if (!"owner".equals(member(session, me).role)) {
                return reply("IM_A0403", null, "only the owner dismisses a session");
            }
            session.state = 1;
            push(session, me, body("disGroup", session.id), false);
            return ok(null);
        });
    }

    private Object sessionBan(GatewayServer.Request r, String me, boolean banned) {
        Session session = session(r);
        session.bannel = banned;
        push(session, me, body(banned ? "bannelSession" : "cancelBannelSession", session.id), false);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("bannel", banned);
        return ok(result);
    }

    private void settingRoutes() {
        route("GET", "/mysessions/{sid}/setting", (r, me) -> {
            Member m = member(session(r), me);
            Map<String, Object> setting = new LinkedHashMap<>();
            setting.put("isNodisturb", m.isNodisturb);
            setting.put("isTop", m.isTop);
            return ok(setting);
        });
        route("PUT", "/mysessions/{sid}/setting", (r, me) -> {
            JsonObject body = r.json().getAsJsonObject();
            Member m = member(session(r), me);
            Map<String, Object> push;
            if (body.has("isTop")) {
                m.isTop = body.get("isTop").getAsBoolean();
                push = body("top", r.path("sid"));
                push.put("top", m.isTop);
            } else {
                m.isNodisturb = body.get("isNodisturb").getAsBoolean();
                push = body("noDisturb", r.path("sid"));
                push.put("noDisturb", m.isNodisturb);
            }
            push.put("userId", me);
            publish(me, push, null);
            return ok(null);
        });
        route("PUT", "/mysessions/{sid}/nickname", (r, me) -> {
            Session session = session(r);
            member(session, me).userNickname = str(r.json().getAsJsonObject(), "nickName");
            Map<String, Object> push = body("setNickname", session.id);
            push.put("userId", me);
            push.put("nickname", member(session, me).userNickname);
            push(session, me, push, false);
            return ok(null);
        });
        route("POST", "/mysessions/batch/latest/atmsgs", (r, me) -> {
            List<Object> list = new ArrayList<>();
            for (String sid : strings(r.json())) {
                Session session = sessions.get(sid);
                Member m = session == null ? null : session.members.get(me);
                if (m == null || m.atMsgs.isEmpty()) continue;
                String last = new ArrayList<>(m.atMsgs).get(m.atMsgs.size() - 1);
                Map<String, Object> at = new LinkedHashMap<>();
                at.put("sessionId", sid);
                at.put("msgId", last);
                at.put("atAll", message(session, last).get("atAll").getAsBoolean());
                list.add(at);
            }
            return ok(list);
        });
        route("PUT", "/mysessions/{sid}/atmsg/{mid}/cancel", (r, me) -> {
            member(session(r), me).atMsgs.remove(r.path("mid"));
            publish(me, body("cancelAt", r.path("sid")), null);
            return ok(null);
        });
    }

    // ---- members ----

    private void memberRoutes() {
        route("POST", "/users/batch", (r, me) -> {
            List<Object> list = new ArrayList<>();
            for (String uid : strings(r.json())) {
                Map<String, Object> user = user(uid);
                if (user != null) list.add(user);
            }
            return ok(list);
        });
        route("POST", "/sessions/users", (r, me) -> {
            List<Object> list = new ArrayList<>();
            for (String sid : strings(r.json())) {
                Session session = sessions.get(sid);
                if (session == null) continue;
                for (Member m : session.members.values()) list.add(relation(session, m));
            }
            return ok(list);
        });
        route("POST", "/sessions/{sid}/users", (r, me) -> {
            Session session = session(r);
            List<Object> old = new ArrayList<>(), added = new ArrayList<>(), relations = new ArrayList<>();
            for (Member m : session.members.values()) old.add(memberInfo(session, m));
            for (String uid : strings(r.json())) {
                if (session.members.containsKey(uid)) continue;
                Member m = addMember(session, uid, "member");
                added.add(memberInfo(session, m));
                relations.add(relation(session, m));
            }
            Map<String, Object> push = body("addMember", session.id);
            push.put("newUserInfos", added);
            push.put("oldUserInfos", old);
            push(session, me, push, false);
            return ok(relations);
        });
        route("POST", "/sessions/{sid}/users/delete", (r, me) -> {
            Session session = session(r);
            push(session, me, body("kickMember", session.id), false);
            for (String uid : strings(r.json())) session.members.remove(uid);
            return ok(null);
        });
        route("POST", "/sessions/{sid}/admin", (r, me) -> admins(r, me, "admin", "addAdmin"));
        route("DELETE", "/sessions/{sid}/admin", (r, me) -> admins(r, me, "member", "delAdmin"));
        route("POST", "/sessions/{sid}/users/banned", (r, me) -> memberBan(r, me, "bannelUser", true, null));
        route("POST", "/sessions/{sid}/users/unbanned", (r, me) -> memberBan(r, me, "cancelBannelUser", false, null));
        route("POST", "/sessions/{sid}/users/addspeak", (r, me) -> memberBan(r, me, "speakUser", null, true));
        route("POST", "/sessions/{sid}/users/removespeak", (r, me) -> memberBan(r, me, "cancelSpeakUser", null, false));
    }

    private Object admins(GatewayServer.Request r, String me, String role, String operation) {
        Session session = session(r);
        for (String uid : strings(r.json())) member(session, uid).role = role;
        push(session, me, body(operation, session.id), false);
        return ok(null);
    }

    private Object memberBan(GatewayServer.Request r, String me, String operation, Boolean banned, Boolean speak) {
        Session session = session(r);
        long now = System.currentTimeMillis();
        List<Object> list = new ArrayList<>();
        for (String uid : strings(r.json())) {
            Member m = member(session, uid);
            if (banned != null) {
                m.bannedSpeak = banned;
                m.bannedAt = now;
            }
            if (speak != null) {
                m.toSpeak = speak;
                m.speakAt = now;
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("sessionId", session.id);
            bean.put("userId", uid);
            bean.put("bannedSpeak", m.bannedSpeak);
            bean.put("bannedAt", m.bannedAt);
            bean.put("toSpeak", m.toSpeak);
            bean.put("speakAt", m.speakAt);
            list.add(bean);
        }
        push(session, me, body(operation, session.id), false);
        return ok(list);
    }

    // ---- messages ----

    private void messageRoutes() {
        route("POST", "/sessions/{sid}/messages", (r, me) -> {
            Session session = session(r);
            Member sender = member(session, me);
            if (session.bannel && !"owner".equals(sender.role) || sender.bannedSpeak) {
                return reply("IM_A0406", null, "you are not allowed to speak here");
            }
            JsonObject message = r.json().getAsJsonObject().deepCopy();
            message.addProperty("seq", session.seq.incrementAndGet());
            message.addProperty("sessionId", session.id);
            message.addProperty("senderUserId", me);
            message.addProperty("createTime", System.currentTimeMillis());
            message.addProperty("state", 0);
            message.addProperty("unReadNum", session.members.size() - 1);
            session.messages.add(message);
            session.updateTime = message.get("createTime").getAsLong();
            sender.readSeq = session.seq.get();
            boolean atAll = message.has("atAll") && message.get("atAll").getAsBoolean();
            List<String> at = message.has("atUserIds") && message.get("atUserIds").isJsonArray() ? strings(message.get("atUserIds")) : List.of();
            for (Member m : session.members.values()) {
                if (!m.userId.equals(me) && (atAll || at.contains(m.userId))) m.atMsgs.add(str(message, "id"));
            }
            Map<String, Object> push = body("msgNew", session.id);
            push.put("msgId", str(message, "id"));
            push.put("content", Base64.getEncoder().encodeToString(message.toString().getBytes(StandardCharsets.UTF_8)));
            push(session, me, push, false);
            return ok(message);
        });
        route("GET", "/sessions/{sid}/messages", (r, me) -> {
            Session session = session(r);
            List<JsonObject> list = new ArrayList<>();
            Map<String, String> q = r.query;
            for (JsonObject message : session.messages) {
                long seq = message.get("seq").getAsLong();
                boolean take;
                if (q.containsKey("seq")) {
                    take = seq == Long.parseLong(q.get("seq"));
                } else if (q.containsKey("startSeq")) {
                    take = seq >= Long.parseLong(q.get("startSeq")) && seq <= Long.parseLong(q.get("endSeq"));
                } else {
                    take = message.get("createTime").getAsLong() < Long.parseLong(q.getOrDefault("lastMsgTime", String.valueOf(Long.MAX_VALUE)));
                }
                if (take) list.add(view(session, message, me));
            }
            if (q.containsKey("size") && list.size() > Integer.parseInt(q.get("size"))) {
                list = list.subList(list.size() - Integer.parseInt(q.get("size")), list.size());
            }
            return ok(list);
        });
        route("PUT", "/sessions/{sid}/messages/{mid}/fallback", (r, me) -> {
            Session session = session(r);
            JsonObject message = message(session, r.path("mid"));
            if (!me.equals(str(message, "senderUserId"))) {
                return reply("IM_A0403", null, "only the sender recalls a message");
            }
            message.addProperty("state", 1);
            Map<String, Object> push = body("msgFallback", session.id);
            push.put("msgId", r.path("mid"));
            push(session, me, push, false);
            return ok(null);
        });
        route("POST", "/sessions/{sid}/messages/read", (r, me) -> {
            Session session = session(r);
            for (String mid : strings(r.json())) {
                JsonObject message = message(session, mid);
                if (me.equals(str(message, "senderUserId"))) continue;
                if (session.reads.computeIfAbsent(mid, k -> ConcurrentHashMap.newKeySet()).add(me)) {
                    Map<String, Object> push = body("msgRead", session.id);
                    push.put("msgId", mid);
                    publish(str(message, "senderUserId"), push, null);
                }
            }
            return ok(true);
        });
        route("GET", "/sessions/{sid}/messages/{mid}/statics", (r, me) -> {
            Session session = session(r);
            message(session, r.path("mid"));
            Map<String, Object> statics = new LinkedHashMap<>();
            statics.put("msgId", r.path("mid"));
            statics.put("readNumbers", readers(session, r.path("mid"), true).size());
            statics.put("unReadNumbers", readers(session, r.path("mid"), false).size());
            return ok(statics);
        });
        route("GET", "/sessions/{sid}/messages/{mid}/reads", (r, me) -> ok(userBeans(readers(session(r), r.path("mid"), true))));
        route("GET", "/sessions/{sid}/messages/{mid}/unreads", (r, me) -> ok(userBeans(readers(session(r), r.path("mid"), false))));
        route("POST", "/sessions/{sid}/messages/unreadnumbers", (r, me) -> {
            Session session = session(r);
            List<Object> list = new ArrayList<>();
            for (String mid : strings(r.json())) {
                Map<String, Object> state = new LinkedHashMap<>();
                state.put("msgId", mid);
                state.put("unReadNumbers", readers(session, mid, false).size());
                list.add(state);
            }
            return ok(list);
        });
    }

    /** The members other than the sender who have (or have not) read the message. */
    private List<String> readers(Session session, String mid, boolean read) {
        String sender = str(message(session, mid), "senderUserId");
        Set<String> readBy = session.reads.getOrDefault(mid, Set.of());
        List<String> list = new ArrayList<>();
        for (String uid : session.members.keySet()) {
            if (!uid.equals(sender) && readBy.contains(uid) == read) list.add(uid);
        }
        return list;
    }

    private static List<Object> userBeans(List<String> userIds) {
        List<Object> list = new ArrayList<>();
        for (String uid : userIds) list.add(Map.of("userId", uid));
        return list;
    }

    private JsonObject view(Session session, JsonObject message, String me) {
        JsonObject copy = message.deepCopy();
        copy.addProperty("unReadNum", readers(session, str(message, "id"), false).size());
        copy.addProperty("readed", session.reads.getOrDefault(str(message, "id"), Set.of()).contains(me));
        return copy;
    }

    // ---- files ----

    private void fileRoutes() {
        route("POST", "/sessions/{sid}/files", (r, me) -> {
            session(r);
            Map<String, Object> part = multipart(r).get(0);
            String name = (String) part.get("filename");
            String field = (String) part.get("name");
            File file = file(name, field, (byte[]) part.get("bytes"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("fileId", file.id);
            data.put("fileUrl", server.baseUrl() + P + "/files/" + file.id);
            data.put("fileName", name);
            data.put("fileType", field);
            data.put("fileSize", file.bytes.length);
            int[] size = pictureSize(file.bytes);
            data.put("width", size[0]);
            data.put("height", size[1]);
            return ok(data);
        });
        route("GET", "/sessions/{sid}/files/{fid}/down/url", (r, me) -> {
            session(r);
            if (!files.containsKey(r.path("fid"))) return reply("IM_A0404", null, "no such file");
            return ok(server.baseUrl() + P + "/files/" + r.path("fid"));
        });
        server.route("GET", P + "/files/{fid}", r -> download(files.get(r.path("fid"))));
    }

    /** A picture's width and height, read from its bytes; 0 and 0 for bytes that are no picture. */
    private static int[] pictureSize(byte[] bytes) {
        try (javax.imageio.stream.ImageInputStream in = javax.imageio.ImageIO.createImageInputStream(new java.io.ByteArrayInputStream(bytes))) {
            java.util.Iterator<javax.imageio.ImageReader> readers = javax.imageio.ImageIO.getImageReaders(in);
            if (readers.hasNext()) {
                javax.imageio.ImageReader reader = readers.next();
                reader.setInput(in);
                return new int[]{reader.getWidth(0), reader.getHeight(0)};
            }
        } catch (java.io.IOException ignored) {
            // not a picture
        }
        return new int[]{0, 0};
    }

    private Object download(File file) {
        if (file == null) return new GatewayServer.Reply(404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
        return fileReply(file);
    }

    /** A file body; the Content-Disposition header names it. */
    private static GatewayServer.Reply fileReply(File file) {
        GatewayServer.Reply reply = new GatewayServer.Reply(200, file.type + "/octet-stream", file.bytes);
        reply.headers.put("Content-Disposition", "attachment; filename=\"" + file.name + "\"");
        return reply;
    }

    private File file(String name, String type, byte[] bytes) {
        File file = new File();
        file.id = "f" + ids.incrementAndGet();
        file.name = name;
        file.type = type;
        file.bytes = bytes;
        files.put(file.id, file);
        return file;
    }

    // ---- notices ----

    private void noticeRoutes() {
        route("POST", "/sessions/{sid}/announcement", (r, me) -> {
            Session session = session(r);
            Map<String, Object> notice = new LinkedHashMap<>();
            notice.put("id", "n" + ids.incrementAndGet());
            notice.put("sessionId", session.id);
            notice.put("content", str(r.json().getAsJsonObject(), "content"));
            notice.put("publishUserId", me);
            notice.put("publishTime", System.currentTimeMillis());
            notice.put("state", true);
            session.notices.add(0, notice);
            return ok(null);
        });
        route("GET", "/sessions/{sid}/announcement", (r, me) -> {
            List<Map<String, Object>> all = session(r).notices;
            int page = Math.max(1, Integer.parseInt(r.query.getOrDefault("page", "1")));
            int rows = Math.max(1, Integer.parseInt(r.query.getOrDefault("rows", "10")));
            Map<String, Object> list = new LinkedHashMap<>();
            list.put("pageIndex", page);
            list.put("pageSize", rows);
            list.put("total", all.size());
            list.put("totalPage", (all.size() + rows - 1) / rows);
            list.put("contents", all.subList(Math.min(all.size(), (page - 1) * rows), Math.min(all.size(), page * rows)));
            return ok(list);
        });
        route("GET", "/sessions/{sid}/announcement/{nid}", (r, me) -> ok(notice(r)));
        route("PUT", "/sessions/{sid}/announcement/{nid}", (r, me) -> {
            notice(r).put("content", str(r.json().getAsJsonObject(), "content"));
            return ok(null);
        });
        route("DELETE", "/sessions/{sid}/announcement/{nid}", (r, me) -> {
            session(r).notices.remove(notice(r));
            return ok(null);
        });
        route("GET", "/sessions/{sid}/annoucement/latest", (r, me) -> {
            List<Map<String, Object>> all = session(r).notices;
            return ok(all.isEmpty() ? List.of() : List.of(all.get(0)));
        });
    }

    private Map<String, Object> notice(GatewayServer.Request r) {
        for (Map<String, Object> notice : session(r).notices) {
            if (notice.get("id").equals(r.path("nid"))) return notice;
        }
        throw new NotFound("no such notice");
    }

    // ---- emoticons and collected emoji ----

    private void emoticonRoutes() {
        route("GET", "/emoticons", (r, me) -> {
            List<Object> list = new ArrayList<>(emoticons.values());
            if (!r.query.containsKey("page")) return ok(list);
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("total", list.size());
            page.put("list", list);
            return ok(page);
        });
        server.route("GET", P + "/emoticons/{id}/resources/down", r -> {
            Map<String, Object> pack = emoticons.get(r.path("id"));
            return download(pack == null ? null : files.get((String) pack.get("zipFileId")));
        });
        server.route("GET", P + "/emoticons/file/{id}", r -> download(files.get(r.path("id"))));
        route("GET", "/emotions/file/{id}/info", (r, me) -> {
            Map<String, Object> e = emoji.get(r.path("id"));
            return e == null ? reply("IM_A0404", null, "no such emoji") : ok(e);
        });
        route("POST", "/emoticons/personal/collect", (r, me) -> {
            Map<String, Object> part = multipart(r).get(0);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", "c" + ids.incrementAndGet());
            if ("emtFileId".equals(part.get("name"))) {
                Map<String, Object> e = emoji.get(new String((byte[]) part.get("bytes"), StandardCharsets.UTF_8).trim());
                if (e == null) return reply("IM_A0404", null, "no such emoji");
                item.put("emtFileId", e.get("id"));
                item.put("fileName", e.get("fileName"));
                item.put("name", e.get("name"));
            } else {
                File file = file((String) part.get("filename"), "image", (byte[]) part.get("bytes"));
                item.put("emtFileId", file.id);
                item.put("fileName", file.name);
                item.put("name", file.name);
            }
            List<Map<String, Object>> mine = collections.computeIfAbsent(me, k -> new CopyOnWriteArrayList<>());
            item.put("ranking", mine.size());
            mine.add(item);
            return ok(item);
        });
        route("GET", "/emoticons/personal/collection", (r, me) -> ok(collections.getOrDefault(me, List.of())));
        route("PUT", "/emoticons/personal/top", (r, me) -> {
            List<Map<String, Object>> mine = collections.computeIfAbsent(me, k -> new CopyOnWriteArrayList<>());
            List<Map<String, Object>> sorted = new ArrayList<>();
            for (String fid : strings(r.json())) {
                for (Map<String, Object> item : mine) if (fid.equals(item.get("emtFileId"))) sorted.add(item);
            }
            for (Map<String, Object> item : mine) if (!sorted.contains(item)) sorted.add(item);
            for (int i = 0; i < sorted.size(); i++) sorted.get(i).put("ranking", sorted.size() - 1 - i);
            mine.clear();
            mine.addAll(sorted);
            return ok(sorted);
        });
        route("PUT", "/emoticons/personal", (r, me) -> {
            List<String> remove = strings(r.json());
            collections.getOrDefault(me, new ArrayList<>()).removeIf(item -> remove.contains(item.get("emtFileId")) || remove.contains(item.get("id")));
            return ok(null);
        });
    }

    // ---- the session model ----

    private Member addMember(Session session, String userId, String role) {
        Member m = new Member();
        m.userId = userId;
        m.role = role;
        m.createTime = System.currentTimeMillis();
        session.members.put(userId, m);
        return m;
    }

    private int unread(Session session, String me) {
        long readSeq = member(session, me).readSeq;
        int count = 0;
        for (JsonObject message : session.messages) {
            if (message.get("seq").getAsLong() > readSeq && !me.equals(str(message, "senderUserId"))) count++;
        }
        return count;
    }

    /** The session as the caller sees it (SessionInfoBean). */
    private Map<String, Object> info(Session session, String me) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("id", session.id);
        info.put("type", session.type);
        info.put("creatorId", session.creatorId);
        info.put("name", session.name);
        info.put("seq", session.seq.get());
        info.put("icon", session.icon);
        info.put("ext", session.ext);
        info.put("createTime", session.createTime);
        info.put("updateTime", session.updateTime);
        info.put("bannel", session.bannel);
        info.put("templateCode", session.templateCode);
        info.put("state", session.state);
        List<Object> members = new ArrayList<>();
        for (Member m : session.members.values()) members.add(memberInfo(session, m));
        info.put("users", members);
        Member mine = session.members.get(me);
        if (mine != null) {
            info.put("unread", unread(session, me));
            Map<String, Object> setting = new LinkedHashMap<>();
            setting.put("isNodisturb", mine.isNodisturb);
            setting.put("isTop", mine.isTop);
            info.put("mySessionSetting", setting);
        }
        if (!session.messages.isEmpty()) {
            info.put("lastMsg", view(session, session.messages.get(session.messages.size() - 1), me));
        }
        return info;
    }

    /** A user of this area, else a platform account (AuthArea) with that userId, as UserInfoBean; or null. */
    private Map<String, Object> user(String userId) {
        if (users.containsKey(userId)) return users.get(userId);
        for (Map<String, Object> account : AuthArea.users(server).values()) {
            if (userId.equals(String.valueOf(account.get("userId")))) {
                Map<String, Object> user = new LinkedHashMap<>();
                user.put("userId", userId);
                user.put("id", userId);
                user.put("nickname", account.getOrDefault("nickname", account.get("username")));
                user.put("avatar", "");
                user.put("sn", sortNumber(server, userId));
                return user;
            }
        }
        return null;
    }

    /** A member with its user (MemberInfoBean). */
    private Map<String, Object> memberInfo(Session session, Member m) {
        Map<String, Object> user = user(m.userId) == null ? Map.of() : user(m.userId);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("id", session.id + "_" + m.userId);
        info.put("sessionId", session.id);
        info.put("sessionType", session.type);
        info.put("userId", m.userId);
        info.put("name", user.getOrDefault("nickname", ""));
        info.put("avatar", user.getOrDefault("avatar", ""));
        info.put("sex", user.getOrDefault("sex", 0));
        info.put("sn", user.getOrDefault("sn", ""));
        info.put("userNickname", m.userNickname);
        info.put("role", m.role);
        info.put("createTime", m.createTime);
        info.put("sessionIstop", m.isTop);
        info.put("sessionIsnodisturb", m.isNodisturb);
        info.put("bannedSpeak", m.bannedSpeak);
        info.put("bannedAt", m.bannedAt);
        info.put("toSpeak", m.toSpeak);
        info.put("speakAt", m.speakAt);
        return info;
    }

    /** A member's relation to the session (SessionRelationBean). */
    private Map<String, Object> relation(Session session, Member m) {
        Map<String, Object> relation = memberInfo(session, m);
        relation.remove("avatar");
        relation.remove("sex");
        relation.remove("sn");
        return relation;
    }

    private Session session(GatewayServer.Request r) {
        Session session = sessions.get(r.path("sid"));
        if (session == null) throw new NotFound("no such session");
        return session;
    }

    private static Member member(Session session, String userId) {
        Member m = session.members.get(userId);
        if (m == null) throw new NotFound("not a member of the session");
        return m;
    }

    private static JsonObject message(Session session, String id) {
        for (JsonObject message : session.messages) {
            if (id.equals(str(message, "id"))) return message;
        }
        throw new NotFound("no such message");
    }

    // ---- pushes ----

    private static Map<String, Object> body(String operation, String sessionId) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("operation", operation);
        body.put("sessionId", sessionId);
        return body;
    }

    /** Publishes to every member but the caller; with withInfo each gets the session as it sees it. */
    private void push(Session session, String me, Map<String, Object> body, boolean withInfo) {
        for (String uid : session.members.keySet()) {
            if (!uid.equals(me)) publish(uid, body, withInfo ? session : null);
        }
    }

    /**
     * Publishes a push on the user's topic (<clientId>_<userId>), through the push part's broker, which holds it until
     * the topic is subscribed (an IM server keeps a client's pushes until it can deliver them).
     */
    private void publish(String userId, Map<String, Object> body, Session withInfo) {
        Map<String, Object> payload = new LinkedHashMap<>(body);
        if (withInfo != null) payload.put("sessionInfo", info(withInfo, userId));
        String json = GatewayServer.GSON.toJson(payload);
        String topic = clientId + "_" + userId;
        pushes.add(Map.of("topic", topic, "userId", userId, "payload", json));
        MsgBroker broker = (MsgBroker) server.store.get(MsgArea.BROKER);
        // If no broker is stored under MsgArea.BROKER, the push is only added to pushes and no
        // client ever receives it. A real IM server would deliver it.
        if (broker != null) broker.deliver(topic, "0", "IM", json, null, null, 0);
    }

    // ---- plumbing ----

    interface ImHandler {
        Object handle(GatewayServer.Request r, String me) throws Exception;
    }

    static final class NotFound extends RuntimeException {
        NotFound(String message) {
            super(message);
        }
    }

    /** Routes P + path; the caller is the user of the bearer token, and is required. */
    private void route(String method, String path, ImHandler handler) {
        server.route(method, P + path, r -> {
            String auth = r.header("Authorization");
            String me = auth == null ? null : tokens.get(auth.replace("Bearer ", ""));
            if (me == null && AuthArea.session(server, r) != null) {
                me = String.valueOf(AuthArea.session(server, r).get("userId"));
            }
            if (me == null) return reply("A0230", null, "login required");
            if (r.header("clientId") != null) clientId = r.header("clientId");
            try {
                return handler.handle(r, me);
            } catch (NotFound e) {
                return reply("IM_A0404", null, e.getMessage());
            }
        });
    }

    private static String str(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : null;
    }

    private static List<String> strings(JsonElement e) {
        List<String> list = new ArrayList<>();
        if (e != null && e.isJsonArray()) {
            for (JsonElement item : (JsonArray) e) list.add(item.getAsString());
        }
        return list;
    }

    /** The parts of a multipart/form-data body: {name, filename, bytes}. */
    static List<Map<String, Object>> multipart(GatewayServer.Request r) {
        String type = r.header("Content-Type");
        byte[] boundary = ("--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = r.bodyBytes;
        List<Map<String, Object>> parts = new ArrayList<>();
        int start = indexOf(body, boundary, 0);
        while (start >= 0) {
            int headStart = start + boundary.length + 2;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headStart);
            int next = indexOf(body, boundary, headStart);
            if (headEnd < 0 || next < 0) break;
            String head = new String(body, headStart, headEnd - headStart, StandardCharsets.UTF_8);
            Map<String, Object> part = new LinkedHashMap<>();
            part.put("name", attribute(head, "name"));
            part.put("filename", attribute(head, "filename"));
            part.put("bytes", java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2));
            parts.add(part);
            start = next;
        }
        return parts;
    }

    private static String attribute(String head, String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
