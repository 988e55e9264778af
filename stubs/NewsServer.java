// News server stand-in for tests, replacing the app's real news server, which can't be had.
// It serves the app's JSON endpoints from news-data.json and pictures from img/ on 127.0.0.1:8989.
// Start by hand: java -cp CLASSES:GSON_JAR stubs.NewsServer [dir]   (dir defaults to stubs)
// The app reaches it as news.example when the JVM runs with -Djdk.net.hosts.file=stubs/hosts.
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class NewsServer {
    static final int PAGE = 5;      // news items per list page
    static final int ANN_PAGE = 5;  // announcements per page

    private final File dir;
    private final JsonObject data;
    private final Map<String, JsonObject> byId = new HashMap<>();
    private HttpServer server;
    private ExecutorService pool;

    public NewsServer(File dir) throws IOException {
        this.dir = dir;
        try (Reader r = new InputStreamReader(Files.newInputStream(new File(dir, "news-data.json").toPath()),
                StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(r).getAsJsonObject();
        }
        for (JsonElement e : data.getAsJsonArray("news")) {
            byId.put(e.getAsJsonObject().get("newsId").getAsString(), e.getAsJsonObject());
        }
    }

    /** Sets updateType of the version record offered to older clients. */
    public synchronized void setUpdateType(int type) {
        data.getAsJsonObject("version").addProperty("updateType", type);
    }

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 8989), 0);
        pool = Executors.newFixedThreadPool(4);
        server.setExecutor(pool);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                serve(ex);
            }
        });
        server.start();
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        new NewsServer(new File(args.length > 0 ? args[0] : "stubs")).start();
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            if (path.startsWith("/img/")) {
                String name = path.substring(5);
                File f = new File(dir, "img/" + name);
                if (name.matches("[\\w-]+\\.png") && f.isFile()) {
                    send(ex, 200, "image/png", Files.readAllBytes(f.toPath()));
                } else {
                    send(ex, 404, "text/plain", new byte[0]);
                }
                return;
            }
            String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
            JsonObject reply;
            try {
                JsonObject req = JsonParser.parseString(body).getAsJsonObject();
                synchronized (this) {
                    reply = answer(path, req);
                }
            } catch (RuntimeException e) {
                reply = result(999, "bad request");
            }
            if (reply == null) {
                send(ex, 404, "text/plain", new byte[0]);
            } else {
                send(ex, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            ex.close();
        }
    }

    /** Builds the reply for one endpoint, or null for an unknown path. */
    private JsonObject answer(String path, JsonObject req) {
        switch (path) {
            case "/news/newsCategory/getNewsCategory.do": {
                JsonArray out = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("categories")) {
                    JsonObject c = e.getAsJsonObject().deepCopy();
                    int n = inCategory(c.get("categoryId").getAsInt()).size();
                    c.addProperty("publishNum", n);
                    c.addProperty("begin", 0);
                    c.addProperty("rowsPerpage", PAGE);
                    c.addProperty("rowsCount", n);
                    c.addProperty("pageCount", pages(n, PAGE));
                    out.add(c);
                }
                return ok(out);
            }
            case "/news/news/getNewsByCategoryId.do": {
                List<JsonObject> items = inCategory(num(req, "categoryId"));
                JsonArray out = new JsonArray();
                for (JsonObject n : page(items, num(req, "pageNum"), PAGE)) {
                    JsonObject c = n.deepCopy();
                    c.remove("content");
                    out.add(c);
                }
                return paged(ok(out), items.size(), PAGE);
            }
            case "/news/newsCategory/getBanner.do": {
                int cat = num(req, "categoryId");
                JsonArray out = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("banners")) {
                    if (e.getAsJsonObject().get("categoryId").getAsInt() == cat) {
                        out.add(e);
                    }
                }
                return ok(out);
            }
            case "/news/news/getNewsDetailById.do": {
                List<JsonObject> items = inCategory(num(req, "categoryFk"));
                int pos = num(req, "pageNum");
                String id = req.has("newsId") ? req.get("newsId").getAsString() : "";
                if (pos < 0 || pos >= items.size() || !id.isEmpty() && !byId.containsKey(id)) {
                    return result(999, "news not found");
                }
                JsonObject n = items.get(pos);
                JsonObject d = new JsonObject();
                for (String k : new String[] {"newsId", "title", "issuestime", "source", "content", "link"}) {
                    d.add(k, n.get(k));
                }
                JsonObject r = paged(ok(d), items.size(), PAGE);
                r.addProperty("pageNum", pos);
                return r;
            }
            case "/news/news/addPraise.do": {
                JsonObject n = byId.get(req.has("newsId") ? req.get("newsId").getAsString() : "");
                if (n == null) {
                    return result(999, "news not found");
                }
                n.addProperty("praiseNum", String.valueOf(n.get("praiseNum").getAsInt() + 1));
                return result(0, "ok");
            }
            case "/news/pasa/getPsas.do":
                return ok(data.getAsJsonArray("psas"));
            case "/news/announ/getAnnouncement.do": {
                List<JsonObject> all = new ArrayList<>();
                for (JsonElement e : data.getAsJsonArray("announcements")) {
                    all.add(e.getAsJsonObject());
                }
                JsonArray out = new JsonArray();
                for (JsonObject a : page(all, num(req, "pageNum"), ANN_PAGE)) {
                    out.add(a);
                }
                return paged(ok(out), all.size(), ANN_PAGE);
            }
            case "/news/version/versionUpdate.do": {
                JsonObject v = data.getAsJsonObject("version");
                return num(req, "clientVersion") < v.get("version").getAsInt() ? ok(v) : result(0, "ok");
            }
            default:
                return null;
        }
    }

    private List<JsonObject> inCategory(int cat) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("news")) {
            if (e.getAsJsonObject().get("categoryId").getAsInt() == cat) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** Items of 1-based page p; empty when p is out of range. */
    private static List<JsonObject> page(List<JsonObject> all, int p, int size) {
        int from = (p - 1) * size;
        return from < 0 || from >= all.size() ? new ArrayList<JsonObject>()
                : all.subList(from, Math.min(from + size, all.size()));
    }

    private static int pages(int n, int size) {
        return (n + size - 1) / size;
    }

    private static int num(JsonObject req, String key) {
        return req.has(key) ? req.get(key).getAsInt() : 0;
    }

    private static JsonObject paged(JsonObject r, int n, int size) {
        r.addProperty("rowsCount", n);
        r.addProperty("pageCount", pages(n, size));
        return r;
    }

    private static JsonObject result(int code, String msg) {
        JsonObject r = new JsonObject();
        r.addProperty("result", code);
        r.addProperty("msg", msg);
        return r;
    }

    private static JsonObject ok(JsonElement d) {
        JsonObject r = result(0, "ok");
        r.add("data", d.deepCopy());
        return r;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int k; (k = in.read(buf)) > 0; ) {
            out.write(buf, 0, k);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
