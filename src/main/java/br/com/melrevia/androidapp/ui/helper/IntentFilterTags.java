/*
 * Intent action strings, each prefixed with the app package so they do not clash with actions from
 * other apps. A sender and its receiver must share the same constant, because matching is done on
 * the string value, not on the constant name.
 */
package br.com.melrevia.androidapp.ui.helper;

public class IntentFilterTags {

    public static final String GET_USER_INFO_TAG = "br.com.melrevia.androidapp.GET_USER_INFO_TAG";
    public static final String CURRENT_FRAGMENT_TAG = "br.com.melrevia.androidapp.CURRENT_FRAGMENT_TAG";
    /**
     * Its value is not its constant name; build intents from this constant, never from a literal
     * spelled like the name.
     */
    public static final String CHANGE_IMAGE_PAGER_DETAIL_TAG = "br.com.melrevia.androidapp.CHANGE_VIEW_PAGER_IMAGE_TAG";
    public static final String VIEW_PAGER_ITEM_CLICK_TAG = "br.com.melrevia.androidapp.VIEW_PAGER_ITEM_CLICK_TAG";
    /**
     * Different value from CHANGE_ANIMATE_IMAGE_TAG, so a receiver registered for either one gets
     * only its own broadcasts.
     */
    public static final String CHANGE_IMAGE_PAGER_TAG = "br.com.melrevia.androidapp.CHANGE_IMAGE_PAGER_TAG";
    public static final String CHANGE_ANIMATE_IMAGE_TAG = "br.com.melrevia.androidapp.CHANGE_ANIMATE_IMAGE_TAG";
    /**
     * Adding and clearing are separate actions, so a receiver that must react to both has to
     * register for each one.
     */
    public static final String ADD_LAST_DEAL_SEEN_TAG = "br.com.melrevia.androidapp.ADD_LAST_DEAL_SEEN_TAG";
    public static final String REMOVE_ALL_LAST_DEAL_SEEN_TAG = "br.com.melrevia.androidapp.REMOVE_ALL_LAST_DEAL_SEEN_TAG";
    public static final String ADD_LAST_FIPE_SEEN_TAG = "br.com.melrevia.androidapp.ADD_LAST_FIPE_SEEN_TAG";
    public static final String REMOVE_ALL_LAST_FIPE_SEEN_TAG = "br.com.melrevia.androidapp.REMOVE_ALL_LAST_FIPE_SEEN_TAG";
    public static final String HIDE_SEARCH_VIEW_BROADCAST_TAG = "br.com.melrevia.androidapp.HIDE_SEARCH_VIEW_BROADCAST_TAG";
    public static final String CHANGE_FILTER_VALUES_TAG = "br.com.melrevia.androidapp.CHANGE_VILTER_VALUES_TAG";
    public static final String LOGOUT_TAG = "br.com.melrevia.androidapp.LOGOUT_TAG";
    public static final String CHANGE_LOCATION_TEXT_TAG = "br.com.melrevia.androidapp.CHANGE_LOCATION_TEXT_TAG";
    public static final String SHOW_NEWS_TAG = "br.com.melrevia.androidapp.SHOW_NEWS_TAG";
    public static final String WISHLIST_COUNT_TAG = "br.com.melrevia.androidapp.WISHLIST_COUNT_TAG";
    public static final String MY_DEALS_COUNT_TAG = "br.com.melrevia.androidapp.MY_DEALS_COUNT_TAG";
    public static final String RELOAD_MY_DEALS_TAG = "br.com.melrevia.androidapp.RELOAD_MY_DEALS_TAG";
}
