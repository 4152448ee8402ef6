// Local replacement backend (test scope): the home module's HOMEAPI endpoints (wishlist, profile, CEP)
// and the account deletion request on privacy.example, computed from DataSet.
package br.com.melrevia.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import okhttp3.mockwebserver.MockResponse;

/**
 * Deletion requests to privacy.example are checked first, and handle gives null for any other host
 * except internal-services.example. The CEP lookup needs no token. Wishlist, profile and update
 * requests resolve the user from the Authorization header and answer 401 when no user matches. The
 * profile is built from the user's record on first use and stored in that user object under
 * "profile". Updates write into the same object, so later profile calls show the edited fields.
 * Wishlist add and remove change the set that data.wishlist returns and answer with it. A wishlist
 * get expands each id into the FavoriteDeal shape. An address comes from the city whose cep equals
 * the code, and its street is the part of the last matching dealer's address before the first
 * comma. A deletion removes every entry of data.tokens whose value equals the email, ignoring
 * case.
 */
final class HomeHandler implements Handler {
    private static final String HOST = "internal-services.example";
    private final DataSet data;
    /** Account deletion requests as received. */
    final List<JsonElement> deletions = new ArrayList<>();

    HomeHandler(DataSet data) {
        this.data = data;
    }

    @Override
    public MockResponse handle(Req req) {
        String host = req.host;
        if (req.is("POST", null, "/v1/solicitation/mobile") && host.equals("privacy.example")) return deletion(req);
        if (!HOST.equals(host)) return null;
        if (req.is("GET", null, "/rest/search/cep/*")) return cep(req.seg[3]);
        boolean wishlist = req.is("GET", null, "/rest/userservice/wishlist/get")
                || req.is("GET", null, "/rest/userservice/wishlist/add/*")
                || req.is("GET", null, "/rest/userservice/wishlist/remove/*");
        boolean me = req.is("GET", null, "/rest/userservice/me");
        boolean update = req.is("POST", null, "/rest/userservice/updateuserdata/v1");
        if (!wishlist && !me && !update) return null;
        JsonObject user = data.userOfToken(req.header("Authorization"));
        if (user == null) return Req.status(401, "{\"error_description\":\"Token inválido\"}");
        String email = user.get("email").getAsString();
        if (me) return Req.json(profile(user));
        if (update) return update(profile(user), req.json().getAsJsonObject());
        Set<Long> list = data.wishlist(email);
        if (!req.seg[3].equals("get")) {
            long dealId;
            try {
                dealId = Long.parseLong(req.seg[4]);
            } catch (NumberFormatException e) {
                return Req.status(400, "{\"message\":\"Anúncio inválido\"}");
            }
            if (data.find("deals", "dealId", dealId) == null) return Req.status(404, "{\"message\":\"Anúncio não encontrado\"}");
            if (req.seg[3].equals("add")) list.add(dealId);
            else list.remove(dealId);
            return Req.json(list);
        }
        JsonArray deals = new JsonArray();
        for (Long id : list) deals.add(favoriteDeal(data.find("deals", "dealId", id)));
        JsonObject o = new JsonObject();
        o.addProperty("numResults", deals.size());
        o.add("deals", deals);
        return Req.json(o);
    }

    /** The user's profile in the backend's JSON shape (ProfileResponse), kept in the user's "profile"; edits persist there. */
    private JsonObject profile(JsonObject user) {
        if (!user.has("profile")) {
            JsonObject p = new JsonObject();
            p.addProperty("id", user.get("id").getAsInt());
            p.addProperty("nome", user.get("firstName").getAsString() + " " + user.get("lastName").getAsString());
            p.addProperty("email", user.get("email").getAsString());
            // an account made by sign-up has none of these until the user fills them in
            if (user.has("cpf")) {
                String cpf = user.get("cpf").getAsString();
                p.addProperty("cpf", Long.parseLong(cpf));
                p.addProperty("cpfString", cpf.replaceAll("(\\d{3})(\\d{3})(\\d{3})(\\d{2})", "$1.$2.$3-$4"));
            }
            if (user.has("phone")) {
                String phone = user.get("phone").getAsString();
                p.addProperty("dddMovel", phone.substring(0, 2));
                p.addProperty("telefoneMovel", phone.substring(2));
            }
            JsonObject address = user.has("cep") ? address(user.get("cep").getAsString()) : null;
            if (address != null) {
                p.addProperty("cep", user.get("cep").getAsString());
                p.addProperty("endereco", address.get("streetAddress").getAsString());
                p.addProperty("bairro", address.get("district").getAsString());
                p.addProperty("cidadeId", address.get("cityId").getAsString());
                p.addProperty("cidade", address.get("cityDescription").getAsString());
                p.addProperty("uf", address.get("uf").getAsString());
            }
            if (user.has("birthDate")) {
                // the backend sends the birthdate as epoch milliseconds times 1000 (midnight, New York)
                long ms = LocalDate.parse(user.get("birthDate").getAsString())
                        .atStartOfDay(ZoneId.of("America/New_York")).toInstant().toEpochMilli();
                p.addProperty("dataNascimento", ms * 1000);
            }
            boolean showPhone = user.has("showPhone") && user.get("showPhone").getAsBoolean();
            p.addProperty("receberSMS", false);
            p.addProperty("mostrarTelefone", showPhone);
            p.addProperty("ocultarTelefone", !showPhone);
            user.add("profile", p);
        }
        return user.getAsJsonObject("profile");
    }

    /** POST updateuserdata/v1: checks the CPF and CEP, then stores the sent fields. */
    private MockResponse update(JsonObject profile, JsonObject body) {
        JsonObject r = new JsonObject();
        String cpf = body.has("cpf") && !body.get("cpf").isJsonNull() ? String.format("%011d", body.get("cpf").getAsLong()) : null;
        if (cpf != null && !cpf.equals("00000000000") && !validCpf(cpf)) {
            r.addProperty("errorCode", "1");
            r.addProperty("message", "CPF inválido");
            return Req.json(r);
        }
        if (body.has("cep") && !body.get("cep").isJsonNull() && !body.get("cep").getAsString().isEmpty()
                && !body.get("cep").getAsString().matches("\\d{8}")) {
            r.addProperty("errorCode", "2");
            r.addProperty("message", "CEP inválido");
            return Req.json(r);
        }
        for (String k : body.keySet()) {
            if (!k.equals("id") && !k.equals("email") && !body.get(k).isJsonNull()) profile.add(k, body.get(k));
        }
        r.addProperty("errorCode", "0");
        r.addProperty("message", "Success");
        r.addProperty("objectId", profile.get("id").getAsString());
        return Req.json(r);
    }

    static boolean validCpf(String cpf) {
        if (!cpf.matches("\\d{11}") || cpf.chars().distinct().count() == 1) return false;
        for (int n = 9; n <= 10; n++) {
            int sum = 0;
            for (int i = 0; i < n; i++) sum += (cpf.charAt(i) - '0') * (n + 1 - i);
            int digit = (sum * 10) % 11 % 10;
            if (digit != cpf.charAt(n) - '0') return false;
        }
        return true;
    }

    private MockResponse cep(String code) {
        JsonObject a = address(code.replace("-", ""));
        return a == null ? Req.status(404, "{\"message\":\"CEP não encontrado\"}") : Req.json(a);
    }

    /** The address of a CEP: the city of that CEP, with the street of a dealer there. */
    private JsonObject address(String cep) {
        for (JsonElement e : data.list("cities")) {
            JsonObject c = e.getAsJsonObject();
            if (!c.get("cep").getAsString().equals(cep)) continue;
            JsonObject a = new JsonObject();
            a.addProperty("zipCode", cep.substring(0, 5) + "-" + cep.substring(5));
            String street = "";
            for (JsonObject d : data.filter("dealers", "cityId", c.get("id").getAsLong())) {
                street = d.get("address").getAsString().split(",")[0];
            }
            a.addProperty("streetAddress", street);
            a.addProperty("cityId", c.get("id").getAsString());
            a.addProperty("cityDescription", c.get("name").getAsString());
            a.addProperty("uf", c.get("uf").getAsString());
            a.addProperty("latitude", c.get("lat").getAsDouble());
            a.addProperty("longitude", c.get("lon").getAsDouble());
            a.addProperty("district", c.has("district") ? c.get("district").getAsString() : "");
            return a;
        }
        return null;
    }

    /** A deal of the data set in the FavoriteDeal shape the wishlist returns. */
    private JsonObject favoriteDeal(JsonObject deal) {
        JsonObject trim = data.find("trims", "id", deal.get("trimId").getAsLong());
        JsonObject model = data.find("models", "id", trim.get("modelId").getAsLong());
        JsonObject make = data.find("makes", "id", model.get("makeId").getAsLong());
        JsonObject city = data.find("cities", "id", deal.get("cityId").getAsLong());
        JsonObject dealer = deal.has("dealerId") ? data.find("dealers", "id", deal.get("dealerId").getAsLong()) : null;
        JsonObject color = deal.has("colorId") ? data.find("colors", "id", deal.get("colorId").getAsLong()) : null;
        JsonObject d = new JsonObject();
        long id = deal.get("dealId").getAsLong();
        d.addProperty("dealId", id);
        d.addProperty("makeId", make.get("id").getAsInt());
        d.addProperty("modelId", model.get("id").getAsInt());
        d.addProperty("trimId", trim.get("id").getAsInt());
        d.addProperty("makeDescription", make.get("name").getAsString());
        d.addProperty("modelDescription", model.get("name").getAsString());
        d.addProperty("trimDescription", trim.get("name").getAsString());
        d.addProperty("specificTrimDescription", trim.get("name").getAsString());
        d.addProperty("gearDescription", trim.get("gear").getAsString());
        d.addProperty("fuelDescription", trim.get("fuel").getAsString());
        d.addProperty("colorDescription", color == null ? "" : color.get("name").getAsString());
        d.addProperty("price", deal.get("price").getAsDouble());
        d.addProperty("km", deal.get("km").getAsInt());
        d.addProperty("modelYear", deal.get("modelYear").getAsString());
        d.addProperty("manufacturingYear", deal.get("manufacturingYear").getAsString());
        d.addProperty("isZeroKm", deal.get("zeroKm").getAsBoolean());
        d.addProperty("sellerType", deal.get("sellerType").getAsInt());
        d.addProperty("sellerName", dealer == null ? "" : dealer.get("name").getAsString());
        d.addProperty("dealerId", dealer == null ? 0 : dealer.get("id").getAsInt());
        d.addProperty("dealerAddress", dealer == null ? "" : dealer.get("address").getAsString());
        d.addProperty("sellerPhoneNumber", deal.has("sellerPhoneNumber") ? deal.get("sellerPhoneNumber").getAsString() : "");
        d.addProperty("sellerCity", city.get("id").getAsInt());
        d.addProperty("sellerCityDescription", city.get("name").getAsString());
        d.addProperty("sellerUf", city.get("uf").getAsString());
        d.addProperty("sellerZipcode", city.get("cep").getAsString());
        d.addProperty("latitude", city.get("lat").getAsDouble());
        d.addProperty("longitude", city.get("lon").getAsDouble());
        d.addProperty("dealText", deal.has("dealText") ? deal.get("dealText").getAsString() : "");
        d.addProperty("segment", "CARRO"); // the app reads it as a Segment constant name
        JsonArray images = new JsonArray();
        images.add(id + "_1");
        images.add(id + "_2");
        d.add("images", images);
        d.add("equipments", new JsonArray());
        d.add("equipmentsIds", new JsonArray());
        d.add("sellerPhoneNumbers", new JsonArray());
        for (String k : new String[]{"legalText", "visualizationTag", "conversionTag", "plateLastNumber", "mid",
                "sellerCallTrackingPhoneNumber", "dealerImageVersion", "sellerText"}) {
            d.addProperty(k, "");
        }
        d.addProperty("makeImageVersion", "1"); // the app reads it as a number
        JsonObject shared = new JsonObject();
        shared.addProperty("url", "https://www.carsite.example/comprar/" + id);
        shared.addProperty("title", make.get("name").getAsString() + " " + model.get("name").getAsString());
        shared.addProperty("content", trim.get("name").getAsString());
        d.add("sharedData", shared);
        return d;
    }

    /** POST privacy.example: records the request and signs the user out of every token. */
    private MockResponse deletion(Req req) {
        JsonObject body = req.json().getAsJsonObject();
        if (!body.has("email") || body.get("email").isJsonNull()) return Req.status(400, "{\"message\":\"E-mail ausente\"}");
        deletions.add(body);
        String email = body.get("email").getAsString();
        data.tokens.values().removeIf(email::equalsIgnoreCase);
        return Req.json(new JsonObject());
    }
}
