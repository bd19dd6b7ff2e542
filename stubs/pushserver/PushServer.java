// Stand-in for the push library's push server (register_device, mark_active and event_happened under
// its base URL): a loopback HTTP server that checks each POSTed JSON body and its Basic authorization,
// records it, and answers register_device with the config set for the request's package.
package pushserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PushServer implements AutoCloseable {
    public final List<JSONObject> registrations = Collections.synchronizedList(new ArrayList<>());
    public final List<JSONObject> marks = Collections.synchronizedList(new ArrayList<>());
    public final List<JSONObject> events = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, JSONObject> configs = new HashMap<>();
    private final Map<String, String> errors = new HashMap<>();
    private final HttpServer server;

    public PushServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Base URL (scheme, host and port) of this server. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The config register_device answers (as {"result": config}) for this package. */
    public synchronized void config(String packageId, JSONObject config) {
        configs.put(packageId, config);
        errors.remove(packageId);
    }

    /** Makes register_device answer {"error": message} for this package. */
    public synchronized void error(String packageId, String message) {
        errors.put(packageId, message);
    }

    /** The recorded event_happened bodies whose event_type is eventType. */
    public List<JSONObject> events(String eventType) {
        List<JSONObject> found = new ArrayList<>();
        synchronized (events) {
            for (JSONObject event : events) {
                if (eventType.equals(string(event, "event_type"))) {
                    found.add(event);
                }
            }
        }
        return found;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        JSONObject answer = new JSONObject();
        int status = 200;
        try {
            boolean known = path.equals("/register_device/") || path.equals("/mark_active/") || path.equals("/event_happened/");
            if (!known || !"POST".equals(exchange.getRequestMethod())) {
                status = 404;
                throw new IllegalArgumentException("no route for " + exchange.getRequestMethod() + " " + path);
            }
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            if (auth == null || !auth.startsWith("Basic ")) {
                status = 401;
                throw new IllegalArgumentException("Basic authorization required");
            }
            status = 400;
            JSONObject body = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            if (path.equals("/register_device/")) {
                String packageId = require(body, "package_id");
                require(body, "registration_id");
                registrations.add(body);
                if (errors.containsKey(packageId)) {
                    answer.put("error", errors.get(packageId));
                } else if (configs.containsKey(packageId)) {
                    answer.put("result", configs.get(packageId));
                } else {
                    answer.put("error", "no config for " + packageId);
                }
            } else if (path.equals("/mark_active/")) {
                require(body, "registration_id");
                marks.add(body);
                answer.put("ok", true);
            } else {
                require(body, "event_type");
                events.add(body);
                answer.put("ok", true);
            }
            status = 200;
        } catch (Exception e) {
            answer = new JSONObject(Collections.singletonMap("error", String.valueOf(e.getMessage())));
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String require(JSONObject body, String name) {
        String value = string(body, name);
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("missing " + name);
        }
        return value;
    }

    private static String string(JSONObject body, String name) {
        Object value = body.opt(name);
        return value instanceof String ? (String) value : null;
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
