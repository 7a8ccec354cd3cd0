package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's own server (RandomRingsApi), which can't be reached from here. It answers
 * GET /api/randomrings/ on 127.0.0.1 by its func parameter: getConfig gives the config JSON it holds
 * (ConfigModel's fields), setFeedback keeps the feedback and answers result 0 (non-zero with a msg
 * when the content is empty), uui keeps the UUID and device id and answers result 0.
 * Run by hand: java stubs/server/ApiServer.java PORT CONFIG.json ; the app finds it through the
 * system property randomrings.server=http://127.0.0.1:PORT/
 */
public class ApiServer {
    /** The config JSON that getConfig answers. */
    public volatile String config;
    /** Query parameters of each setFeedback and uui request received, in order. */
    public final List<Map<String, String>> feedback = Collections.synchronizedList(new ArrayList<>());
    public final List<Map<String, String>> registrations = Collections.synchronizedList(new ArrayList<>());
    public final HttpServer server;

    public ApiServer(int port, String config) throws IOException {
        this.config = config;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/randomrings/", this::handle);
        server.start();
    }

    /** The base URL to give the app. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            query.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        String body;
        switch (String.valueOf(query.get("func"))) {
            case "getConfig":
                body = config;
                break;
            case "setFeedback":
                String content = query.get("FeedbackContent");
                if (content == null || content.isEmpty()) {
                    body = "{\"result\":1,\"msg\":\"Feedback content is empty\"}";
                } else {
                    feedback.add(query);
                    body = "{\"result\":0}";
                }
                break;
            case "uui":
                registrations.add(query);
                body = "{\"result\":0}";
                break;
            default:
                body = "{\"result\":1,\"msg\":\"Unknown func\"}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        ApiServer stub = new ApiServer(Integer.parseInt(args[0]),
                new String(Files.readAllBytes(Paths.get(args[1])), StandardCharsets.UTF_8));
        System.out.println("ApiServer listening on " + stub.url());
    }
}
