// Local replacement backend (test scope): the picture paths the app loads on its image hosts ("…/dbimg/{kind}/{n}/{file}").
// A picture of something the data set holds (a deal's photo or an uploaded one, a dealer's logo, a make, model, category,
// lifestyle, news or campaign picture) is answered with one plain placeholder picture (picture.png, a solid colour); any
// other path is 404, so the app shows its own placeholder.
package br.com.melrevia.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

final class PictureHandler implements Handler {
    /** Picture kind → the data set's list whose entry's id starts the file name ("{id}_{version}.png"). */
    private static final Map<String, String> LISTS = Map.of("imganunciante", "dealers", "imgmarca", "makes", "imgmodelo", "models",
            "imgcatmodelo", "categories", "imagemlistaitem", "lifestyles", "imgnoticia", "news", "imgadicionalnoticia", "news",
            "imgcampanha", "campaigns");
    private final DataSet data;
    private final byte[] picture;

    PictureHandler(DataSet data) {
        this.data = data;
        try (InputStream in = PictureHandler.class.getResourceAsStream("picture.png")) {
            picture = in.readAllBytes();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public MockResponse handle(Req req) {
        if (!req.method.equals("GET") || req.seg.length != 4 || !req.seg[0].equals("dbimg")) return null;
        String kind = req.seg[1], file = req.seg[3], stem = file.replaceFirst("\\.[a-z]+$", "");
        if (!holds(kind, file, stem)) return Req.status(404, "{\"message\":\"Imagem não encontrada\"}");
        return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(picture));
    }

    private boolean holds(String kind, String file, String stem) {
        if (kind.equals("imgadicionalanuncio")) {
            // a deal's photos are "{dealId}_{1..DEAL_PHOTOS}"; the app's uploads have their own ids
            if (data.uploadedPhotos.contains(stem)) return true;
            String[] p = stem.split("_");
            return p.length == 2 && p[0].matches("\\d+") && p[1].matches("\\d+") && data.find("deals", "dealId", Long.parseLong(p[0])) != null
                    && Integer.parseInt(p[1]) >= 1 && Integer.parseInt(p[1]) <= DataSet.DEAL_PHOTOS;
        }
        if (kind.equals("galeriaimgmodelo")) {
            for (JsonElement m : data.list("models")) {
                JsonArray pictures = m.getAsJsonObject().getAsJsonArray("pictures");
                if (pictures != null && pictures.contains(new JsonPrimitive(file))) return true;
            }
            return false;
        }
        String list = LISTS.get(kind), id = stem.split("_")[0];
        return list != null && id.matches("\\d+") && data.find(list, "id", Long.parseLong(id)) != null;
    }
}
