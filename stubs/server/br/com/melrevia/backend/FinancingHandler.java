// Local replacement backend (test scope): financing vouchers, native and external simulations and partial financing leads
// (the financing screens and the financing lead form). Simulations and leads are recorded in DataSet.leads.
package br.com.melrevia.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;

/**
 * Matches each request by method and path, plus the host for the external simulation, and gives
 * null for anything else so another handler can answer. Partial leads, native simulations and
 * external simulations are all appended to the shared data.leads list. The lead id and the
 * simulation URL's id are that list's size just after the append, so these ids count every
 * recorded entry of all three kinds. Voucher rows join the vouchers, trims, models, makes, dealers
 * and users records by id, and a group with no vouchers gets a 404.
 */
final class FinancingHandler implements Handler {
    private final DataSet data;

    FinancingHandler(DataSet data) {
        this.data = data;
    }

    @Override
    public MockResponse handle(Req req) {
        if (req.is("GET", null, "/rest/financing/vouchers/*")) return vouchers(Long.parseLong(req.seg[3]));
        if (req.is("POST", null, "/rest/interaction/financing/simulation")) return simulation(req.json().getAsJsonObject());
        if (req.is("POST", null, "/rest/interaction/partialfinancinglead")) {
            JsonObject body = req.json().getAsJsonObject();
            data.leads.add(body);
            JsonObject r = new JsonObject();
            r.addProperty("id", data.leads.size());
            r.addProperty("score", body.has("cpf") && !body.get("cpf").isJsonNull() ? 0.8f : 0.2f);
            return Req.json(r);
        }
        if (req.is("POST", "financing-api.example", "/v1/external/simulation")) return externalSimulation(req.json());
        return null;
    }

    /** The vouchers of one deep link (its group id), as the app stores them. */
    private MockResponse vouchers(long groupId) {
        JsonArray out = new JsonArray();
        for (JsonObject v : data.filter("vouchers", "groupId", groupId)) {
            JsonObject t = data.find("trims", "id", v.get("trimId").getAsLong());
            JsonObject m = data.find("models", "id", t.get("modelId").getAsLong());
            JsonObject make = data.find("makes", "id", m.get("makeId").getAsLong());
            JsonObject dealer = data.find("dealers", "id", v.get("dealerId").getAsLong());
            JsonObject user = data.find("users", "id", v.get("userId").getAsLong());
            float value = v.get("vehicleValue").getAsFloat(), entry = v.get("entryValue").getAsFloat();
            JsonObject o = new JsonObject();
            o.addProperty("voucherId", v.get("voucherId").getAsLong());
            o.addProperty("usuarioId", user.get("id").getAsLong());
            o.addProperty("usuarioNome", user.get("firstName").getAsString() + " " + user.get("lastName").getAsString());
            o.addProperty("usuarioEmail", user.get("email").getAsString());
            o.addProperty("usuarioCpf", user.get("cpf").getAsLong());
            o.addProperty("anuncianteId", dealer.get("id").getAsLong());
            o.addProperty("anuncianteNome", dealer.get("name").getAsString());
            o.addProperty("enderecoAnunciante", dealer.get("address").getAsString());
            o.addProperty("versaoId", t.get("id").getAsLong());
            o.addProperty("versaoNome", t.get("name").getAsString());
            o.addProperty("modeloId", m.get("id").getAsInt());
            o.addProperty("modeloNome", m.get("name").getAsString());
            o.addProperty("marcaId", make.get("id").getAsInt());
            o.addProperty("marcaNome", make.get("name").getAsString());
            o.addProperty("anoModelo", v.get("modelYear").getAsInt());
            o.addProperty("numeroParcelas", v.get("installments").getAsInt());
            o.addProperty("valorVeiculo", value);
            o.addProperty("valorEntrada", entry);
            o.addProperty("valorFinanciado", value - entry);
            o.addProperty("valorParcela", v.get("installmentValue").getAsFloat());
            o.addProperty("taxaMensal", v.get("monthlyTax").getAsFloat());
            // valid for 30 days from now
            long expires = System.currentTimeMillis() + 30L * 24 * 3600 * 1000;
            o.addProperty("dataInteracaoMiliSegundo", expires);
            o.addProperty("dataInteracao", new java.text.SimpleDateFormat("dd/MM/yyyy").format(new java.util.Date(expires)));
            out.add(o);
        }
        if (out.size() == 0) return Req.status(404, "{\"message\":\"Vouchers não encontrados\"}");
        return Req.json(out);
    }

    /** Records a simulation for a deal of the data set and answers the page of that simulation: its deal and its own id. */
    private MockResponse externalSimulation(JsonElement body) {
        JsonObject b = body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        if (!b.has("dealID") || data.find("deals", "dealId", b.get("dealID").getAsLong()) == null) {
            return Req.status(400, "{\"message\":\"Anúncio inválido\"}");
        }
        if (!b.has("email") || !b.get("email").getAsString().contains("@")) return Req.status(400, "{\"message\":\"Email inválido\"}");
        data.leads.add(b);
        JsonObject r = new JsonObject();
        r.addProperty("url", "https://www.carsite.example/simulacao/resultado?anuncio=" + b.get("dealID").getAsLong() + "&id=" + data.leads.size());
        return Req.json(r);
    }

    /** Records a native simulation; it is pre-analysed when the entry covers at least 20% of the price. */
    private MockResponse simulation(JsonObject body) {
        data.leads.add(body);
        JsonObject r = new JsonObject();
        String email = body.has("email") ? body.get("email").getAsString() : "";
        JsonObject user = data.user(email);
        if (user != null) r.addProperty("usuarioSiteId", user.get("id").getAsInt());
        double price = body.has("price") ? body.get("price").getAsDouble() : 0;
        double entry = body.has("entryPrice") ? body.get("entryPrice").getAsDouble() : 0;
        r.addProperty("preAnalisada", price > 0 && entry >= price * 0.2);
        return Req.json(r);
    }
}
