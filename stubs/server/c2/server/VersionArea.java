/*
 * The gateway's version area (/mams/api/versions/releaseV2) and the files it points at (/files/{name}, with
 * byte ranges): the apps, their released versions and packages, as published.
 */
package c2.server;

import com.google.gson.JsonElement;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class VersionArea implements GatewayServer.Area {

    @Override
    public void register(GatewayServer server) {
        server.route("POST", "/mams/api/versions/releaseV2", r -> {
            List<Object> found = new ArrayList<>();
            for (JsonElement id : r.json().getAsJsonObject().getAsJsonArray("appIds")) {
                Map<String, Object> app = apps(server).get(id.getAsString());
                if (app != null) {
                    found.add(app);
                }
            }
            return GatewayServer.ok(found);
        });
        server.route("GET", "/files/{name}", r -> {
            byte[] file = files(server).get(r.path("name"));
            if (file == null) {
                return new GatewayServer.Reply(404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
            }
            Matcher range = Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(String.valueOf(r.header("Range")));
            if (!range.matches()) {
                return file;
            }
            int from = Integer.parseInt(range.group(1));
            int to = range.group(2).isEmpty() ? file.length - 1 : Math.min(Integer.parseInt(range.group(2)), file.length - 1);
            byte[] part = new byte[Math.max(0, to - from + 1)];
            System.arraycopy(file, from, part, 0, part.length);
            return new GatewayServer.Reply(206, "application/octet-stream", part);
        });
    }

    /**
     * Publishes a version of an app (creating the app): its package (served at /files/name, MD5 in hashCode)
     * or, without one, its online address (which is then also its url). type 5 = online service.
     */
    public static Map<String, Object> publish(GatewayServer s, String appId, String code, int type, int versionCode,
                                              String versionName, String fileName, byte[] bytes, String onlineAddress) throws Exception {
        Map<String, Object> app = apps(s).computeIfAbsent(appId, k -> {
            Map<String, Object> a = new LinkedHashMap<>();
            a.put("id", appId);
            a.put("versions", new ArrayList<Map<String, Object>>());
            return a;
        });
        app.put("code", code);
        app.put("name", code);
        app.put("type", type);
        Map<String, Object> version = new LinkedHashMap<>();
        version.put("appId", appId);
        version.put("name", versionName);
        version.put("versionCode", versionCode);
        version.put("updateInfo", "版本 " + versionName);
        version.put("startFile", "index.html");
        version.put("onlineAddress", onlineAddress);
        Map<String, Object> versionConfig = new LinkedHashMap<>();
        versionConfig.put("downloadMode", 1);
        versionConfig.put("forceUpdate", 0);
        version.put("versionConfig", versionConfig);
        if (bytes == null) {
            version.put("url", onlineAddress);
        } else {
            files(s).put(fileName, bytes);
            version.put("url", "http://127.0.0.1:" + s.port() + "/files/" + fileName);
            version.put("hashCode", String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes))));
        }
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> versions = (List<Map<String, Object>>) app.get("versions");
        versions.add(version);
        return version;
    }

    static Map<String, Map<String, Object>> apps(GatewayServer s) {
        return s.stored("version.apps", ConcurrentHashMap::new);
    }

    static Map<String, byte[]> files(GatewayServer s) {
        return s.stored("version.files", ConcurrentHashMap::new);
    }
}
