// Stand-in for the app's API server and www.home-portal.example's slide files:
// a small local server that answers from a data file.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StubServer {
    private static final int PAGE_SIZE = 20;
    private static final Gson GSON = new Gson();

    private final HttpServer server;
    private final ExecutorService executor = Executors.newFixedThreadPool(4);
    private final JsonObject slides;
    private final JsonObject data;
    private volatile List<JsonElement> alerts;

    private StubServer(int port, JsonObject root) throws IOException {
        slides = root.getAsJsonObject("slides");
        data = root.getAsJsonObject("data");
        List<JsonElement> list = new ArrayList<>();
        for (JsonElement alert : data.getAsJsonArray("alerts")) {
            list.add(alert);
        }
        list.sort(Comparator.comparing((JsonElement a) -> a.getAsJsonObject().get("timestamp").getAsString()).reversed());
        alerts = Collections.unmodifiableList(list);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
    }

    public static StubServer start(int port, String dataFile) throws IOException {
        String text = new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8);
        StubServer stub = new StubServer(port, new JsonParser().parse(text).getAsJsonObject());
        stub.server.start();
        return stub;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdown();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            URI uri = exchange.getRequestURI();
            JsonElement body = route(uri.getPath(), query(uri.getRawQuery()));
            if (body == null) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(200, bytes.length);
                exchange.getResponseBody().write(bytes);
            }
        } catch (IllegalArgumentException e) {
            exchange.sendResponseHeaders(400, -1);
        } finally {
            exchange.close();
        }
    }

    private JsonElement route(String path, Map<String, String> query) {
        JsonObject news = data.getAsJsonObject("news");
        switch (path) {
            case "/slide/appad.json": return slides.get("appad");
            case "/slide/code.json": return slides.get("code");
            case "/slide/live.json": return slides.get("live");
            case "/home/list": return member(data.getAsJsonObject("feed"), query.get("cid"));
            case "/home/config": return data.get("config");
            case "/price": return prices(query.get("code"));
            case "/alert/list": return alertPage(query.get("page"));
            case "/alert/remove": return removeAlerts();
            case "/news/list":
                String key = query.containsKey("cid") ? "cid:" + query.get("cid") : "excode:" + query.get("excode");
                return member(news.getAsJsonObject("lists"), key);
            case "/news/detail": return member(news.getAsJsonObject("articles"), query.get("oid"));
            default: return null;
        }
    }

    private static JsonElement member(JsonObject object, String key) {
        return key == null ? null : object.get(key);
    }

    private JsonArray prices(String codes) {
        JsonArray result = new JsonArray();
        JsonObject prices = data.getAsJsonObject("prices");
        for (String code : codes == null ? new String[0] : codes.split(",")) {
            JsonElement price = prices.get(code.substring(code.indexOf('|') + 1));
            if (price != null) {
                result.add(price);
            }
        }
        return result;
    }

    private JsonArray alertPage(String page) {
        int n = page == null || page.isEmpty() ? 0 : Integer.parseInt(page);
        List<JsonElement> current = alerts;
        JsonArray result = new JsonArray();
        for (int i = 0; i < current.size(); i++) {
            if (i / PAGE_SIZE == n) {
                result.add(current.get(i));
            }
        }
        return result;
    }

    private JsonObject removeAlerts() {
        alerts = Collections.emptyList();
        JsonObject ok = new JsonObject();
        ok.addProperty("result", "ok");
        return ok;
    }

    private static Map<String, String> query(String raw) throws UnsupportedEncodingException {
        Map<String, String> query = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            query.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return query;
    }
}
