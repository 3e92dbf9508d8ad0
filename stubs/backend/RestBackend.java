// Stand-in for the app's REST backend (ApiService): users, collections, shares, boxes and items kept in memory, served on loopback.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Stream;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class RestBackend {
    private static final Gson GSON = new Gson();
    private static final String[] USER = {"id", "email", "fileReferences", "privacyPolicy", "termsAndConditions", "essentials", "marketing", "statistics"};
    private static final String[] COLLECTION = {"id", "name", "description", "ownerId", "categoryId", "isEnabled", "isDeleted", "fileReferences"};
    private static final String[] BOX = {"id", "name", "description", "ownerId", "collectionId", "collectionName", "collectionCategoryId", "locationId", "categoryId",
            "boxnumber", "boxtype", "type", "isEnabled", "customCategories", "customLocations", "isStored", "expirationDate", "fileReferences"};
    private static final String[] ITEM = {"id", "name", "description", "ownerId", "boxId", "boxName", "collectionId", "collectionName", "webLink", "collectionCategoryId",
            "categoryId", "expirationDate", "notificationId", "customCategories", "customFields", "fileReferences"};
    private static final String[] FILE_REFERENCE = {"id", "url"};
    private static final String[] FIELD = {"id", "label", "value"};
    private static final Set<String> STRING_LISTS = Set.of("customCategories", "customLocations");

    private final HttpServer server;
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, JsonObject> collections = new LinkedHashMap<>();
    private final Map<String, JsonObject> shares = new LinkedHashMap<>();
    private final Map<String, JsonObject> boxes = new LinkedHashMap<>();
    private final Map<String, JsonObject> items = new LinkedHashMap<>();

    private RestBackend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static RestBackend start(int port) {
        try {
            return new RestBackend(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) {
        RestBackend backend = start(Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("backend.port", "8765")));
        System.out.println("RestBackend listening on http://" + backend.server.getAddress().getHostString() + ":" + backend.port());
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        int status;
        JsonObject res;
        try {
            String me = caller(ex.getRequestHeaders().getFirst("Authorization"));
            String path = ex.getRequestURI().getPath().replaceAll("^/*(.*?)/*$", "/$1");
            res = me == null ? null : route(ex.getRequestMethod() + " " + path, query(ex.getRequestURI().getRawQuery()), body(ex), me);
            status = me == null ? 401 : res == null ? 501 : 200;
            if (status != 200) res = error(status == 401 ? "unauthorized" : "no such endpoint");
        } catch (RuntimeException e) {
            status = 500;
            res = error(String.valueOf(e));
        }
        byte[] out = GSON.toJson(res).getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private JsonObject route(String call, Map<String, String> q, JsonObject b, String me) {
        String cid = q.get("collectionId");
        switch (call) {
            case "GET /v2/users": return wrap("user", lookUpUser(q.getOrDefault("email", me), me));
            case "POST /v2/users": return wrap("user", register(me, b));
            case "PUT /v2/users": return updateUser(me, b);
            case "DELETE /v2/users": return deleteUser(me);
            case "GET /v2/collections":
                return list("collections", collections.values().stream().filter(c -> canSee(me, str(c, "id")) && nameHas(c, q.get("q"))));
            case "POST /v2/collections":
                b.addProperty("id", UUID.randomUUID().toString());
                return insert(collections, clean(b, COLLECTION), me);
            case "PUT /v2/collections": return update(collections, clean(b, COLLECTION), me);
            case "DELETE /v2/collections": {
                JsonObject c = collections.get(str(b, "id"));
                if (c == null || !owns(me, c)) return deleted(0);
                removeCollection(str(c, "id"));
                return deleted(1);
            }
            case "GET /v2/shares":
                return list("shares", shares.values().stream().filter(s -> canSee(me, cid) && Objects.equals(cid, str(s, "entityId"))));
            case "POST /v2/shares": return addShare(me, b);
            case "DELETE /v2/shares": {
                JsonObject c = collections.get(str(b, "entityId")), s = findShare(str(b, "userEmail"), str(b, "entityId"));
                if (s == null || !(owns(me, c) || same(me, str(s, "userEmail")))) return deleted(0);
                shares.remove(str(s, "id"));
                return deleted(1);
            }
            case "POST /v2/shares/transfer": return transfer(me, str(b, "userEmail"), collections.get(str(b, "entityId")));
            case "GET /v2/customcategories": return named("customCategories", "name", strings(me, cid, "customCategories", boxes, items));
            case "GET /v2/customlocations": return named("customLocations", "name", strings(me, cid, "customLocations", boxes));
            case "GET /v2/customfields": return named("customFields", "label", strings(me, cid, "customFields", items));
            case "GET /v2/boxes":
                return list("boxes", children(boxes, me, q).filter(x -> q.get("boxNumber") == null || q.get("boxNumber").equalsIgnoreCase(str(x, "boxnumber"))));
            case "POST /v2/boxes": return insert(boxes, withId(clean(b, BOX), "box-"), me);
            case "PUT /v2/boxes": return update(boxes, clean(b, BOX), me);
            case "DELETE /v2/boxes": {
                JsonObject x = boxes.get(str(b, "id"));
                if (x == null || !canSee(me, str(x, "collectionId"))) return deleted(0);
                boxes.remove(str(x, "id"));
                items.values().stream().filter(i -> str(x, "id").equals(str(i, "boxId"))).forEach(i -> {
                    i.remove("boxId");
                    i.remove("boxName");
                });
                return deleted(1);
            }
            case "GET /v2/items": return list("items", children(items, me, q));
            case "POST /v2/items": return insert(items, withId(clean(b, ITEM), "item-"), me);
            case "PUT /v2/items": return update(items, clean(b, ITEM), me);
            case "DELETE /v2/items": {
                JsonObject x = items.get(str(b, "id"));
                if (x == null || !canSee(me, str(x, "collectionId"))) return deleted(0);
                items.remove(str(x, "id"));
                return deleted(1);
            }
            default: return null;
        }
    }

    // ---- users

    private JsonObject lookUpUser(String email, String me) {
        JsonObject u = users.get(key(email));
        if (u == null) return new JsonObject();
        return same(email, me) ? u.deepCopy() : clean(u, new String[]{"id", "email", "fileReferences"});
    }

    private JsonObject register(String me, JsonObject b) {
        return users.computeIfAbsent(key(me), k -> {
            JsonObject u = clean(b, USER);
            u.addProperty("id", UUID.randomUUID().toString());
            u.addProperty("email", me);
            return u;
        }).deepCopy();
    }

    private JsonObject updateUser(String me, JsonObject b) {
        JsonObject old = users.get(key(me));
        if (old == null) return updated(0);
        JsonObject u = clean(b, USER);
        u.add("id", old.get("id"));
        u.add("email", old.get("email"));
        users.put(key(me), u);
        return updated(1);
    }

    private JsonObject deleteUser(String me) {
        JsonObject u = users.remove(key(me));
        collections.values().stream().filter(c -> owns(me, c)).map(c -> str(c, "id")).toList().forEach(this::removeCollection);
        shares.values().removeIf(s -> same(me, str(s, "userEmail")));
        return deleted(u == null ? 0 : 1);
    }

    // ---- collections and shares

    private boolean owns(String me, JsonObject c) {
        return c != null && same(me, str(c, "ownerId"));
    }

    private boolean canSee(String me, String collectionId) {
        JsonObject c = collections.get(collectionId);
        return owns(me, c) || c != null && findShare(me, collectionId) != null;
    }

    private JsonObject findShare(String email, String collectionId) {
        return shares.values().stream()
                .filter(s -> same(email, str(s, "userEmail")) && Objects.equals(collectionId, str(s, "entityId"))).findFirst().orElse(null);
    }

    private void removeCollection(String id) {
        collections.remove(id);
        boxes.values().removeIf(x -> id.equals(str(x, "collectionId")));
        items.values().removeIf(x -> id.equals(str(x, "collectionId")));
        shares.values().removeIf(s -> id.equals(str(s, "entityId")));
    }

    private JsonObject addShare(String me, JsonObject b) {
        String email = str(b, "userEmail"), cid = str(b, "entityId");
        JsonObject c = collections.get(cid);
        if (!owns(me, c) || email == null || email.isBlank() || same(email, me)) return inserted(null);
        JsonObject s = findShare(email, cid);
        if (s == null) s = newShare(email, cid, Objects.requireNonNullElse(str(b, "entityType"), "Collection"));
        return inserted(str(s, "id"));
    }

    private JsonObject newShare(String email, String cid, String type) {
        JsonObject s = new JsonObject();
        s.addProperty("id", UUID.randomUUID().toString());
        s.addProperty("userEmail", email);
        s.addProperty("entityId", cid);
        s.addProperty("entityType", type);
        shares.put(str(s, "id"), s);
        return s;
    }

    private JsonObject transfer(String me, String email, JsonObject c) {
        if (!owns(me, c) || email == null || email.isBlank() || same(email, me)) return updated(0);
        String cid = str(c, "id");
        JsonObject s = findShare(email, cid);
        if (s != null) shares.remove(str(s, "id"));
        newShare(str(c, "ownerId"), cid, "Collection");
        c.addProperty("ownerId", email);
        return updated(1);
    }

    // ---- boxes and items

    private Stream<JsonObject> children(Map<String, JsonObject> m, String me, Map<String, String> q) {
        String cid = q.get("collectionId");
        return m.values().stream().filter(x -> canSee(me, str(x, "collectionId")) && (cid == null || cid.equals(str(x, "collectionId"))) && nameHas(x, q.get("q")));
    }

    private static JsonObject withId(JsonObject o, String prefix) {
        String id = str(o, "id");
        if (id == null || id.isBlank() || id.equals("0")) o.addProperty("id", prefix + UUID.randomUUID());
        return o;
    }

    private JsonObject insert(Map<String, JsonObject> m, JsonObject o, String me) {
        String id = str(o, "id");
        if (m.containsKey(id) || m != collections && !canSee(me, str(o, "collectionId"))) return inserted(null);
        o.addProperty("ownerId", me);
        m.put(id, o);
        return inserted(id);
    }

    private JsonObject update(Map<String, JsonObject> m, JsonObject o, String me) {
        String id = str(o, "id");
        JsonObject old = m.get(id);
        boolean ok = old != null && (m == collections ? owns(me, old) : canSee(me, str(old, "collectionId")) && canSee(me, str(o, "collectionId")));
        if (!ok) return updated(0);
        o.add("ownerId", old.get("ownerId"));
        m.put(id, o);
        if (m == boxes) items.values().stream().filter(i -> id.equals(str(i, "boxId"))).forEach(i -> i.add("collectionId", o.get("collectionId")));
        return updated(1);
    }

    @SafeVarargs
    private Set<String> strings(String me, String cid, String listKey, Map<String, JsonObject>... sources) {
        Set<String> out = new LinkedHashSet<>();
        if (!canSee(me, cid)) return out;
        for (Map<String, JsonObject> m : sources)
            m.values().stream().filter(x -> cid.equals(str(x, "collectionId"))).forEach(x -> x.getAsJsonArray(listKey).forEach(e -> {
                String s = e.isJsonObject() ? str(e.getAsJsonObject(), "label") : e.getAsString();
                if (s != null && !s.isBlank()) out.add(s);
            }));
        return out;
    }

    private JsonObject view(JsonObject o) {
        JsonObject v = o.deepCopy();
        JsonObject c = collections.get(str(o, "collectionId")), box = boxes.get(str(o, "boxId"));
        if (c != null) {
            put(v, "collectionName", c.get("name"));
            put(v, "collectionCategoryId", c.get("categoryId"));
        }
        if (box != null) put(v, "boxName", box.get("name"));
        return v;
    }

    // ---- JSON helper

    private static String caller(String authorization) {
        if (authorization == null || !authorization.startsWith("Bearer ")) return null;
        String[] parts = authorization.substring(7).trim().split("\\.");
        if (parts.length < 2) return null;
        try {
            JsonObject claims = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), UTF_8)).getAsJsonObject();
            String email = claims.has("email") ? str(claims, "email") : str(claims, "cognito:username");
            return email == null || email.isBlank() ? null : email;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null)
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (!pair.isEmpty()) q.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), UTF_8), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), UTF_8));
            }
        return q;
    }

    private static JsonObject body(HttpExchange ex) {
        try {
            String text = new String(ex.getRequestBody().readAllBytes(), UTF_8);
            return text.isBlank() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Copies only the given keys (scalars, or the known list keys as cleaned arrays); list keys always come out, as [] when absent. */
    private static JsonObject clean(JsonObject src, String[] keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            JsonElement v = src.get(k);
            boolean isList = k.equals("fileReferences") || k.equals("customFields") || STRING_LISTS.contains(k);
            if (isList) {
                JsonArray a = new JsonArray();
                if (v != null && v.isJsonArray())
                    for (JsonElement e : v.getAsJsonArray()) {
                        if (STRING_LISTS.contains(k) && e.isJsonPrimitive()) a.add(e.getAsString());
                        else if (!STRING_LISTS.contains(k) && e.isJsonObject()) a.add(clean(e.getAsJsonObject(), k.equals("fileReferences") ? FILE_REFERENCE : FIELD));
                    }
                o.add(k, a);
            } else if (v != null && v.isJsonPrimitive()) {
                o.add(k, v);
            }
        }
        return o;
    }

    private static String str(JsonObject o, String k) {
        JsonElement v = o == null ? null : o.get(k);
        return v == null || !v.isJsonPrimitive() ? null : v.getAsString();
    }

    private static void put(JsonObject o, String k, JsonElement v) {
        if (v == null || v.isJsonNull()) o.remove(k);
        else o.add(k, v);
    }

    private static boolean same(String a, String b) {
        return a != null && a.equalsIgnoreCase(b);
    }

    private static String key(String email) {
        return email == null ? "" : email.toLowerCase(Locale.ROOT);
    }

    private static boolean nameHas(JsonObject o, String q) {
        String name = str(o, "name");
        return q == null || name != null && name.toLowerCase(Locale.ROOT).contains(q.toLowerCase(Locale.ROOT));
    }

    private static JsonObject wrap(String k, JsonElement v) {
        JsonObject o = new JsonObject();
        o.add(k, v);
        return o;
    }

    private JsonObject list(String k, Stream<JsonObject> rows) {
        JsonArray a = new JsonArray();
        rows.map(this::view).forEach(a::add);
        return wrap(k, a);
    }

    private static JsonObject named(String k, String field, Set<String> names) {
        JsonArray a = new JsonArray();
        for (String n : names) {
            JsonObject o = new JsonObject();
            o.addProperty("id", n);
            o.addProperty(field, n);
            o.addProperty("label", n);
            a.add(o);
        }
        return wrap(k, a);
    }

    private static JsonObject inserted(String id) {
        JsonObject d = new JsonObject();
        d.addProperty("acknowledged", id != null);
        if (id != null) d.addProperty("insertedId", id);
        return wrap("data", d);
    }

    private static JsonObject updated(int n) {
        JsonObject d = new JsonObject();
        d.addProperty("acknowledged", true);
        d.addProperty("modifiedCount", n);
        d.addProperty("upsertedCount", 0);
        d.addProperty("matchedCount", n);
        return wrap("data", d);
    }

    private static JsonObject deleted(int n) {
        JsonObject d = new JsonObject();
        d.addProperty("acknowledged", true);
        d.addProperty("deletedCount", n);
        return wrap("data", d);
    }

    private static JsonObject error(String message) {
        return wrap("error", GSON.toJsonTree(message));
    }
}
