/*
 * Stand-in for the Portal Knowledge API, whose real server can't be had: a small HTTP server on
 * localhost that loads its data from a JSON file ("knowledge", "comment", "attachment", "news" and
 * "myknowledge" lists whose keys are the app's model fields) and answers the app's requests from it.
 * Lists answer {"data": [...]}, single items {"data": {...}}, an unknown id 404.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class ApiServer {
    private final HttpServer http;
    private final JSONObject data;

    public ApiServer(String jsonFile) throws Exception {
        data = new JSONObject(new String(Files.readAllBytes(Paths.get(jsonFile)), StandardCharsets.UTF_8));
        http = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** The base URL that the app's "portal.api" property takes. */
    public String url() {
        return "http://localhost:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        if ("POST".equals(exchange.getRequestMethod())) {
            query = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        }
        Map<String, String> params = new HashMap<>();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] kv = pair.split("=", 2);
            params.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        String answer;
        int status = 200;
        try {
            answer = answer(exchange.getRequestURI().getPath().substring(1), params).toString();
        } catch (Exception e) {
            answer = "{\"error\": " + JSONObject.quote(String.valueOf(e.getMessage())) + "}";
            status = 404;
        }
        byte[] body = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JSONObject answer(String path, Map<String, String> p) throws Exception {
        JSONObject answer = new JSONObject();
        switch (path) {
            case "token":
                return answer.put("token", UUID.randomUUID().toString());
            case "knowledge":
                String order = "popular".equals(p.get("tag")) ? "dibaca" : "tanggal";
                return answer.put("data", newest(list("knowledge", null, null), order, p.get("limit")));
            case "knowledge/detail":
                JSONObject item = find("knowledge", "id_berita", p.get("id_berita"));
                List<JSONObject> recommend = list("knowledge", "nama_kategori", item.getString("nama_kategori"));
                recommend.removeIf(other -> other.optString("id_berita").equals(item.optString("id_berita")));
                return answer.put("data", item)
                        .put("comment", new JSONArray(list("comment", "id_berita", p.get("id_berita"))))
                        .put("recommend", new JSONArray(recommend));
            case "knowledge/comment":
                find("knowledge", "id_berita", p.get("id_berita"));
                JSONObject comment = new JSONObject(p).put("waktu", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                data.getJSONArray("comment").put(comment);
                return answer.put("data", comment);
            case "knowledge/attachment":
                List<JSONObject> attachments = list("attachment", "id_berita", p.get("id_berita"));
                attachments.removeIf(attachment -> !attachment.optString("tag").equals(p.get("tag")));
                return answer.put("data", new JSONArray(attachments));
            case "news":
                return answer.put("data", newest(list("news", null, null), "tanggal", p.get("limit")));
            case "news/detail":
                return answer.put("data", find("news", "id", p.get("id")));
            case "myknowledge":
                return answer.put("data", new JSONArray(list("myknowledge", "user_id", p.get("user_id"))));
            case "myknowledge/detail":
                return answer.put("data", find("myknowledge", "id_berita", p.get("id_berita")));
            default:
                throw new IllegalArgumentException("no such path: " + path);
        }
    }

    /** The items of a list whose key has the given value, or all of them when key is null. */
    private List<JSONObject> list(String name, String key, String value) throws JSONException {
        List<JSONObject> items = new ArrayList<>();
        JSONArray all = data.getJSONArray(name);
        for (int i = 0; i < all.length(); i++) {
            JSONObject item = all.getJSONObject(i);
            if (key == null || item.get(key).toString().equals(value)) {
                items.add(item);
            }
        }
        return items;
    }

    private JSONObject find(String name, String key, String value) throws JSONException {
        List<JSONObject> items = list(name, key, value);
        if (items.isEmpty()) {
            throw new IllegalArgumentException("no " + name + " with " + key + " " + value);
        }
        return items.get(0);
    }

    /** Largest value of key first (dates as "yyyy-MM-dd HH:mm:ss"), at most limit items. */
    private static JSONArray newest(List<JSONObject> items, String key, String limit) {
        items.sort(Comparator.comparing((JSONObject item) -> item.opt(key).toString(),
                Comparator.comparing(String::length).thenComparing(Comparator.naturalOrder())).reversed());
        return new JSONArray(items.subList(0, Math.min(items.size(), Integer.parseInt(limit))));
    }
}
