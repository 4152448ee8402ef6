// Local replacement backend (test scope): the search module's endpoints: optional categories, the deal
// list for a search option string (sop), the filter settings, filter details (optionals, the virtual fair, the location), sop
// building (a posted location scopes the sop: a state, a city, or the radius around a CEP's city or a GPS point),
// open-search suggestions, cities and CEP, all computed from the data set.
package br.com.melrevia.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.MockResponse;

/**
 * Serves the search paths of two hosts from the data set, or null for others. A sop is parsed by
 * tokens into key → values, and matches tests one deal against every key present. deals filters,
 * sorts by the order code (unknown codes sort by dealId) and pages the result, while count reuses
 * matches so each filter option shows how many deals it would leave, with that filter's own key
 * replaced by the option (fuels only drop it). sop turns posted name=value pairs into tokens
 * joined by "-", a CEP or GPS point becoming geo, esc and rai tokens at the end, and closes the
 * string with "_" ("sta_1.1_" when empty).
 */
final class SearchPfHandler implements Handler {
    static final String INTERNAL = "internal-android-services.example", BFF = "bff-search.example";
    /** Sop tokens look like "mar_1.1" and are joined by "-" or "_" ("mar_1.1-est_SP.1-esc_3.1_"). */
    private static final Pattern TOKEN = Pattern.compile("([a-z]{3})_([^._-]+)\\.\\d+");
    /** Filter id → sop key; the filter's parameterName is its id. */
    private static final Map<String, String> KEYS = new LinkedHashMap<>();
    private static final Map<String, String> LABELS = new LinkedHashMap<>();

    static {
        String[][] f = {{"makes", "mar", "marca"}, {"models", "mod", "modelo"}, {"colors", "cor", "cor"},
                {"fuels", "com", "combustível"}, {"zeroKm", "cdv", "0 km"}, {"optionals", "opc", "opcionais"},
                {"versions", "ver", "versão"}, {"categories", "cat", "carroceria"}, {"cities", "cid", "cidade"},
                {"dealers", "anu", "loja"}, {"sellers", "ven", "anunciante"}, {"years", "ano", "ano"},
                {"virtualFair", "fei", "feirão melrevia"}, {"virtualFairDealers", "fed", "lojas do feirão"}};
        for (String[] e : f) {
            KEYS.put(e[0], e[1]);
            LABELS.put(e[0], e[2]);
        }
        LABELS.put("locations", "localização");
    }

    private final DataSet data;

    SearchPfHandler(DataSet data) {
        this.data = data;
    }

    @Override
    public MockResponse handle(Req req) {
        if (req.is("GET", BFF, "/api/v1/optionals/categories")) return Req.json(categories());
        if (req.is("GET", BFF, "/api/v1/settings")) return Req.json(settings());
        if (req.is("GET", BFF, "/api/v2/filters/search-options/*")) return Req.json(selected(req.seg[4]));
        if (req.is("POST", BFF, "/api/v1/filters")) return sop(req);
        if (req.is("GET", BFF, "/api/v1/filters/*")) return Req.json(filter(req.seg[3], req));
        if (req.is("GET", BFF, "/api/v1/optionals/segmentId/*")) return Req.json(filter("optionals", req));
        if (req.is("GET", INTERNAL, "/rest/search/deals/*/*/*/*")) return deals(req);
        if (req.is("GET", INTERNAL, "/rest/search/ostypeahead/*/*")) return Req.json(typeAhead(req.seg[4]));
        if (req.is("GET", INTERNAL, "/rest/search/city/*")) return Req.json(cities(req.seg[3]));
        if (req.is("GET", INTERNAL, "/rest/search/cep/*")) return cep(req.seg[3]);
        return null;
    }

    // ---- optional-equipment categories (one for the data set's equipments)

    private JsonArray categories() {
        JsonArray a = new JsonArray();
        JsonObject c = new JsonObject();
        c.addProperty("id", 1);
        c.addProperty("label", "Conforto");
        a.add(c);
        return a;
    }

    // ---- the deal list for a sop, order and page

    /** The sop's tokens as key → values ("mar_1,2.1" gives mar → [1, 2]). */
    static Map<String, List<String>> tokens(String sop) {
        Map<String, List<String>> m = new LinkedHashMap<>();
        Matcher t = TOKEN.matcher(sop == null ? "" : sop);
        while (t.find()) m.computeIfAbsent(t.group(1), k -> new ArrayList<>()).addAll(List.of(t.group(2).split(",")));
        return m;
    }

    private boolean matches(JsonObject deal, Map<String, List<String>> t, String openSearch) {
        JsonObject trim = data.find("trims", "id", deal.get("trimId").getAsLong());
        JsonObject model = data.find("models", "id", trim.get("modelId").getAsLong());
        JsonObject make = data.find("makes", "id", model.get("makeId").getAsLong());
        JsonObject city = data.find("cities", "id", deal.get("cityId").getAsLong());
        JsonObject dealer = data.find("dealers", "id", deal.get("dealerId").getAsLong());
        if (t.containsKey("fei") && (dealer == null || !dealer.get("feirao").getAsBoolean())) return false;
        if (t.containsKey("fed") && !t.get("fed").contains(deal.get("dealerId").getAsString())) return false;
        if (t.containsKey("opc")) {
            List<String> equipments = new ArrayList<>();
            for (JsonElement e : deal.getAsJsonArray("equipmentIds")) equipments.add(e.getAsString());
            if (!equipments.containsAll(t.get("opc"))) return false;
        }
        if (t.containsKey("mar") && !t.get("mar").contains(make.get("id").getAsString())) return false;
        if (t.containsKey("mod") && !t.get("mod").contains(model.get("id").getAsString())) return false;
        if (t.containsKey("ver") && !t.get("ver").contains(trim.get("id").getAsString())) return false;
        if (t.containsKey("cor") && !t.get("cor").contains(deal.get("colorId").getAsString())) return false;
        if (t.containsKey("anu") && !t.get("anu").contains(deal.get("dealerId").getAsString())) return false;
        if (t.containsKey("cat") && !t.get("cat").contains(model.get("categoryId").getAsString())) return false;
        if (t.containsKey("ven") && !t.get("ven").contains(deal.get("sellerType").getAsString())) return false;
        if (t.containsKey("ano") && !t.get("ano").contains(deal.get("modelYear").getAsString())) return false;
        if (t.containsKey("cdv") && t.get("cdv").contains("1") != deal.get("zeroKm").getAsBoolean()) return false;
        if (t.containsKey("est") && !t.get("est").contains(city.get("uf").getAsString())) return false;
        if (t.containsKey("cid") && !t.get("cid").contains(city.get("id").getAsString())) return false;
        if (t.containsKey("geo") && !near(city, t.get("geo").get(0), t.containsKey("rai") ? Double.parseDouble(t.get("rai").get(0)) : 50)) return false;
        if (t.containsKey("pmi") && deal.get("price").getAsDouble() < Double.parseDouble(t.get("pmi").get(0))) return false;
        if (t.containsKey("pma") && deal.get("price").getAsDouble() > Double.parseDouble(t.get("pma").get(0))) return false;
        if (openSearch != null && !openSearch.isBlank()) {
            String text = plain(make.get("name").getAsString() + " " + model.get("name").getAsString() + " " + trim.get("name").getAsString());
            for (String w : plain(openSearch).split("\\s+")) if (!text.contains(w)) return false;
        }
        return true;
    }

    private MockResponse deals(Req req) {
        String sop = req.seg[3];
        int order = Integer.parseInt(req.seg[4]), perPage = Integer.parseInt(req.seg[5]), page = Integer.parseInt(req.seg[6]);
        String openSearch = req.query("openSearch");
        Map<String, List<String>> t = tokens(sop);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : data.list("deals")) if (matches(e.getAsJsonObject(), t, openSearch)) found.add(e.getAsJsonObject());
        Comparator<JsonObject> c = switch (order) {
            case 27 -> Comparator.comparingDouble(d -> d.get("price").getAsDouble());
            case 26 -> Comparator.<JsonObject>comparingDouble(d -> d.get("price").getAsDouble()).reversed();
            case 32 -> Comparator.comparingInt(d -> d.get("km").getAsInt());
            case 33 -> Comparator.<JsonObject>comparingInt(d -> d.get("km").getAsInt()).reversed();
            case 25 -> Comparator.<JsonObject>comparingInt(d -> d.get("modelYear").getAsInt()).reversed();
            default -> Comparator.comparingLong(d -> d.get("dealId").getAsLong());
        };
        found.sort(c);
        JsonArray deals = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(found.size(), page * perPage); i++) deals.add(deal(found.get(i), i));
        JsonObject r = new JsonObject();
        r.add("deals", deals);
        r.add("filters", new JsonArray());
        r.addProperty("numResults", found.size());
        r.addProperty("searchSummary", summary(t, openSearch));
        r.addProperty("searchOptions", sop);
        return Req.json(r);
    }

    private String summary(Map<String, List<String>> t, String openSearch) {
        List<String> parts = new ArrayList<>();
        if (openSearch != null && !openSearch.isBlank()) parts.add(openSearch);
        for (String v : t.getOrDefault("mar", List.of())) parts.add(data.find("makes", "id", Long.parseLong(v)).get("name").getAsString());
        for (String v : t.getOrDefault("mod", List.of())) parts.add(data.find("models", "id", Long.parseLong(v)).get("name").getAsString());
        parts.add(t.containsKey("est") ? "Estado de " + t.get("est").get(0)
                : t.containsKey("geo") ? "até " + t.getOrDefault("rai", List.of("50")).get(0) + " km" : "todo o Brasil");
        return String.join(", ", parts);
    }

    /** Whether the city lies within `km` of the sop's point: a CEP's city, or GPS as "0p0|lat|lon" ("n" for minus, "p" for the point). */
    private boolean near(JsonObject city, String geo, double km) {
        double[] point;
        if (geo.matches("\\d{8}")) {
            JsonObject c = cityOfCep(geo);
            if (c == null) return false;
            point = new double[]{c.get("lat").getAsDouble(), c.get("lon").getAsDouble()};
        } else {
            point = DealHandler.point(geo);
        }
        return DealHandler.km(point[0], point[1], city.get("lat").getAsDouble(), city.get("lon").getAsDouble()) <= km;
    }

    private JsonObject deal(JsonObject d, int position) {
        JsonObject trim = data.find("trims", "id", d.get("trimId").getAsLong());
        JsonObject model = data.find("models", "id", trim.get("modelId").getAsLong());
        JsonObject make = data.find("makes", "id", model.get("makeId").getAsLong());
        JsonObject city = data.find("cities", "id", d.get("cityId").getAsLong());
        JsonObject dealer = data.find("dealers", "id", d.get("dealerId").getAsLong());
        JsonObject color = data.find("colors", "id", d.get("colorId").getAsLong());
        JsonObject o = new JsonObject();
        JsonArray images = new JsonArray();
        images.add(d.get("dealId").getAsString() + "_1");
        o.add("images", images);
        o.add("equipmentsIds", new JsonArray());
        o.add("equipments", new JsonArray());
        o.add("priceComparison", new JsonArray());
        o.add("dealId", d.get("dealId"));
        o.add("makeId", make.get("id"));
        o.add("trimId", trim.get("id"));
        o.add("modelId", model.get("id"));
        o.addProperty("lastUpdate", 0);
        o.addProperty("manufacturingYear", d.get("manufacturingYear").getAsString());
        o.addProperty("modelYear", d.get("modelYear").getAsString());
        o.addProperty("segment", "CARRO");
        o.add("sellerPhoneNumber", d.get("sellerPhoneNumber"));
        JsonArray phones = new JsonArray();
        phones.add(d.get("sellerPhoneNumber"));
        o.add("sellerPhoneNumbers", phones);
        o.add("sellerCity", city.get("id"));
        o.add("sellerUf", city.get("uf"));
        o.add("makeDescription", make.get("name"));
        o.add("sellerCityDescription", city.get("name"));
        o.add("dealerId", d.get("dealerId"));
        o.add("modelDescription", model.get("name"));
        o.addProperty("trimDescription", model.get("name").getAsString() + " " + trim.get("name").getAsString());
        o.add("colorDescription", color.get("name"));
        o.add("price", d.get("price"));
        o.add("dealText", d.get("dealText"));
        o.addProperty("regionalGroupId", 0);
        o.add("dealerAddress", dealer == null ? null : dealer.get("address"));
        o.add("sellerName", dealer == null ? null : dealer.get("name"));
        o.addProperty("regionalGroupDealersCount", 1);
        o.add("sellerType", d.get("sellerType"));
        o.addProperty("offerFinancing", true);
        o.add("km", d.get("km"));
        o.add("fuelDescription", trim.get("fuel"));
        o.addProperty("sellerText", "");
        o.addProperty("plateLastNumber", "");
        o.add("gearDescription", trim.get("gear"));
        o.addProperty("dealerImageVersion", "1");
        o.addProperty("mid", "");
        o.addProperty("financingAvailable", true);
        o.addProperty("legalText", "");
        o.add("latitude", city.get("lat"));
        o.add("longitude", city.get("lon"));
        o.addProperty("makeImageVersion", 1);
        o.addProperty("sellerFR", 0);
        for (String k : new String[]{"cpfRequired", "phoneRequired", "hasDealSimulationEnabled", "entregaFacil",
                "hasDealCallTrackingEnabled", "hasLeadQualifierEnabled", "sellerLeadMessageRequired",
                "sellerLeadPhoneRequired", "nomeCompletoRequired", "flagOptin", "flagOptinObrigatorio"}) o.addProperty(k, d.has(k) && d.get(k).getAsBoolean());
        o.addProperty("hasDealFeiraoEnabled", dealer != null && dealer.get("feirao").getAsBoolean());
        o.add("isZeroKm", d.get("zeroKm"));
        o.addProperty("showPhoneNumber", true);
        o.addProperty("listPosition", position);
        return o;
    }

    // ---- filter settings, the selected filters of a sop, filter details and sop building

    private JsonObject shortcut(String id) {
        JsonObject s = new JsonObject();
        s.addProperty("id", id);
        s.addProperty("label", LABELS.get(id));
        s.addProperty("path", "optionals".equals(id) ? "/api/v1/optionals/segmentId/{segmentId}" : "/api/v1/filters/" + id);
        return s;
    }

    private JsonObject settings() {
        JsonObject f = new JsonObject();
        JsonArray basics = new JsonArray(), advanced = new JsonArray(), specials = new JsonArray(), types = new JsonArray();
        for (String id : new String[]{"locations", "makes", "models", "versions", "categories", "colors", "cities", "dealers", "sellers", "years", "fuels"})
            basics.add(shortcut(id));
        advanced.add(shortcut("optionals"));
        specials.add(shortcut("zeroKm"));
        specials.add(shortcut("virtualFair"));
        f.add("basics", basics);
        f.add("advanced", advanced);
        f.add("specials", specials);
        types.add(type(6, "makes", "models", "versions"));
        types.add(type(2, "colors", "fuels", "categories", "cities", "dealers", "sellers", "years"));
        types.add(type(7, "optionals"));
        types.add(type(8, "zeroKm"));
        types.add(type(9, "virtualFair"));
        f.add("presentationType", types);
        JsonObject r = new JsonObject();
        r.add("filters", f);
        return r;
    }

    private static JsonObject type(int id, String... filters) {
        JsonObject t = new JsonObject();
        t.addProperty("id", id);
        JsonArray a = new JsonArray();
        for (String s : filters) a.add(s);
        t.add("filters", a);
        return t;
    }

    /** The options of a filter with their deal counts, those in `selected` marked. */
    private JsonObject filter(String id, Map<String, List<String>> t, List<String> selected) {
        JsonObject f = new JsonObject();
        f.addProperty("id", id);
        f.addProperty("label", LABELS.getOrDefault(id, id));
        f.addProperty("parameterName", id);
        f.addProperty("parameters", String.join(",", selected));
        boolean switchType = "zeroKm".equals(id);
        f.addProperty("type", switchType ? 8 : "virtualFair".equals(id) ? 9 : "makes".equals(id) || "models".equals(id) || "versions".equals(id) ? 6 : "optionals".equals(id) ? 7 : 2);
        f.addProperty("description", "selecione " + LABELS.getOrDefault(id, id));
        f.addProperty("path", shortcut(id).get("path").getAsString());
        // the fair is switched on as a whole: its options are the fair's dealers, all sent with it
        if ("virtualFair".equals(id)) f.addProperty("parameterName", "virtualFair, virtualFairDealers");
        // the location is picked in the app's own sheet (GPS, city or state, CEP, Brasil) and sent as "location"
        if ("locations".equals(id)) {
            f.addProperty("parameterName", "location, geolocation");
            f.addProperty("type", 6);
            f.addProperty("description", "defina a localização por");
        }
        JsonArray options = new JsonArray();
        String list = switch (id) {
            case "makes" -> "makes";
            case "models" -> "models";
            case "colors" -> "colors";
            case "fuels" -> "fuels";
            case "optionals" -> "equipments";
            case "versions" -> "trims";
            case "virtualFair" -> "dealers";
            case "categories", "cities", "dealers", "sellers", "years" -> id;
            default -> null;
        };
        if (list != null) {
            for (JsonElement e : "sellers".equals(id) || "years".equals(id) ? distinct(id) : data.list(list)) {
                JsonObject o = e.getAsJsonObject();
                if ("models".equals(id) && t.containsKey("mar") && !t.get("mar").contains(o.get("makeId").getAsString())) continue;
                if ("versions".equals(id) && t.containsKey("mod") && !t.get("mod").contains(o.get("modelId").getAsString())) continue;
                String value = o.get("id").getAsString();
                Map<String, List<String>> with = new LinkedHashMap<>(t);
                with.remove(KEYS.get(id));
                if ("virtualFair".equals(id)) {
                    if (!o.get("feirao").getAsBoolean()) continue;
                    with.put("fei", List.of("1"));
                    with.put("fed", List.of(value));
                } else if (!"fuels".equals(id)) with.put(KEYS.get(id), List.of(value));
                options.add(option(o.get("name").getAsString(), value, count(with), selected.contains(value),
                        "optionals".equals(id) ? "Conforto" : null, "models".equals(id) ? o.get("makeId").getAsInt() : null));
            }
        } else if (switchType) {
            Map<String, List<String>> with = new LinkedHashMap<>(t);
            with.put("cdv", List.of("1"));
            options.add(option("0 km", "true", count(with), selected.contains("true") || selected.contains("1"), null, null));
        }
        f.add("options", options);
        return f;
    }

    /** Sellers and model years as options, from the values the deals hold. */
    private JsonArray distinct(String id) {
        JsonArray a = new JsonArray();
        java.util.Set<String> seen = new java.util.TreeSet<>();
        for (JsonElement e : data.list("deals")) seen.add(e.getAsJsonObject().get("sellers".equals(id) ? "sellerType" : "modelYear").getAsString());
        for (String v : seen) {
            JsonObject o = new JsonObject();
            o.addProperty("id", v);
            o.addProperty("name", "sellers".equals(id) ? ("1".equals(v) ? "particular" : "3".equals(v) ? "montadora" : "loja") : v);
            a.add(o);
        }
        return a;
    }

    private JsonObject filter(String id, Req req) {
        Map<String, List<String>> t = new LinkedHashMap<>();
        List<String> selected = new ArrayList<>();
        for (String name : KEYS.keySet()) {
            String v = req.query(name);
            if (v == null || v.isEmpty()) continue;
            List<String> values = List.of(v.split(","));
            t.put(KEYS.get(name), "zeroKm".equals(name) || "virtualFair".equals(name) ? List.of("true".equals(v) ? "1" : "2") : values);
            if (name.equals(id)) selected.addAll(values);
        }
        return filter(id, t, selected);
    }

    private static JsonObject option(String label, String value, int count, boolean selected, String category, Integer parentId) {
        JsonObject o = new JsonObject();
        o.addProperty("label", label);
        o.addProperty("value", value);
        o.addProperty("count", count);
        o.addProperty("selected", selected);
        if (category != null) o.addProperty("category", category);
        if (parentId != null) o.addProperty("parentId", parentId);
        return o;
    }

    private int count(Map<String, List<String>> t) {
        int n = 0;
        for (JsonElement e : data.list("deals")) if (matches(e.getAsJsonObject(), t, null)) n++;
        return n;
    }

    /** The filters a sop holds, each with its selected options. */
    private JsonArray selected(String sop) {
        Map<String, List<String>> t = tokens(sop);
        JsonArray a = new JsonArray();
        for (Map.Entry<String, String> k : KEYS.entrySet()) {
            List<String> values = t.get(k.getValue());
            // the fair's dealers go with the fair; a city under a location scope ("esc") is the location, which the app keeps itself
            if (values == null || "fed".equals(k.getValue()) || "cid".equals(k.getValue()) && t.containsKey("esc")) continue;
            a.add(filter(k.getKey(), t, "zeroKm".equals(k.getKey()) ? List.of(values.contains("1") ? "true" : "false")
                    : "virtualFair".equals(k.getKey()) ? t.getOrDefault("fed", List.of()) : values));
        }
        return a;
    }

    /** Builds the sop for the posted "name=value" parameters. */
    private MockResponse sop(Req req) {
        StringBuilder sop = new StringBuilder();
        String geo = null, radius = "50";
        for (JsonElement e : req.json().getAsJsonObject().getAsJsonArray("data")) {
            String p = e.getAsJsonObject().get("parameters").getAsString();
            int i = p.indexOf('=');
            if (i < 0) continue;
            String name = p.substring(0, i), value = p.substring(i + 1);
            if ("radius".equals(name)) {
                if (!value.isEmpty()) radius = value;
                continue;
            }
            // a CEP (8 digits) or the GPS point "lat,lon" scopes the sop to a radius around it, written as the app writes it
            if ("location".equals(name) && value.matches("\\d{8}")) {
                geo = value;
                continue;
            }
            if ("geolocation".equals(name)) {
                String[] c = value.replace('-', 'n').replace('.', 'p').split(",");
                if (c.length == 2) geo = "0p0|" + c[0].trim() + "|" + c[1].trim();
                continue;
            }
            if ("location".equals(name) && !value.isEmpty()) {
                // the app's location, a city as "id-UF" or a state as its UF; "esc" marks the sop as scoped
                if (sop.length() > 0) sop.append('-');
                String[] c = value.split("-");
                sop.append(c.length == 2 ? "est_" + c[1] + ".1-cid_" + c[0] + ".1-esc_2.1" : "est_" + value + ".1-esc_3.1");
                continue;
            }
            String key = KEYS.get(name);
            if (key == null || value.isEmpty()) continue;
            if ("zeroKm".equals(name) || "virtualFair".equals(name)) value = "true".equals(value) ? "1" : "2";
            if (sop.length() > 0) sop.append('-');
            sop.append(key).append('_').append(value).append(".1");
        }
        if (geo != null) sop.append(sop.length() > 0 ? "-" : "").append("geo_").append(geo).append(".1-esc_2.1-rai_").append(radius).append(".1");
        JsonObject r = new JsonObject();
        r.addProperty("searchOption", sop.length() == 0 ? "sta_1.1_" : sop + "_");
        return Req.json(r);
    }

    // ---- open-search suggestions; cities and CEP

    private static String plain(String s) {
        return Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{Mn}+", "").toLowerCase();
    }

    private JsonArray typeAhead(String text) {
        String q = "__".equals(text) ? "" : plain(text.trim());
        JsonArray a = new JsonArray();
        for (String list : new String[]{"makes", "models"}) {
            for (JsonElement e : data.list(list)) {
                String name = e.getAsJsonObject().get("name").getAsString();
                if (!plain(name).contains(q)) continue;
                JsonObject o = new JsonObject();
                o.addProperty("v", name.toLowerCase());
                a.add(o);
            }
        }
        return a;
    }

    private JsonObject cities(String text) {
        String q = "__".equals(text) ? "" : plain(text.trim());
        JsonArray children = new JsonArray();
        for (JsonElement e : data.list("cities")) {
            JsonObject c = e.getAsJsonObject();
            if (!plain(c.get("name").getAsString()).contains(q)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", c.get("id").getAsString() + "-" + c.get("uf").getAsString());
            o.add("name", c.get("name"));
            children.add(o);
        }
        JsonObject r = new JsonObject();
        r.add("children", children);
        return r;
    }

    /** The city whose CEP this is, or null. */
    private JsonObject cityOfCep(String cep) {
        for (JsonElement e : data.list("cities"))
            if (e.getAsJsonObject().get("cep").getAsString().equals(cep.replace("-", ""))) return e.getAsJsonObject();
        return null;
    }

    private MockResponse cep(String cep) {
        JsonObject c = cityOfCep(cep);
        if (c != null) {
            JsonObject r = new JsonObject();
            r.addProperty("zipCode", cep);
            r.addProperty("streetAddress", "Avenida Central");
            r.add("cityId", c.get("id"));
            r.add("cityDescription", c.get("name"));
            r.add("uf", c.get("uf"));
            r.addProperty("district", "Centro");
            return Req.json(r);
        }
        return Req.status(404, "{\"message\":\"CEP não encontrado\"}");
    }
}
