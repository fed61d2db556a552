/*
 * The gateway's ad booths (/mams/api/ads/getResouce): the booth each position (e.g. "splash") shows, as the
 * operator stored it, and the pictures the booths point at (/mams/api/ads/picture/{name}).
 */
package c2.server;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class BoothArea implements GatewayServer.Area {

    @Override
    public void register(GatewayServer server) {
        server.route("GET", "/mams/api/ads/getResouce", r ->
                GatewayServer.ok(booths(server).get(String.valueOf(r.query.get("position")))));
        server.route("GET", "/mams/api/ads/picture/{name}", r -> {
            byte[] png = pictures(server).get(r.path("name"));
            return png == null ? new GatewayServer.Reply(404, "text/plain", new byte[0]) : new GatewayServer.Reply(200, "image/png", png);
        });
    }

    /** Booth by position: {image (picture URL), status (0 = shown), duration (seconds), boothName, url (page a tap opens)}. */
    public static Map<String, Map<String, Object>> booths(GatewayServer s) {
        return s.stored("booth.booths", ConcurrentHashMap::new);
    }

    /** Picture bytes by name, served at /mams/api/ads/picture/{name}. */
    public static Map<String, byte[]> pictures(GatewayServer s) {
        return s.stored("booth.pictures", ConcurrentHashMap::new);
    }
}
