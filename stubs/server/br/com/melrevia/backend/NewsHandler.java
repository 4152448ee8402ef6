// Local replacement backend (test scope): news channels, paged news lists, one article and the text search,
// computed from the news of data.json, newest first; a model's news (for the model overview) are those that name its model.
package br.com.melrevia.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import okhttp3.mockwebserver.MockResponse;

/**
 * Answers the news paths of the data set, or null for any other path. news filters by channel,
 * model and accent-free text, maps each hit through article and sorts by the date string, highest
 * first. page then keeps indexes (page - 1) * perPage up to page * perPage, so page 2 of 10 holds
 * indexes 10 to 19.
 */
final class NewsHandler implements Handler {
    private final DataSet data;

    NewsHandler(DataSet data) {
        this.data = data;
    }

    @Override
    public MockResponse handle(Req req) {
        String[] s = req.seg;
        if (req.is("GET", null, "/rest/search/news/*/channels")) return Req.json(data.list("newsChannels"));
        if (req.is("GET", null, "/rest/search/news/channel/*/*/*"))
            return Req.json(page(news(Long.parseLong(s[4]), 0, null), Integer.parseInt(s[5]), Integer.parseInt(s[6])));
        if (req.is("GET", null, "/rest/search/news/*/*/*"))
            return Req.json(page(news(0, 0, null), Integer.parseInt(s[4]), Integer.parseInt(s[5])));
        if (req.is("GET", null, "/rest/search/news/*")) {
            JsonObject n = data.find("news", "id", Long.parseLong(s[3]));
            return n == null ? Req.status(404, "{\"message\":\"Notícia não encontrada\"}") : Req.json(article(n));
        }
        if (req.is("GET", null, "/rest/search/v1/*/newsletter")) {
            String text = req.query("text");
            return Req.json(text == null || text.trim().isEmpty() ? new JsonArray() : toArray(news(0, 0, text)));
        }
        return null;
    }

    private static String plain(String s) {
        return Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT);
    }

    /** The news of a channel and of a model (0 = all) whose title or summary holds the text (null = any), newest first. */
    List<JsonObject> news(long channelId, long modelId, String text) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.list("news")) {
            JsonObject n = e.getAsJsonObject();
            if (channelId > 0 && n.get("channelId").getAsLong() != channelId) continue;
            if (modelId > 0 && (!n.has("modelId") || n.get("modelId").getAsLong() != modelId)) continue;
            if (text != null && !plain(n.get("title").getAsString() + " " + n.get("summary").getAsString()).contains(plain(text.trim()))) continue;
            out.add(article(n));
        }
        out.sort(Comparator.comparing((JsonObject n) -> n.get("date").getAsString()).reversed());
        return out;
    }

    private static JsonArray page(List<JsonObject> list, int perPage, int page) {
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(list.size(), page * perPage); i++) out.add(list.get(i));
        return out;
    }

    static JsonArray toArray(List<JsonObject> list) {
        JsonArray out = new JsonArray();
        for (JsonObject o : list) out.add(o);
        return out;
    }

    private static JsonObject article(JsonObject n) {
        JsonObject o = new JsonObject();
        long id = n.get("id").getAsLong();
        o.addProperty("id", id);
        o.addProperty("title", n.get("title").getAsString());
        o.addProperty("marketingTitle", n.get("title").getAsString());
        o.addProperty("text", "<p>" + n.get("summary").getAsString() + "</p>");
        o.addProperty("date", n.get("date").getAsString());
        o.addProperty("publishing", n.get("date").getAsString());
        o.addProperty("mainPicture", String.valueOf(id));
        o.addProperty("pictureVersion", 1);
        JsonArray pictures = new JsonArray();
        JsonObject p = new JsonObject();
        p.addProperty("id", id + "_1");
        p.addProperty("url", "https://img1.carsite.example/dbimg/imgnoticia/7/" + id + "_1.jpg");
        pictures.add(p);
        o.add("pictures", pictures);
        return o;
    }
}
