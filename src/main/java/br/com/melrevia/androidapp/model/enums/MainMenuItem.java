/*
 * Main menu entries, each bundling a title string id, an icon drawable id and the tag of the
 * fragment it opens. getByTag reverses getFragmentTag, so a fragment's tag selects its menu item.
 */
package br.com.melrevia.androidapp.model.enums;

import br.com.melrevia.androidapp.R;

/**
 * Define an menu item for main menu with their features
 */

public enum MainMenuItem {

    /**
     * Tags must equal the cases in getByTag, which are matched as literal strings; renaming one
     * side alone breaks the lookup.
     */
    BUY(R.string.buy, R.drawable.icon_home_comprar, "fragment_home_content"),
    SELL_CAR(R.string.sell_car, R.drawable.ic_home_vender, "landing_sale_fragment"),
    CATALOG(R.string.model_catalog_title, R.drawable.catalog_shortcut, "search_catalog_fragment"),
    FIPE_TABLE(R.string.fipe_table, R.drawable.fipe_shortcut, "fragment_search_fipe"),
    FINANCING_SIMULATION(R.string.financing_simulation, R.drawable.menu_financ_white2, "simulating_financing_fragment"),
    NEWS(R.string.news_title, R.drawable.news_shortcut, "news_fragment");

    private final int stringRes;
    private final int drawableRes;
    private final String fragmentTag;

    MainMenuItem(int stringRes, int drawableRes, String fragmentTag) {
        this.stringRes = stringRes;
        this.drawableRes = drawableRes;
        this.fragmentTag = fragmentTag;
    }

    public int getStringRes() {
        return stringRes;
    }

    public int getDrawableRes() {
        return drawableRes;
    }

    public String getFragmentTag() {
        return fragmentTag;
    }

    /**
     * "sale_fragment" also returns SELL_CAR, though no entry carries that tag; an unknown tag
     * returns null, and a null tag throws NullPointerException because a String switch calls
     * hashCode on it.
     */
    public static MainMenuItem getByTag(String fragmentTag) {
        switch (fragmentTag) {
            case "fragment_home_content":
                return BUY;
            case "landing_sale_fragment":
            case "sale_fragment":
                return SELL_CAR;
            case "search_catalog_fragment":
                return CATALOG;
            case "simulating_financing_fragment":
                return FINANCING_SIMULATION;
            case "news_fragment":
                return NEWS;
            case "fragment_search_fipe":
                return FIPE_TABLE;
            default:
                return null;
        }
    }
}
