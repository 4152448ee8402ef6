// Local replacement backend (test scope): the app's remote configuration (splash, job A1) and the push
// device registry (jobs A10, A6).
package br.com.melrevia.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.mockwebserver.MockResponse;

final class ConfigHandler implements Handler {
    private final DataSet data;
    /** Registered push tokens and the e-mail each was registered for. */
    final Map<String, String> pushDevices = new ConcurrentHashMap<>();

    ConfigHandler(DataSet data) {
        this.data = data;
    }

    @Override
    public MockResponse handle(Req req) {
        if (req.is("POST", null, "/rest/interaction/registerpushdevice")) {
            JsonObject r = req.json().getAsJsonObject();
            if (!r.has("registration") || !r.has("email")) return Req.status(400, "{\"message\":\"Dispositivo inválido\"}");
            pushDevices.put(r.get("registration").getAsString(), r.get("email").getAsString());
            return Req.json(true);
        }
        if (req.is("POST", null, "/rest/interaction/unregisterpushdevice/*")) return Req.json(pushDevices.remove(req.seg[3]) != null);
        if (!req.is("GET", null, "/rest/search/configuration/mobileapps")) return null;
        JsonObject c = new JsonObject();
        c.addProperty("versionCode", 378);
        c.addProperty("versionName", "6.0.0");
        c.addProperty("configFrequency", 1);
        c.addProperty("configFrequencyUnit", "HOURS");
        c.addProperty("maxPictureLength", 10);
        c.addProperty("maxYearsForFinancing", 15);
        c.addProperty("defaultLocationRadius", 100);
        c.addProperty("minKilometerAllowed", 0);
        c.addProperty("showNewFlowSearch", true);
        c.addProperty("showFinancingButton", true);
        c.addProperty("newDealFlow", 2);
        c.addProperty("contactUsUrl", "https://help.marketplace.example/contato");
        c.addProperty("useTermsUrl", "https://www.marketplace.example/termos");
        c.addProperty("privacyPolicyUrl", "https://www.marketplace.example/privacidade");
        JsonArray categories = new JsonArray();
        for (var e : data.list("categories")) {
            JsonObject o = e.getAsJsonObject();
            JsonObject cat = new JsonObject();
            cat.addProperty("id", o.get("id").getAsInt());
            cat.addProperty("description", o.get("name").getAsString());
            categories.add(cat);
        }
        c.add("categories", categories);
        for (String k : data.configuration.keySet()) c.add(k, data.configuration.get(k));
        return Req.json(c);
    }
}
