// Local replacement backend (test scope): the app's remote configuration (splash) and the push
// device registry (register, unregister).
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
        c.addProperty("validDDDList", "11,12,13,14,15,16,17,18,19,21,22,24,27,28,31,32,33,34,35,37,38,41,42,43,44,45,46,47,48,49,"
                + "51,53,54,55,61,62,63,64,65,66,67,68,69,71,73,74,75,77,79,81,82,83,84,85,86,87,88,89,91,92,93,94,95,96,97,98,99");
        c.addProperty("denunciateDealReasons", "Anúncio falso,Preço incorreto,Veículo já vendido,Fotos não correspondem");
        JsonArray categories = new JsonArray();
        for (var e : data.list("categories")) {
            JsonObject o = e.getAsJsonObject();
            JsonObject cat = new JsonObject();
            cat.addProperty("id", o.get("id").getAsInt());
            cat.addProperty("description", o.get("name").getAsString());
            categories.add(cat);
        }
        c.add("categories", categories);
        // the orders the deal search answers (DealHandler), as the order sheet lists them
        String[][] sorts = {{"Destaque", "0", "FEATURE"}, {"Menor Preço", "27", "PRICEASC"}, {"Maior Preço", "26", "PRICEDESC"},
                {"Menor km", "32", "KMDDESC"}, {"Maior km", "33", "KMASC"}, {"Ano (mais novos primeiro)", "25", "YEAR"}};
        JsonArray optionSort = new JsonArray();
        for (String[] o : sorts) {
            JsonObject sort = new JsonObject();
            sort.addProperty("name", o[0]);
            sort.addProperty("value", Integer.parseInt(o[1]));
            sort.addProperty("type", o[2]);
            optionSort.add(sort);
        }
        c.add("optionSort", optionSort);
        for (String k : data.configuration.keySet()) c.add(k, data.configuration.get(k));
        return Req.json(c);
    }
}
