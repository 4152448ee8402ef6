/*
 * Holds a flat set of public string constants used as named keys, so that the code that stores a
 * value and the code that reads it back refer to the same text. The class has no state or
 * behaviour beyond these constants. At run time only each constant's string value matters, not its
 * name. Several constants share a value, so two names can address the same entry.
 */
package br.com.melrevia.androidapp.ui.helper;

/**
 * Every member is a static final String initialised with a literal, which makes it a compile-time
 * constant that Java copies into each class referring to it. After changing a value, every module
 * that uses it must be rebuilt for the new text to reach it.
 */
public class ArgumentsKeys {

    public static final String KEY_EXTRAS_BUNDLE = "key_extras_bundle";

    /**
     * KEY_FIPE_FLOW and NEW_KEY_FIPE_FLOW hold different strings, so a value stored under one is
     * not found under the other.
     */
    public static final String KEY_FIPE_FLOW = "key_fipe_flow";
    public static final String NEW_KEY_FIPE_FLOW = "new_key_fipe_flow";

    public static final String KEY_MAX_INSTALLMENTS = "key_max_installments";
    /**
     * The stored text can differ from the constant name: KEY_MODEL_YEAR is "model_year" without
     * the key_ prefix, and KEY_MODEL_DESCRIPTION is "model_result". Anything that matches on the
     * literal text must use the value, not a spelling derived from the name.
     */
    public static final String KEY_MODEL_YEAR = "model_year";
    public static final String KEY_MODEL_DESCRIPTION = "model_result";
    public static final String KEY_FIPE_KBB_DATA = "key_fipe_kbb_data";
    public static final String KEY_FINANCING = "financing";
    public static final String KEY_SHOW_TITLE = "show_title";
    /**
     * The value contains a capital B ("show_financing_Button"), and string keys compare
     * case-sensitively, so an all-lowercase spelling of this key would not match it.
     */
    public static final String KEY_IS_SHOW_FINANCING_BUTTON = "show_financing_Button";
    public static final String KEY_IS_SHOW_CALL_TRACKING_BUTTON = "show_call_tracking_button";
    /**
     * The value carries a search_pf_ prefix that the constant name does not have.
     */
    public static final String KEY_IS_SHOW_ENTREGA_FACIL = "search_pf_show_entrega_facil";

    /**
     * KEY_YEAR has the same value as YEAR further down ("year"), so both names address one entry.
     * Storing two values under the two names in the same container keeps only the last one
     * written.
     */
    public static final String KEY_YEAR = "year";
    public static final String KEY_MONTH = "month";

    public static final String KEY_INITIAL_ORIENTATION = "initial_orientation";

    public static final String KEY_WIDTH_IMAGE = "width_image";
    public static final String KEY_HEIGHT_IMAGE = "height_image";
    public static final String KEY_SCALE_TYPE = "scale_type";
    public static final String KEY_BACKGROUND_RESOURCE = "background_resource";

    public static final String KEY_SERVER_PICTURES = "server_pictures";

    public static final String KEY_IS_FROM_MODULE = "key_is_from_module";

    public static final String KEY_UF = "key_uf";

    public static final String KEY_STATE_OR_CITY = "key_state_or_city";

    public static final String KEY_ID = "id";

    public static final String KEY_SIMPLE_LIST_ITEM = "key_simple_list_item";

    /**
     * KEY_ITEMS is stored as "equipments", a value that does not follow its name.
     */
    public static final String KEY_ITEMS = "equipments";

    public static final String KEY_MODEL_PRICE = "key_model_price";

    /**
     * The trim keys each have a distinct value. KEY_FIRST_MODEL_COMPARE holds
     * "first_trim_compare", while KEY_MODEL_COMPARE, without FIRST, holds "second_trim_compare".
     */
    public static final String KEY_CHEAPEST_TRIM = "cheapest_trim";
    public static final String KEY_FIRST_MODEL_COMPARE = "first_trim_compare";
    public static final String KEY_FIRST_TRIMS = "first_trims";
    public static final String KEY_MODEL_COMPARE = "second_trim_compare";
    public static final String KEY_SECOND_TRIMS = "second_trims";
    public static final String KEY_MOST_EXPENSIVE_TRIM = "most_expensive_trim";

    /**
     * TRIM_ID, YEAR and OPEN_SEARCH lack the KEY_ prefix but share their values with KEY_TRIM_ID,
     * KEY_YEAR and KEY_OPEN_SEARCH, so either name of each pair reads the same entry. Changing
     * only one string of a pair would split them into separate keys.
     */
    public static final String TRIM_ID = "trim_id";
    public static final String YEAR = "year";
    public static final String OPEN_SEARCH = "open_search";
    public static final String MODEL_NAME = "model_name";

    public static final String KEY_MODEL_ID = "model_id";

    public static final String KEY_TRIMS_COUNT = "trims_count";
    public static final String KEY_RATING_COUNT = "rating_count";
    public static final String KEY_MODEL_OVERVIEW = "model_overview";

    /**
     * KEY_SEARCH_TYPE is stored as "key_search_extra", so searching for the value will not turn up
     * the constant's name.
     */
    public static final String KEY_SEARCH_TYPE = "key_search_extra";

    public static final String KEY_SEARCH_CITY_TITLE = "search_city_title";
    public static final String KEY_SEARCH_CITY_HINT = "search_city_hint";
    public static final String KEY_OPEN_SEARCH = "open_search";

    public static final String KEY_SHOW_MY_LOCATION_BUTTON = "show_my_location_button";

    public static final String KEY_UTM = "key_utm";

    public static final String KEY_LEAD_TYPE = "lead_type";
    public static final String KEY_LEAD_MESSAGE = "lead_message";

    public static final String KEY_URL = "url";

    public static final String KEY_DEALER = "key_dealer";

    public static final String KEY_TITLE_NAME = "title_name";

    public static final String KEY_DEAL = "deal";

    public static final String KEY_COUPON = "coupon";

    public static final String KEY_PRICE_STATS = "price_stats";

    public static final String KEY_MAKE = "make";

    public static final String KEY_LAYER_RESOURCE = "layer_resource";

    public static final String KEY_PREVIOUS_SCREEN_LOGIN = "previous_screen_login";

    public static final String KEY_LAST_SOP_SAVED = "key_last_sop_saved";

    public static final String KEY_ENABLE_FEIRAO_GEOFENCE = "key_enable_feirao_geofence";

    public static final String KEY_FEIRAO = "key_feirao";

    public static final String KEY_IS_NEW_DEAL = "is_new_deal";

    public static final String KEY_REDIRECT_TO_HOME = "redirect_to_home";

    public static final String KEY_DEALS_PER_PAGE = "deals_per_page";

    public static final String KEY_NEWS_ID = "news_id";

    public static final String KEY_REDIRECT_TO_SEARCH = "redirect_to_search";

    public static final String KEY_DEALERS = "key_dealers";

    public static final String KEY_TOKEN = "token";

    public static final String KEY_BRAND_NEW_CAR = "key_brand_new_car";

    public static final String KEY_CHOOSEN_DEALERSHIP = "key_choosen_dealership";

    public static final String KEY_CITY_SELECTED = "key_city_selected";

    public static final String KEY_TRIM_SELECTED = "trim_selected";

    public static final String KEY_TRIMS = "trims";

    public static final String KEY_DENUNCIATE_DEAL_REASONS = "key_denunciate_deal_reasons";

    public static final String KEY_SHOW_USER_SETTINGS_MENU = "key_show_user_settings_menu";

    public static final String KEY_HAS_SHOW_ERROR = "has_show_error";

    public static final String KEY_DISABLE_DEEP_LINK = "disable_deep_link";

    public static final String KEY_FAV_DEAL_MODULE = "key_fav_deal_module";

    public static final String KEY_REFRESH_ALL_PLAYERS = "key_refresh_all_players";

    public static final String KEY_ADD_NEW_WISHLIST = "key_add_new_wishlist";

    public static final String KEY_WISHLIST_COUNT = "wishlist_count";

    public static final String KEY_REDIRECT_TO_DEAL_DETAIL = "redirect_to_deal_detail";

    public static final String KEY_MODULE_ROUTE = "key_module_route";

    /**
     * KEY_SOP_MODULE and KEY_SOP both hold "sop", so they act as one key and cannot carry two
     * separate values in the same container.
     */
    public static final String KEY_SOP_MODULE = "sop";
    public static final String KEY_SOP = "sop";

    public static final String KEY_DEAL_ID = "deal_id";

    public static final String KEY_DEALER_ID = "dealer_id";

    public static final String KEY_DEALERSHIP_ID = "dealership_id";
    public static final String KEY_DEALERSHIP_NAME = "dealership_name";

    public static final String KEY_TRIM_ID = "trim_id";

    public static final String KEY_PLAN_ID = "plan_id";

    public static final String KEY_PLAN_NAME = "key_plan_name";

    public static final String KEY_PLAN_PRICE = "key_plan_price";

    public static final String KEY_IMAGE_POSITION = "image_position";

    /**
     * Stored as "user_pictures"; the GALLERY part of the name does not appear in the value.
     */
    public static final String KEY_USER_PICTURES_GALLERY = "user_pictures";

    public static final String KEY_OPENED_DEEPLINK = "opened_deeplink";

    public static final String KEY_REDIRECT_TO_HOME_SALE = "redirect_to_home_sale";

    public static final String KEY_SCROLL_Y = "scroll_y";
    public static final String KEY_IMAGE_Y_POSITION = "image_y_position";

    public static final String KEY_EDIT_USER_FROM_SETTINGS = "edit_user_from_settings";

    /**
     * KEY_HAS_LOCAL_PICTURES and KEY_HAS_NEW_PICTURES both hold "has_new_pictures", while
     * KEY_HAS_NEW_GALLERY_PICTURES is a separate entry. A flag written under the local-pictures
     * name is therefore read back under the new-pictures name too.
     */
    public static final String KEY_HAS_LOCAL_PICTURES = "has_new_pictures";
    public static final String KEY_HAS_NEW_GALLERY_PICTURES = "has_new_gallery_pictures";
    public static final String KEY_HAS_NEW_PICTURES = "has_new_pictures";

    public static final String KEY_DEAL_POSITION = "deal_position";

    public static final String KEY_RELOAD_MY_DEALS = "reload_my_deals";

    public static final String KEY_MY_DEALS_COUNT = "my_deals_count";

    public static final String KEY_ROTATE = "rotate";

    public static final String KEY_LAST_FIPE_SEEN = "key_last_fipe_seen";

    public static final String KEY_JOURNEY_PF_ID = "key_journey_pf_id";

    /**
     * KEY_MENU_ITEM is stored as "menu_button".
     */
    public static final String KEY_MENU_ITEM = "menu_button";

    public static final String KEY_FROM_LAST_FILTERS_SEEN = "key_from_last_filters_seen";

    public static final String KEY_FROM_FINANCING = "key_from_financing";

    public static final String KEY_FINANCING_URL_WEB_VIEW = "key_financing_url_web_view";
    public static final String KEY_FINANCING_SIMULATING = "key_financing_simulating";

    public static final String KEY_FILTER = "filter";

    public static final String KEY_FIPE_STATE_POSITION = "key_fipe_state_position";

    public static final String KEY_FEATURES = "features";

    public static final String KEY_PICTURES = "pictures";

    public static final String KEY_FINANCING_VOUCHER = "key_financing_voucher";

    public static final String KEY_STATUS_IMAGE = "key_status_image";
    public static final String KEY_STATUS_TITLE = "key_status_title";
    public static final String KEY_STATUS_SUBTITLE = "key_status_subtitle";
    public static final String KEY_STATUS_TEXT_BUTTON = "key_status_text_button";
    public static final String KEY_STATUS_RESULT = "key_status_result";

    public static final String KEY_FROM_LIST_DEAL = "key_from_list_deal";

    public static final String KEY_DEALER_LOCATION = "key_dealer_location";

    public static final String KEY_MAKE_ID = "key_make_id";

    public static final String KEY_DEALER_NAME = "dealer_name";

    public static final String KEY_LEAD = "key_lead";

    public static final String KEY_MAKE_NAME = "key_make_name";

    public static final String KEY_NEWS = "news";

    public static final String KEY_CPO_ID = "key_cpo_id";

    public static final String KEY_MARKET_CATEGORY = "market_category";

    public static final String KEY_CITIES = "key_cities";

    public static final String KEY_MAKES = "key_makes";

    public static final String KEY_MODELS = "key_models";

    public static final String KEY_INITIAL_PERMISSIONS = "key_initial_permissions";

    public static final String KEY_CURRENT_PAGE = "current_page";

    public static final String KEY_STATE_DESCRIPTION = "key_state_description";

    public static final String KEY_TUTORIAL = "tutorial";

    public static final String KEY_FROM_LAST_DEALS_SEEN = "key_from_last_deals_seen";

    public static final String KEY_CATEGORY_ID = "key_category_id";

    public static final String KEY_SEARCH_RESULT = "search_result";
}
