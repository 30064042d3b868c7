/*
 * Stand-in content server (stubs/server), part 2 of 3: the catalogue. Stands in for the content
 * service's database: reads the one data file (stubs/server/data.json) and builds every answer from
 * it and from what earlier calls changed (sessions, favourites, watch positions). JSON names are the
 * ones the app's entities read (model/entites, Gson @SerializedName or field names).
 */
package com.drameria.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

final class Catalog {

    /** One request as the catalogue needs it: its parameters, language and signed-in user. */
    static final class Req {
        Map<String, String> params = new HashMap<>();
        String lang = "en";
        JsonObject user;      // null for a guest
        int profile;          // the user's profile in use (the Profile header, else the first)

        String p(String key) { String v = params.get(key); return v == null || v.isEmpty() ? null : v; }
    }

    /** An answer that is not 2xx; StubServer turns it into {"message", "error_key"}. */
    static final class Refusal extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code; final String key;
        Refusal(int code, String key, String message) { super(message); this.code = code; this.key = key; }
    }

    final String origin;   // http://localhost:<port>
    final String base;     // origin + /api/v1/
    private final JsonObject data;
    private final JsonObject server;
    private final Map<String, JsonObject> projects = new LinkedHashMap<>();
    private final Map<String, JsonObject> seasons = new LinkedHashMap<>();
    private final Map<String, JsonObject> videos = new LinkedHashMap<>();
    private final Map<String, JsonObject> channels = new LinkedHashMap<>();
    private final Map<String, JsonObject> genres = new LinkedHashMap<>();
    private final Map<String, JsonObject> labels = new LinkedHashMap<>();
    private final Map<String, JsonObject> actors = new LinkedHashMap<>();
    private final Map<String, JsonObject> sections = new LinkedHashMap<>();
    private final List<JsonObject> users = new ArrayList<>();

    // State that calls change
    private final Map<String, JsonObject> sessions = new HashMap<>();                 // token -> user
    private final Map<String, Set<String>> favorites = new HashMap<>();               // e-mail -> project ids
    private final Map<String, LinkedHashMap<String, Integer>> watching = new HashMap<>(); // e-mail/profile -> video -> seconds, oldest first

    Catalog(String dataText, String origin) {
        this.origin = origin;
        this.base = origin + "/api/v1/";
        data = JsonParser.parseString(dataText.replace("{host}", origin)).getAsJsonObject();
        server = data.getAsJsonObject("server");
        index(data.getAsJsonArray("channels"), channels);
        index(data.getAsJsonArray("genres"), genres);
        index(data.getAsJsonArray("labels"), labels);
        index(data.getAsJsonArray("actors"), actors);
        index(data.getAsJsonArray("sections"), sections);
        index(data.getAsJsonArray("projects"), projects);
        index(data.getAsJsonArray("videos"), videos);
        for (JsonObject p : projects.values())
            for (JsonElement s : arr(p, "seasons")) seasons.put(str(s.getAsJsonObject(), "id"), s.getAsJsonObject());
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            users.add(u);
            sessions.put(str(u, "auth_token"), u);   // a stored session, valid until logout
            favorites.put(str(u, "email"), new LinkedHashSet<>(strings(arr(u, "favorites"))));
            for (JsonElement w : arr(u, "watching")) {
                JsonObject o = w.getAsJsonObject();
                watchList(u, o.get("profile").getAsInt()).put(str(o, "video"), o.get("seconds").getAsInt());
            }
        }
    }

    // ---------------------------------------------------------------- users and sessions

    JsonObject userByToken(String token) { return token == null ? null : sessions.get(token); }

    /** The profile the Profile header names if it is the user's, else the user's first one. */
    int profileOf(JsonObject user, String header) {
        List<Integer> ids = new ArrayList<>();
        for (JsonElement p : arr(user, "profiles")) ids.add(p.getAsJsonObject().get("id").getAsInt());
        if (header != null && header.matches("\\d+") && ids.contains(Integer.parseInt(header))) return Integer.parseInt(header);
        return ids.isEmpty() ? 0 : ids.get(0);
    }

    JsonObject signIn(Req r) {
        String email = r.p("email"), password = r.p("password");
        JsonObject user = users.stream()
                .filter(u -> str(u, "email").equalsIgnoreCase(email == null ? "" : email.trim()) && str(u, "password").equals(password))
                .findFirst().orElseThrow(() -> new Refusal(400, "email_or_pass_incorrect", "E-mail or password is incorrect"));
        sessions.put(str(user, "auth_token"), user);
        JsonObject o = new JsonObject();
        o.add("data", account(user));
        o.addProperty("message", "Signed in");
        o.add("profiles", profiles(user));
        o.addProperty("set", 1);
        return o;
    }

    JsonObject logout(String token) {
        if (token == null || sessions.remove(token) == null) throw unauthorized();
        return message("Signed out");
    }

    JsonObject account(JsonObject u) {
        JsonObject o = new JsonObject();
        o.addProperty("auth_token", str(u, "auth_token"));
        o.addProperty("avatar", str(u, "avatar"));
        o.addProperty("firstName", str(u, "firstName"));
        o.addProperty("lastName", str(u, "lastName"));
        o.addProperty("login", str(u, "email"));
        o.addProperty("name", str(u, "firstName") + " " + str(u, "lastName"));
        o.add("phone", u.get("phone"));
        o.add("registered", u.get("registered"));
        o.add("subscription", u.get("subscription"));
        o.addProperty("unique_id", str(u, "unique_id"));
        return o;
    }

    JsonArray profiles(JsonObject u) { return arr(u, "profiles").deepCopy(); }

    static Refusal unauthorized() { return new Refusal(401, "unauthorized", "Please sign in"); }

    static JsonObject member(Req r) { if (r.user == null) throw unauthorized(); return r.user; }

    // ---------------------------------------------------------------- favourites and watching

    JsonObject favorite(Req r, boolean add) {
        JsonObject u = member(r);
        String id = r.p("program");
        project(id);
        Set<String> list = favorites.get(str(u, "email"));
        if (add) list.add(id); else list.remove(id);
        JsonObject o = message(add ? "Added to your list" : "Removed from your list");
        o.add("favorites", toArray(list));
        return o;
    }

    JsonObject watch(Req r) {
        member(r);
        JsonObject v = video(r.p("video_id"));
        int seconds = num(r, "seconds", 0);
        LinkedHashMap<String, Integer> list = watchList(r.user, r.profile);
        list.remove(str(v, "id"));           // re-inserted last: the most recent
        list.put(str(v, "id"), seconds);
        JsonObject o = message("Saved");
        o.addProperty("video_id", str(v, "id"));
        o.addProperty("seconds", seconds);
        return o;
    }

    private LinkedHashMap<String, Integer> watchList(JsonObject user, int profile) {
        return watching.computeIfAbsent(str(user, "email") + "/" + profile, k -> new LinkedHashMap<>());
    }

    Set<String> favoritesOf(String email) { return favorites.get(email); }

    Integer watchedSeconds(String email, int profile, String videoId) {
        Map<String, Integer> w = watching.get(email + "/" + profile);
        return w == null ? null : w.get(videoId);
    }

    // ---------------------------------------------------------------- simple answers

    JsonObject settings() { return data.getAsJsonObject("settings").deepCopy(); }

    JsonArray translations(Req r) {
        List<String> keys = r.p("keys") == null ? null : Arrays.asList(r.p("keys").split(","));
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("translations")) {
            JsonObject t = e.getAsJsonObject();
            if (keys != null && !keys.contains(str(t, "key"))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("key", str(t, "key"));
            o.addProperty("group", str(t, "group"));
            o.addProperty("texts", t.get("texts").toString());   // the app reads texts as a JSON string
            out.add(o);
        }
        return out;
    }

    JsonObject privacy(Req r) {
        JsonObject o = new JsonObject();
        o.addProperty("text", loc(data.get("privacy"), r.lang));
        return o;
    }

    JsonArray channelList(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject c : channels.values()) out.add(channel(c, r, false));
        return out;
    }

    JsonObject channelById(Req r, String id) {
        JsonObject c = channels.get(id);
        if (c == null) throw notFound("Channel");
        if (bool(c, "needs_account") && r.user == null) throw unauthorized();
        return channel(c, r, true);
    }

    JsonArray genreList(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject g : genresOf(projectsWhere(r.p("content_type"), null, null, null, null, null), false)) out.add(genre(g, r));
        return out;
    }

    /** project/relations: {"<project id>": {"id": n, "data": {"labels": [..]}}} for the ids asked, or [] for none. */
    JsonElement relations(Req r) {
        Set<String> fields = r.p("fields[labels]") == null ? null : new LinkedHashSet<>(Arrays.asList(r.p("fields[labels]").split(",")));
        JsonObject out = new JsonObject();
        for (String id : r.p("id") == null ? new String[0] : r.p("id").split(",")) {
            JsonObject p = projects.get(id);
            if (p == null || arr(p, "labels").size() == 0) continue;
            JsonArray list = new JsonArray();
            for (String l : strings(arr(p, "labels"))) {
                JsonObject label = new JsonObject();
                for (Map.Entry<String, JsonElement> e : labels.get(l).entrySet())
                    if (e.getKey().equals("id") || fields == null || fields.contains(e.getKey())) label.add(e.getKey(), e.getValue().deepCopy());
                list.add(label);
            }
            JsonObject d = new JsonObject();
            d.add("labels", list);
            JsonObject o = new JsonObject();
            o.addProperty("id", Integer.parseInt(id));
            o.add("data", d);
            out.add(id, o);
        }
        return out.size() == 0 ? new JsonArray() : out;
    }

    // ---------------------------------------------------------------- pages of blocks

    /** home, home?content_type=program|series (genres and the paged list), member/project?content_type=user_list. */
    JsonObject page(Req r, String name, JsonObject scope) {
        JsonArray blocks = new JsonArray();
        for (JsonElement spec : data.getAsJsonObject("pages").getAsJsonArray(name)) {
            JsonObject b = block(spec.getAsJsonObject(), scope, r);
            if (b != null) blocks.add(b);
        }
        JsonObject o = new JsonObject();
        o.add("blocks", blocks);
        return o;
    }

    JsonObject explore(Req r, String type, String id) {
        Map<String, JsonObject> source = type.equals("genres") ? genres : type.equals("channels") ? channels : sections;
        if (!source.containsKey(id)) throw notFound("Page");
        JsonObject scope = new JsonObject();
        scope.addProperty(type.equals("genres") ? "genre" : type.equals("channels") ? "channel" : "section", id);
        return page(r, "explore_" + type, scope);
    }

    /** project?content_type=..&genre=..&channel=..&like=..&actors=..&page=..&ipp=..: one paged list. */
    JsonObject projectList(Req r) {
        JsonObject spec = new JsonObject();
        spec.addProperty("block_type", "search_project_solid_list");
        spec.add("query", new JsonObject());
        spec.addProperty("paged", true);
        JsonObject scope = new JsonObject();
        for (String k : new String[]{"content_type", "genre", "channel", "like", "actors"}) if (r.p(k) != null) scope.addProperty(k, r.p(k));
        JsonObject b = block(spec, scope, r);
        JsonObject o = new JsonObject();
        JsonArray blocks = new JsonArray();
        blocks.add(b);
        o.add("blocks", blocks);
        return o;
    }

    private JsonObject block(JsonObject spec, JsonObject scope, Req r) {
        String type = str(spec, "block_type");
        JsonObject b = new JsonObject();
        b.addProperty("block_type", type);
        if (spec.has("title")) b.addProperty("title", loc(spec.get("title"), r.lang));
        b.addProperty("display_type", spec.has("display_type") ? str(spec, "display_type") : "false");
        JsonObject q = scope.deepCopy();
        if (spec.has("query")) for (Map.Entry<String, JsonElement> e : spec.getAsJsonObject("query").entrySet()) q.add(e.getKey(), e.getValue());
        switch (type) {
            case "banner_slider": {
                JsonArray slides = new JsonArray();
                for (JsonElement s : arr(spec, "slides")) slides.add(banner(s.getAsJsonObject(), r));
                b.add("slides", slides);
                return b;
            }
            case "horizontal_channel_list": {
                JsonArray list = new JsonArray();
                for (JsonObject c : channels.values())
                    if ("all".equals(str(spec, "channels")) || strings(arr(spec, "channels")).contains(str(c, "id"))) list.add(channel(c, r, false));
                b.add("channels", list);
                return b;
            }
            case "latest_episodes": {
                JsonArray list = new JsonArray();
                videos.values().stream().filter(v -> "episode".equals(str(v, "type")))
                        .sorted(Comparator.comparingLong((JsonObject v) -> v.get("published").getAsLong()).reversed())
                        .limit(spec.get("latest").getAsInt()).forEach(v -> list.add(videoCard(v, r)));
                b.add("videos", list);
                return b;
            }
            case "continue_watching": {
                JsonArray list = continueWatching(r);
                if (list.size() == 0) return null;
                b.add("projects", list);
                return b;
            }
            case "genres_slider":
            case "block_genre":
            case "genre_info": {
                List<JsonObject> list = type.equals("genre_info") ? List.of(genres.get(str(q, "genre")))
                        : spec.has("genres") ? strings(arr(spec, "genres")).stream().map(genres::get).collect(Collectors.toList())
                        : genresOf(projectsWhere(str(q, "content_type"), null, str(q, "channel"), null, null, null), true);
                JsonArray out = new JsonArray();
                for (JsonObject g : list) out.add(genre(g, r));
                b.add("genres", out);
                return b;
            }
            case "block_project": {
                JsonObject card = projectCard(project(str(q, "project")), r);
                card.add("seasons", seasonsOf(str(q, "project"), r));
                b.add("project", card);
                return b;
            }
            case "block_seasons":
                b.add("seasons", seasonsOf(str(q, "project"), r));
                return b;
            case "block_episodes": {
                JsonArray ss = arr(project(str(q, "project")), "seasons");
                String last = ss.size() == 0 ? null : str(ss.get(ss.size() - 1).getAsJsonObject(), "id");
                pageInto(b, "projects", last == null ? new ArrayList<>()
                        : videosWhere(null, last, "episode").stream().map(v -> (JsonElement) videoCard(v, r)).collect(Collectors.toList()), r);
                return b;
            }
            case "block_actors": {
                JsonArray list = new JsonArray();
                for (String a : strings(arr(project(str(q, "project")), "actors"))) list.add(actor(actors.get(a), r));
                b.add("actors", list);
                return b;
            }
            case "channel_info": {
                JsonArray out = new JsonArray();
                out.add(channel(channels.get(str(q, "channel")), r, false));
                b.add("channels", out);
                return b;
            }
            case "explore_items": {
                JsonArray out = new JsonArray();
                for (JsonElement i : arr(spec, "items")) out.add(exploreItem(i.getAsJsonObject(), r));
                b.add("items", out);
                return b;
            }
            case "user_list": {
                JsonArray out = new JsonArray();
                for (String id : favorites.get(str(member(r), "email"))) out.add(projectCard(projects.get(id), r));
                b.add("projects", out);
                return b;
            }
            default: {   // a list of projects: named ones, or those the query and the page's scope select
                List<JsonObject> list = spec.has("projects")
                        ? strings(arr(spec, "projects")).stream().map(projects::get).collect(Collectors.toList())
                        : projectsWhere(str(q, "content_type"), str(q, "genre"), str(q, "channel"), str(q, "section"), str(q, "like"), str(q, "actors"));
                List<JsonElement> cards = list.stream().map(p -> (JsonElement) projectCard(p, r)).collect(Collectors.toList());
                if (bool(spec, "paged")) pageInto(b, "projects", cards, r);
                else b.add("projects", toJson(cards));
                return b;
            }
        }
    }

    /** searchblocks?like=..&page=..[&episodes=1][&projects=1][&relatedprojects=1]: a bare array of blocks. */
    JsonArray search(Req r) {
        String like = r.p("like") == null ? "" : r.p("like").toLowerCase(Locale.ROOT);
        boolean some = "1".equals(r.p("episodes")) || "1".equals(r.p("projects")) || "1".equals(r.p("relatedprojects"));
        List<JsonObject> found = projects.values().stream().filter(p -> matches(p.get("title"), like)).collect(Collectors.toList());
        Set<String> foundGenres = new LinkedHashSet<>();
        for (JsonObject p : found) foundGenres.addAll(strings(arr(p, "genres")));
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonObject("pages").getAsJsonArray("search")) {
            JsonObject spec = e.getAsJsonObject();
            String param = str(spec, "param");
            if (some && !"1".equals(r.p(param))) continue;
            List<JsonElement> items;
            if (param.equals("episodes"))
                items = videos.values().stream().filter(v -> "episode".equals(str(v, "type")) && matches(v.get("title"), like))
                        .map(v -> (JsonElement) videoCard(v, r)).collect(Collectors.toList());
            else if (param.equals("projects"))
                items = found.stream().map(p -> (JsonElement) projectCard(p, r)).collect(Collectors.toList());
            else   // titles that share a genre with those found
                items = projects.values().stream().filter(p -> !found.contains(p) && strings(arr(p, "genres")).stream().anyMatch(foundGenres::contains))
                        .map(p -> (JsonElement) projectCard(p, r)).collect(Collectors.toList());
            if (items.isEmpty() && !some) continue;
            JsonObject b = new JsonObject();
            b.addProperty("block_type", str(spec, "block_type"));
            b.addProperty("title", loc(spec.get("title"), r.lang));
            b.addProperty("display_type", "false");
            pageInto(b, "items", items, r);
            out.add(b);
        }
        return out;
    }

    // ---------------------------------------------------------------- projects and videos

    /** project/{id}: the page "project" of the data (the project, its seasons, the last season's newest episodes, the actors). */
    JsonObject projectPage(Req r, String id) {
        project(id);
        JsonObject scope = new JsonObject();
        scope.addProperty("project", id);
        return page(r, "project", scope);
    }

    /** video?program=..|season=..&type=..&page=..&ipp=..: one paged list of videos. */
    JsonObject videoList(Req r) {
        if (r.p("program") != null) project(r.p("program"));
        if (r.p("season") != null && !seasons.containsKey(r.p("season"))) throw notFound("Season");
        JsonObject b = new JsonObject();
        b.addProperty("block_type", "block_videos");
        b.addProperty("display_type", "false");
        pageInto(b, "projects", videosWhere(r.p("program"), r.p("season"), r.p("type")).stream().map(v -> (JsonElement) videoCard(v, r)).collect(Collectors.toList()), r);
        JsonObject o = new JsonObject();
        JsonArray blocks = new JsonArray();
        blocks.add(b);
        o.add("blocks", blocks);
        return o;
    }

    /** video/{id}[?prevnext=1]: the video; with prevnext, the episodes after it ("next", nearest first) and before it ("prev", nearest first) in its season, ipp of each. */
    JsonObject videoInfo(Req r, String id) {
        JsonObject v = video(id);
        JsonObject o = videoCard(v, r);
        if ("1".equals(r.p("prevnext"))) {
            List<JsonObject> season = videosWhere(null, str(v, "season"), str(v, "type"));
            java.util.Collections.reverse(season);   // by episode number, oldest first
            int at = season.indexOf(v), ipp = num(r, "ipp", intOf(server, "default_ipp"));
            List<JsonObject> before = new ArrayList<>(season.subList(0, at));
            java.util.Collections.reverse(before);
            o.add("next", listOf(season.subList(at + 1, season.size()), ipp, r));
            o.add("prev", listOf(before, ipp, r));
        }
        return o;
    }

    private JsonObject listOf(List<JsonObject> vs, int ipp, Req r) {
        JsonObject o = new JsonObject();
        o.add("list", toJson(vs.stream().limit(ipp).map(v -> (JsonElement) videoCard(v, r)).collect(Collectors.toList())));
        return o;
    }

    /** video/{id}/player: where and how to play it; 401 for a guest when the video needs an account. */
    JsonObject player(Req r, String id) {
        JsonObject v = video(id);
        if (bool(v, "needs_account") && r.user == null) throw unauthorized();
        JsonObject s = new JsonObject();
        JsonObject protocols = new JsonObject();
        protocols.addProperty("hls", origin + "/streams/vod/" + id + ".m3u8");
        protocols.addProperty("dash", origin + "/streams/vod/" + id + ".mpd");
        protocols.addProperty("mpd", origin + "/streams/vod/" + id + ".mpd");
        if (v.has("protocols")) for (Map.Entry<String, JsonElement> e : v.getAsJsonObject("protocols").entrySet()) protocols.add(e.getKey(), e.getValue());
        s.add("protocols", protocols);
        s.addProperty("mediaId", sourceId(v));
        s.addProperty("image", image(v));
        JsonArray res = new JsonArray();
        for (JsonElement h : server.getAsJsonArray("stream_heights")) {
            int height = h.getAsInt();
            JsonObject q = new JsonObject();
            q.addProperty("bitrate", String.valueOf(height * 2000));
            q.addProperty("key", height + "p");
            q.addProperty("size", height * 16 / 9 + "x" + height);
            q.addProperty("url", origin + "/streams/vod/" + id + "/" + height + ".m3u8");
            res.add(q);
        }
        s.add("resolutions", res);
        for (String k : new String[]{"intro_start", "intro_length", "next_episode", "drm"}) if (v.has(k)) s.add(k, v.get(k).deepCopy());
        s.add("advertising", v.has("advertising") ? v.get("advertising").deepCopy() : new JsonPrimitive(false));
        s.addProperty("program", str(v, "project"));
        JsonObject o = new JsonObject();
        o.add("settings", s);
        return o;
    }

    /** Seconds of a video (0 when unknown): the media playlists are cut to it. */
    int durationOf(String videoId) {
        JsonObject v = videos.get(videoId);
        return v == null ? 0 : v.get("duration").getAsInt();
    }

    boolean hasDrm(String videoId) { JsonObject v = videos.get(videoId); return v != null && v.has("drm"); }

    boolean isChannel(String id) { return channels.containsKey(id); }

    List<Integer> streamHeights() {
        List<Integer> out = new ArrayList<>();
        for (JsonElement h : server.getAsJsonArray("stream_heights")) out.add(h.getAsInt());
        return out;
    }

    int liveWindowSeconds() { return intOf(server, "live_window_seconds"); }

    int segmentSeconds() { return intOf(server, "segment_seconds"); }

    // ---------------------------------------------------------------- entity JSON

    private JsonObject projectCard(JsonObject p, Req r) {
        JsonObject o = new JsonObject();
        String id = str(p, "id");
        o.addProperty("id", id);
        o.addProperty("title", loc(p.get("title"), r.lang));
        o.addProperty("description", loc(p.get("description"), r.lang));
        o.addProperty("type", str(p, "type"));
        o.addProperty("year", str(p, "year"));
        o.add("release_date", p.get("release_date"));
        o.add("published", p.get("release_date"));
        o.addProperty("is_new", bool(p, "is_new"));
        o.addProperty("image", str(p, "image"));
        o.addProperty("logo", str(p, "logo"));
        o.addProperty("api_endpoint", base + "project/" + id);
        o.add("channel", channel(channels.get(str(p, "channel")), r, false));
        List<JsonObject> episodes = videosWhere(id, null, "episode");
        o.addProperty("has_video", !episodes.isEmpty());
        o.addProperty("count_seasons", arr(p, "seasons").size());
        o.addProperty("count_episodes", episodes.size());
        o.addProperty("count_trailers", videosWhere(id, null, "trailer").size());
        o.addProperty("favorite", r.user != null && favorites.get(str(r.user, "email")).contains(id));
        if (p.has("schedule")) o.add("schedule", p.get("schedule").deepCopy());
        JsonObject last = new JsonObject();
        for (String t : new String[]{"episode", "trailer", "promo"})
            videosWhere(id, null, t).stream().max(Comparator.comparingLong(v -> v.get("published").getAsLong()))
                    .ifPresent(v -> last.addProperty(t.equals("episode") ? "regular" : t, str(v, "id")));
        o.add("lastvideos", last);
        return o;
    }

    private JsonObject videoCard(JsonObject v, Req r) {
        JsonObject p = projects.get(str(v, "project"));
        JsonObject o = new JsonObject();
        o.addProperty("id", str(v, "id"));
        o.addProperty("title", loc(v.get("title"), r.lang));
        o.addProperty("type", str(v, "type"));
        o.addProperty("program_id", str(p, "id"));
        o.addProperty("program_title", loc(p.get("title"), r.lang));
        o.addProperty("image", image(v));
        o.addProperty("logo", str(p, "logo"));
        if (v.has("episode")) o.addProperty("episode", str(v, "episode"));
        o.add("published", v.get("published"));
        o.addProperty("has_video", true);
        o.addProperty("api_endpoint", base + "video/" + str(v, "id"));
        int total = v.get("duration").getAsInt();
        JsonObject d = new JsonObject();
        d.addProperty("hour", total / 3600);
        d.addProperty("min", total % 3600 / 60);
        d.addProperty("sec", total % 60);
        d.addProperty("total", total);
        o.add("duration", d);
        Integer seconds = r.user == null ? null : watchList(r.user, r.profile).get(str(v, "id"));
        if (seconds != null) o.add("continue", continueOf(v, seconds));
        return o;
    }

    private JsonObject continueOf(JsonObject v, int seconds) {
        int duration = v.get("duration").getAsInt();
        JsonObject c = new JsonObject();
        c.addProperty("video", str(v, "id"));
        c.addProperty("seconds", seconds);
        c.addProperty("continue_time", seconds);
        c.addProperty("duration", duration);
        c.addProperty("percent", duration == 0 ? 0 : Math.min(100, seconds * 100 / duration));
        c.addProperty("episode_number", str(v, "episode"));
        c.addProperty("season_id", str(v, "season"));
        return c;
    }

    /** One card per project, the most recently watched video of each first; finished videos left out. */
    private JsonArray continueWatching(Req r) {
        JsonArray out = new JsonArray();
        if (r.user == null) return out;
        List<Map.Entry<String, Integer>> list = new ArrayList<>(watchList(r.user, r.profile).entrySet());
        java.util.Collections.reverse(list);
        Set<String> seen = new LinkedHashSet<>();
        for (Map.Entry<String, Integer> w : list) {
            JsonObject v = videos.get(w.getKey());
            if (w.getValue() < intOf(server, "watch_min_seconds") || w.getValue() >= v.get("duration").getAsInt() || !seen.add(str(v, "project"))) continue;
            JsonObject card = projectCard(projects.get(str(v, "project")), r);
            card.addProperty("image", image(v));
            card.add("continue", continueOf(v, w.getValue()));
            out.add(card);
        }
        return out;
    }

    private JsonArray seasonsOf(String project, Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement s : arr(projects.get(project), "seasons")) out.add(season(s.getAsJsonObject(), r));
        return out;
    }

    private JsonObject season(JsonObject s, Req r) {
        String id = str(s, "id");
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("title", loc(s.get("title"), r.lang));
        o.addProperty("order", str(s, "order"));
        o.addProperty("count_videos", videosWhere(null, id, "episode").size());
        o.addProperty("count_trailers", String.valueOf(videosWhere(null, id, "trailer").size()));
        o.addProperty("count_promos", String.valueOf(videosWhere(null, id, "promo").size()));
        if (s.has("cover")) o.add("cover", s.get("cover").deepCopy());
        o.addProperty("banner_view", str(s, "banner_view"));
        o.addProperty("apiUrl", base + "video?season=" + id + "&type=episode");
        return o;
    }

    private JsonObject channel(JsonObject c, Req r, boolean withStreams) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "type", "url", "image"}) o.addProperty(k, str(c, k));
        o.addProperty("title", loc(c.get("title"), r.lang));
        o.addProperty("description", loc(c.get("description"), r.lang));
        o.add("logo", c.get("logo").deepCopy());
        o.add("cover", c.get("cover").deepCopy());
        o.addProperty("has_vod", bool(c, "has_vod"));
        o.add("advertising", c.has("advertising") ? c.get("advertising").deepCopy() : new JsonPrimitive(false));
        if (withStreams) {
            JsonObject s = new JsonObject();
            s.addProperty("hls", origin + "/streams/live/" + str(c, "id") + ".m3u8");
            o.add("streams", s);
        }
        return o;
    }

    private JsonObject genre(JsonObject g, Req r) {
        JsonObject o = new JsonObject();
        String name = loc(g.get("name"), r.lang);
        o.addProperty("id", str(g, "id"));
        o.addProperty("name", name);
        o.addProperty("descr", name);
        o.addProperty("descr_short", name);
        o.addProperty("url", str(g, "url"));
        if (g.has("cover")) { o.add("cover", g.get("cover").deepCopy()); o.addProperty("image", str(g.getAsJsonObject("cover"), "full")); }
        JsonObject seo = new JsonObject();
        seo.addProperty("title", name);
        seo.addProperty("descriptions", name);
        seo.addProperty("keywords", name);
        o.add("seo", seo);
        return o;
    }

    private JsonObject actor(JsonObject a, Req r) {
        JsonObject o = new JsonObject();
        String name = loc(a.get("fullname"), r.lang);
        o.addProperty("id", str(a, "id"));
        o.addProperty("fullname", name);
        o.addProperty("title", name);
        o.addProperty("description", "");
        o.addProperty("occupation", str(a, "occupation"));
        o.addProperty("years_active", "");
        o.addProperty("api_endpoint", base + "actor/" + str(a, "id"));
        o.add("image", a.get("image").deepCopy());
        return o;
    }

    private JsonObject banner(JsonObject s, Req r) {
        JsonObject p = s.has("project") ? projects.get(str(s, "project")) : null;
        JsonObject o = new JsonObject();
        o.addProperty("type", str(s, "type"));
        o.addProperty("display_type", str(s, "display_type"));
        o.addProperty("description", s.has("description") ? loc(s.get("description"), r.lang) : p == null ? null : loc(p.get("description"), r.lang));
        o.addProperty("poster", s.has("poster") ? str(s, "poster") : p == null ? null : str(p, "image"));
        if (p != null) o.add("program", projectCard(p, r));
        for (String k : new String[]{"link", "logo"}) if (s.has(k)) o.addProperty(k, str(s, k));
        if (s.has("covers")) o.add("covers", s.get("covers").deepCopy());
        o.addProperty("details", p != null);
        if (s.has("video")) {
            JsonObject v = video(str(s, "video")), pv = projects.get(str(v, "project"));
            JsonObject vo = new JsonObject();
            vo.addProperty("id", str(v, "id"));
            vo.addProperty("program_id", str(pv, "id"));
            vo.addProperty("program_title", loc(pv.get("title"), r.lang));
            vo.addProperty("type", str(v, "type"));
            vo.addProperty("media_type", "video");
            vo.addProperty("season_id", str(v, "season"));
            vo.addProperty("season_number", str(seasons.get(str(v, "season")), "order"));
            vo.addProperty("source_id", sourceId(v));
            vo.addProperty("episode", str(v, "episode"));
            vo.addProperty("title", loc(v.get("title"), r.lang));
            o.add("video", vo);
        }
        return o;
    }

    /** An explore card: the genre, section or channel it leads to, as item / item_id / item_type. */
    private JsonObject exploreItem(JsonObject spec, Req r) {
        String type = str(spec, "item_type"), id = str(spec, "item_id");
        JsonObject src = (type.equals("genres") ? genres : type.equals("channels") ? channels : sections).get(id);
        String name = loc(src.has("name") ? src.get("name") : src.get("title"), r.lang);
        String image = type.equals("genres") ? str(src.getAsJsonObject("cover"), "full")
                : type.equals("channels") ? str(src.getAsJsonObject("cover"), "full") : str(src, "image");
        JsonObject item = new JsonObject();
        item.addProperty("id", id);
        item.addProperty("url", src.has("url") ? str(src, "url") : id);
        item.addProperty("name", name);
        item.addProperty("image", image);
        item.addProperty("descr", name);
        item.addProperty("descr_short", name);
        if (type.equals("channels")) item.add("logo", src.get("logo").deepCopy());
        JsonObject images = new JsonObject();
        images.addProperty("orig", image);
        images.addProperty("full", image);
        JsonObject all = new JsonObject();
        for (String k : new String[]{"ilandscape", "landscape", "portrait", "square", "tvportrait"}) all.add(k, images.deepCopy());
        item.add("allimages", all);
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("title", name);
        o.addProperty("image", image);
        o.addProperty("item_id", id);
        o.addProperty("item_type", type);
        o.add("item", item);
        return o;
    }

    // ---------------------------------------------------------------- queries

    private List<JsonObject> projectsWhere(String contentType, String genre, String channel, String section, String like, String actors) {
        List<String> inSection = section == null ? null : strings(arr(sections.get(section), "projects"));
        List<String> withActors = actors == null ? null : Arrays.asList(actors.split(","));
        return projects.values().stream()
                .filter(p -> contentType == null || contentType.equals(str(p, "type")))
                .filter(p -> genre == null || genre.equals("0") || strings(arr(p, "genres")).contains(genre))
                .filter(p -> channel == null || channel.equals(str(p, "channel")))
                .filter(p -> inSection == null || inSection.contains(str(p, "id")))
                .filter(p -> like == null || matches(p.get("title"), like.toLowerCase(Locale.ROOT)))
                .filter(p -> withActors == null || strings(arr(p, "actors")).stream().anyMatch(withActors::contains))
                .collect(Collectors.toList());
    }

    /** The genres the projects have, in data order; with "all" the genre "0" first when the data has it. */
    private List<JsonObject> genresOf(List<JsonObject> ps, boolean all) {
        Set<String> used = new LinkedHashSet<>();
        for (JsonObject p : ps) used.addAll(strings(arr(p, "genres")));
        return genres.values().stream().filter(g -> used.contains(str(g, "id")) || (all && "0".equals(str(g, "id")))).collect(Collectors.toList());
    }

    /** Videos of a project and/or season of one type, newest first: by season and episode number (others by date). */
    private List<JsonObject> videosWhere(String project, String season, String type) {
        return videos.values().stream()
                .filter(v -> project == null || project.equals(str(v, "project")))
                .filter(v -> season == null || season.equals(str(v, "season")))
                .filter(v -> type == null || type.equals(str(v, "type")))
                .sorted(Comparator.comparingInt((JsonObject v) -> Integer.parseInt(str(seasons.get(str(v, "season")), "order")))
                        .thenComparingInt(v -> v.has("episode") ? Integer.parseInt(str(v, "episode")) : 0)
                        .thenComparingLong(v -> v.get("published").getAsLong()).reversed())
                .collect(Collectors.toList());
    }

    private void pageInto(JsonObject block, String key, List<JsonElement> all, Req r) {
        int ipp = Math.max(1, Math.min(intOf(server, "max_ipp"), num(r, "ipp", intOf(server, "default_ipp"))));
        int page = Math.max(1, num(r, "page", 1));
        int from = Math.min(all.size(), (page - 1) * ipp);
        block.add(key, toJson(all.subList(from, Math.min(all.size(), from + ipp))));
        JsonObject c = new JsonObject();
        c.addProperty("count_item", String.valueOf(all.size()));
        c.addProperty("ipp", ipp);
        c.addProperty("last_page", Math.max(1, (all.size() + ipp - 1) / ipp));
        c.add("list", new JsonArray());
        c.addProperty("page", page);
        block.add("counters", c);
        block.add("paging", c.deepCopy());
    }

    private JsonObject project(String id) { JsonObject p = id == null ? null : projects.get(id); if (p == null) throw notFound("Project"); return p; }

    private JsonObject video(String id) { JsonObject v = id == null ? null : videos.get(id); if (v == null) throw notFound("Video"); return v; }

    private String image(JsonObject v) { return v.has("image") ? str(v, "image") : origin + "/storage/videos/" + str(v, "id") + ".png"; }

    private static String sourceId(JsonObject v) { return v.has("source_id") ? str(v, "source_id") : str(v, "id"); }

    static Refusal notFound(String what) { return new Refusal(404, "not_found", what + " not found"); }

    // ---------------------------------------------------------------- JSON helpers

    private static boolean matches(JsonElement text, String like) {
        if (like.isEmpty()) return true;
        if (text.isJsonObject()) return text.getAsJsonObject().entrySet().stream().anyMatch(e -> matches(e.getValue(), like));
        return text.getAsString().toLowerCase(Locale.ROOT).contains(like);
    }

    /** Text in the asked language: a plain string, or the lang's entry of {"en":..,"ar":..} (else English). */
    static String loc(JsonElement e, String lang) {
        if (e == null || e.isJsonNull()) return null;
        if (!e.isJsonObject()) return e.getAsString();
        JsonObject o = e.getAsJsonObject();
        return o.has(lang) ? o.get(lang).getAsString() : o.has("en") ? o.get("en").getAsString() : null;
    }

    private static int num(Req r, String key, int fallback) {
        String v = r.p(key);
        if (v == null) return fallback;
        try { return Integer.parseInt(v.trim()); }
        catch (NumberFormatException e) { throw new Refusal(400, "bad_request", key + " must be a number"); }
    }

    private static JsonObject message(String text) { JsonObject o = new JsonObject(); o.addProperty("message", text); o.addProperty("set", 1); return o; }

    private static void index(JsonArray list, Map<String, JsonObject> into) {
        for (JsonElement e : list) into.put(str(e.getAsJsonObject(), "id"), e.getAsJsonObject());
    }

    private static JsonArray arr(JsonObject o, String k) { return o != null && o.has(k) && o.get(k).isJsonArray() ? o.getAsJsonArray(k) : new JsonArray(); }

    private static List<String> strings(JsonArray a) { List<String> out = new ArrayList<>(); for (JsonElement e : a) out.add(e.getAsString()); return out; }

    private static JsonArray toArray(Iterable<String> list) { JsonArray a = new JsonArray(); for (String s : list) a.add(s); return a; }

    private static JsonArray toJson(List<JsonElement> list) { JsonArray a = new JsonArray(); list.forEach(a::add); return a; }

    static String str(JsonObject o, String k) { return o == null || !o.has(k) || o.get(k) instanceof JsonNull ? null : o.get(k).getAsString(); }

    private static boolean bool(JsonObject o, String k) { return o.has(k) && o.get(k).getAsBoolean(); }

    private static int intOf(JsonObject o, String k) { return o.get(k).getAsInt(); }
}
