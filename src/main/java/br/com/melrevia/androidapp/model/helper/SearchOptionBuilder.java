package br.com.melrevia.androidapp.model.helper;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import br.com.melrevia.androidapp.app.MelreViaBaseApplication;
import br.com.melrevia.androidapp.app.location.helper.LocationHelper;
import br.com.melrevia.androidapp.model.FilterType;
import br.com.melrevia.androidapp.model.enums.LocationMode;
import br.com.melrevia.androidapp.model.enums.PresentationModel;
import br.com.melrevia.data.local.PreferencesHelper;

import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Class builder para montar uma SOP, e facilitar a manipuração dos filtros selecionados pelo usuário
 */
public class SearchOptionBuilder implements Parcelable {

    /**
     * step is set to 1 by initBuilder and is appended after a '.' to every value in build().
     */
    private int step;
    private Map<String, String> mapFilterValues = new HashMap<>();
    /**
     * Holds the string given at construction, not what build() returns. It is set only when that
     * string is non-blank.
     */
    private String sop;


    public SearchOptionBuilder() {
        initBuilder("");
    }

    public SearchOptionBuilder(final String sop) {
        initBuilder(sop);
    }

    /**
     * Restores the string last stored by saveSopInPreferences under the same key, or starts empty
     * if none was saved.
     */
    public SearchOptionBuilder(final Context context) {
        String sop = new PreferencesHelper(context).getPrefs().getString("key_last_sop_saved", "");
        initBuilder(sop);
    }

    /**
     * Reads step and then the map, matching the order in writeToParcel.
     */
    private SearchOptionBuilder(final Parcel in) {
        step = in.readInt();
        mapFilterValues = new HashMap();
        in.readMap(mapFilterValues, Map.class.getClassLoader());
    }

    /**
     * @param baseId É o identificador base de um item sop
     * @return Obtém o id de um item da Sop especificado por um dado @baseId
     */
    public static List<String> getIdsFrom(final String sop, final String baseId) {
        List<String> ids = new ArrayList<>();

        // Only the first part containing baseId is read. Its ids are the text between the first
        // '[' and the first ']', split on '|'. For example, "x[1|2]" gives ["1","2"]. An empty
        // list means no part matched.
        final String[] splitSop = sop.split("_");

        for (final String idAndValuesString : splitSop) {
            // This is a substring match, so a baseId that occurs inside a longer part also
            // matches.
            if (idAndValuesString.contains(baseId)) {
                final String idsString = idAndValuesString.substring(idAndValuesString.indexOf('[') + 1, idAndValuesString.indexOf(']'));
                if (idsString.contains("|")) {
                    Collections.addAll(ids, idsString.split("\\|"));
                } else {
                    ids.add(idsString);
                }
                break;
            }
        }
        return ids;
    }

    private synchronized void initBuilder(final String sop) {
        // Null or blank input leaves the map empty and sop unset, but step is still set to 1.
        if (sop != null && sop.trim().length() > 0) {
            final String[] sopParts = sop.split("-");
            for (final String part : sopParts) {

                // Only the text before the first and second '_' is kept; any further '_' segments
                // are dropped.
                final String[] values = part.split("_");

                final String key = values[0];

                if (values.length > 1) {

                    // Strips the ".step" suffix that build() appends. For example, "abc_10|20.1"
                    // gives key "abc" and value "10|20". With no '.', the whole value is kept.
                    int lastIndexOfDot = values[1].lastIndexOf('.');
                    if (lastIndexOfDot == -1) {
                        lastIndexOfDot = values[1].length();
                    }

                    final String value = values[1].substring(0, lastIndexOfDot);
                    mapFilterValues.put(key, value);
                } else {
                    // A part with no '_' is logged and skipped, and parsing continues with the
                    // next part.
                    FirebaseCrashlytics.getInstance().log(String.format("Error on read sop: %s at value: %s", sop, part));
                }
            }
            this.sop = sop;
        }

        step = 1;

    }

    /**
     * Adiciona parâmetros ao SOp a partir de seu {@link FilterType}
     *
     * @param filterType classe de filtro usada para adicionar os filtros
     * @param args       lista de valores para os campos, eles precisam ser exatamente iguais
     *                   ao tamanho da lista de parâmetros, e a chamada é exclusiva para filterTypes
     *                   com um grupo de parâmetros(não funciona com cinfig_fixeqprec, por exemplo)
     * @return A builder atual
     */
    public SearchOptionBuilder add(final FilterType filterType, final String... args) {
        final String[] params = filterType.getParams().split("_");

        // There must be one arg per '_'-separated param of the filter type, otherwise the call
        // throws.
        if (params.length != args.length) {
            throw new IllegalArgumentException("Invalid values' length for this FilterType");
        }

        for (int i = 0; i < params.length; i++) {
            // Multiple-selection filter types append to an existing value instead of
            // replacing it.
            add(params[i], args[i], filterType.getPresentationModel() == PresentationModel.MULTIPLE_SELECTION.getValue());
        }
        return this;
    }

    /**
     * @param key   chave usada na SOp para a opção(marca, modelo ...)
     * @param value valor referente a opção
     * @return Adiciona parâmetros ao SOp em formato de <chave_valores>
     */
    public SearchOptionBuilder add(final String key, final String value) {
        return add(key, value, false);
    }

    public SearchOptionBuilder add(final String key, final String value, final boolean append) {
        if (mapFilterValues.containsKey(key)) {
            final String oldValue = mapFilterValues.get(key);
            String newValue = value;

            // Appending joins with '|'. For example, existing "1" plus "2" gives "1|2". Without
            // append, the old value is replaced.
            if (append) {
                newValue = oldValue + "|" + value;
            }

            mapFilterValues.put(key, newValue);
        } else {
            mapFilterValues.put(key, value);
        }
        return this;
    }

    /**
     * Remove uma chave do sop, usada remoção sem verificação de campos
     *
     * @param filterType classe de filtro usada para remover os filtros
     * @return Retorna a propria builder sem a chave removida
     */
    public SearchOptionBuilder remove(final FilterType filterType) {
        final String[] params = filterType.getParams().split("_");
        for (final String key : params) {
            remove(key);
        }
        return this;
    }

    /**
     * @param key chave usada na SOp para filtrar a opção(marca, modelo ...)
     * @return Retorna a propria builder sem a chave removida
     */
    public SearchOptionBuilder remove(final String key) {
        mapFilterValues.remove(key);
        return this;
    }

    /**
     * Remove uma expressão do sop, usada remoção sem verificação de campos
     *
     * @param filterType classe de filtro usada para remover os filtros
     * @param value      valor referente a opção
     * @return Retorna a propria builder sem a chave removida
     */
    public SearchOptionBuilder remove(final FilterType filterType, final String value) {
        final String[] params = filterType.getParams().split("_");
        for (final String key : params) {
            remove(key, value);
        }
        return this;
    }

    /**
     * @param key   chave usada na SOp para filtrar a opção(marca, modelo ...)
     * @param value valor referente a opção
     * @return Retorna a propria builder sem a expressão removida
     */
    public SearchOptionBuilder remove(final String key, final String value) {
        // value may list several '|'-separated entries, and each is removed separately. For
        // example, "1|2|3" minus "2" leaves "1|3". Removing the last remaining entry drops the
        // key. A missing key is a no-op.
        final String keyValues = mapFilterValues.get(key);
        final String[] toRemoveValues = value.split("\\|");

        if (keyValues != null) {
            final List<String> keyValuesArrayList = new ArrayList<>(Arrays.asList(keyValues.split("\\|")));

            for (final String valueToRemove : toRemoveValues) {
                final int indexOfValueToRemove = keyValuesArrayList.indexOf(valueToRemove);
                if (indexOfValueToRemove >= 0) {

                    if (keyValuesArrayList.size() > 1) {
                        final StringBuilder newValue = new StringBuilder();

                        for (int index = 0; index < keyValuesArrayList.size(); index++) {
                            if (index != indexOfValueToRemove) {
                                newValue.append(keyValuesArrayList.get(index)).append("|");
                            }
                        }
                        // Keeps the list in step with the rebuilt string so later indexOf calls in
                        // this loop see the current entries.
                        keyValuesArrayList.remove(indexOfValueToRemove);


                        // Drops the trailing '|' left by the append loop above.
                        newValue.deleteCharAt(newValue.lastIndexOf("|"));
                        mapFilterValues.put(key, newValue.toString());
                    } else {
                        remove(key);
                    }
                }
            }
        }
        return this;
    }

    /**
     * Utilizado para resetar o atributo mapFilterValues.
     *
     * @return Retorna a propria builder vazia, sem valores
     */
    private SearchOptionBuilder clear() {
        mapFilterValues.clear();
        return this;
    }

    public SearchOptionBuilder clear(final boolean keepLocation) {
        if (!keepLocation) {
            return clear();
        }

        // Removal goes through the iterator so the map can shrink while it is traversed. Only the
        // location keys geo, rai, esc, cid and est, plus fvi, survive.
        final Set<Map.Entry<String, String>> entries = mapFilterValues.entrySet();
        final Iterator<Map.Entry<String, String>> it = entries.iterator();
        while (it.hasNext()) {
            final Map.Entry<String, String> entry = it.next();
            if (!entry.getKey().equals("geo") && !entry.getKey().equals("rai") && !entry.getKey().equals("esc") && !entry.getKey().equals("cid") && !entry.getKey().equals("est") && !entry.getKey().equals("fvi")) {
                it.remove();
            }
        }

        return this;
    }

    /**
     * @param filterType classe do filtro para obter um valor
     * @return Retorna o conjunto de valores do filtro informado
     */
    public String[] getValue(final FilterType filterType) {
        final String[] params = filterType.getParams().split("_");
        // Entries are null for params absent from the map, and the array always has one slot per
        // param.
        String[] values = new String[params.length];

        for (int i = 0; i < params.length; i++) {
            values[i] = mapFilterValues.get(params[i]);
        }
        return values;
    }

    /**
     * @param key chave usada na SOp para filtrar a opção(marca, modelo ...)
     * @return Retorna o valor do @key informado
     */
    public String getValue(final String key) {
        return mapFilterValues.get(key);
    }

    /**
     * Indica que o FilterType está presente no builder atual
     *
     * @param filterType {@link FilterType} a ver interrogado
     * @return boolean indicando se a filterType está presente(pelo menos um parâmetro é retornado)
     */
    public boolean contains(final FilterType filterType) {
        final String[] params = filterType.getParams().split("_");
        for (final String key : params) {
            // True as soon as any single param of the filter type has a value.
            if (mapFilterValues.get(key) != null) {
                return true;
            }
        }

        return false;
    }

    /**
     * @return Retorna sop montada com os critérios de pesquisa
     */
    public String build() {
        StringBuilder sb = new StringBuilder();
        // HashMap iteration order is unspecified, so key order in the output is not stable between
        // maps.
        for (final String sopKey : mapFilterValues.keySet()) {
            if (sb.length() > 0) {
                sb.append("-");
            }
            // Each entry is written as key_value.step and entries are joined by '-'. For example,
            // {"k":"1|2"} with step 1 gives "k_1|2.1".
            sb.append(sopKey).append("_").append(mapFilterValues.get(sopKey)).append(".").append(step);

        }

        // An empty builder yields a single space, not an empty string.
        if (sb.length() == 0) {
            return " ";
        }

        return sb.toString();
    }

    /**
     * @param cep       Cep do localizacao
     * @param distance  Distância em relacao ao localizacao
     * @param radiusKey Valor que informa o raio a ser considerado na pesquisa
     * @return Adiciona uma regra de localizacao no SOP, procurando ofertas de acordo com um localizacao
     */
    public SearchOptionBuilder addCep(final String cep, final int distance, final int radiusKey) {
        // A CEP search replaces any state/city filter. geo takes the form "cep|0|0", with the
        // coordinate slots zeroed.
        return remove("est").remove("cid").add("geo", cep + "|0|0").add("rai", String.valueOf(distance)).add("esc", String.valueOf(radiusKey));
    }

    /**
     * @param latLng    {@link LatLng} contendo a localizacao do usuário
     * @param distance  Distância em relacao ao localizacao
     * @param radiusKey Valor que informa o raio a ser considerado na pesquisa
     * @return Adiciona uma regra de localizacao no SOP, procurando ofertas de acordo com um localizacao
     */
    public SearchOptionBuilder addLocation(final LatLng latLng, final int distance, final int radiusKey) {

        String latString = String.valueOf(latLng.latitude);
        String lngString = String.valueOf(latLng.longitude);

        // '-' and '.' are encoded because build() uses '-' between parts and initBuilder strips
        // everything after the last '.'. For example, -23.5 becomes "n23p5".
        latString = latString.replace('-', 'n').replace('.', 'p');
        lngString = lngString.replace('-', 'n').replace('.', 'p');

        // geo here takes the form "0|lat|lng", with the CEP slot zeroed, and it replaces any
        // state/city filter.
        return remove("est").remove("cid").add("geo", "0|" + latString + "|" + lngString).add("rai", String.valueOf(distance)).add("esc", String.valueOf(radiusKey));
    }

    /**
     * @param state     Estado abreviado em 2 letras
     * @param cityId    Id da cidade em use.
     * @param distance  Distância em relacao ao localizacao
     * @param radiusKey Valor que informa o raio a ser considerado na pesquisa
     * @return Adiciona uma regra de localizacao no SOP, procurando ofertas de acordo com uma cidade
     */
    public SearchOptionBuilder addCity(final String state, final int cityId, final int distance, final int radiusKey) {
        // A city search replaces geo while keeping rai and esc.
        return remove("geo").add("est", state).add("cid", String.valueOf(cityId)).add("rai", String.valueOf(distance)).add("esc", String.valueOf(radiusKey));
    }

    public SearchOptionBuilder addCity(final int cityId, final int distance, final int radiusKey) {
        return remove("geo").remove("est").add("cid", String.valueOf(cityId)).add("rai", String.valueOf(distance)).add("esc", String.valueOf(radiusKey));
    }

    /**
     * @param state     Estado abreviado em 2 letras
     * @param radiusKey Valor que informa o raio a ser considerado na pesquisa
     * @return Adiciona uma regra de localizacao no SOP, procurando ofertas de acordo com um estado
     */
    public SearchOptionBuilder addState(final String state, final int radiusKey) {
        // A state search drops geo, rai and cid, leaving only est and esc.
        return remove("geo").remove("rai").remove("cid").add("est", state).add("esc", String.valueOf(radiusKey));
    }


    /**
     * @param radiusKey Valor que informa o raio a ser considerado na pesquisa
     * @return Adiciona uma regra de localizacao no SOP, procurando ofertas de acordo com o Brasil
     */
    public SearchOptionBuilder addScope(final int radiusKey) {
        // Only esc remains from the location keys.
        return remove("geo").remove("rai").remove("cid").remove("est").add("esc", String.valueOf(radiusKey));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // The order must match the Parcel constructor: step first, then the map.
        dest.writeInt(step);
        dest.writeMap(mapFilterValues);
    }

    /**
     * Helper method for the case where we are searching on the feirao context
     */
    public SearchOptionBuilder addFeiraoContext(final MelreViaBaseApplication application) {

        // Every branch mutates and returns this same instance.
        SearchOptionBuilder searchOptionBuilder = this;

        if (application.isFeiraoMelreViaContext()) {
            searchOptionBuilder = this.add("fvi", String.valueOf(application.getFeiraoId()));
            if (application.isLocationFilterFeiraoSelected()) {
                // When the fair has a selected city, it replaces any geo filter with that city id.
                searchOptionBuilder = this.remove("geo").add("cid", String.valueOf(application.getSelectedCityFeiraoId()));
            }
        }
        return searchOptionBuilder;
    }

    public SearchOptionBuilder removeFeiraoKey() {
        return this.remove("fvi");
    }

    public SearchOptionBuilder addLocation(final Context context) {
        final LocationMode locationMode = LocationHelper.getLocationMode(context);

        // Modes not listed leave the builder unchanged.
        switch (locationMode.getLocationModeEnum()) {
            case CURRENT_LOCATION:
                return this.addLocation(locationMode.getCurrentLocation(), locationMode.getRadius(), locationMode.getScope().getValue());
            case CITY:
                return this.addCity(locationMode.getState(), locationMode.getCity(), locationMode.getRadius(), locationMode.getScope().getValue());
            case CEP:
                return this.addCep(locationMode.getCep(), locationMode.getRadius(), locationMode.getScope().getValue());
            case STATE:
                return this.addState(locationMode.getState(), locationMode.getScope().getValue());
            default:
                return this;
        }
    }

    public static final Parcelable.Creator<SearchOptionBuilder> CREATOR = new Parcelable.Creator<SearchOptionBuilder>() {

        @Override
        public SearchOptionBuilder createFromParcel(final Parcel in) {
            return new SearchOptionBuilder(in);
        }

        @Override
        public SearchOptionBuilder[] newArray(final int size) {
            return new SearchOptionBuilder[size];
        }
    };

    /***
     * Helper method to save sop in preferences.
     */
    public SearchOptionBuilder saveSopInPreferences(final Context context) {
        new PreferencesHelper(context).getEditPrefs()
                .putString("key_last_sop_saved", build())
                .apply();

        return this;
    }

    /***
     * Helper method to remove sop from preferences.
     */
    public SearchOptionBuilder removeSopFromPreferences(final Context context) {
        new PreferencesHelper(context).getEditPrefs()
                .remove("key_last_sop_saved")
                .apply();

        return this;
    }

    public String getSop() {
        return sop;
    }
}
