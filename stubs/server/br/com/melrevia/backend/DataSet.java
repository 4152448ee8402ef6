// Local replacement backend (test scope): the small data set the handlers compute their answers from
// (data.json), plus the state the jobs change: favourites, leads, profiles, tokens, the app's own ads and photos.
package br.com.melrevia.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DataSet {
    /** Photos each deal of the data set has: "{dealId}_1" to "{dealId}_3". */
    static final int DEAL_PHOTOS = 3;
    public final JsonObject root;
    /** Every request received, oldest first. */
    public final List<Req> log = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** Favourite deal ids by user e-mail. */
    public final Map<String, Set<Long>> wishlists = new HashMap<>();
    /** Leads and financing requests as received. */
    public final List<JsonElement> leads = new ArrayList<>();
    /** Access and refresh tokens handed out (a refresh token as "refresh:" + token), to the user's e-mail. */
    public final Map<String, String> tokens = new HashMap<>();
    /** Ids of the photos the app uploaded for its own ads. */
    public final Set<String> uploadedPhotos = new java.util.HashSet<>();
    /** Remote configuration overrides a test may set (name → value), merged into the served configuration. */
    public final JsonObject configuration = new JsonObject();

    DataSet() {
        root = JsonParser.parseReader(new InputStreamReader(
                DataSet.class.getResourceAsStream("data.json"), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    public JsonArray list(String name) {
        return root.getAsJsonArray(name);
    }

    /** The entry of list `name` whose field `key` equals `value`, or null. */
    public JsonObject find(String name, String key, long value) {
        for (JsonElement e : list(name)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && o.get(key).getAsLong() == value) return o;
        }
        return null;
    }

    public List<JsonObject> filter(String name, String key, long value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list(name)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && o.get(key).getAsLong() == value) out.add(o);
        }
        return out;
    }

    public JsonObject user(String email) {
        for (JsonElement e : list("users")) {
            if (e.getAsJsonObject().get("email").getAsString().equalsIgnoreCase(email)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The user a bearer token (header "Authorization: Bearer x" or a bare token) was handed out to, or null. */
    public JsonObject userOfToken(String authorization) {
        if (authorization == null) return null;
        String email = tokens.get(authorization.replaceFirst("(?i)^bearer\\s+", "").trim());
        return email == null ? null : user(email);
    }

    public Set<Long> wishlist(String email) {
        return wishlists.computeIfAbsent(email.toLowerCase(), k -> new LinkedHashSet<>());
    }
}
