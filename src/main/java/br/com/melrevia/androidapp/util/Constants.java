package br.com.melrevia.androidapp.util;

/**
 * Fixed texts of the vehicle search.
 */
public class Constants {

    private static final String[] SEARCH_EXAMPLES = {"Ex: Onix 2020", "Ex: HB20 automático", "Ex: Corolla XEi", "Ex: Compass 4x4"};

    /**
     * One of the example searches shown as the search hint, picked at random.
     */
    public static String getSearchExample() {
        return SEARCH_EXAMPLES[(int) (Math.random() * SEARCH_EXAMPLES.length)];
    }
}
