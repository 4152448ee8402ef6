/*
 * String ids compared against a filter type's id or used as filter keys; MultipleRangeFilterView
 * checks KEY_MODEL_YEAR to cap its year fields at four characters.
 */
package br.com.melrevia.androidapp.ui.helper;

public class FilterKeys {

    public static final String KEY_MODEL = "marcaModeloVersao";
    public static final String KEY_MODEL_YEAR = "anoModelo";
    public static final String KEY_CATEGORY_ID = "categoria";
    public static final String KEY_PRICE = "preco";
    public static final String KEY_MODEL_VES_STRING = "versaoString";
    public static final String KEY_MODEL_VES = "ves";
    public static final String KEY_CAT_MODEL = "caracteristica";
    public static final String KEY_CAT_VEHICLE = "veiculo";
    public static final String KEY_CAT_VEHICLE_INFO = "caracteristicasveiculo";
    public static final String KEY_CAT_MODEL_YEAR = "ano";
    /**
     * Has the same value as KEY_PRICE, so both keys match the same id.
     */
    public static final String KEY_CAT_PRICE = "preco";
    public static final String KEY_CAT_REGIONAL = "regional";
    public static final String KEY_PERFORMANCE_MODEL = "desempenho";

}
