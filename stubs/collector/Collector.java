// Stand-in for the analytics back ends the app posts to over HTTP: Amazon CloudWatch Logs
// (PutLogEvents, POST / with X-Amz-Target) and Mixpanel's ingestion endpoints (/track/, /engage/,
// /groups/ with a form-encoded, possibly gzipped, `data` field): a loopback HTTP server that checks
// and records what it is sent.
package collector;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.zip.GZIPInputStream;

public class Collector implements AutoCloseable {
    private static final String PUT_LOG_EVENTS = "Logs_20140328.PutLogEvents";

    public final List<String> logMessages = Collections.synchronizedList(new ArrayList<>());
    public final List<JSONObject> mixpanelEvents = Collections.synchronizedList(new ArrayList<>());
    public final List<JSONObject> mixpanelPeople = Collections.synchronizedList(new ArrayList<>());
    public final List<JSONObject> mixpanelGroups = Collections.synchronizedList(new ArrayList<>());
    private int putCount;
    private final HttpServer server;

    public Collector() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Base URL (scheme, host and port) of this server. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        boolean post = "POST".equals(exchange.getRequestMethod());
        // No AWS Signature Version 4 authorization is checked here, nor whether the log group and
        // stream exist; CloudWatch Logs rejects unsigned calls and answers an unknown group or
        // stream with ResourceNotFoundException.
        if (post && path.equals("/") && PUT_LOG_EVENTS.equals(exchange.getRequestHeaders().getFirst("X-Amz-Target"))) {
            putLogEvents(exchange);
        } else if (post && path.equals("/track/")) {
            mixpanel(exchange, mixpanelEvents);
        } else if (post && path.equals("/engage/")) {
            mixpanel(exchange, mixpanelPeople);
        } else if (post && path.equals("/groups/")) {
            mixpanel(exchange, mixpanelGroups);
        } else {
            send(exchange, 404, "text/plain", "no route for " + exchange.getRequestMethod() + " " + path);
        }
    }

    private void putLogEvents(HttpExchange exchange) throws IOException {
        List<String> messages = new ArrayList<>();
        try {
            JSONObject request = new JSONObject(new String(body(exchange), StandardCharsets.UTF_8));
            for (String name : new String[] {"logGroupName", "logStreamName"}) {
                if (!(request.opt(name) instanceof String) || request.getString(name).isEmpty()) {
                    throw new IllegalArgumentException("missing " + name);
                }
            }
            JSONArray logEvents = request.optJSONArray("logEvents");
            if (logEvents == null || logEvents.length() == 0) {
                throw new IllegalArgumentException("logEvents must be a non-empty array");
            }
            // Timestamps are not checked for chronological order, which CloudWatch Logs requires
            // of the events in one batch.
            for (int i = 0; i < logEvents.length(); i++) {
                JSONObject event = logEvents.optJSONObject(i);
                if (event == null || !(event.opt("timestamp") instanceof Number) || !(event.opt("message") instanceof String)) {
                    throw new IllegalArgumentException("logEvents[" + i + "] needs a numeric timestamp and a string message");
                }
                messages.add(event.getString("message"));
            }
        } catch (Exception e) {
            JSONObject error = new JSONObject();
            try {
                error.put("__type", "InvalidParameterException").put("message", String.valueOf(e.getMessage()));
            } catch (JSONException impossible) {
                throw new IllegalStateException(impossible);
            }
            send(exchange, 400, "application/x-amz-json-1.1", error.toString());
            return;
        }
        logMessages.addAll(messages);
        putCount++;
        send(exchange, 200, "application/x-amz-json-1.1", "{\"nextSequenceToken\":\"" + putCount + "\"}");
    }

    private void mixpanel(HttpExchange exchange, List<JSONObject> into) throws IOException {
        List<JSONObject> records = new ArrayList<>();
        try {
            String data = null;
            for (String pair : new String(body(exchange), StandardCharsets.UTF_8).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8).equals("data")) {
                    data = URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                }
            }
            if (data == null) {
                throw new IllegalArgumentException("no data field");
            }
            JSONArray array;
            try {
                array = new JSONArray(data);
            } catch (JSONException notJson) {
                array = new JSONArray(new String(Base64.getDecoder().decode(data.trim()), StandardCharsets.UTF_8));
            }
            for (int i = 0; i < array.length(); i++) {
                JSONObject record = array.optJSONObject(i);
                if (record == null) {
                    throw new IllegalArgumentException("data[" + i + "] is not an object");
                }
                records.add(record);
            }
        } catch (Exception e) {
            send(exchange, 400, "text/plain", "0 " + e.getMessage());
            return;
        }
        into.addAll(records);
        send(exchange, 200, "text/plain", "1");
    }

    private static byte[] body(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        if ("gzip".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
            in = new GZIPInputStream(in);
        }
        return in.readAllBytes();
    }

    private static void send(HttpExchange exchange, int status, String type, String text) throws IOException {
        byte[] body = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
