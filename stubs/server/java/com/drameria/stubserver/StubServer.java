/*
 * Stand-in content server (stubs/server), part 1 of 3: the HTTP side. Stands in for the app's content
 * service, which can't be had here: it answers the calls of model/network/ApiRequestService.kt under
 * http://localhost:<port>/api/v1/ (NetworkUrls' paths, the headers ParamsInterceptor adds:
 * Authorization = the token, Profile, lang), and serves the images and streams the data names under
 * the same origin. Everything comes from one data file read at start (default stubs/server/data.json)
 * and from what earlier calls changed. Only the JDK's HTTP server and Gson; localhost only.
 *
 *   java -cp <gson.jar>:<classes> com.drameria.stubserver.StubServer [data.json] [port]
 */
package com.drameria.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Routes every request through handle, which logs the request line and answers 503 for refused
 * paths. It sends /api/v1/ calls to the catalogue while holding a lock on it, and sends everything
 * else to Media. A RuntimeException becomes a 500 whose message is the exception's text. One
 * catalogue, built at start from the data file, serves every request until the server stops.
 */
public final class StubServer {

    public static final int DEFAULT_PORT = 8765;
    private static final String API = "/api/v1/";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final Path dataFile;
    private final int port;
    private final List<String> requests = new ArrayList<>();
    private final Set<String> refused = Collections.synchronizedSet(new LinkedHashSet<>());
    private boolean verbose;
    private HttpServer http;
    private ExecutorService pool;
    private Catalog catalog;
    private Media media;

    public StubServer(Path dataFile, int port) {
        this.dataFile = dataFile;
        this.port = port;
    }

    /** Reads the data file and starts answering on localhost:port (0 picks a free port). */
    public synchronized void start() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        catalog = new Catalog(Files.readString(dataFile), "http://localhost:" + http.getAddress().getPort());
        media = new Media(catalog);
        pool = Executors.newCachedThreadPool(task -> { Thread t = new Thread(task, "stub-server"); t.setDaemon(true); return t; });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    public synchronized void stop() {
        // Calling stop twice, or before start, does nothing.
        if (http == null) return;
        http.stop(0);
        pool.shutdownNow();
        http = null;
    }

    /** http://localhost:<port>/api/v1/ */
    public String baseUrl() { return catalog.base; }

    /** Every request so far, as "METHOD /path?query", oldest first. */
    public List<String> requestLog() { synchronized (requests) { return new ArrayList<>(requests); } }

    /** The project ids in that user's list now. */
    public Set<String> favoritesOf(String email) { synchronized (catalog) { return new LinkedHashSet<>(catalog.favoritesOf(email)); } }

    /** The position video/watch last stored for that user's profile and video, or null. */
    public Integer watchedSeconds(String email, int profileId, String videoId) { synchronized (catalog) { return catalog.watchedSeconds(email, profileId, videoId); } }

    /** From now on answers 503 to every request on that path (e.g. "/api/v1/video"), as a failing server does. */
    public void refuse(String path) { refused.add(path); }

    public static void main(String[] args) throws Exception {
        Path data = Paths.get(args.length > 0 ? args[0] : System.getProperty("stub.server.data", "stubs/server/data.json"));
        StubServer server = new StubServer(data, args.length > 1 ? Integer.parseInt(args[1]) : DEFAULT_PORT);
        server.verbose = true;
        server.start();
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("Stand-in content server at " + server.baseUrl() + " (data " + data + "); Ctrl+C stops it");
        // Blocks the main thread for good, so only the shutdown hook ends the server.
        Thread.currentThread().join();
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath(), query = ex.getRequestURI().getRawQuery();
        String line = ex.getRequestMethod() + " " + path + (query == null ? "" : "?" + query);
        synchronized (requests) { requests.add(line); }
        int code;
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            if (refused.contains(path)) code = send(ex, 503, "application/json; charset=utf-8", error("unavailable", "Service unavailable"));
            else if (path.startsWith(API)) code = api(ex, path.substring(API.length()), query, body);
            else {
                Media.Content c = media.answer(path);
                code = c == null ? send(ex, 404, "application/json; charset=utf-8", error("not_found", "Nothing at " + path))
                        : send(ex, 200, c.type, c.bytes);
            }
        } catch (RuntimeException e) {
            code = send(ex, 500, "application/json; charset=utf-8", error("server_error", String.valueOf(e)));
        } finally {
            ex.close();
        }
        if (verbose) System.out.println(line + " -> " + code);
    }

    private int api(HttpExchange ex, String path, String query, byte[] body) throws IOException {
        Catalog.Req r = new Catalog.Req();
        params(query, r.params);
        String contentType = ex.getRequestHeaders().getFirst("Content-Type");
        if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded"))
            params(new String(body, StandardCharsets.UTF_8), r.params);
        // Any lang header other than ar, including a missing one, is treated as en.
        r.lang = "ar".equalsIgnoreCase(ex.getRequestHeaders().getFirst("lang")) ? "ar" : "en";
        String token = ex.getRequestHeaders().getFirst("Authorization");
        JsonElement out;
        int code = 200;
        synchronized (catalog) {
            r.user = catalog.userByToken(token);
            if (r.user != null) r.profile = catalog.profileOf(r.user, ex.getRequestHeaders().getFirst("Profile"));
            try {
                out = route(path, r, token);
            } catch (Catalog.Refusal x) {
                code = x.code;
                out = error(x.key, x.getMessage());
            }
        }
        return send(ex, code, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
    }

    /** NetworkUrls' paths (relative to /api/v1/) to the catalogue's answers. */
    private JsonElement route(String path, Catalog.Req r, String token) {
        String[] s = path.split("/");
        if (s[0].equals("member")) Catalog.member(r);   // every member/* call needs a valid token
        switch (path) {
            case "vod/settings": return catalog.settings();
            case "translations": return catalog.translations(r);
            case "privacy/project_privacy": return catalog.privacy(r);
            case "home": {
                String type = r.p("content_type");
                if (type == null) return catalog.page(r, "home", new JsonObject());
                if (!type.equals("program") && !type.equals("series")) throw Catalog.notFound("Page");
                JsonObject scope = new JsonObject();
                for (String k : new String[]{"content_type", "channel", "genre"}) if (r.p(k) != null) scope.addProperty(k, r.p(k));
                return catalog.page(r, type, scope);
            }
            case "project": return catalog.projectList(r);
            case "project/relations": return catalog.relations(r);
            case "genre": return catalog.genreList(r);
            case "channels": return catalog.channelList(r);
            case "video": return catalog.videoList(r);
            case "video/watch": return catalog.watch(r);
            case "searchblocks": return catalog.search(r);
            case "login/signin": return catalog.signIn(r);
            case "logout": return catalog.logout(token);
            case "member/info/get": return catalog.account(r.user);
            case "member/profiles": return catalog.profiles(r.user);
            case "member/favorites/add": return catalog.favorite(r, true);
            case "member/favorites/remove": return catalog.favorite(r, false);
            case "member/project":
                if (!"user_list".equals(r.p("content_type"))) throw Catalog.notFound("List");
                return catalog.page(r, "user_list", new JsonObject());
            default:
        }
        if (s.length == 2 && s[0].equals("project")) return catalog.projectPage(r, s[1]);
        if (s.length == 2 && s[0].equals("channels")) return catalog.channelById(r, s[1]);
        if (s.length == 2 && s[0].equals("video")) return catalog.videoInfo(r, s[1]);
        if (s.length == 3 && s[0].equals("video") && s[2].equals("player")) return catalog.player(r, s[1]);
        if (s.length == 3 && s[0].equals("page")) {
            switch (s[1]) {
                case "vodgenreexplore": return catalog.explore(r, "genres", s[2]);
                case "vodsectionexplore": return catalog.explore(r, "programssections", s[2]);
                case "channelsexplore": return catalog.explore(r, "channels", s[2]);
                default:
            }
        }
        throw Catalog.notFound("Endpoint " + path);
    }

    /** a=1&b=x%20y into the map; a key given twice (actors=3&actors=7) keeps both, comma-joined. */
    private static void params(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int at = pair.indexOf('=');
            String key = URLDecoder.decode(at < 0 ? pair : pair.substring(0, at), StandardCharsets.UTF_8);
            String value = at < 0 ? "" : URLDecoder.decode(pair.substring(at + 1), StandardCharsets.UTF_8);
            into.merge(key, value, (a, b) -> a + "," + b);
        }
    }

    private static JsonObject error(String key, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("message", message);
        o.addProperty("error_key", key);
        return o;
    }

    private static int send(HttpExchange ex, int code, String type, JsonObject body) throws IOException {
        return send(ex, code, type, GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static int send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        // An empty body is sent with length -1, which the JDK server takes as no response body.
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) ex.getResponseBody().write(body);
        return code;
    }
}
