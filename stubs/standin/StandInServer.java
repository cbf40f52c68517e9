// Stand-in for the app's server (which cannot be had): a small JDK HTTP server that keeps in memory what it is sent and answers from it.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StandInServer {

    private final int port;
    private final Map<String, Object> store = new HashMap<>();
    private final Object lock = new Object();
    private long nextId = 1;
    private HttpServer server;
    private ExecutorService executor;

    public StandInServer(int port) {
        this.port = port;
    }

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newFixedThreadPool(4);
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }


    /** Stores a JSON value (object or array) at the exact path. */
    public void put(String path, String json) {
        synchronized (lock) {
            store.put(clean(path), parse(json));
        }
    }

    /** The JSON text stored at the exact path, or null. */
    public String get(String path) {
        synchronized (lock) {
            Object value = store.get(clean(path));
            return value == null ? null : value.toString();
        }
    }

    /** Puts each path -> value of the JSON object in the file. */
    public void seed(File jsonFile) throws IOException {
        JSONObject all = (JSONObject) parse(new String(Files.readAllBytes(jsonFile.toPath()), StandardCharsets.UTF_8));
        for (Iterator<String> keys = all.keys(); keys.hasNext(); ) {
            String key = keys.next();
            put(key, all.opt(key).toString());
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status;
        Object answer;
        try {
            String path = clean(exchange.getRequestURI().getPath());
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            synchronized (lock) {
                answer = answer(exchange.getRequestMethod(), path, exchange.getRequestURI().getRawQuery(), body);
            }
            status = answer == null ? HttpURLConnection.HTTP_NOT_FOUND : HttpURLConnection.HTTP_OK;
            answer = answer == null ? error("not found") : answer;
        } catch (JSONException | ClassCastException | IllegalArgumentException e) {
            status = HttpURLConnection.HTTP_BAD_REQUEST;
            answer = error("bad request: " + e.getMessage());
        } catch (RuntimeException e) {
            status = HttpURLConnection.HTTP_INTERNAL_ERROR;
            answer = error(String.valueOf(e));
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The answer to one request, or null for 404. */
    private Object answer(String method, String path, String query, String body) throws JSONException {
        int slash = path.lastIndexOf('/');
        String parentPath = slash > 0 ? path.substring(0, slash) : "/";
        String last = path.substring(slash + 1);
        Object parent = store.get(parentPath);
        JSONArray siblings = parent instanceof JSONArray ? (JSONArray) parent : null;
        int index = siblings == null ? -1 : indexOf(siblings, last);
        switch (method) {
            case "GET": {
                Object value = store.get(path);
                if (value instanceof JSONArray && query != null && !query.isEmpty()) {
                    return filter((JSONArray) value, query);
                }
                if (value != null) return value;
                return index >= 0 ? siblings.get(index) : null;
            }
            case "POST": {
                JSONObject item = (JSONObject) parse(body);
                Object list = store.get(path);
                if (list == null) {
                    list = new JSONArray();
                    store.put(path, list);
                }
                if (!item.has("id")) item.put("id", freshId());
                ((JSONArray) list).put(item);
                return item;
            }
            case "PUT": {
                Object value = parse(body);
                if (index >= 0) {
                    JSONObject item = (JSONObject) value;
                    item.put("id", siblings.getJSONObject(index).opt("id"));
                    siblings.put(index, item);
                } else {
                    store.put(path, value);
                }
                return value;
            }
            case "DELETE":
                if (index >= 0) {
                    siblings.remove(index);
                    return new JSONObject();
                }
                return store.remove(path) != null ? new JSONObject() : null;
            default:
                return null;
        }
    }

    private static JSONArray filter(JSONArray items, String query) {
        List<String[]> params = new ArrayList<>();
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.add(new String[] {URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8)});
        }
        JSONArray matches = new JSONArray();
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            if (item == null) continue;
            boolean all = true;
            for (String[] param : params) {
                all &= String.valueOf(item.opt(param[0])).equals(param[1]);
            }
            if (all) matches.put(item);
        }
        return matches;
    }

    private static int indexOf(JSONArray items, String id) {
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            if (item != null && item.has("id") && String.valueOf(item.opt("id")).equals(id)) return i;
        }
        return -1;
    }

    /** A counter value no stored item uses as its id. */
    private String freshId() {
        while (true) {
            String id = String.valueOf(nextId++);
            boolean used = false;
            for (Object value : store.values()) {
                used |= value instanceof JSONArray && indexOf((JSONArray) value, id) >= 0;
            }
            if (!used) return id;
        }
    }

    private static Object parse(String json) {
        try {
            return new JSONTokener(json).nextValue();
        } catch (JSONException e) {
            throw new IllegalArgumentException("not JSON: " + json, e);
        }
    }

    private static String clean(String path) {
        if (path == null || path.isEmpty()) return "/";
        return path.length() > 1 && path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
    }

    private static JSONObject error(String message) {
        JSONObject error = new JSONObject();
        try { error.put("error", message); } catch (JSONException ignored) { }
        return error;
    }
}
