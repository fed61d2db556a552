/*
 * The gateway's account area (/mams/api/register, /auth/*, /v2/users, /orgs): users and their passwords,
 * sessions (tokens per device), organisations per user. Passwords come AES-encrypted as the app makes them.
 */
package c2.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AuthArea implements GatewayServer.Area {
    /** The key (and IV) logins are encrypted with, as the app's C2RuntimeConfig gives it. */
    public static String appSecretKey = "1234567812345678";
    /** Seconds an access token lives (the app refreshes it before then). */
    public static long expires = 7200;
    static final long REFRESH_EXPIRES = 7 * 24 * 3600;

    @Override
    public void register(GatewayServer server) {
        server.route("POST", "/mams/api/register", r -> {
            String username = r.query.get("username");
            if (username == null || users(server).containsKey(username)) {
                return error(400, "A0111", "用户名已存在");
            }
            Map<String, Object> user = new LinkedHashMap<>();
            user.put("userId", "u" + (users(server).size() + 1));
            user.put("username", username);
            user.put("nickname", username);
            user.put("phone", r.query.get("phone"));
            user.put("password", decrypt(r.query.get("password")));
            user.put("createdAt", String.valueOf(System.currentTimeMillis()));
            user.put("isAlertChangePassword", 0);
            users(server).put(username, user);
            return GatewayServer.ok(user);
        });
        server.route("POST", "/mams/api/auth/loginV2", r -> login(server, r, true));
        server.route("POST", "/mams/api/auth/login", r -> login(server, r, false));
        server.route("GET", "/mams/api/auth/getOrgToken", r -> {
            Map<String, Object> session = session(server, r);
            Map<String, Object> grant = r.query.get("authCode") == null ? null : authCodes(server).remove(r.query.get("authCode"));
            Object userId = grant != null ? grant.get("userId") : session != null ? session.get("userId") : null;
            if (userId == null) {
                return error(401, "A0230", "登录已过期");
            }
            Map<String, Object> user = userById(server, userId);
            if (orgsOf(server, userId).stream().noneMatch(o -> o.get("orgId").equals(r.query.get("orgId")))) {
                return error(403, "A0301", "不属于该组织");
            }
            Map<String, Object> created = newSession(server, user, grant != null ? grant.get("deviceId") : session.get("deviceId"));
            created.put("orgId", r.query.get("orgId"));
            Map<String, Object> data = tokens(created);
            data.put("userId", userId);
            data.put("username", user.get("username"));
            data.put("nickname", user.get("nickname"));
            return GatewayServer.ok(data);
        });
        server.route("GET", "/mams/api/auth/refresh", r -> {
            Map<String, Object> old = refreshable(server, r.query.get("refreshToken"));
            if (old.containsKey("error")) {
                return old.get("error");
            }
            sessions(server).remove(old.get("token"));
            Map<String, Object> created = newSession(server, userById(server, old.get("userId")), old.get("deviceId"));
            if (old.get("orgId") != null) {
                created.put("orgId", old.get("orgId"));
            }
            return GatewayServer.ok(tokens(created));
        });
        server.route("GET", "/mams/api/auth/checkRefreshToken", r -> {
            Map<String, Object> session = refreshable(server, r.query.get("refreshToken"));
            return session.containsKey("error") ? session.get("error") : GatewayServer.ok(tokens(session));
        });
        server.route("POST", "/mams/api/auth/logout", r -> {
            Map<String, Object> session = session(server, r);
            if (session == null) {
                return error(401, "A0250", "登出已过期");
            }
            sessions(server).remove(session.get("token"));
            return GatewayServer.ok(null);
        });
        server.route("GET", "/mams/api/auth/user", r -> {
            Map<String, Object> session = session(server, r);
            if (session == null) {
                return error(401, "A0230", "登录已过期");
            }
            Map<String, Object> info = new LinkedHashMap<>(userById(server, session.get("userId")));
            info.remove("password");
            return GatewayServer.ok(info);
        });
        server.route("POST", "/mams/api/v2/users/{id}", r -> {
            Map<String, Object> session = session(server, r);
            if (session == null || !session.get("userId").equals(r.path("id"))) {
                return error(401, "A0230", "登录已过期");
            }
            JsonObject body = r.json().getAsJsonObject();
            Map<String, Object> user = userById(server, r.path("id"));
            for (Map.Entry<String, JsonElement> e : body.entrySet()) {
                user.put(e.getKey(), e.getValue().getAsString());
            }
            return GatewayServer.ok(null);
        });
        server.route("GET", "/mams/api/orgs", r -> {
            Map<String, Object> session = session(server, r);
            return session == null ? error(401, "A0230", "登录已过期") : GatewayServer.ok(orgsOf(server, session.get("userId")));
        });
    }

    private Object login(GatewayServer server, GatewayServer.Request r, boolean v1) {
        JsonObject body = r.json().getAsJsonObject();
        Map<String, Object> user = users(server).get(str(body, "username"));
        if (user == null || !String.valueOf(user.get("password")).equals(decrypt(str(body, "password")))) {
            return error(401, "A0210", "用户名或密码错误");
        }
        String deviceId = str(body, "deviceId");
        Map<String, Object> data = new LinkedHashMap<>();
        if (body.has("device")) {
            if (deviceId == null) deviceId = "d" + UUID.randomUUID(); // a device's first sign-in: it gets its id here
            Map<String, Object> device = GatewayServer.GSON.fromJson(body.get("device"), Map.class);
            String deviceToken = UUID.randomUUID().toString();
            device.put("deviceId", deviceId);
            device.put("deviceToken", deviceToken);
            devices(server).put(deviceId == null ? deviceToken : deviceId, device);
            data.put("deviceId", deviceId);
            data.put("deviceToken", deviceToken);
        }
        Map<String, Object> device = devices(server).get(String.valueOf(deviceId));
        String model = device == null ? "unknown" : String.valueOf(device.get("model"));
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        for (Map<String, Object> s : sessions(server).values()) {
            if (s.get("userId").equals(user.get("userId")) && !String.valueOf(s.get("deviceId")).equals(String.valueOf(deviceId))) {
                Map<String, Object> offline = new LinkedHashMap<>();
                offline.put("loginTime", now);
                offline.put("deviceModel", model);
                s.put("offline", offline);
            }
        }
        if (!v1 && !"2".equals(str(body, "authType"))) {
            String authCode = UUID.randomUUID().toString();
            Map<String, Object> grant = new LinkedHashMap<>();
            grant.put("userId", user.get("userId"));
            grant.put("deviceId", deviceId);
            authCodes(server).put(authCode, grant);
            data.put("authCode", authCode);
            return GatewayServer.ok(data);
        }
        Map<String, Object> session = newSession(server, user, deviceId);
        data.putAll(tokens(session));
        data.put("token", session.get("token"));
        data.put("userId", user.get("userId"));
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("username", user.get("username"));
        u.put("nickname", user.get("nickname"));
        u.put("email", user.get("email"));
        data.put("user", u);
        return GatewayServer.ok(data);
    }

    /** The session of a refresh token, or {error: reply} (A0230 unknown/expired, A1013 signed in elsewhere). */
    private static Map<String, Object> refreshable(GatewayServer server, String refreshToken) {
        for (Map<String, Object> s : sessions(server).values()) {
            if (s.get("refreshToken").equals(refreshToken)) {
                if (s.containsKey("offline")) {
                    return Map.of("error", error(401, "A1013", GatewayServer.GSON.toJson(s.get("offline"))));
                }
                if ((long) s.get("refreshUntil") < System.currentTimeMillis()) {
                    break;
                }
                return s;
            }
        }
        return Map.of("error", error(401, "A0230", "登录已过期"));
    }

    static Map<String, Object> newSession(GatewayServer server, Map<String, Object> user, Object deviceId) {
        Map<String, Object> s = new ConcurrentHashMap<>();
        s.put("token", UUID.randomUUID().toString());
        s.put("refreshToken", UUID.randomUUID().toString());
        s.put("userId", user.get("userId"));
        if (deviceId != null) {
            s.put("deviceId", deviceId);
        }
        s.put("refreshUntil", System.currentTimeMillis() + REFRESH_EXPIRES * 1000);
        sessions(server).put((String) s.get("token"), s);
        return s;
    }

    static Map<String, Object> tokens(Map<String, Object> session) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("accessToken", session.get("token"));
        data.put("refreshToken", session.get("refreshToken"));
        data.put("expires", expires);
        data.put("refreshExpires", REFRESH_EXPIRES);
        return data;
    }

    /** The session whose access token the request carries (Authorization: Bearer ...), or null. */
    static Map<String, Object> session(GatewayServer server, GatewayServer.Request r) {
        String auth = r.header("Authorization");
        return auth == null ? null : sessions(server).get(auth.replaceFirst("^Bearer ", ""));
    }

    /** An error answer: the code and, in the message, the {errorCode, errorMessage} the app reads. */
    static GatewayServer.Reply error(int status, String code, String message) {
        Map<String, Object> err = new LinkedHashMap<>();
        err.put("errorCode", code);
        err.put("errorMessage", message);
        return GatewayServer.json(status, GatewayServer.envelope(code, null, GatewayServer.GSON.toJson(err)));
    }

    static Map<String, Map<String, Object>> users(GatewayServer s) {
        return s.stored("auth.users", ConcurrentHashMap::new);
    }

    static Map<String, Map<String, Object>> sessions(GatewayServer s) {
        return s.stored("auth.sessions", ConcurrentHashMap::new);
    }

    static Map<String, Map<String, Object>> devices(GatewayServer s) {
        return s.stored("auth.devices", ConcurrentHashMap::new);
    }

    private static Map<String, Map<String, Object>> authCodes(GatewayServer s) {
        return s.stored("auth.codes", ConcurrentHashMap::new);
    }

    /** Organisations by user id: [{orgId, orgName}]. */
    public static List<Map<String, Object>> orgsOf(GatewayServer s, Object userId) {
        Map<Object, List<Map<String, Object>>> orgs = s.stored("auth.orgs", ConcurrentHashMap::new);
        return orgs.computeIfAbsent(userId, k -> new ArrayList<>());
    }

    static Map<String, Object> userById(GatewayServer s, Object userId) {
        return users(s).values().stream().filter(u -> u.get("userId").equals(userId)).findFirst().orElse(null);
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    /** The plain text of an AES password as the app encrypts it; text that is not one stays as it is. */
    static String decrypt(String text) {
        return decrypt(text, appSecretKey);
    }

    /** The same with another key (and IV). */
    static String decrypt(String text, String secret) {
        if (text == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            byte[] key = secret.getBytes(StandardCharsets.UTF_8);
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(key));
            return new String(cipher.doFinal(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return text;
        }
    }
}
