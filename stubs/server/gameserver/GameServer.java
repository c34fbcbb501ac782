package gameserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the game's server, on loopback. It answers the two requests the app makes:
 * POST /quizjs/php/fetch.php with the daily questions, a JSON array read from a data file, and
 * POST /php/gcm_register.php with {"success":true}, or {"success":false,"reason":...} once told
 * to refuse. It logs the form fields each request carried. The app reaches it as the JVM's HTTP
 * proxy (http.proxyHost, http.proxyPort), so the URLs in the app stay as they are.
 */
public class GameServer {
    public final List<Map<String, String>> requests = new CopyOnWriteArrayList<>();
    private final HttpServer server;
    private volatile String refusal;

    public GameServer(Path questions) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/quizjs/php/fetch.php",
                exchange -> answer(exchange, new String(Files.readAllBytes(questions), StandardCharsets.UTF_8)));
        server.createContext("/php/gcm_register.php", exchange -> answer(exchange, refusal == null
                ? "{\"success\":true}"
                : "{\"success\":false,\"reason\":\"" + refusal.replace("\\", "\\\\").replace("\"", "\\\"") + "\"}"));
        server.start();
    }

    /** Sends the JVM's plain HTTP requests to this server. */
    public GameServer useAsProxy() {
        System.setProperty("http.proxyHost", server.getAddress().getAddress().getHostAddress());
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        return this;
    }

    public void refuseRegistrations(String reason) {
        refusal = reason;
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange, String json) throws IOException {
        Map<String, String> fields = new LinkedHashMap<>();
        String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : form.split("&")) {
            String[] keyValue = pair.split("=", 2);
            if (keyValue.length == 2) {
                fields.put(URLDecoder.decode(keyValue[0], StandardCharsets.UTF_8),
                        URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8));
            }
        }
        System.out.println("[game server] " + exchange.getRequestMethod() + " "
                + exchange.getRequestURI().getPath() + " " + fields);
        requests.add(fields);
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
