// Local replacement backend (test scope): the seller module's BFF (bff.marketplace.example) and its token grants
// (accounts.marketplace.example, realm "app"). A user's ads are the data set's deals and drafts that name the user (userId);
// edits write through to those deals, so buyers see them.
package br.com.melrevia.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import okhttp3.mockwebserver.MockResponse;

/**
 * Serves the seller requests from an in-memory list of ad objects built once from the data set's
 * deals that carry a userId (the first active, the rest expired) and from its drafts. Token grant
 * and refresh paths put random tokens into the shared data.tokens map. Other known paths need an
 * Authorization header that data.userOfToken maps to a user, and that user's ads are then matched
 * by method and path. Ad edits, photos, reactivation and deletion change those shared objects, and
 * an edit also writes price, km, colour, trim, years and text back into the matching deal or
 * draft. Catalogue answers come from the data set's lists, and unmatched requests get null.
 */
final class SellerHandler implements Handler {
    private static final java.util.Set<String> BFF_PATHS = java.util.Set.of("anuncio", "motivo-exclusao", "pesquisa",
            "ano-modelo", "dados-gerais", "preco", "cores", "combustivel", "cambio", "porta", "opcional", "item-descricao",
            "configuration-clients", "feature-toggle");
    private static final long DAY = 86_400_000L;

    private final DataSet data;
    /** The users' ads, as the BFF's Deal JSON; edits, reactivation and deletion change this list. */
    final List<JsonObject> ads = new ArrayList<>();
    private final List<JsonObject> popUps = new ArrayList<>();
    /** Deactivation NPS answers received. */
    final List<JsonElement> npsAnswers = new ArrayList<>();
    private int nextPhotoId = 9000;

    SellerHandler(DataSet data) {
        this.data = data;
        int n = 0;
        for (JsonElement e : data.list("deals")) {
            JsonObject d = e.getAsJsonObject();
            if (!d.has("userId")) continue;
            ads.add(ad(d, owner(d), n++ == 0 ? status(1, "Ativo", "ativo") : status(9, "Inativo (não renovou)", "expirado")));
        }
        // ads started on the web and not yet published: to finish, or waiting for their plan's payment
        for (JsonElement e : data.list("drafts")) {
            JsonObject d = e.getAsJsonObject();
            JsonObject ad = ad(d, owner(d), status(0, "Aguardando confirmação", d.get("status").getAsString()));
            ad.addProperty("incompleto", d.get("status").getAsString().equals("incompleto"));
            ad.addProperty("pagarAgora", !ad.get("incompleto").getAsBoolean());
            ads.add(ad);
        }
    }

    @Override
    public MockResponse handle(Req req) {
        // paths tell the hosts apart: the requests come over HTTP/2, without a Host header
        if (req.path.startsWith("/auth/realms/app/")) return auth(req);
        if (!BFF_PATHS.contains(req.seg[0])) return null;
        JsonObject user = data.userOfToken(req.header("Authorization"));
        if (user == null) return Req.status(401, "{\"message\":\"Sessão expirada.\",\"code\":\"401\"}");
        // the signed-in user's own ads; a user without ads gets 404, which the app shows as its empty list
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject a : ads) if (a.getAsJsonObject("anunciante").get("id").getAsLong() == user.get("id").getAsLong()) mine.add(a);
        if (req.is("GET", null, "/anuncio")) return mine.isEmpty() ? Req.status(404, "{\"message\":\"Nenhum anúncio.\",\"code\":\"404\"}") : Req.json(page(mine));
        if (req.is("POST", null, "/anuncio/pop-up")) return savePopUp(req.json().getAsJsonObject(), null);
        if (req.is("PUT", null, "/anuncio/pop-up/*")) return savePopUp(req.json().getAsJsonObject(), Integer.parseInt(req.seg[2]));
        if (req.seg[0].equals("anuncio") && req.seg.length >= 2) return ad(req, mine, Long.parseLong(req.seg[1]));
        if (req.is("GET", null, "/motivo-exclusao")) return Req.json(named("Vendi o carro", "Desisti de vender", "Outro motivo", "Excluir anúncio"));
        if (req.is("POST", null, "/pesquisa/nps")) {
            JsonObject a = req.json().getAsJsonObject();
            int score = a.has("nota") ? a.get("nota").getAsInt() : -1;
            if (score < 0 || score > 10) return Req.status(400, "{\"message\":\"Nota inválida.\",\"code\":\"400\"}");
            npsAnswers.add(a);
            return Req.json(a);
        }
        if (req.is("GET", null, "/ano-modelo")) {
            JsonObject model = data.find("models", "id", Long.parseLong(req.query("modeloId")));
            return model == null ? Req.json(new JsonArray()) : Req.json(model.get("years"));
        }
        if (req.is("GET", null, "/dados-gerais/versao")) return Req.json(trims(Long.parseLong(req.query("modeloId")), Integer.parseInt(req.query("anoModelo"))));
        if (req.is("GET", null, "/preco")) return price(Long.parseLong(req.query("versaoId")), Integer.parseInt(req.query("anoModelo")), Integer.parseInt(req.query("km")));
        if (req.is("GET", null, "/cores")) return Req.json(renamed("colors"));
        if (req.is("GET", null, "/combustivel")) return Req.json(renamed("fuels"));
        if (req.is("GET", null, "/cambio")) {
            List<String> gears = new ArrayList<>();
            for (JsonElement t : data.list("trims")) if (!gears.contains(t.getAsJsonObject().get("gear").getAsString())) gears.add(t.getAsJsonObject().get("gear").getAsString());
            return Req.json(named(gears.toArray(new String[0])));
        }
        if (req.is("GET", null, "/porta")) return Req.json(Req.GSON.toJsonTree(new int[]{2, 4}));
        if (req.is("GET", null, "/opcional")) return Req.json(optionals());
        if (req.is("GET", null, "/item-descricao")) return Req.json(named("Único dono", "Revisões em dia", "IPVA pago"));
        if (req.is("GET", null, "/configuration-clients")) {
            JsonObject limits = new JsonObject();
            limits.addProperty("maxValuePrice", 999_999_999.99);
            limits.addProperty("maxValueKm", 10_000_000);
            JsonObject c = new JsonObject();
            c.add("android", limits);
            return Req.json(c);
        }
        if (req.is("GET", null, "/feature-toggle")) {
            JsonObject t = new JsonObject();
            t.addProperty("section", req.query("section"));
            t.addProperty("key", req.query("key"));
            t.addProperty("value", "3");
            return Req.json(t);
        }
        return null;
    }

    private MockResponse auth(Req req) {
        String email = null;
        if (req.is("POST", null, "/auth/realms/app/tokens/grants/access")) {
            JsonObject user = data.user(String.valueOf(req.form("username")));
            if (user != null && user.get("password").getAsString().equals(req.form("password"))) email = user.get("email").getAsString();
        } else if (req.is("POST", null, "/auth/realms/app/tokens/refresh")) {
            // one token store for every realm (AuthHandler's): a refresh token is kept as "refresh:" + token
            email = data.tokens.get("refresh:" + req.form("refresh_token"));
        }
        if (email == null) return Req.status(401, "{\"message\":\"Credenciais inválidas.\",\"code\":\"401\"}");
        String access = "seller-" + UUID.randomUUID(), refresh = "seller-refresh-" + UUID.randomUUID();
        data.tokens.put(access, email);
        data.tokens.put("refresh:" + refresh, email);
        JsonObject t = new JsonObject();
        t.addProperty("access_token", access);
        t.addProperty("expires_in", 300);
        t.addProperty("refresh_token_expires_in", 1800);
        t.addProperty("refresh_token", refresh);
        t.addProperty("token_type", "bearer");
        t.addProperty("not-before-policy", 0);
        t.addProperty("session_state", UUID.randomUUID().toString());
        t.addProperty("scope", "profile email");
        return Req.json(t);
    }

    private MockResponse ad(Req req, List<JsonObject> mine, long id) {
        JsonObject ad = null;
        for (JsonObject a : mine) if (a.get("id").getAsLong() == id) ad = a;
        if (ad == null) return Req.status(404, "{\"message\":\"Anúncio não encontrado.\",\"code\":\"404\"}");
        String tail = req.seg.length > 2 ? req.seg[2] : "";
        switch (req.method + " " + tail) {
            case "GET ":
                return Req.json(withLeads(ad));
            case "PUT ":
                return update(ad, req.json().getAsJsonObject());
            case "PUT fotos":
                JsonArray photos = new JsonArray();
                int order = 1;
                for (JsonElement e : req.json().getAsJsonObject().getAsJsonArray("fotos")) {
                    JsonObject p = new JsonObject();
                    JsonObject in = e.getAsJsonObject();
                    p.addProperty("id", in.has("id") && !in.get("id").isJsonNull() ? in.get("id").getAsInt() : nextPhotoId++);
                    p.addProperty("ordem", order++);
                    data.uploadedPhotos.add(p.get("id").getAsString());
                    photos.add(p);
                }
                ad.add("fotos", photos);
                return Req.json(ad);
            case "PUT reativar-anuncio":
                ad.add("status", status(1, "Ativo", "ativo"));
                ad.addProperty("expirado", false);
                ad.addProperty("dataValidade", System.currentTimeMillis() + 30 * DAY);
                return Req.json(ad.get("status"));
            case "DELETE ":
                if (req.query("motivoId") == null) return Req.status(400, "{\"message\":\"Motivo obrigatório.\",\"code\":\"400\"}");
                ads.remove(ad);
                return Req.json(ad.get("status"));
            case "GET performance":
                return Req.json(performance(id));
            case "GET pop-up":
                for (JsonObject p : popUps) if (p.get("anuncioId").getAsLong() == id) return Req.json(p);
                return Req.status(404, "{\"message\":\"Sem controle de pop-up.\",\"code\":\"404\"}");
            default:
                return null;
        }
    }

    private MockResponse update(JsonObject ad, JsonObject dto) {
        JsonObject v = dto.getAsJsonObject("veiculo");
        double price = dto.get("valorVenda").getAsDouble();
        int km = v.get("km").getAsInt();
        if (price <= 0 || km < 1) return Req.status(400, "{\"message\":\"Preço ou quilometragem inválidos.\",\"code\":\"400\"}");
        // a new trim or year moves the FIPE price: a price outside the range /preco serves must be checked again
        JsonObject trim = data.find("trims", "id", v.getAsJsonObject("versao").get("id").getAsLong());
        double fipe = trim == null ? price : fipe(trim, v.get("anoModelo").getAsInt());
        if (price < fipe * 0.7 - 0.01 || price > fipe * 1.3 + 0.01) {
            return Req.status(400, "{\"message\":\"Confira o preço para esta versão.\",\"code\":\"400\"}");
        }
        JsonObject vehicle = ad.getAsJsonObject("veiculo");
        if (trim != null) vehicle.add("versao", idName(trim.get("id").getAsInt(), trim.get("name").getAsString()));
        for (String k : new String[]{"anoModelo", "anoFabricacao", "corId", "combustivelId", "portas", "km", "opcionais", "itensDescricao"}) {
            if (v.has(k)) vehicle.add(k, v.get(k));
        }
        JsonObject color = data.find("colors", "id", vehicle.get("corId").getAsLong());
        JsonObject fuel = data.find("fuels", "id", vehicle.get("combustivelId").getAsLong());
        vehicle.addProperty("corNome", color == null ? null : color.get("name").getAsString());
        vehicle.addProperty("combustivelNome", fuel == null ? null : fuel.get("name").getAsString());
        // the gearshift travels as optional 14 (automatic); without it the car is manual
        boolean automatic = false;
        for (JsonElement o : vehicle.getAsJsonArray("opcionais")) automatic |= o.getAsJsonObject().get("id").getAsInt() == 14;
        vehicle.addProperty("cambio", automatic ? "Automático" : "Manual");
        // the DTO carries only ids: names come from the lists the BFF serves
        vehicle.add("opcionais", withNames(vehicle.getAsJsonArray("opcionais"), optionals()));
        vehicle.add("itensDescricao", withNames(vehicle.getAsJsonArray("itensDescricao"), named("Único dono", "Revisões em dia", "IPVA pago")));
        ad.addProperty("valorVenda", price);
        ad.add("texto", dto.get("texto"));
        ad.addProperty("dataAtualizacao", System.currentTimeMillis());
        // the ad is the data set's deal (or draft): the buyers' deal answers read these fields
        JsonObject deal = data.find("deals", "dealId", ad.get("id").getAsLong());
        if (deal == null) deal = data.find("drafts", "dealId", ad.get("id").getAsLong());
        deal.addProperty("price", price);
        deal.add("km", vehicle.get("km"));
        deal.add("colorId", vehicle.get("corId"));
        deal.add("trimId", vehicle.getAsJsonObject("versao").get("id"));
        deal.add("modelYear", vehicle.get("anoModelo"));
        deal.add("manufacturingYear", vehicle.get("anoFabricacao"));
        if (ad.get("texto").isJsonPrimitive()) deal.add("dealText", ad.get("texto"));
        return Req.json(ad);
    }

    private static JsonArray withNames(JsonArray ids, JsonArray all) {
        JsonArray out = new JsonArray();
        if (ids == null) return out;
        for (JsonElement e : ids) {
            int id = e.getAsJsonObject().get("id").getAsInt();
            for (JsonElement o : all) if (o.getAsJsonObject().get("id").getAsInt() == id) out.add(o);
        }
        return out;
    }

    private MockResponse savePopUp(JsonObject p, Integer id) {
        if (id == null) {
            p.addProperty("id", popUps.size() + 1);
            popUps.add(p);
            return Req.json(p);
        }
        for (int i = 0; i < popUps.size(); i++) {
            if (popUps.get(i).get("id").getAsInt() == id) {
                p.addProperty("id", id);
                popUps.set(i, p);
                return Req.json(p);
            }
        }
        return Req.status(404, "{\"message\":\"Controle não encontrado.\",\"code\":\"404\"}");
    }

    /** Detail views and list views are counted from the requests the app made; phone clicks from the leads it sent. */
    private JsonObject performance(long id) {
        int details = 0, lists = 0, phones = 0;
        for (Req r : data.log) {
            if (r.is("GET", null, "/rest/search/v1/deal/" + id)) details++;
            if (r.path.startsWith("/rest/search/deals/")) lists++;
        }
        for (JsonElement l : data.leads) {
            if (l.isJsonObject() && l.getAsJsonObject().has("dealId") && l.getAsJsonObject().get("dealId").getAsLong() == id) phones++;
        }
        JsonObject p = new JsonObject();
        p.addProperty("acessosAoDetalhe", details);
        p.addProperty("cliquesNoTelefone", phones);
        p.addProperty("exibicoesNaLista", lists);
        return p;
    }

    private MockResponse price(long trimId, int year, int km) {
        JsonObject trim = data.find("trims", "id", trimId);
        if (trim == null) return Req.status(404, "{\"message\":\"Versão não encontrada.\",\"code\":\"404\"}");
        double fipe = fipe(trim, year);
        JsonObject p = new JsonObject();
        p.addProperty("fipe", fipe);
        p.addProperty("melreVia", Math.round(fipe * Math.max(0.5, 1 - km / 1_000_000.0)));
        p.addProperty("maximoPermitido", fipe * 1.3);
        p.addProperty("minimoPermitido", fipe * 0.7);
        p.addProperty("percentualMaximo", 30.0);
        p.addProperty("percentualMinimo", 30.0);
        p.addProperty("restringirPreco", false);
        p.addProperty("responseStatus", "OK");
        return Req.json(p);
    }

    /** The FIPE price of a trim in a model year, or the trim's own price where the table has none. */
    private double fipe(JsonObject trim, int year) {
        double fipe = trim.get("price").getAsDouble();
        for (JsonObject f : data.filter("fipe", "trimId", trim.get("id").getAsLong())) if (f.get("year").getAsInt() == year) fipe = f.get("price").getAsDouble();
        return fipe;
    }

    private JsonArray trims(long modelId, int year) {
        JsonObject model = data.find("models", "id", modelId);
        JsonArray out = new JsonArray();
        if (model == null) return out;
        JsonObject make = data.find("makes", "id", model.get("makeId").getAsLong());
        for (JsonObject t : data.filter("trims", "modelId", modelId)) {
            JsonObject o = idName(t.get("id").getAsInt(), t.get("name").getAsString());
            o.addProperty("marcaId", make.get("id").getAsInt());
            o.addProperty("marcaNome", make.get("name").getAsString());
            o.addProperty("modeloId", model.get("id").getAsInt());
            o.addProperty("modeloNome", model.get("name").getAsString());
            o.addProperty("anoInicial", year);
            o.addProperty("anoFinal", year);
            o.addProperty("portas", 4);
            out.add(o);
        }
        return out;
    }

    /** The ad with the leads buyers sent to its deal (the deal screen's lead form) as its "propostas". */
    private JsonObject withLeads(JsonObject ad) {
        JsonArray leads = new JsonArray();
        int n = 0;
        for (JsonElement e : data.leads) {
            n++;
            JsonObject in = e.getAsJsonObject();
            if (!in.has("dealId") || in.get("dealId").getAsLong() != ad.get("id").getAsLong()) continue;
            JsonObject buyer = new JsonObject();
            buyer.addProperty("nome", in.has("senderName") ? in.get("senderName").getAsString() : null);
            buyer.addProperty("email", in.has("senderEmail") ? in.get("senderEmail").getAsString() : null);
            buyer.addProperty("telefone", in.has("senderPhone")
                    ? (in.has("senderPhoneAreaCode") ? in.get("senderPhoneAreaCode").getAsString() : "") + in.get("senderPhone").getAsString()
                    : "xxtelefonenãoinformado");
            JsonObject lead = new JsonObject();
            lead.addProperty("id", n);
            lead.addProperty("anuncioId", ad.get("id").getAsLong());
            lead.addProperty("anuncianteId", ad.getAsJsonObject("anunciante").get("id").getAsLong());
            long when = in.has("date") ? in.get("date").getAsLong() : System.currentTimeMillis();
            lead.addProperty("data", when);
            lead.addProperty("mensagem", in.has("message") ? in.get("message").getAsString() : null);
            lead.addProperty("dataUltimaInteracao", when);
            lead.add("status", status(1, "Novo", "novo"));
            lead.add("comprador", buyer);
            leads.add(lead);
        }
        JsonObject copy = ad.deepCopy();
        copy.add("propostas", leads);
        // the NPS pop-up controls stored for the ad
        JsonArray controls = new JsonArray();
        for (JsonObject p : popUps) if (p.get("anuncioId").getAsLong() == ad.get("id").getAsLong()) controls.add(p);
        copy.add("controlesPopUp", controls);
        return copy;
    }

    private JsonObject page(List<JsonObject> mine) {
        JsonArray content = new JsonArray();
        mine.forEach(a -> content.add(withLeads(a)));
        JsonObject sort = new JsonObject();
        sort.addProperty("sorted", false);
        sort.addProperty("unsorted", true);
        sort.addProperty("empty", true);
        JsonObject p = new JsonObject();
        p.add("content", content);
        p.addProperty("pageable", "INSTANCE");
        p.addProperty("totalElements", mine.size());
        p.addProperty("last", true);
        p.add("sort", sort);
        p.addProperty("totalPages", 1);
        p.addProperty("numberOfElements", mine.size());
        p.addProperty("first", true);
        p.addProperty("size", mine.size());
        p.addProperty("number", 0);
        p.addProperty("empty", mine.isEmpty());
        return p;
    }

    private JsonObject owner(JsonObject deal) {
        return data.find("users", "id", deal.get("userId").getAsLong());
    }

    private JsonObject ad(JsonObject d, JsonObject user, JsonObject status) {
        long now = System.currentTimeMillis();
        JsonObject trim = data.find("trims", "id", d.get("trimId").getAsLong());
        JsonObject model = data.find("models", "id", trim.get("modelId").getAsLong());
        JsonObject make = data.find("makes", "id", model.get("makeId").getAsLong());
        JsonObject color = data.find("colors", "id", d.get("colorId").getAsLong());
        JsonObject v = new JsonObject();
        v.addProperty("placa", "ABC1D" + d.get("dealId").getAsString().substring(2));
        v.add("marca", idName(make.get("id").getAsInt(), make.get("name").getAsString()));
        v.add("modelo", idName(model.get("id").getAsInt(), model.get("name").getAsString()));
        v.add("versao", idName(trim.get("id").getAsInt(), trim.get("name").getAsString()));
        v.addProperty("anoModelo", d.get("modelYear").getAsInt());
        v.addProperty("anoFabricacao", d.get("manufacturingYear").getAsInt());
        v.addProperty("corId", d.get("colorId").getAsInt());
        v.addProperty("corNome", color.get("name").getAsString());
        v.addProperty("combustivelId", 1);
        v.addProperty("combustivelNome", trim.get("fuel").getAsString());
        v.addProperty("portas", 4);
        v.addProperty("km", d.get("km").getAsInt());
        v.addProperty("cambio", trim.get("gear").getAsString());
        v.add("opcionais", new JsonArray());
        v.add("itensDescricao", new JsonArray());
        JsonObject city = data.find("cities", "id", d.get("cityId").getAsLong());
        JsonObject place = new JsonObject();
        JsonObject state = idName(1, city == null ? "Minas Gerais" : city.get("uf").getAsString());
        state.addProperty("sigla", city == null ? "MG" : city.get("uf").getAsString());
        place.add("estado", state);
        place.add("cidade", idName(d.get("cityId").getAsInt(), city == null ? "Belo Horizonte" : city.get("name").getAsString()));
        JsonObject seller = idName(user.get("id").getAsInt(), user.get("firstName").getAsString() + " " + user.get("lastName").getAsString());
        seller.addProperty("tipo", 1);
        seller.addProperty("email", user.get("email").getAsString());
        JsonObject a = new JsonObject();
        a.addProperty("id", d.get("dealId").getAsLong());
        a.add("status", status);
        a.addProperty("valorVenda", d.get("price").getAsDouble());
        a.addProperty("texto", d.get("dealText").getAsString());
        a.add("fotos", new JsonArray());
        a.addProperty("link", "https://www.marketplace.example/comprar/" + d.get("dealId").getAsString());
        a.addProperty("dataInclusao", now - 40 * DAY);
        a.addProperty("dataValidade", now + (status.get("id").getAsInt() == 9 ? -DAY : 20 * DAY));
        a.addProperty("dataPublicacao", now - 10 * DAY);
        a.addProperty("dataAtualizacao", now - 10 * DAY);
        a.addProperty("renovavel", true);
        a.addProperty("podeRenovar", true);
        a.addProperty("expirado", status.get("id").getAsInt() == 9);
        a.addProperty("pagarAgora", false);
        a.addProperty("incompleto", false);
        a.add("localizacao", place);
        a.add("controlesPopUp", new JsonArray());
        a.add("anunciante", seller);
        a.add("propostas", new JsonArray());
        a.add("veiculo", v);
        JsonObject plan = idName(59, "Até Vender");
        plan.addProperty("preco", 180.0);
        JsonObject myPlan = new JsonObject();
        myPlan.add("plano", plan);
        myPlan.addProperty("valorPago", 180.0);
        a.add("meuPlano", myPlan);
        JsonObject journey = new JsonObject();
        journey.addProperty("id", d.get("dealId").getAsInt());
        journey.addProperty("dataCriacao", now - 40 * DAY);
        journey.addProperty("usuarioSiteId", user.get("id").getAsInt());
        journey.addProperty("produtoId", "59");
        journey.addProperty("etapa", 5);
        journey.addProperty("anuncioId", d.get("dealId").getAsInt());
        a.add("jornada", journey);
        return a;
    }

    private static JsonObject status(int id, String name, String label) {
        JsonObject s = idName(id, name);
        s.addProperty("label", label);
        return s;
    }

    private static JsonObject idName(int id, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("nome", name);
        return o;
    }

    private static JsonArray named(String... names) {
        JsonArray out = new JsonArray();
        for (int i = 0; i < names.length; i++) out.add(idName(i + 1, names[i]));
        return out;
    }

    /**
     * The sell form's optionals: the catalog's equipments, then one of each further category the
     * form groups them in (the app shows comfort, safety, seats and windows, sound and others).
     */
    private JsonArray optionals() {
        JsonArray out = renamed("equipments");
        for (int i = 0; i < out.size(); i++) out.get(i).getAsJsonObject().add("categoria", data.list("equipments").get(i).getAsJsonObject().get("category"));
        String[][] more = {{"Bancos de couro", "Bancos"}, {"Vidros elétricos", "Janelas"}, {"Rádio", "Som"}, {"Engate", "Outros"}};
        for (int i = 0; i < more.length; i++) {
            JsonObject o = idName(100 + i, more[i][0]);
            o.addProperty("categoria", more[i][1]);
            out.add(o);
        }
        return out;
    }

    /** A list of the data set with "name" served as the BFF's "nome". */
    private JsonArray renamed(String list) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.list(list)) out.add(idName(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject().get("name").getAsString()));
        return out;
    }
}
