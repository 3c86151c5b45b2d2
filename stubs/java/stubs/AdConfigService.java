package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Stand-in for the ad-config service that the app posts its package name to (the real one is a
 * server that can't be had here): an HTTP server on 127.0.0.1 answering POST requests whose form
 * field "packagename" names the app. The data file maps each path to the packages it knows:
 * a JSON array is answered as {"success":1,"data":[...]}, a string as an error status 500 with that
 * text as a plain body, and an unknown package or path as {"success":0}.
 */
public class AdConfigService {

    private final HttpServer server;
    private final JSONObject data;

    private AdConfigService(Path dataFile) throws IOException, JSONException {
        data = new JSONObject(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::answer);
        server.start();
    }

    /** Starts the service on a free port with the given data file. */
    public static AdConfigService start(Path dataFile) throws IOException, JSONException {
        return new AdConfigService(dataFile);
    }

    /** The address to put in AdConfig.serverUrl. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String packageName = null;
        for (String field : readBody(exchange.getRequestBody()).split("&")) {
            String[] pair = field.split("=", 2);
            if (pair.length == 2 && URLDecoder.decode(pair[0], "UTF-8").equals("packagename")) {
                packageName = URLDecoder.decode(pair[1], "UTF-8");
            }
        }
        JSONObject packages = data.optJSONObject(exchange.getRequestURI().getPath());
        Object entries = packages == null || packageName == null ? null : packages.opt(packageName);
        try {
            if (entries instanceof String) {
                send(exchange, 500, "text/plain", (String) entries);
            } else if (entries != null) {
                send(exchange, 200, "application/json", new JSONObject().put("success", 1).put("data", entries).toString());
            } else {
                send(exchange, 200, "application/json", new JSONObject().put("success", 0).toString());
            }
        } catch (JSONException e) {
            send(exchange, 500, "text/plain", e.getMessage());
        }
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            body.write(buffer, 0, n);
        }
        return body.toString("UTF-8");
    }

    private static void send(HttpExchange exchange, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
