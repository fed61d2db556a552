/*
 * The app-local auth server (/auth/v1/introspect, /auth/v1/refresh_token): the access and refresh tokens it
 * issued and whether they are still active. A check or refresh that carries no token is refused as malformed (HTTP 400).
 */
package c2.server;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class LocalAuthArea implements GatewayServer.Area {

    @Override
    public void register(GatewayServer server) {
        server.route("POST", "/auth/v1/introspect", r -> {
            JsonObject body = r.json().getAsJsonObject();
            if (missing(body, "access_token")) return required("access_token");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("active", accessTokens(server).getOrDefault(body.get("access_token").getAsString(), false));
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("code", 200);
            answer.put("data", data);
            return answer;
        });
        server.route("POST", "/auth/v1/refresh_token", r -> {
            JsonObject body = r.json().getAsJsonObject();
            if (missing(body, "refresh_token")) return required("refresh_token");
            Map<String, Object> answer = new LinkedHashMap<>();
            if (refreshTokens(server).remove(body.get("refresh_token").getAsString()) == null) {
                answer.put("code", 401);
                answer.put("message", "invalid refresh_token");
                return answer;
            }
            accessTokens(server).remove(body.get("access_token").getAsString());
            answer.put("code", 200);
            answer.put("data", issue(server));
            return answer;
        });
    }

    private static boolean missing(JsonObject body, String token) {
        return !body.has(token) || body.get(token).isJsonNull() || body.get(token).getAsString().isEmpty();
    }

    /** A request without the token it checks is malformed: HTTP 400, in the shape of the refresh's refusal. */
    private static GatewayServer.Reply required(String token) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", 400);
        answer.put("message", token + " is required");
        return GatewayServer.json(400, answer);
    }

    /** Issues a new token pair: {access_token, refresh_token}. */
    public static Map<String, Object> issue(GatewayServer s) {
        Map<String, Object> tokens = new LinkedHashMap<>();
        tokens.put("access_token", UUID.randomUUID().toString());
        tokens.put("refresh_token", UUID.randomUUID().toString());
        accessTokens(s).put((String) tokens.get("access_token"), true);
        refreshTokens(s).put((String) tokens.get("refresh_token"), true);
        return tokens;
    }

    /** Access tokens and whether each is active. */
    public static Map<String, Boolean> accessTokens(GatewayServer s) {
        return s.stored("localAuth.access", ConcurrentHashMap::new);
    }

    static Map<String, Boolean> refreshTokens(GatewayServer s) {
        return s.stored("localAuth.refresh", ConcurrentHashMap::new);
    }
}
