// Local replacement backend (test scope): the new-car catalogue, the FIPE price table and the Feirão,
// computed from data.json: makes, models, trims, categories, lifestyles, reviews, dealers, deals and FIPE prices.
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
import java.util.function.ToDoubleFunction;

import okhttp3.mockwebserver.MockResponse;

final class CatalogHandler implements Handler {
    private final DataSet data;
    /** The model overview's deals are answered as every deal answer is (DealHandler). */
    private final DealHandler dealAnswers;
    /** The model overview's news are answered as every news answer is (NewsHandler). */
    private final NewsHandler newsAnswers;
    /** A review's ratings of the data set (0-10) and the review answer's names for them. */
    private static final Map<String, String> RATINGS = Map.of("design", "notaDesign", "performance", "notaPerformance",
            "comfort", "notaConforto", "driveability", "notaDirigibilidade", "consumption", "notaConsumo",
            "maintenance", "notaManutencao", "costBenefit", "notaCustoBeneficio");

    CatalogHandler(DataSet data) {
        this.data = data;
        dealAnswers = new DealHandler(data);
        newsAnswers = new NewsHandler(data);
    }

    @Override
    public MockResponse handle(Req req) {
        String[] s = req.seg;
        // --- catalogue (research)
        if (req.is("GET", null, "/rest/research/launches/*")) return Req.json(launches());
        if (req.is("GET", null, "/rest/research/topsearched/*/*")) return Req.json(topModels(Integer.parseInt(s[4])));
        if (req.is("GET", null, "/rest/research/searchfilters")) return Req.json(new JsonObject[]{priceFilterType()});
        if (req.is("GET", null, "/rest/research/filter/*/*")) return priceFilter(s[4]);
        if (req.is("GET", null, "/rest/research/lifestyles/*")) return Req.json(lifestyles());
        if (req.is("GET", null, "/rest/research/search/*/*/*/*"))
            return Req.json(searchModels(s[3], Integer.parseInt(s[4]), Integer.parseInt(s[5]), Integer.parseInt(s[6])));
        if (req.is("GET", null, "/rest/research/modeloverview/*/*")) return modelOverview(Long.parseLong(s[3]));
        if (req.is("GET", null, "/rest/research/techspecs/*")) return Req.json(techSpecs(s[3]));
        if (req.is("GET", null, "/rest/research/reviews/*/*/*/*/*"))
            return Req.json(reviews(Long.parseLong(s[3]), Integer.parseInt(s[4]), Integer.parseInt(s[5]), Integer.parseInt(s[6]), Integer.parseInt(s[7])));
        if (req.is("GET", null, "/rest/research/dealers/*/*")) return Req.json(dealerships(Long.parseLong(s[3]), Integer.parseInt(s[4]), req));
        if (req.is("GET", "recommender.example", "/modelos")) return recommendations(req);
        // --- search by text, models of a make, trims of a model
        if (req.is("GET", null, "/rest/search/model/*/*")) return Req.json(searchByText(s[4]));
        if (req.is("GET", null, "/rest/search/model/*")) return Req.json(modelsOfMake(Long.parseLong(s[3]), 0));
        if (req.is("GET", null, "/rest/search/trim/*")) return Req.json(trims(Long.parseLong(s[3])));
        if (req.is("GET", null, "/rest/search/v1/*/categories")) return Req.json(categories());
        // --- FIPE steps
        if (req.is("GET", null, "/rest/search/v1/*/makes")) return Req.json(makes(req));
        if (req.is("GET", null, "/rest/search/v1/*/makes/*/models")) {
            String cat = req.query("categoriaId");
            return Req.json(modelsOfMake(Long.parseLong(s[5]), cat == null ? 0 : Long.parseLong(cat)));
        }
        if (req.is("GET", null, "/rest/search/v1/*/makes/*/models/*/years")) return years(Long.parseLong(s[7]));
        if (req.is("GET", null, "/rest/search/v1/*/makes/*/models/*/years/*")) return yearTrims(Long.parseLong(s[7]), Integer.parseInt(s[9]));
        if (req.is("GET", null, "/rest/pricingservice/pricestats/*/*/*/*"))
            return priceStats(s[3], Long.parseLong(s[4]), Integer.parseInt(s[5]));
        if (req.is("GET", null, "/rest/search/v1/checkcampaigns")) return Req.json(campaign());
        // --- Feirão
        if (req.is("GET", null, "/rest/search/v1/*/topmodels")) return Req.json(topModels(intQuery(req, "maxResults", 10)));
        if (req.is("GET", null, "/rest/search/dealers/*/*/*/*/*"))
            return Req.json(fairDealers(Integer.parseInt(s[4]), req.query("nome"), Integer.parseInt(s[6]), Integer.parseInt(s[7])));
        return null;
    }

    // ---------------------------------------------------------------- shapes

    private JsonObject make(long id) {
        return data.find("makes", "id", id);
    }

    private JsonObject modelJson(JsonObject m) {
        JsonObject make = make(m.get("makeId").getAsLong());
        JsonObject o = new JsonObject();
        o.addProperty("id", m.get("id").getAsLong());
        o.addProperty("name", m.get("name").getAsString());
        o.addProperty("makeId", make.get("id").getAsLong());
        o.addProperty("makeName", make.get("name").getAsString());
        o.addProperty("pictureVersion", 1);
        return o;
    }

    private static <T> List<T> first(List<T> list, int n) {
        return new ArrayList<>(list.subList(0, Math.max(0, Math.min(n, list.size()))));
    }

    private static int newestYear(JsonObject model) {
        int max = 0;
        for (JsonElement y : model.getAsJsonArray("years")) max = Math.max(max, y.getAsInt());
        return max;
    }

    private static String plain(String s) {
        return Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT);
    }

    private static int intQuery(Req req, String name, int def) {
        String v = req.query(name);
        return v == null ? def : Integer.parseInt(v);
    }

    private JsonObject trimJson(JsonObject t) {
        JsonObject model = data.find("models", "id", t.get("modelId").getAsLong());
        JsonObject o = new JsonObject();
        o.addProperty("id", t.get("id").getAsLong());
        o.addProperty("nome", t.get("name").getAsString());
        o.addProperty("marcaId", model.get("makeId").getAsLong());
        o.addProperty("modeloId", model.get("id").getAsLong());
        o.addProperty("anoInicial", model.getAsJsonArray("years").get(0).getAsInt());
        o.addProperty("anoFinal", newestYear(model));
        o.addProperty("precoZeroKm", t.get("price").getAsFloat());
        return o;
    }

    // ---------------------------------------------------------------- catalogue

    /** The models still made in the newest model year of the data set. */
    private List<JsonObject> launches() {
        int newest = 0;
        for (JsonElement e : data.list("models")) newest = Math.max(newest, newestYear(e.getAsJsonObject()));
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.list("models")) {
            if (newestYear(e.getAsJsonObject()) == newest) out.add(modelJson(e.getAsJsonObject()));
        }
        return out;
    }

    private JsonObject priceFilterType() {
        JsonObject t = new JsonObject();
        t.addProperty("id", "preco");
        t.addProperty("name", "Preço");
        t.addProperty("category", "preco");
        t.addProperty("presentationModel", 1);
        t.addProperty("params", "pmi_pma");
        return t;
    }

    /** The price range of the trims, for the price filter (the only filter served). */
    private MockResponse priceFilter(String name) {
        if (!"preco".equals(name)) return Req.status(404, "{\"message\":\"Filtro desconhecido\"}");
        float min = Float.MAX_VALUE, max = 0;
        for (JsonElement e : data.list("trims")) {
            float p = e.getAsJsonObject().get("price").getAsFloat();
            min = Math.min(min, p);
            max = Math.max(max, p);
        }
        JsonObject f = new JsonObject();
        f.add("filterType", priceFilterType());
        f.addProperty("minValue", min);
        f.addProperty("maxValue", max);
        f.addProperty("minValueSelected", min);
        f.addProperty("maxValueSelected", max);
        return Req.json(f);
    }

    private JsonObject lifestyles() {
        JsonArray items = new JsonArray();
        for (JsonElement e : data.list("lifestyles")) {
            JsonObject l = e.getAsJsonObject().deepCopy();
            l.addProperty("versionImage", 1);
            items.add(l);
        }
        JsonObject r = new JsonObject();
        r.addProperty("id", 1);
        r.addProperty("titulo", "Estilos de vida");
        r.add("listaItens", items);
        return r;
    }

    /** The search options of a SOP ("k_v.step-k_v.step", "p" standing for a decimal point), by key. */
    static Map<String, String> sop(String sop) {
        Map<String, String> out = new LinkedHashMap<>();
        for (String part : sop.trim().split("-")) {
            int i = part.indexOf('_');
            if (i <= 0) continue;
            out.put(part.substring(0, i), part.substring(i + 1).replaceFirst("\\.\\d+$", "").replace('p', '.'));
        }
        return out;
    }

    /**
     * Models whose trims match the SOP (category, price range, make, model), 1-based pages, in the order asked (OrderModels):
     * 0 by model name, 2 cheapest first, 3 dearest first (by the model's lowest price), 4 the most deals first.
     */
    private JsonObject searchModels(String sopText, int order, int perPage, int page) {
        Map<String, String> sop = sop(sopText);
        float min = sop.containsKey("pmi") ? Float.parseFloat(sop.get("pmi")) : 0;
        float max = sop.containsKey("pma") ? Float.parseFloat(sop.get("pma")) : Float.MAX_VALUE;
        List<JsonObject> results = new ArrayList<>();
        for (JsonElement e : data.list("models")) {
            JsonObject m = e.getAsJsonObject();
            if (sop.containsKey("cat") && !sop.get("cat").equals(m.get("categoryId").getAsString())) continue;
            if (sop.containsKey("mar") && !sop.get("mar").equals(m.get("makeId").getAsString())) continue;
            if (sop.containsKey("mod") && !sop.get("mod").equals(m.get("id").getAsString())) continue;
            JsonArray trims = new JsonArray();
            for (JsonObject t : data.filter("trims", "modelId", m.get("id").getAsLong())) {
                float price = t.get("price").getAsFloat();
                if (price < min || price > max) continue;
                JsonObject ct = new JsonObject();
                ct.addProperty("id", t.get("id").getAsLong());
                ct.addProperty("name", t.get("name").getAsString());
                ct.addProperty("modelId", m.get("id").getAsLong());
                ct.addProperty("price", price);
                trims.add(ct);
            }
            if (trims.size() == 0) continue;
            JsonObject r = new JsonObject();
            r.addProperty("modelId", m.get("id").getAsLong());
            r.addProperty("makeDescription", make(m.get("makeId").getAsLong()).get("name").getAsString());
            r.addProperty("modelDescription", m.get("name").getAsString());
            r.addProperty("modelImageVersion", 1);
            r.addProperty("rating", averageRating(reviewsOfModel(m.get("id").getAsLong())));
            r.add("trims", trims);
            results.add(r);
        }
        Comparator<JsonObject> byPrice = Comparator.comparingDouble(r -> {
            double lowest = Double.MAX_VALUE;
            for (JsonElement t : r.getAsJsonArray("trims")) lowest = Math.min(lowest, t.getAsJsonObject().get("price").getAsDouble());
            return lowest;
        });
        switch (order) {
            case 0: results.sort(Comparator.comparing(r -> r.get("modelDescription").getAsString())); break;
            case 3: results.sort(byPrice.reversed()); break;
            case 4:
                Map<Long, Integer> deals = dealsPerModel();
                results.sort(Comparator.comparingInt((JsonObject r) -> deals.getOrDefault(r.get("modelId").getAsLong(), 0)).reversed());
                break;
            default: results.sort(byPrice); break;
        }
        JsonObject out = new JsonObject();
        out.addProperty("numResults", results.size());
        out.addProperty("searchOptions", sopText);
        JsonArray pageItems = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(results.size(), page * perPage); i++) pageItems.add(results.get(i));
        out.add("results", pageItems);
        // the filter panel offers the price filter, with the range this search selected
        JsonObject price = new com.google.gson.JsonParser().parse(priceFilter("preco").getBody().readUtf8()).getAsJsonObject();
        if (sop.containsKey("pmi")) price.addProperty("minValueSelected", min);
        if (sop.containsKey("pma")) price.addProperty("maxValueSelected", max);
        price.addProperty("selected", sop.containsKey("pmi") || sop.containsKey("pma"));
        JsonArray filters = new JsonArray();
        filters.add(price);
        out.add("filters", filters);
        return out;
    }

    /** The data set's deals per model id, in the order the models first appear among the deals. */
    private Map<Long, Integer> dealsPerModel() {
        Map<Long, Integer> count = new LinkedHashMap<>();
        for (JsonElement e : data.list("deals")) {
            JsonObject t = data.find("trims", "id", e.getAsJsonObject().get("trimId").getAsLong());
            count.merge(t.get("modelId").getAsLong(), 1, Integer::sum);
        }
        return count;
    }

    private List<JsonObject> reviewsOfModel(long modelId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.list("reviews")) {
            JsonObject r = e.getAsJsonObject();
            JsonObject t = data.find("trims", "id", r.get("trimId").getAsLong());
            if (t != null && t.get("modelId").getAsLong() == modelId) out.add(r);
        }
        return out;
    }

    /** The mean of one rating over the reviews, 0 for none. */
    private static float mean(List<JsonObject> reviews, ToDoubleFunction<JsonObject> rating) {
        return reviews.isEmpty() ? 0 : (float) (reviews.stream().mapToDouble(rating).sum() / reviews.size());
    }

    private static float averageRating(List<JsonObject> reviews) {
        return mean(reviews, r -> r.get("rating").getAsFloat());
    }

    private JsonObject reviewJson(JsonObject r) {
        JsonObject t = data.find("trims", "id", r.get("trimId").getAsLong());
        JsonObject o = new JsonObject();
        o.addProperty("id", r.get("id").getAsLong());
        o.addProperty("versaoId", t.get("id").getAsLong());
        o.addProperty("versaoNome", t.get("name").getAsString());
        o.addProperty("anoModelo", r.get("modelYear").getAsInt());
        o.addProperty("tituloReview", r.get("title").getAsString());
        o.addProperty("mediaNotas", r.get("rating").getAsFloat());
        for (Map.Entry<String, String> e : RATINGS.entrySet()) o.addProperty(e.getValue(), r.getAsJsonObject("ratings").get(e.getKey()).getAsFloat());
        o.addProperty("pontosPositivos", r.get("good").getAsString());
        o.addProperty("pontosNegativos", r.get("bad").getAsString());
        o.addProperty("usuarioNome", r.get("user").getAsString());
        o.addProperty("dataInsercao", r.get("date").getAsLong());
        o.addProperty("recomendacao", r.get("rating").getAsFloat() >= 6);
        o.addProperty("utilSim", r.get("useful").getAsInt());
        return o;
    }

    /**
     * A model's owner reviews (year 0 = all years), page `page` (1-based) of `max`, with the average, in the order asked
     * (UserRatingsOrder): 1 newest first, 2 most useful first, 3 highest rating first, 4 lowest rating first.
     */
    private JsonObject reviews(long modelId, int year, int order, int max, int page) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : reviewsOfModel(modelId)) if (year == 0 || r.get("modelYear").getAsInt() == year) list.add(r);
        // the header names the reviewed trim (the first one reviewed, whatever the order asked)
        String trim = list.isEmpty() ? null : data.find("trims", "id", list.get(0).get("trimId").getAsLong()).get("name").getAsString();
        String field = order == 2 ? "useful" : order == 3 || order == 4 ? "rating" : "date";
        Comparator<JsonObject> by = Comparator.comparingDouble(r -> r.get(field).getAsDouble());
        list.sort(order == 4 ? by : by.reversed());
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * max; i < Math.min(list.size(), page * max); i++) items.add(reviewJson(list.get(i)));
        JsonObject avg = new JsonObject();
        avg.addProperty("mediaNotas", averageRating(list));
        for (Map.Entry<String, String> e : RATINGS.entrySet())
            avg.addProperty(e.getValue(), mean(list, r -> r.getAsJsonObject("ratings").get(e.getKey()).getAsFloat()));
        avg.addProperty("versaoNome", trim);
        avg.addProperty("qtdOpinioes", list.size());
        JsonObject out = new JsonObject();
        out.add("opinioes", items);
        out.add("media", avg);
        return out;
    }

    private MockResponse modelOverview(long modelId) {
        JsonObject m = data.find("models", "id", modelId);
        if (m == null) return Req.status(404, "{\"message\":\"Modelo não encontrado\"}");
        JsonObject make = make(m.get("makeId").getAsLong());
        JsonObject o = new JsonObject();
        o.addProperty("id", modelId);
        o.addProperty("nome", m.get("name").getAsString());
        o.addProperty("anoModelo", newestYear(m));
        o.add("faixasAnoModelo", m.getAsJsonArray("years"));
        if (m.has("pictures")) o.add("fotos", m.get("pictures"));
        JsonObject mk = new JsonObject();
        mk.addProperty("id", make.get("id").getAsLong());
        mk.addProperty("name", make.get("name").getAsString());
        o.add("marca", mk);
        o.addProperty("textoSobreModelo", make.get("name").getAsString() + " " + m.get("name").getAsString() + ": "
                + data.filter("trims", "modelId", modelId).size() + " versões no catálogo.");
        List<JsonObject> reviews = reviewsOfModel(modelId);
        o.addProperty("avaliacaoGeral", averageRating(reviews));
        o.addProperty("numOpinioesAvaliacaoGeral", reviews.size());
        // the featured owner review is the most useful one
        reviews.stream().max(Comparator.comparingInt(r -> r.get("useful").getAsInt()))
                .ifPresent(r -> o.add("opiniaoPrincipal", reviewJson(r)));
        o.add("noticias", NewsHandler.toArray(newsAnswers.news(0, modelId, null)));
        JsonArray trims = new JsonArray();
        float min = Float.MAX_VALUE, max = 0;
        for (JsonObject t : data.filter("trims", "modelId", modelId)) {
            trims.add(trimJson(t));
            min = Math.min(min, t.get("price").getAsFloat());
            max = Math.max(max, t.get("price").getAsFloat());
        }
        JsonObject category = data.find("categories", "id", m.get("categoryId").getAsLong());
        JsonObject market = new JsonObject();
        market.addProperty("id", category.get("id").getAsLong());
        market.addProperty("nome", category.get("name").getAsString());
        market.add("versoes", trims);
        JsonArray markets = new JsonArray();
        markets.add(market);
        o.add("classesMercado", markets);
        JsonObject price = new JsonObject();
        price.addProperty("brandNewMinPrice", min);
        price.addProperty("brandNewMaxPrice", max);
        o.add("cotacaoModelo", price);
        JsonObject cat = new JsonObject();
        cat.addProperty("id", category.get("id").getAsLong());
        cat.addProperty("name", category.get("name").getAsString());
        o.add("categoria", cat);
        JsonArray deals = new JsonArray();
        for (JsonElement e : data.list("deals")) {
            JsonObject d = e.getAsJsonObject();
            JsonObject t = data.find("trims", "id", d.get("trimId").getAsLong());
            if (d.get("zeroKm").getAsBoolean() && t.get("modelId").getAsLong() == modelId) deals.add(dealAnswers.deal(d));
        }
        o.add("anuncios", deals);
        return Req.json(o);
    }

    private JsonArray techSpecs(String ids) {
        JsonArray out = new JsonArray();
        for (String id : ids.split(",")) {
            JsonObject t = data.find("trims", "id", Long.parseLong(id.trim()));
            if (t == null) continue;
            JsonObject m = data.find("models", "id", t.get("modelId").getAsLong());
            JsonObject o = new JsonObject();
            o.addProperty("id", t.get("id").getAsInt());
            o.addProperty("nome", t.get("name").getAsString());
            o.add("modelo", modelJson(m));
            o.addProperty("precoSugerido", t.get("price").getAsFloat());
            o.addProperty("notaGeral", averageRating(reviewsOfModel(m.get("id").getAsLong())));
            JsonObject engine = new JsonObject();
            engine.addProperty("motor", t.get("name").getAsString().replaceAll("^([0-9.]+).*", "$1"));
            engine.addProperty("alimentacao", t.get("fuel").getAsString());
            JsonObject performance = new JsonObject();
            performance.addProperty("combustivel", t.get("fuel").getAsString());
            JsonArray performances = new JsonArray();
            performances.add(performance);
            engine.add("listDadosPerformance", performances);
            o.add("motorPerformance", engine);
            o.add("dimensoes", new JsonObject());
            JsonObject mech = new JsonObject();
            mech.addProperty("cambio", t.get("gear").getAsString());
            o.add("mecanica", mech);
            JsonArray equipments = new JsonArray();
            for (JsonElement e : data.list("equipments")) equipments.add(e.getAsJsonObject().get("name").getAsString());
            o.add("itensDeSerie", equipments);
            out.add(o);
        }
        return out;
    }

    /** The dealers that sell deals of the make, in the state (uf) or within ray km of the city, CEP or point; all without one. */
    private List<JsonObject> dealerships(long makeId, int ray, Req req) {
        JsonObject place = req.query("cityId") != null ? data.find("cities", "id", Long.parseLong(req.query("cityId")))
                : req.query("cep") != null ? data.find("cities", "cep", Long.parseLong(req.query("cep").replaceAll("\\D", ""))) : null;
        double[] origin = place != null ? new double[]{place.get("lat").getAsDouble(), place.get("lon").getAsDouble()}
                : req.query("lat") != null ? new double[]{Double.parseDouble(req.query("lat")), Double.parseDouble(req.query("lon"))} : null;
        boolean located = req.query("cityId") != null || req.query("cep") != null || req.query("lat") != null;
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.list("dealers")) {
            JsonObject dealer = e.getAsJsonObject();
            JsonObject city = data.find("cities", "id", dealer.get("cityId").getAsLong());
            if (req.query("uf") != null && !city.get("uf").getAsString().equals(req.query("uf"))) continue;
            if (located && (origin == null || DealHandler.km(origin[0], origin[1], city.get("lat").getAsDouble(), city.get("lon").getAsDouble()) > ray)) continue;
            boolean sells = false;
            for (JsonObject d : data.filter("deals", "dealerId", dealer.get("id").getAsLong())) {
                JsonObject t = data.find("trims", "id", d.get("trimId").getAsLong());
                sells |= data.find("models", "id", t.get("modelId").getAsLong()).get("makeId").getAsLong() == makeId;
            }
            if (sells) out.add(dealerJson(dealer));
        }
        return out;
    }

    private JsonObject dealerJson(JsonObject dealer) {
        JsonObject city = data.find("cities", "id", dealer.get("cityId").getAsLong());
        JsonObject o = new JsonObject();
        o.addProperty("id", dealer.get("id").getAsLong());
        o.addProperty("dealerId", dealer.get("id").getAsLong());
        o.addProperty("name", dealer.get("name").getAsString());
        o.addProperty("address", dealer.get("address").getAsString());
        o.addProperty("city", city.get("name").getAsString());
        o.addProperty("cityName", city.get("name").getAsString());
        o.addProperty("phone", dealer.get("phone").getAsString());
        o.addProperty("latitude", city.get("lat").getAsDouble());
        o.addProperty("longitude", city.get("lon").getAsDouble());
        o.addProperty("imageVersion", 1);
        return o;
    }

    /** Other models of the same category, up to "quantidade". */
    private MockResponse recommendations(Req req) {
        JsonObject m = data.find("models", "id", Long.parseLong(req.query("modelo_id")));
        if (m == null) return Req.json(new JsonArray());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject other : data.filter("models", "categoryId", m.get("categoryId").getAsLong())) {
            if (other != m) out.add(modelJson(other));
        }
        return Req.json(first(out, intQuery(req, "quantidade", 10)));
    }

    /** The make-and-model tree of the models whose "make model" holds the text, each model naming its make as parent and counting its deals. */
    private JsonObject searchByText(String text) {
        String q = plain(text);
        JsonArray children = new JsonArray();
        Map<Long, Integer> deals = dealsPerModel();
        for (JsonElement e : data.list("models")) {
            JsonObject m = e.getAsJsonObject();
            JsonObject make = make(m.get("makeId").getAsLong());
            if (!plain(make.get("name").getAsString() + " " + m.get("name").getAsString()).contains(q)) continue;
            JsonObject parent = new JsonObject();
            parent.addProperty("id", make.get("id").getAsString());
            parent.addProperty("type", "mar");
            parent.addProperty("name", make.get("name").getAsString());
            JsonObject r = new JsonObject();
            r.addProperty("id", m.get("id").getAsString());
            r.addProperty("type", "mod");
            r.addProperty("name", m.get("name").getAsString());
            r.addProperty("imageVersion", 1);
            r.addProperty("count", deals.getOrDefault(m.get("id").getAsLong(), 0));
            r.add("parent", parent);
            children.add(r);
        }
        JsonObject root = new JsonObject();
        root.addProperty("name", text);
        root.add("children", children);
        return root;
    }

    private List<JsonObject> modelsOfMake(long makeId, long categoryId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : data.filter("models", "makeId", makeId)) {
            if (categoryId <= 0 || m.get("categoryId").getAsLong() == categoryId) out.add(modelJson(m));
        }
        out.sort(Comparator.comparing(o -> o.get("name").getAsString()));
        return out;
    }

    private JsonArray trims(long modelId) {
        JsonArray out = new JsonArray();
        for (JsonObject t : data.filter("trims", "modelId", modelId)) out.add(trimJson(t));
        return out;
    }

    private JsonArray categories() {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.list("categories")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            c.addProperty("modelImageVersion", 1);
            out.add(c);
        }
        return out;
    }

    // ---------------------------------------------------------------- FIPE

    /** The data set's active campaign, with its banners as picture paths (PictureHandler), or NONE. */
    private JsonObject campaign() {
        JsonObject c = new JsonObject();
        c.addProperty("active", "NONE");
        for (JsonElement e : data.list("campaigns")) {
            JsonObject campaign = e.getAsJsonObject();
            if (!campaign.get("active").getAsBoolean()) continue;
            c.addProperty("active", campaign.get("status").getAsString());
            c.addProperty("menuImageUrl", "/dbimg/imgcampanha/1/" + campaign.get("id").getAsLong() + "_menu.png");
            c.addProperty("fipeBannerImageUrl", "/dbimg/imgcampanha/1/" + campaign.get("id").getAsLong() + "_fipe.png");
        }
        return c;
    }

    /** All makes, with priority 1 for the priority ones; with categoriaId, only makes that have a model of it. */
    private List<JsonObject> makes(Req req) {
        String cat = req.query("categoriaId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.list("makes")) {
            JsonObject make = e.getAsJsonObject();
            if (cat != null && Long.parseLong(cat) > 0 && modelsOfMake(make.get("id").getAsLong(), Long.parseLong(cat)).isEmpty()) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", make.get("id").getAsLong());
            o.addProperty("name", make.get("name").getAsString());
            o.addProperty("imageVersion", 1);
            o.addProperty("priority", make.get("priority").getAsBoolean() ? 1 : 0);
            out.add(o);
        }
        out.sort(Comparator.comparing(o -> o.get("name").getAsString()));
        return out;
    }

    private MockResponse years(long modelId) {
        JsonObject m = data.find("models", "id", modelId);
        if (m == null) return Req.status(404, "{\"message\":\"Modelo não encontrado\"}");
        List<Integer> years = new ArrayList<>();
        for (JsonElement y : m.getAsJsonArray("years")) years.add(0, y.getAsInt());
        return Req.json(years);
    }

    private MockResponse yearTrims(long modelId, int year) {
        JsonArray out = new JsonArray();
        for (JsonObject t : data.filter("trims", "modelId", modelId)) {
            if (fipePrice(t.get("id").getAsLong(), year) == null) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", t.get("id").getAsInt());
            o.addProperty("name", t.get("name").getAsString());
            out.add(o);
        }
        return Req.json(out);
    }

    /** The FIPE price of a trim in a model year: the table's entry, else the table's nearest year less 8% a year. */
    private Float fipePrice(long trimId, int year) {
        JsonObject model = data.find("models", "id", data.find("trims", "id", trimId).get("modelId").getAsLong());
        boolean made = false;
        for (JsonElement y : model.getAsJsonArray("years")) made |= y.getAsInt() == year;
        if (!made) return null;
        for (JsonObject f : data.filter("fipe", "trimId", trimId)) {
            int diff = f.get("year").getAsInt() - year;
            return (float) (f.get("price").getAsFloat() * Math.pow(diff >= 0 ? 0.92 : 1 / 0.92, Math.abs(diff)));
        }
        return null;
    }

    private JsonObject stats(String uf, long trimId, int year) {
        JsonObject t = data.find("trims", "id", trimId);
        JsonObject m = data.find("models", "id", t.get("modelId").getAsLong());
        Float fipe = fipePrice(trimId, year);
        if (fipe == null) return null;
        JsonObject o = new JsonObject();
        o.addProperty("trimId", trimId);
        o.addProperty("modelId", m.get("id").getAsLong());
        o.addProperty("year", year);
        o.addProperty("ufId", uf);
        o.addProperty("trimName", t.get("name").getAsString());
        o.addProperty("modelName", make(m.get("makeId").getAsLong()).get("name").getAsString() + " " + m.get("name").getAsString());
        o.addProperty("zeroKm", false);
        o.addProperty("fipePrice", fipe);
        float min = Float.MAX_VALUE, max = 0, sum = 0;
        int n = 0;
        for (JsonObject d : data.filter("deals", "trimId", trimId)) {
            if (d.get("modelYear").getAsInt() != year) continue;
            float p = d.get("price").getAsFloat();
            min = Math.min(min, p);
            max = Math.max(max, p);
            sum += p;
            n++;
        }
        float mean = n == 0 ? fipe : sum / n;
        o.addProperty("meanPrice", mean);
        o.addProperty("minPrice", n == 0 ? fipe : min);
        o.addProperty("maxPrice", n == 0 ? fipe : max);
        // the last six months, the table rising 0.5% a month up to today's price
        JsonArray history = new JsonArray();
        String[] months = {"jul", "ago", "set", "out", "nov", "dez"};
        for (int i = 0; i < months.length; i++) {
            double f = Math.pow(1.005, i - (months.length - 1));
            JsonObject h = new JsonObject();
            h.addProperty("month", months[i]);
            h.addProperty("fipePrice", fipe * f);
            h.addProperty("meanPrice", mean * f);
            history.add(h);
        }
        o.add("priceHistory", history);
        return o;
    }

    private MockResponse priceStats(String uf, long trimId, int year) {
        if (data.find("trims", "id", trimId) == null) return Req.status(404, "{\"message\":\"Versão não encontrada\"}");
        JsonObject o = stats(uf, trimId, year);
        if (o == null) return Req.status(404, "{\"message\":\"Preço FIPE não encontrado\"}");
        JsonArray others = new JsonArray();
        for (JsonObject t : data.filter("trims", "modelId", o.get("modelId").getAsLong())) {
            JsonObject other = t.get("id").getAsLong() == trimId ? null : stats(uf, t.get("id").getAsLong(), year);
            if (other != null) others.add(other);
        }
        o.add("otherVersions", others);
        return Req.json(o);
    }

    // ---------------------------------------------------------------- Feirão

    /** The models with the most deals, most first. */
    private List<JsonObject> topModels(int max) {
        Map<Long, Integer> count = dealsPerModel();
        List<Long> ids = new ArrayList<>(count.keySet());
        ids.sort((a, b) -> count.get(b) - count.get(a));
        List<JsonObject> out = new ArrayList<>();
        for (Long id : ids) out.add(modelJson(data.find("models", "id", id)));
        return first(out, max);
    }

    /** The fair's dealers, in a city (cityId > 0) and whose name holds `nome`, 1-based pages. */
    private List<JsonObject> fairDealers(int cityId, String name, int max, int page) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : data.list("dealers")) {
            JsonObject d = e.getAsJsonObject();
            if (!d.get("feirao").getAsBoolean()) continue;
            if (cityId > 0 && d.get("cityId").getAsInt() != cityId) continue;
            if (name != null && !plain(d.get("name").getAsString()).contains(plain(name))) continue;
            all.add(dealerJson(d));
        }
        List<JsonObject> out = new ArrayList<>();
        for (int i = (page - 1) * max; i < Math.min(all.size(), page * max); i++) out.add(all.get(i));
        return out;
    }
}
