/*
 * The gateway's configuration area (/mams/api/config, /config/homeAppIcon, /differenceConfigs/getConfigValue):
 * each client's configuration, home tab icons and difference-config values, as the operator stored them.
 */
package c2.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ConfigArea implements GatewayServer.Area {

    @Override
    public void register(GatewayServer server) {
        server.route("GET", "/mams/api/config", r -> {
            Map<String, Object> config = configs(server).get(String.valueOf(r.query.get("clientId")));
            return config == null ? AuthArea.error(404, "A0404", "客户端不存在") : GatewayServer.ok(config);
        });
        server.route("GET", "/mams/api/config/homeAppIcon", r ->
                GatewayServer.ok(homeIcons(server).getOrDefault(String.valueOf(r.header("clientId")), new ArrayList<>())));
        server.route("GET", "/mams/api/differenceConfigs/getConfigValue", r ->
                GatewayServer.ok(differenceConfigs(server).getOrDefault(String.valueOf(r.query.get("configKey")), new ArrayList<>())));
    }

    /** Configuration by client id (keys as the app reads them: c2AnonymousUse, c2ClientWatermark ...). */
    public static Map<String, Map<String, Object>> configs(GatewayServer s) {
        return s.stored("config.clients", ConcurrentHashMap::new);
    }

    /** Home tab icons by client id: [{appId, selectedIcon:{1x,2x,3x}, unselectedIcon:{...}}]. */
    public static Map<String, List<Map<String, Object>>> homeIcons(GatewayServer s) {
        return s.stored("config.homeIcons", ConcurrentHashMap::new);
    }

    /** Difference configs by config key. */
    public static Map<String, List<Map<String, Object>>> differenceConfigs(GatewayServer s) {
        return s.stored("config.difference", ConcurrentHashMap::new);
    }
}
