// Local replacement backend (test scope): sign-in tokens (AUTH, KC refresh) and the user's account and own ads
// (legacy REST userservice, sell journey) for the login, account and legacy sale screens.
package br.com.melrevia.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import okhttp3.mockwebserver.MockResponse;

public final class AuthHandler implements Handler {
    static final String REST = "internal-api.example";
    static final String SELL = "sell.example";
    static final long ACCESS_SECONDS = 300, REFRESH_SECONDS = 1800;
    /** Card payments are a billing service: the stand-in answers unpaid unless a test's own call sets this. */
    public static volatile boolean paymentsApproved = false;

    private final DataSet data;
    /** The user's own ads by e-mail. */
    private final Map<String, List<JsonObject>> ads = new HashMap<>();
    /** Sell journeys by id. */
    private final Map<Integer, JsonObject> journeys = new HashMap<>();
    /** Sell-journey switches (section/key → value); omnichannel off unless a test sets it. */
    public static final Map<String, Boolean> toggles = new java.util.concurrent.ConcurrentHashMap<>();
    private long nextId = 9000;

    AuthHandler(DataSet data) {
        this.data = data;
    }

    @Override
    public MockResponse handle(Req req) {
        String p = req.path;
        if (req.method.equals("POST") && p.matches("/auth/realms/(marketplace|melrevia|app)/tokens/.*")) return auth(req);
        if (req.host.equals(SELL)) return sell(req);
        if (req.is("GET", "account.example", "/meuicarros/dadosicarros/statusexclusao/*")) return questions(req.seg[3]);
        if (req.is("POST", "survey.example", "/prod")) return req.header("x-api-key") == null ? Req.status(403, "{}") : Req.json(new JsonObject());
        // the sell form's pickers: colours, fuels and equipment from the data set
        if (req.is("GET", REST, "/rest/search/colors")) return Req.json(named("colors"));
        if (req.is("GET", REST, "/rest/search/fueltypes")) return Req.json(named("fuels"));
        if (req.is("GET", REST, "/rest/search/equipments/*")) return Req.json(equipments());
        if (!req.host.equals(REST) || !p.startsWith("/rest/userservice/")) return null;
        JsonObject user = data.userOfToken(req.header("Authorization"));
        if (user == null) return Req.status(401, "{\"error_description\":\"Sessão expirada\"}");
        String email = user.get("email").getAsString();
        if (req.is("GET", REST, "/rest/userservice/me")) return Req.json(userInfo(user));
        if (req.is("POST", REST, "/rest/userservice/updateuserdata/v1")) return updateUser(user, req.json().getAsJsonObject());
        if (req.is("GET", REST, "/rest/userservice/deals")) return Req.json(toArray(ads(email)));
        if (req.is("POST", REST, "/rest/userservice/updatedeal")) return updateDeal(email, req.json().getAsJsonObject());
        if (req.is("POST", REST, "/rest/userservice/publish/*")) return publish(email, Long.parseLong(req.seg[3]), req.json().getAsJsonObject());
        if (req.is("GET", REST, "/rest/userservice/plans/*")) return Req.json(plans());
        if (req.is("GET", REST, "/rest/userservice/plans/v1/*/*")) return coupon(req.seg[5]);
        if (req.is("GET", REST, "/rest/userservice/leads")) return Req.json(leads(email));
        if (req.is("GET", REST, "/rest/userservice/renewdeal/*")) return renew(email, Long.parseLong(req.seg[3]));
        if (req.is("GET", REST, "/rest/userservice/cancelbilling/*")) return cancelBilling(email, Long.parseLong(req.seg[3]));
        if (req.is("DELETE", REST, "/rest/userservice/removedeal/*/status/*")) return removeDeal(email, Long.parseLong(req.seg[3]));
        if (req.is("GET", REST, "/rest/userservice/removeimage/*")) return removeImage(email, Long.parseLong(req.seg[3]));
        if (req.is("POST", REST, "/rest/userservice/uploadimage/*")) return uploadImage(email, Long.parseLong(req.seg[3]));
        return null;
    }

    // --- tokens

    private MockResponse auth(Req req) {
        String action = req.path.replaceFirst("^/auth/realms/[a-z]+/tokens/", "");
        switch (action) {
            case "grants/access": {
                JsonObject u = data.user(String.valueOf(req.form("username")));
                if (u == null || !u.get("password").getAsString().equals(req.form("password"))) return invalidGrant();
                return Req.json(token(u.get("email").getAsString()));
            }
            case "grants/access/social": {
                // The sign-in stand-ins hand the chosen account's e-mail over as the provider's token.
                JsonObject u = data.user(String.valueOf(req.form("access_token")));
                if (u == null || req.form("social_provider") == null) return invalidGrant();
                return Req.json(token(u.get("email").getAsString()));
            }
            case "refresh": {
                String email = data.tokens.remove("refresh:" + req.form("refresh_token"));
                if (email == null) return Req.status(400, "{\"error\":\"invalid_grant\",\"error_description\":\"Sessão expirada\"}");
                return Req.json(token(email));
            }
            case "logout": {
                data.tokens.remove("refresh:" + req.form("refresh_token"));
                return Req.json(new JsonObject());
            }
            case "registration":
                return register(req);
            default:
                return null;
        }
    }

    private static MockResponse invalidGrant() {
        return Req.status(401, "{\"error\":\"invalid_grant\",\"error_description\":\"Usuário ou senha inválidos\"}");
    }

    private JsonObject token(String email) {
        String access = UUID.randomUUID().toString(), refresh = UUID.randomUUID().toString();
        data.tokens.put(access, email);
        data.tokens.put("refresh:" + refresh, email);
        JsonObject t = new JsonObject();
        t.addProperty("access_token", access);
        t.addProperty("expires_in", ACCESS_SECONDS);
        t.addProperty("refresh_token", refresh);
        t.addProperty("refresh_expires_in", REFRESH_SECONDS);
        return t;
    }

    private MockResponse register(Req req) {
        String email = req.form("email"), password = req.form("password");
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return Req.status(400, "{\"error_description\":\"E-mail inválido\"}");
        if (password == null || password.isEmpty() || !password.equals(req.form("password-confirm"))) return Req.status(400, "{\"error_description\":\"Senha inválida\"}");
        if (data.user(email) != null) return Req.status(409, "{\"error_description\":\"E-mail já cadastrado\"}");
        JsonObject u = new JsonObject();
        u.addProperty("id", nextId++);
        u.addProperty("email", email);
        u.addProperty("password", password);
        u.addProperty("firstName", String.valueOf(req.form("firstName")));
        u.addProperty("lastName", String.valueOf(req.form("lastName")));
        data.list("users").add(u);
        return Req.json(token(email));
    }

    // --- account

    private static JsonObject userInfo(JsonObject u) {
        JsonObject i = new JsonObject();
        i.addProperty("id", u.get("id").getAsLong());
        i.addProperty("email", u.get("email").getAsString());
        i.addProperty("name", (str(u, "firstName") + " " + str(u, "lastName")).trim());
        for (String k : new String[]{"cpf", "cep", "address", "addressNumber", "complement", "disctrict", "city", "uf", "dddPhone", "dddCellphone"}) {
            if (u.has(k)) i.addProperty(k, str(u, k));
        }
        if (u.has("phone")) {
            String phone = str(u, "phone");
            i.addProperty("dddCellphone", phone.substring(0, 2));
            i.addProperty("cellphone", phone.substring(2));
        }
        if (u.has("cityId")) i.addProperty("cityId", u.get("cityId").getAsInt());
        i.addProperty("showPhoneNumber", u.has("showPhone") && u.get("showPhone").getAsBoolean());
        i.addProperty("receiveSMS", u.has("receiveSMS") && u.get("receiveSMS").getAsBoolean());
        i.addProperty("status", u.has("cpf") ? "CREATED" : "NOT_CREATED");
        return i;
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    private static MockResponse updateUser(JsonObject u, JsonObject info) {
        String name = str(info, "name").trim(), cpf = str(info, "cpf").replaceAll("\\D", "");
        if (name.isEmpty() || cpf.length() != 11) return Req.json(response(null, "Dados pessoais inválidos", "ERROR"));
        int space = name.indexOf(' ');
        u.addProperty("firstName", space < 0 ? name : name.substring(0, space));
        u.addProperty("lastName", space < 0 ? "" : name.substring(space + 1));
        u.addProperty("cpf", cpf);
        for (String k : new String[]{"cep", "address", "addressNumber", "complement", "disctrict", "city", "uf"}) {
            if (info.has(k) && !info.get(k).isJsonNull()) u.addProperty(k, str(info, k));
        }
        if (info.has("cityId")) u.addProperty("cityId", info.get("cityId").getAsInt());
        if (info.has("cellphone") && !info.get("cellphone").isJsonNull()) {
            u.addProperty("phone", (str(info, "dddCellphone") + str(info, "cellphone")).replaceAll("\\D", ""));
        }
        if (info.has("showPhoneNumber")) u.addProperty("showPhone", info.get("showPhoneNumber").getAsBoolean());
        if (info.has("receiveSMS")) u.addProperty("receiveSMS", info.get("receiveSMS").getAsBoolean());
        return Req.json(response(String.valueOf(u.get("id").getAsLong()), "Dados atualizados", null));
    }

    private static JsonObject response(String objectId, String message, String errorCode) {
        JsonObject r = new JsonObject();
        if (objectId != null) r.addProperty("objectId", objectId);
        r.addProperty("message", message);
        if (errorCode != null) r.addProperty("errorCode", errorCode);
        return r;
    }

    // --- own ads

    /** The user's own ads: those created through the sell form (updatedeal). */
    private List<JsonObject> ads(String email) {
        return ads.computeIfAbsent(email.toLowerCase(), k -> new ArrayList<>());
    }

    private JsonObject findAd(String email, long id) {
        for (JsonObject a : ads(email)) if (a.get("id").getAsLong() == id) return a;
        return null;
    }

    private MockResponse updateDeal(String email, JsonObject deal) {
        if (!deal.has("price") || deal.get("price").getAsInt() <= 0 || !deal.has("km") || !deal.has("trimId")) {
            return Req.json(response(null, "Preencha os dados do anúncio", "ERROR"));
        }
        // the names come from the data set: the make, then the model and trim, of the ad's trim; colour and fuel by id
        JsonObject trim = data.find("trims", "id", deal.get("trimId").getAsLong());
        if (trim != null) {
            JsonObject model = data.find("models", "id", trim.get("modelId").getAsLong());
            deal.addProperty("makeDescription", data.find("makes", "id", model.get("makeId").getAsLong()).get("name").getAsString());
            deal.addProperty("trimDescription", model.get("name").getAsString() + " " + trim.get("name").getAsString());
        }
        JsonObject color = deal.has("colorId") ? data.find("colors", "id", deal.get("colorId").getAsLong()) : null;
        JsonObject fuel = deal.has("fuelId") ? data.find("fuels", "id", deal.get("fuelId").getAsLong()) : null;
        if (color != null) deal.add("colorDescription", color.get("name"));
        if (fuel != null) deal.add("fuelDescription", fuel.get("name"));
        if (!deal.has("equipmentsIds") || deal.get("equipmentsIds").isJsonNull()) deal.add("equipmentsIds", new JsonArray());
        long id = deal.has("id") ? deal.get("id").getAsLong() : 0;
        JsonObject existing = id > 0 ? findAd(email, id) : null;
        if (existing == null) {
            id = nextId++;
            deal.addProperty("id", id);
            deal.addProperty("status", "WAITING_PAYMENT");
            if (!deal.has("photosIds") || deal.get("photosIds").isJsonNull()) deal.add("photosIds", new JsonArray());
            deal.addProperty("creationDate", System.currentTimeMillis());
            ads(email).add(deal);
        } else {
            for (Map.Entry<String, JsonElement> e : deal.entrySet()) {
                if (!e.getKey().equals("status") && !e.getKey().equals("photosIds")) existing.add(e.getKey(), e.getValue());
            }
        }
        return Req.json(response(String.valueOf(id), "Anúncio salvo", null));
    }

    private JsonArray plans() {
        JsonArray out = new JsonArray();
        out.add(plan(1, "Grátis", 0, 1, 30));
        out.add(plan(2, "Destaque", 49.9f, 3, 60));
        out.add(plan(3, "Super destaque", 89.9f, 6, 90));
        return out;
    }

    private static JsonObject plan(long id, String name, float price, int installments, int days) {
        JsonObject p = new JsonObject();
        p.addProperty("id", id);
        p.addProperty("name", name);
        p.addProperty("description", name + ": " + days + " dias de anúncio");
        p.addProperty("price", price);
        p.addProperty("originalPrice", price);
        p.addProperty("maxParcelas", installments);
        p.addProperty("durationDays", days);
        return p;
    }

    private MockResponse coupon(String code) {
        JsonObject c = new JsonObject();
        boolean valid = code.equalsIgnoreCase("MELREVIA10");
        c.addProperty("cupom", true);
        c.addProperty("cupomValido", valid);
        JsonArray plans = plans();
        JsonArray discounted = new JsonArray();
        if (valid) {
            // The coupon applies to the paid plans; those are the plans it answers with.
            for (JsonElement e : plans) {
                JsonObject p = e.getAsJsonObject();
                if (p.get("price").getAsFloat() <= 0) continue;
                p.addProperty("price", Math.round(p.get("price").getAsFloat() * 90) / 100f);
                discounted.add(p);
            }
        }
        c.add("planos", valid ? discounted : plans);
        return Req.json(c);
    }

    private MockResponse publish(String email, long dealId, JsonObject info) {
        JsonObject ad = findAd(email, dealId);
        if (ad == null) return Req.status(404, "{\"error_description\":\"Anúncio não encontrado\"}");
        JsonObject plan = null;
        for (JsonElement e : plans()) {
            if (info.has("planId") && e.getAsJsonObject().get("id").getAsLong() == info.get("planId").getAsLong()) plan = e.getAsJsonObject();
        }
        if (plan == null) return Req.json(response(null, "Plano inválido", "ERROR"));
        // the ad keeps the plan it is published with; unpaid, it waits for that plan's payment
        ad.add("plan", plan);
        if (plan.get("price").getAsFloat() > 0) {
            if (!info.has("cardNumber") || !info.has("cardCvv")) return Req.json(response(null, "Dados do cartão inválidos", "ERROR"));
            if (!paymentsApproved) {
                ad.addProperty("statusMessage", "Pagamento não aprovado");
                return Req.json(response(null, "Pagamento não aprovado", "ERROR"));
            }
        }
        ad.addProperty("status", "PUBLISHED");
        ad.remove("statusMessage");
        ad.addProperty("validUntil", System.currentTimeMillis() + plan.get("durationDays").getAsLong() * 86_400_000L);
        return Req.json(response(String.valueOf(dealId), "Anúncio publicado", null));
    }

    private MockResponse renew(String email, long id) {
        JsonObject ad = findAd(email, id);
        if (ad == null) return Req.status(404, "{\"error_description\":\"Anúncio não encontrado\"}");
        ad.addProperty("validUntil", System.currentTimeMillis() + 30 * 86_400_000L);
        return Req.json(response(String.valueOf(id), "Anúncio renovado", null));
    }

    private MockResponse cancelBilling(String email, long id) {
        JsonObject ad = findAd(email, id);
        if (ad == null) return Req.status(404, "{\"error_description\":\"Anúncio não encontrado\"}");
        ad.addProperty("renewable", false);
        ad.remove("nextPaymentDate");
        return Req.json(response(String.valueOf(id), "Renovação cancelada", null));
    }

    private MockResponse removeDeal(String email, long id) {
        JsonObject ad = findAd(email, id);
        if (ad == null) return Req.status(404, "{\"error_description\":\"Anúncio não encontrado\"}");
        ads(email).remove(ad);
        return Req.json(response(String.valueOf(id), "Anúncio excluído", null));
    }

    private MockResponse uploadImage(String email, long dealId) {
        JsonObject ad = findAd(email, dealId);
        if (ad == null) return Req.status(404, "{\"error_description\":\"Anúncio não encontrado\"}");
        long imageId = nextId++;
        ad.getAsJsonArray("photosIds").add(imageId);
        data.uploadedPhotos.add(String.valueOf(imageId));
        return Req.json(response(String.valueOf(imageId), "Foto enviada", null));
    }

    private MockResponse removeImage(String email, long imageId) {
        for (JsonObject ad : ads(email)) {
            JsonArray photos = ad.getAsJsonArray("photosIds");
            for (int i = 0; i < photos.size(); i++) {
                if (photos.get(i).getAsLong() == imageId) {
                    photos.remove(i);
                    return Req.json(response(String.valueOf(imageId), "Foto excluída", null));
                }
            }
        }
        return Req.json(response(null, "Foto não encontrada", "NOT_FOUND"));
    }

    /** Leads of the user's ads, grouped by buyer, from the leads the app's deal screens sent. */
    private JsonArray leads(String email) {
        Map<String, JsonObject> byBuyer = new HashMap<>();
        JsonArray out = new JsonArray();
        for (JsonElement e : data.leads) {
            JsonObject l = e.getAsJsonObject();
            if (!l.has("dealId") || findAd(email, l.get("dealId").getAsLong()) == null) continue;
            String buyer = str(l, "senderEmail");
            JsonObject u = byBuyer.get(buyer);
            if (u == null) {
                u = new JsonObject();
                u.addProperty("id", byBuyer.size() + 1);
                u.addProperty("nome", str(l, "senderName"));
                u.addProperty("email", buyer);
                u.addProperty("ddd", str(l, "senderCellphoneAreaCode"));
                JsonArray phones = new JsonArray();
                if (!str(l, "senderCellphone").isEmpty()) phones.add(str(l, "senderCellphone"));
                u.add("telefones", phones);
                u.add("leadsAnuncio", new JsonArray());
                byBuyer.put(buyer, u);
                out.add(u);
            }
            JsonObject lead = new JsonObject();
            lead.addProperty("anuncioId", l.get("dealId").getAsLong());
            lead.addProperty("mensagem", str(l, "message"));
            lead.addProperty("leadId", u.getAsJsonArray("leadsAnuncio").size() + 1);
            lead.addProperty("data", l.has("date") ? l.get("date").getAsLong() : System.currentTimeMillis());
            u.getAsJsonArray("leadsAnuncio").add(lead);
        }
        return out;
    }

    private static MockResponse questions(String status) {
        String[] texts = status.equals("1")
                ? new String[]{"Vendi pelo MelreVia", "Vendi por outro meio", "Desisti de vender"}
                : new String[]{"Quero corrigir o anúncio", "Desisti de vender", "Outro motivo"};
        JsonArray out = new JsonArray();
        for (int i = 0; i < texts.length; i++) {
            JsonObject q = new JsonObject();
            q.addProperty("id", i + 1);
            q.addProperty("description", texts[i]);
            out.add(q);
        }
        return Req.json(out);
    }

    // --- sell journey (SELL)

    private MockResponse sell(Req req) {
        String p = req.path.replaceFirst("^/pf/api/v1", "");
        String[] s = p.replaceAll("^/+", "").split("/");
        if (req.method.equals("GET") && p.startsWith("/jornada/config/section/")) {
            String section = s[3], key = s[5];
            JsonObject r = new JsonObject();
            r.addProperty("section", section);
            r.addProperty("key", key);
            if (p.endsWith("/boolean")) r.addProperty("value", toggles.getOrDefault(section + "/" + key, false));
            else if (key.equals("minimoFotos")) r.addProperty("value", "1");
            else if (key.equals("tabelaFipe")) r.addProperty("value",
                    "{\"minimo\":{\"ativo\":true,\"percentual\":30,\"mensagem\":\"Preço abaixo de #{valorMinimo} (#{porcentagemAbaixo} da tabela FIPE)\"},"
                            + "\"maximo\":{\"ativo\":true,\"percentual\":30,\"mensagem\":\"Preço acima de #{valorMaximo} (#{porcentagemAcima} da tabela FIPE)\"}}");
            else return Req.status(404, "{}");
            return Req.json(r);
        }
        if (req.method.equals("POST") && p.equals("/jornada/anuncio")) {
            JsonObject j = new JsonObject();
            int id = journeys.size() + 1;
            j.addProperty("id", id);
            j.addProperty("dataCriacao", System.currentTimeMillis());
            j.addProperty("etapa", 0);
            journeys.put(id, j);
            return Req.json(j);
        }
        if (req.method.equals("PATCH") && p.startsWith("/jornada/anuncio/")) {
            JsonObject j = journeys.get(Integer.parseInt(s[2]));
            if (j == null) return Req.status(404, "{}");
            JsonObject u = req.json().getAsJsonObject();
            j.add("anuncioId", u.get("anuncioId"));
            j.add("etapa", u.get("etapa"));
            return Req.json(j);
        }
        if (req.method.equals("GET") && p.equals("/jornada/anuncio")) {
            JsonArray out = new JsonArray();
            for (JsonObject j : journeys.values()) {
                if (j.has("anuncioId") && j.get("anuncioId").getAsString().equals(req.query("anuncioId"))) out.add(j);
            }
            return out.size() == 0 ? Req.status(404, "[]") : Req.json(out);
        }
        return null;
    }

    /** A list of the data set as the sell form's pickers read it (id, name, description). */
    private JsonArray named(String list) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.list(list)) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            o.add("description", o.get("name"));
            out.add(o);
        }
        return out;
    }

    /** The data set's equipment as the sell form's picker reads it (model.Equipment: id, nome, categoria). */
    private JsonArray equipments() {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.list("equipments")) {
            JsonObject o = new JsonObject();
            o.add("id", e.getAsJsonObject().get("id"));
            o.add("nome", e.getAsJsonObject().get("name"));
            o.addProperty("categoria", e.getAsJsonObject().get("category").getAsString().toUpperCase(Locale.ROOT));
            o.addProperty("disponivelCatalogo", true);
            out.add(o);
        }
        return out;
    }

    private static JsonArray toArray(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) a.add(o);
        return a;
    }
}
