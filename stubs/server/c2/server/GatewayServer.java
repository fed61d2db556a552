/*
 * Stand-in for the platform's HTTP gateway (/mams/api, /auth, /msg/api, /im/api/v1 ...), a server that
 * can't be had here. It runs in-process on a free loopback port, stores what it is sent and answers from it.
 * Each API area is one file in this package, implementing Area, listed in AREAS.
 */
package c2.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class GatewayServer implements AutoCloseable {

    /** The API areas, one class each in this package. */
    static final String[] AREAS = {
            "c2.server.AuthArea",
            "c2.server.DeviceArea",
            "c2.server.ConfigArea",
            "c2.server.VersionArea",
            "c2.server.LocalAuthArea",
            "c2.server.MsgArea",
            "c2.server.ImArea",
            "c2.server.ContainerArea",
            "c2.server.BoothArea",
    };

    public interface Area {
        void register(GatewayServer server);
    }

    public interface Handler {
        /** Returns the answer body (a JSON string or an object made into JSON), or a Reply. */
        Object handle(Request request) throws Exception;
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** What the server stores, by area: each area keeps its own keys. */
    public final Map<String, Object> store = new ConcurrentHashMap<>();
    /** Every request received, in order. */
    public final List<Request> requests = new CopyOnWriteArrayList<>();

    private final List<Route> routes = new CopyOnWriteArrayList<>();
    private final HttpServer http;

    private GatewayServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        http.setExecutor(java.util.concurrent.Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "gateway-stub");
            t.setDaemon(true);
            return t;
        }));
    }

    /** Starts the server with every area on a free loopback port. */
    public static GatewayServer start() throws Exception {
        GatewayServer server = new GatewayServer();
        for (String area : AREAS) {
            ((Area) Class.forName(area).getDeclaredConstructor().newInstance()).register(server);
        }
        server.http.start();
        return server;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Registers a handler; {name} in the path matches one path segment, read with Request.path(name). */
    public void route(String method, String path, Handler handler) {
        List<String> names = new ArrayList<>();
        Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path);
        StringBuffer regex = new StringBuffer();
        while (m.find()) {
            names.add(m.group(1));
            m.appendReplacement(regex, "([^/]+)");
        }
        m.appendTail(regex);
        routes.add(new Route(method, Pattern.compile(regex.toString()), names, handler));
    }

    /** The requests received on a path (exact), newest last. */
    public List<Request> received(String path) {
        List<Request> list = new ArrayList<>();
        for (Request r : requests) {
            if (r.path.equals(path)) list.add(r);
        }
        return list;
    }

    @SuppressWarnings("unchecked")
    public <T> T stored(String key, java.util.function.Supplier<T> initial) {
        return (T) store.computeIfAbsent(key, k -> initial.get());
    }

    /** The platform's envelope: {code:"00000", data, message}. */
    public static Map<String, Object> ok(Object data) {
        return envelope("00000", data, "success");
    }

    public static Map<String, Object> envelope(String code, Object data, String message) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("code", code);
        map.put("data", data);
        map.put("message", message);
        return map;
    }

    /** A JSON answer with its own HTTP status. */
    public static Reply json(int status, Object body) {
        return new Reply(status, "application/json;charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    /** An answer with its own status and content type. */
    public static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;
        /** Extra response headers (e.g. Content-Disposition). */
        public final Map<String, String> headers = new LinkedHashMap<>();

        public Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }
    }

    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final Map<String, String> headers;
        public final byte[] bodyBytes;
        final Map<String, String> pathParams = new LinkedHashMap<>();

        Request(String method, String path, Map<String, String> query, Map<String, String> headers, byte[] body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.bodyBytes = body;
        }

        public String body() {
            return new String(bodyBytes, StandardCharsets.UTF_8);
        }

        /** The body as JSON (null when empty). */
        public JsonElement json() {
            String b = body();
            return b.isEmpty() ? null : JsonParser.parseString(b);
        }

        /** The body as form fields (application/x-www-form-urlencoded). */
        public Map<String, String> form() {
            return parseQuery(body());
        }

        public String path(String name) {
            return pathParams.get(name);
        }

        /** A header, case-insensitive. */
        public String header(String name) {
            for (Map.Entry<String, String> e : headers.entrySet()) {
                if (e.getKey().equalsIgnoreCase(name)) return e.getValue();
            }
            return null;
        }
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names;
        final Handler handler;

        Route(String method, Pattern pattern, List<String> names, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.names = names;
            this.handler = handler;
        }
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return map;
    }

    private void serve(HttpExchange ex) throws IOException {
        Map<String, String> headers = new LinkedHashMap<>();
        ex.getRequestHeaders().forEach((k, v) -> headers.put(k, String.join(",", v)));
        byte[] body;
        try (InputStream in = ex.getRequestBody()) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            in.transferTo(buf);
            body = buf.toByteArray();
        }
        String path = ex.getRequestURI().getRawPath().replaceAll("/{2,}", "/");
        Request request = new Request(ex.getRequestMethod(), path, parseQuery(ex.getRequestURI().getRawQuery()),
                Collections.unmodifiableMap(headers), body);
        requests.add(request);
        int status = 200;
        String type = "application/json;charset=utf-8";
        byte[] out;
        Route route = find(request);
        try {
            if (route == null) {
                status = 404;
                out = GSON.toJson(envelope("A0404", null, "no such endpoint: " + request.method + " " + path))
                        .getBytes(StandardCharsets.UTF_8);
            } else {
                Object answer = route.handler.handle(request);
                if (answer instanceof Reply) {
                    Reply reply = (Reply) answer;
                    reply.headers.forEach(ex.getResponseHeaders()::set);
                    status = reply.status;
                    type = reply.contentType;
                    out = reply.body;
                } else if (answer instanceof byte[]) {
                    type = "application/octet-stream";
                    out = (byte[]) answer;
                } else if (answer instanceof String) {
                    out = ((String) answer).getBytes(StandardCharsets.UTF_8);
                } else {
                    out = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
                }
            }
        } catch (Exception e) {
            status = 500;
            out = GSON.toJson(envelope("B0001", null, String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Route find(Request request) {
        for (Route route : routes) {
            if (!route.method.equalsIgnoreCase(request.method)) continue;
            Matcher m = route.pattern.matcher(request.path);
            if (m.matches()) {
                for (int i = 0; i < route.names.size(); i++) {
                    request.pathParams.put(route.names.get(i), URLDecoder.decode(m.group(i + 1), StandardCharsets.UTF_8));
                }
                return route;
            }
        }
        return null;
    }

    @Override
    public void close() {
        http.stop(0);
        for (Object value : store.values()) {
            if (value instanceof AutoCloseable) {
                try {
                    ((AutoCloseable) value).close();
                } catch (Exception ignored) {
                    // closing the rest matters more
                }
            }
        }
    }
}
