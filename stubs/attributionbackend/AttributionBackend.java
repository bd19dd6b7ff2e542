// Stand-in for the app's attribution backend (the register_device endpoint of the URL template in
// MainActivity): a loopback HTTP server that checks each registration's parameters, records it and
// answers with the install's id and the source/campaign read from its install referrer.
package attributionbackend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AttributionBackend implements AutoCloseable {
    private static final String[] REQUIRED = {"aaid", "referrer", "user_pseudo_id", "first_install_time", "package_id"};

    public final List<Map<String, String>> registrations = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, Integer> installIds = new HashMap<>();
    private final HttpServer server;

    public AttributionBackend() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/register_device/", this::register);
        server.start();
    }

    /** Base URL (scheme, host and port) of this server. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private synchronized void register(HttpExchange exchange) throws IOException {
        Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
        JSONObject answer = new JSONObject();
        int status = 200;
        try {
            for (String name : REQUIRED) {
                if (!params.containsKey(name)) {
                    throw new IllegalArgumentException("missing " + name);
                }
            }
            Long.parseLong(params.get("first_install_time"));
            if (!"GET".equals(exchange.getRequestMethod())) {
                throw new IllegalArgumentException("GET expected");
            }
            registrations.add(params);
            String device = params.get("package_id") + "/" + params.get("user_pseudo_id") + "/" + params.get("aaid");
            boolean newInstall = !installIds.containsKey(device);
            if (newInstall) {
                installIds.put(device, installIds.size() + 1);
            }
            Map<String, String> referrer = parse(params.get("referrer"));
            answer.put("install_id", installIds.get(device));
            answer.put("new_install", newInstall);
            answer.put("source", referrer.containsKey("utm_source") ? referrer.get("utm_source") : "unknown");
            answer.put("campaign", referrer.containsKey("utm_campaign") ? referrer.get("utm_campaign") : JSONObject.NULL);
            answer.put("organic", "google-play".equals(referrer.get("utm_source")) && "organic".equals(referrer.get("utm_medium")));
        } catch (Exception e) {
            status = 400;
            answer = new JSONObject(Collections.singletonMap("error", String.valueOf(e.getMessage())));
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> parse(String query) {
        Map<String, String> params = new HashMap<>();
        if (query == null || query.isEmpty()) {
            return params;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
