/*
 * The gateway endpoints the web container's js modules call: the app auth code, password change,
 * SMS codes (/mams/api/...) and the user's message settings (/msg/api/users/setting).
 */
package c2.server;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ContainerArea implements GatewayServer.Area {
    /** auth code -> appId it was given for. */
    public static final String AUTH_CODES = "container.authCodes";
    /** The bodies of password changes, in order. */
    public static final String PASSWORD_CHANGES = "container.passwordChanges";
    /** phone -> the last SMS code sent to it. */
    public static final String SMS_CODES = "container.smsCodes";
    /** Authorization header -> {disturb, defMsg}. */
    public static final String MSG_SETTINGS = "container.msgSettings";

    @Override
    public void register(GatewayServer server) {
        Map<String, String> authCodes = server.stored(AUTH_CODES, ConcurrentHashMap::new);
        List<String> passwordChanges = server.stored(PASSWORD_CHANGES, CopyOnWriteArrayList::new);
        Map<String, String> smsCodes = server.stored(SMS_CODES, ConcurrentHashMap::new);
        Map<String, Map<String, Boolean>> settings = server.stored(MSG_SETTINGS, ConcurrentHashMap::new);

        server.route("GET", "/mams/api/auth/usercode", r -> {
            if (AuthArea.session(server, r) == null || r.query.get("appId") == null) {
                return AuthArea.error(401, "A0230", "login and appId are required");
            }
            String code = UUID.randomUUID().toString().replace("-", "");
            authCodes.put(code, r.query.get("appId"));
            return GatewayServer.ok(code);
        });
        server.route("POST", "/mams/api/password/change", r -> {
            Map<String, Object> session = AuthArea.session(server, r);
            if (session == null) {
                return AuthArea.error(401, "A0230", "not logged in");
            }
            // the old password comes encrypted with the app key, the new one with the old password (cut or zero-padded to 16)
            Map<String, Object> user = AuthArea.userById(server, session.get("userId"));
            JsonObject body = r.json().getAsJsonObject();
            String old = AuthArea.decrypt(body.get("password").getAsString());
            if (!String.valueOf(user.get("password")).equals(old)) {
                return AuthArea.error(400, "A0210", "旧密码错误");
            }
            String key = (old + "0000000000000000").substring(0, 16);
            user.put("password", AuthArea.decrypt(body.get("newPassword").getAsString(), key));
            passwordChanges.add(r.body());
            return GatewayServer.ok(true);
        });
        server.route("GET", "/mams/api/auth/sendMsgCode", r -> {
            String phone = r.query.get("phone");
            if (phone == null || phone.isEmpty()) {
                return AuthArea.error(400, "A0400", "phone is required");
            }
            String code = String.valueOf(100000 + new Random().nextInt(900000));
            // The code is only kept in SMS_CODES under the phone, and no text message goes out.
            // The platform's endpoint sends the code to that phone.
            smsCodes.put(phone, code);
            return GatewayServer.ok(null);
        });
        server.route("GET", "/msg/api/users/setting", r -> GatewayServer.ok(setting(settings, r)));
        server.route("POST", "/msg/api/users/setting", r -> {
            Map<String, Boolean> setting = setting(settings, r);
            Map<String, String> fields = r.query.isEmpty() ? r.form() : r.query;
            for (String key : new String[]{"disturb", "defMsg"}) {
                if (fields.containsKey(key)) {
                    setting.put(key, Boolean.parseBoolean(fields.get(key)));
                }
            }
            return GatewayServer.ok(setting);
        });
    }

    private static Map<String, Boolean> setting(Map<String, Map<String, Boolean>> settings, GatewayServer.Request r) {
        return settings.computeIfAbsent(String.valueOf(r.header("Authorization")),
                k -> new ConcurrentHashMap<>(Map.of("disturb", false, "defMsg", false)));
    }
}
