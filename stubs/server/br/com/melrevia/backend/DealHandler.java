// Local replacement backend (test scope): the legacy REST endpoints of the deal and legacy search screens
// (https://internal-api.example): deal search and paging, deal detail, price comparison, filters, model/city/state
// look-ups, dealers, wishlist, leads and financing leads.
// Every answer is computed from data.json and the state in DataSet.
package br.com.melrevia.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import okhttp3.mockwebserver.MockResponse;

final class DealHandler implements Handler {
    private static final String API = "internal-api.example";
    private final DataSet data;

    DealHandler(DataSet data) {
        this.data = data;
    }

    @Override
    public MockResponse handle(Req req) {
        if (!req.host.equals(API)) return null;
        String[] s = req.seg;
        if (req.is("GET", null, "/rest/search/deals/*/*/*/*")) return deals(s[3], null, s[4], s[5], s[6], req);
        if (req.is("GET", null, "/rest/search/deals/*/*/*/*/*")) return deals(null, s[4], s[5], s[6], s[7], req);
        if (req.is("GET", null, "/rest/search/v1/deal/*")) {
            JsonObject d = dealById(s[4]);
            return d == null ? notFound("Anúncio não encontrado") : Req.json(d);
        }
        if (req.is("GET", null, "/rest/search/v1/deal/*/priceComparison")) {
            JsonObject d = dealById(s[4]);
            return d == null ? notFound("Anúncio não encontrado") : Req.json(d.get("priceComparison"));
        }
        if (req.is("GET", null, "/rest/search/filter/*/*")) {
            return Req.json(s[4].equals("veiculo") ? vehicleFilter(sop(s[3])) : filter(sop(s[3]), s[4]));
        }
        if (req.is("GET", null, "/rest/search/ostypeahead/*/*")) return Req.json(typeAhead(s[4]));
        if (req.is("GET", null, "/rest/search/city/*")) return Req.json(searchCities(s[3], false));
        if (req.is("GET", null, "/rest/search/uf/*")) return Req.json(searchCities(s[3], true));
        if (req.is("GET", null, "/rest/search/v1/states/*/cities")) {
            JsonArray out = new JsonArray();
            for (JsonElement e : data.list("cities")) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("uf").getAsString().equalsIgnoreCase(s[4])) out.add(item(c.get("id").getAsLong(), c.get("name").getAsString()));
            }
            return Req.json(out);
        }
        if (req.is("GET", null, "/rest/search/cep/*")) return cep(s[3]);
        if (req.is("GET", null, "/rest/search/v1/dealers")) return Req.json(dealersByName(req.query("name")));
        if (req.is("GET", null, "/rest/search/dealers/*/*")) return Req.json(dealersNear(Double.parseDouble(s[3]), Double.parseDouble(s[4])));
        if (req.is("GET", null, "/rest/search/amdealers/*/*/*")) return amDealers(s[3]);
        if (req.is("GET", null, "/rest/userservice/wishlist/add/*") || req.is("GET", null, "/rest/userservice/wishlist/remove/*")
                || req.is("GET", null, "/rest/userservice/wishlist/clear")) {
            return wishlist(req);
        }
        if (req.is("POST", null, "/rest/interaction/leadwithanalysis") || req.is("POST", null, "/rest/interaction/financingleadwithanalysis")) {
            return lead(req);
        }
        return null;
    }

    private static MockResponse notFound(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("message", message);
        return Req.status(404, o.toString());
    }

    /** The sop "key_value.step-key_value.step" as key → values ("a|b" holds two). */
    static Map<String, String> sop(String sop) {
        Map<String, String> out = new LinkedHashMap<>();
        if (sop == null) return out;
        for (String part : sop.trim().split("-")) {
            int u = part.indexOf('_');
            if (u <= 0) continue;
            int dot = part.lastIndexOf('.');
            out.put(part.substring(0, u), part.substring(u + 1, dot > u ? dot : part.length()));
        }
        return out;
    }

    private static boolean matches(String values, long id) {
        if (values == null) return true;
        for (String v : values.split("\\|")) if (v.equals(String.valueOf(id))) return true;
        return false;
    }

    private static String plain(String s) {
        return Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT);
    }

    /** A deal as the app reads it (model.Deal's field names). */
    JsonObject deal(JsonObject raw) {
        JsonObject trim = data.find("trims", "id", raw.get("trimId").getAsLong());
        JsonObject model = data.find("models", "id", trim.get("modelId").getAsLong());
        JsonObject make = data.find("makes", "id", model.get("makeId").getAsLong());
        JsonObject city = data.find("cities", "id", raw.get("cityId").getAsLong());
        JsonObject dealer = data.find("dealers", "id", raw.get("dealerId").getAsLong());
        JsonObject color = data.find("colors", "id", raw.get("colorId").getAsLong());
        long id = raw.get("dealId").getAsLong();
        JsonObject d = new JsonObject();
        d.addProperty("dealId", id);
        d.addProperty("makeId", make.get("id").getAsLong());
        d.addProperty("modelId", model.get("id").getAsLong());
        d.addProperty("trimId", trim.get("id").getAsLong());
        d.addProperty("makeDescription", make.get("name").getAsString());
        d.addProperty("modelDescription", model.get("name").getAsString());
        d.addProperty("trimDescription", trim.get("name").getAsString());
        d.addProperty("fuelDescription", trim.get("fuel").getAsString());
        d.addProperty("gearDescription", trim.get("gear").getAsString());
        d.addProperty("colorDescription", color.get("name").getAsString());
        d.addProperty("manufacturingYear", raw.get("manufacturingYear").getAsInt());
        d.addProperty("modelYear", raw.get("modelYear").getAsInt());
        d.addProperty("price", raw.get("price").getAsFloat());
        d.addProperty("km", raw.get("km").getAsInt());
        d.addProperty("isZeroKm", raw.get("zeroKm").getAsBoolean());
        d.addProperty("sellerType", raw.get("sellerType").getAsInt());
        d.addProperty("regionalGroupId", raw.get("regionalGroupId").getAsLong());
        d.addProperty("sellerPhoneNumber", raw.get("sellerPhoneNumber").getAsString());
        JsonArray phones = new JsonArray();
        phones.add(raw.get("sellerPhoneNumber").getAsString());
        d.add("sellerPhoneNumbers", phones);
        d.addProperty("showPhoneNumber", true);
        d.addProperty("segment", "CARRO"); // the app reads it as a Segment constant name
        d.addProperty("makeImageVersion", 1);
        // the lead form's checks and the Entrega Fácil button, as the deal sets them
        for (String k : new String[]{"sellerLeadMessageRequired", "nomeCompletoRequired", "entregaFacil"}) {
            d.addProperty(k, raw.has(k) && raw.get(k).getAsBoolean());
        }
        d.addProperty("dealText", raw.get("dealText").getAsString());
        d.addProperty("sellerCity", city.get("id").getAsLong());
        d.addProperty("sellerCityDescription", city.get("name").getAsString());
        d.addProperty("sellerUf", city.get("uf").getAsString());
        d.addProperty("latitude", city.get("lat").getAsFloat());
        d.addProperty("longitude", city.get("lon").getAsFloat());
        if (dealer != null) {
            d.addProperty("dealerId", dealer.get("id").getAsLong());
            d.addProperty("sellerName", dealer.get("name").getAsString());
            d.addProperty("dealerAddress", dealer.get("address").getAsString());
            d.addProperty("hasDealFeiraoEnabled", dealer.get("feirao").getAsBoolean());
            d.addProperty("dealerImageVersion", "1");
        } else {
            d.addProperty("dealerId", 0L);
            d.addProperty("sellerName", raw.has("sellerName") ? raw.get("sellerName").getAsString() : "Vendedor particular");
        }
        d.addProperty("financingAvailable", true);
        d.addProperty("offerFinancing", true);
        d.addProperty("hasDealSimulationEnabled", true);
        d.addProperty("legalText", "Preço e condições sujeitos a alteração sem aviso prévio.");
        JsonArray images = new JsonArray();
        for (int i = 1; i <= DataSet.DEAL_PHOTOS; i++) images.add(id + "_" + i + ".jpg");
        d.add("images", images);
        JsonArray equipmentIds = new JsonArray();
        JsonArray equipments = new JsonArray();
        for (JsonElement e : raw.getAsJsonArray("equipmentIds")) {
            equipmentIds.add(e);
            equipments.add(data.find("equipments", "id", e.getAsLong()).get("name"));
        }
        d.add("equipmentsIds", equipmentIds);
        d.add("equipments", equipments);
        JsonObject share = new JsonObject();
        String title = make.get("name").getAsString() + " " + model.get("name").getAsString() + " " + trim.get("name").getAsString();
        share.addProperty("url", "https://www.autoportal.example/anuncio?id=" + id);
        share.addProperty("title", title);
        share.addProperty("content", title + " - " + raw.get("modelYear").getAsInt());
        d.add("shareData", share);
        d.add("priceComparison", priceComparison(raw));
        return d;
    }

    /** FIPE price of the trim/year and the average asked price of deals of the same trim. */
    private JsonArray priceComparison(JsonObject raw) {
        JsonArray out = new JsonArray();
        long trimId = raw.get("trimId").getAsLong();
        for (JsonObject f : data.filter("fipe", "trimId", trimId)) {
            if (f.get("year").getAsInt() == raw.get("modelYear").getAsInt()) {
                JsonObject p = new JsonObject();
                p.addProperty("type", "fipe");
                p.addProperty("price", f.get("price").getAsFloat());
                out.add(p);
            }
        }
        double sum = 0;
        List<JsonObject> same = data.filter("deals", "trimId", trimId);
        for (JsonObject o : same) sum += o.get("price").getAsDouble();
        double average = sum / same.size();
        JsonObject p = new JsonObject();
        p.addProperty("type", "melrevia");
        p.addProperty("price", (float) average);
        double asked = raw.get("price").getAsDouble();
        p.addProperty("recommendationMessage", asked < average ? "Preço abaixo da média" : asked > average ? "Preço acima da média" : "Preço na média");
        p.addProperty("icon", asked <= average ? "good" : "bad");
        out.add(p);
        return out;
    }

    private JsonObject dealById(String id) {
        try {
            JsonObject raw = data.find("deals", "dealId", Long.parseLong(id));
            return raw == null ? null : deal(raw);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private List<JsonObject> search(Map<String, String> sop, String text) {
        List<JsonObject> out = new ArrayList<>();
        // a point ("geo_0|n22p9|n43p17") keeps the deals within "rai" km of it
        double[] geo = sop.containsKey("geo") ? point(sop.get("geo")) : null;
        for (JsonElement e : data.list("deals")) {
            JsonObject d = deal(e.getAsJsonObject());
            if (geo != null && km(geo[0], geo[1], d.get("latitude").getAsDouble(), d.get("longitude").getAsDouble()) > Double.parseDouble(sop.getOrDefault("rai", "50"))) {
                continue;
            }
            if (!matches(sop.get("mar"), d.get("makeId").getAsLong())
                    || !matches(sop.get("mod"), d.get("modelId").getAsLong())
                    || !matches(sop.get("ver"), d.get("trimId").getAsLong())
                    || !matches(sop.get("cid"), d.get("sellerCity").getAsLong())
                    || (sop.containsKey("anu") && !matches(sop.get("anu"), d.get("dealerId").getAsLong()))
                    || (sop.containsKey("est") && !sop.get("est").equalsIgnoreCase(d.get("sellerUf").getAsString()))) {
                continue;
            }
            if (text != null && !text.trim().isEmpty()) {
                String all = plain(d.get("makeDescription").getAsString() + " " + d.get("modelDescription").getAsString()
                        + " " + d.get("trimDescription").getAsString());
                boolean every = true;
                for (String word : plain(text).trim().split("\\s+")) every &= all.contains(word);
                if (!every) continue;
            }
            out.add(d);
        }
        return out;
    }

    /** One page (1-based) of the deals matching the sop (or a deep link's province and path), in the given order. */
    private MockResponse deals(String sopText, String uri, String order, String perPage, String page, Req req) {
        Map<String, String> sop = sop(sopText);
        if (uri != null) {
            // deep link: the path segments joined with '|', e.g. "sao-paulo|volkswagen|gol"
            for (String part : uri.split("\\|")) {
                for (JsonElement e : data.list("makes")) {
                    if (plain(e.getAsJsonObject().get("name").getAsString()).equals(plain(part))) sop.put("mar", e.getAsJsonObject().get("id").getAsString());
                }
                for (JsonElement e : data.list("models")) {
                    if (plain(e.getAsJsonObject().get("name").getAsString()).equals(plain(part))) sop.put("mod", e.getAsJsonObject().get("id").getAsString());
                }
            }
        }
        List<JsonObject> found = search(sop, req.query("openSearch"));
        Comparator<JsonObject> byPrice = Comparator.comparingDouble(d -> d.get("price").getAsDouble());
        switch (order) {
            case "27": found.sort(byPrice); break;
            case "26": found.sort(byPrice.reversed()); break;
            case "32": found.sort(Comparator.comparingInt(d -> d.get("km").getAsInt())); break;
            case "33": found.sort(Comparator.comparingInt((JsonObject d) -> d.get("km").getAsInt()).reversed()); break;
            case "25": found.sort(Comparator.comparingInt((JsonObject d) -> d.get("modelYear").getAsInt()).reversed()); break;
            default: break;
        }
        int n = Math.max(1, Integer.parseInt(perPage));
        int p = Math.max(1, Integer.parseInt(page));
        JsonArray deals = new JsonArray();
        for (int i = (p - 1) * n; i < Math.min(found.size(), p * n); i++) deals.add(found.get(i));
        JsonObject o = new JsonObject();
        o.add("deals", deals);
        o.addProperty("numResults", found.size());
        JsonArray filters = new JsonArray();
        filters.add(vehicleFilter(sop));
        // a search around a point also names the cities it reaches (the "regional" filter)
        if (sop.containsKey("geo")) filters.add(filter(new LinkedHashMap<>(sop), "cidade"));
        o.add("filters", filters);
        // the search options applied, as a sop ("key_value.1-...")
        List<String> options = new ArrayList<>();
        for (Map.Entry<String, String> e : sop.entrySet()) options.add(e.getKey() + "_" + e.getValue() + ".1");
        o.addProperty("searchOptions", options.isEmpty() ? " " : String.join("-", options));
        o.addProperty("searchSummary", found.size() + (found.size() == 1 ? " anúncio" : " anúncios"));
        return Req.json(o);
    }

    /** The options of one filter over the deals the rest of the sop selects, with their counts. */
    private JsonObject filter(Map<String, String> sop, String name) {
        String key;
        String list;
        String field;
        switch (name) {
            case "modelo": key = "mod"; list = "models"; field = "modelId"; break;
            case "versao": key = "ver"; list = "trims"; field = "trimId"; break;
            case "cidade": key = "cid"; list = "cities"; field = "sellerCity"; break;
            default: key = "mar"; list = "makes"; field = "makeId"; break;
        }
        String selected = sop.remove(key);
        List<JsonObject> deals = search(sop, null);
        JsonArray options = new JsonArray();
        for (JsonElement e : data.list(list)) {
            long id = e.getAsJsonObject().get("id").getAsLong();
            int count = 0;
            for (JsonObject d : deals) if (d.get(field).getAsLong() == id) count++;
            if (count == 0) continue;
            JsonObject opt = new JsonObject();
            opt.addProperty("v", key + "_" + id);
            opt.addProperty("d", e.getAsJsonObject().get("name").getAsString());
            opt.addProperty("c", count);
            opt.addProperty("s", selected != null && matches(selected, id));
            options.add(opt);
        }
        JsonObject type = new JsonObject();
        type.addProperty("id", name);
        type.addProperty("name", name.substring(0, 1).toUpperCase(Locale.ROOT) + name.substring(1));
        type.addProperty("params", key);
        type.addProperty("category", key.equals("cid") ? "regional" : "veiculo");
        type.addProperty("presentationModel", 2);
        JsonObject f = new JsonObject();
        f.add("filterType", type);
        f.add("filterOptions", options);
        f.addProperty("selected", selected != null);
        return f;
    }

    /** The vehicle filter: one option per make ("mar[id]") and model ("mod[id]") the sop selects. */
    private JsonObject vehicleFilter(Map<String, String> sop) {
        JsonArray options = new JsonArray();
        for (String key : new String[]{"mar", "mod"}) {
            if (sop.get(key) == null) continue;
            for (String id : sop.get(key).split("\\|")) {
                JsonObject m = data.find(key.equals("mar") ? "makes" : "models", "id", Long.parseLong(id));
                if (m == null) continue;
                String name = key.equals("mar") ? m.get("name").getAsString()
                        : data.find("makes", "id", m.get("makeId").getAsLong()).get("name").getAsString() + " " + m.get("name").getAsString();
                JsonObject opt = new JsonObject();
                opt.addProperty("v", key + "[" + id + "]");
                opt.addProperty("d", name);
                opt.addProperty("c", search(Map.of(key, id), null).size());
                opt.addProperty("s", true);
                options.add(opt);
            }
        }
        JsonObject type = new JsonObject();
        type.addProperty("id", "veiculo");
        type.addProperty("name", "Veículo");
        type.addProperty("category", "veiculo");
        type.addProperty("params", "mar");
        type.addProperty("presentationModel", 7);
        JsonObject f = new JsonObject();
        f.add("filterType", type);
        f.add("filterOptions", options);
        f.addProperty("selected", options.size() > 0);
        return f;
    }

    private static JsonObject item(long id, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", name);
        return o;
    }

    private static JsonObject result(String id, String type, String name, int count) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("type", type);
        o.addProperty("name", name);
        o.addProperty("count", count);
        return o;
    }

    /** Makes ("mar") and models ("mod") whose name contains the text, as a SearchResult tree. */
    private JsonObject searchModels(String text) {
        String t = plain(text);
        JsonArray children = new JsonArray();
        for (JsonElement e : data.list("makes")) {
            JsonObject m = e.getAsJsonObject();
            if (plain(m.get("name").getAsString()).contains(t)) {
                children.add(result(m.get("id").getAsString(), "mar", m.get("name").getAsString(),
                        data.filter("models", "makeId", m.get("id").getAsLong()).size()));
            }
        }
        for (JsonElement e : data.list("models")) {
            JsonObject m = e.getAsJsonObject();
            JsonObject make = data.find("makes", "id", m.get("makeId").getAsLong());
            if (plain(make.get("name").getAsString() + " " + m.get("name").getAsString()).contains(t)) {
                int count = search(Map.of("mod", m.get("id").getAsString()), null).size();
                children.add(result(m.get("id").getAsString(), "mod", make.get("name").getAsString() + " " + m.get("name").getAsString(), count));
            }
        }
        JsonObject root = result("", "root", text, children.size());
        root.add("children", children);
        return root;
    }

    /** The makes and models matching the text, as TypeAhead entries (description and sop). */
    private JsonArray typeAhead(String text) {
        JsonArray out = new JsonArray();
        for (JsonElement e : searchModels(text).getAsJsonArray("children")) {
            JsonObject r = e.getAsJsonObject();
            JsonObject t = new JsonObject();
            t.addProperty("description", r.get("name").getAsString());
            t.addProperty("sop", r.get("type").getAsString() + "_" + r.get("id").getAsString() + ".1");
            out.add(t);
        }
        return out;
    }

    private JsonObject searchCities(String text, boolean states) {
        String t = plain(text);
        JsonArray children = new JsonArray();
        Set<String> seen = new java.util.HashSet<>();
        for (JsonElement e : data.list("cities")) {
            JsonObject c = e.getAsJsonObject();
            String uf = c.get("uf").getAsString();
            if (states) {
                if ((plain(uf).contains(t) || plain(c.get("name").getAsString()).contains(t)) && seen.add(uf)) {
                    children.add(result(uf, "est", uf, 1));
                }
            } else if (plain(c.get("name").getAsString()).contains(t)) {
                children.add(result(c.get("id").getAsString(), "cid", c.get("name").getAsString() + " - " + uf, 1));
            }
        }
        JsonObject root = result("", "root", text, children.size());
        root.add("children", children);
        return root;
    }

    private MockResponse cep(String cep) {
        String digits = cep.replaceAll("\\D", "");
        for (JsonElement e : data.list("cities")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("cep").getAsString().equals(digits)) {
                JsonObject a = new JsonObject();
                a.addProperty("zipCode", digits);
                a.addProperty("streetAddress", "Logradouro do CEP " + digits);
                a.addProperty("cityDescription", c.get("name").getAsString());
                a.addProperty("cityId", c.get("id").getAsLong());
                a.addProperty("uf", c.get("uf").getAsString());
                return Req.json(a);
            }
        }
        return notFound("CEP não encontrado");
    }

    private JsonObject dealer(JsonObject d) {
        JsonObject city = data.find("cities", "id", d.get("cityId").getAsLong());
        JsonObject o = new JsonObject();
        o.addProperty("id", d.get("id").getAsLong());
        o.addProperty("dealerId", d.get("id").getAsLong());
        o.addProperty("name", d.get("name").getAsString());
        o.addProperty("address", d.get("address").getAsString());
        o.addProperty("city", city.get("name").getAsString());
        o.addProperty("cityName", city.get("name").getAsString());
        o.addProperty("phone", d.get("phone").getAsString());
        o.addProperty("latitude", city.get("lat").getAsDouble());
        o.addProperty("longitude", city.get("lon").getAsDouble());
        return o;
    }

    private JsonArray dealersByName(String name) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.list("dealers")) {
            if (name == null || plain(e.getAsJsonObject().get("name").getAsString()).contains(plain(name))) out.add(dealer(e.getAsJsonObject()));
        }
        return out;
    }

    /** Dealers within 100 km of the point. */
    private JsonArray dealersNear(double lat, double lon) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.list("dealers")) {
            JsonObject d = dealer(e.getAsJsonObject());
            if (km(lat, lon, d.get("latitude").getAsDouble(), d.get("longitude").getAsDouble()) <= 100) out.add(d);
        }
        return out;
    }

    /** The latitude and longitude of a sop's point "0p0|lat|lon", where 'n' stands for '-' and 'p' for '.'. */
    static double[] point(String geo) {
        String[] p = geo.replace('n', '-').replace('p', '.').split("\\|");
        return new double[]{Double.parseDouble(p[1]), Double.parseDouble(p[2])};
    }

    /** Kilometres between two points (haversine). */
    static double km(double lat, double lon, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat);
        double dLon = Math.toRadians(lon2 - lon);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat))
                * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }

    /** The dealers of the deal's make: the deal's own dealer and those with deals of the same make. */
    private MockResponse amDealers(String dealId) {
        JsonObject d = dealById(dealId);
        if (d == null) return notFound("Anúncio não encontrado");
        JsonArray out = new JsonArray();
        Set<Long> seen = new java.util.LinkedHashSet<>();
        for (JsonObject other : search(Map.of("mar", d.get("makeId").getAsString()), null)) {
            if (other.get("dealerId").getAsLong() != 0 && seen.add(other.get("dealerId").getAsLong())) out.add(dealer(data.find("dealers", "id", other.get("dealerId").getAsLong())));
        }
        return Req.json(out);
    }

    private MockResponse wishlist(Req req) {
        String auth = req.header("Authorization");
        if (auth == null || auth.trim().isEmpty()) return Req.status(401, "{\"error_description\":\"Token ausente\"}");
        JsonObject user = data.userOfToken(auth);
        Set<Long> list = data.wishlist(user != null ? user.get("email").getAsString() : auth.replaceFirst("(?i)^bearer\\s+", "").trim());
        String action = req.seg[3];
        if (action.equals("clear")) {
            list.clear();
        } else {
            JsonObject deal = dealById(req.seg[4]);
            if (deal == null) return notFound("Anúncio não encontrado");
            if (action.equals("add")) list.add(deal.get("dealId").getAsLong());
            else list.remove(deal.get("dealId").getAsLong());
        }
        JsonArray ids = new JsonArray();
        for (Long id : list) ids.add(id);
        JsonObject o = new JsonObject();
        o.add("wishlist", ids);
        return Req.json(o);
    }

    /** Records a lead (or a financing request) for an existing deal and answers it back with its id. */
    private MockResponse lead(Req req) {
        JsonElement body = req.json();
        if (body == null || !body.isJsonObject()) return Req.status(400, "{\"message\":\"Dados inválidos\"}");
        JsonObject lead = body.getAsJsonObject();
        JsonObject deal = lead.has("dealId") ? dealById(lead.get("dealId").getAsString()) : null;
        if (deal == null) return Req.status(400, "{\"message\":\"Anúncio inválido\"}");
        if (!lead.has("senderEmail") || !lead.get("senderEmail").getAsString().contains("@")) {
            return Req.status(400, "{\"message\":\"Email inválido\"}");
        }
        data.leads.add(lead);
        JsonObject answer = lead.deepCopy();
        answer.addProperty("leadId", (long) data.leads.size());
        if (!answer.has("dealerId") && deal.get("dealerId").getAsLong() != 0) answer.addProperty("dealerId", deal.get("dealerId").getAsLong());
        return Req.json(answer);
    }
}
