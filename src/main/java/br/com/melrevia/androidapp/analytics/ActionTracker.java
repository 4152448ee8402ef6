/*
 * String constants naming analytics categories, actions and labels, grouped under short headings
 * by app area such as deals, KBB and FIPE, navigation drawer, financing, menu and tab bar,
 * geofencing and vouchers. The class has no methods, and callers read the public static final
 * fields, which the compiler inlines into each referencing class as constants. Values mix English,
 * Portuguese, title case and snake_case. Some values repeat under different names (both click
 * constants hold "clique"), so a value alone does not always tell which constant produced it.
 */
package br.com.melrevia.androidapp.analytics;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ActionTracker {

    //Category
    public static final String VIEW_LEAD_FORM = "Lead form";
    /**
     * Each value is used as literal text, so editing its spelling, case or accents changes the
     * string every caller receives.
     */
    public static final String SESSION_START = "Session";
    public static final String LEAD = "Lead sent";
    /**
     * DEAL_CHOSEN_PLAN, DEAL_PAYMENT and FINANCING_SIMULATION_RESULT have the same simple names as
     * constants in AdjustEventTracker but hold different strings, so static-importing both classes
     * makes those names ambiguous.
     */
    public static final String DEAL_CHOSEN_PLAN = "Deal chosen plan";
    public static final String DEAL_CHOSEN_PAYMENT_TYPE = "Deal chosen payment type";
    public static final String DEAL_PAYMENT = "Deal payment";
    public static final String DEAL_CREATION = "Deal creation";
    /**
     * This value and ALERT_MESSAGE are lower snake_case, unlike the title-case values around them.
     */
    public static final String NAVIGATION_CLICK = "navigation_click";
    public static final String SWIPE_DEAL = "Swipe deal";
    public static final String ALERT_MESSAGE = "alert_message";
    public static final String TESTEIRA = "Testeira";
    public static final String ADVANCED_SEARCH = "Advanced search";
    public static final String VOICE = "Voz";
    public static final String DEAL_FILTER_LIST = "Deals filter list";
    public static final String DEAL_CHANGE_ORDER_LIST = "Troca ordenacao - List";
    public static final String DEAL_CHANGE_ORDER_INVENTORY = "Troca ordenacao - Estoque";
    public static final String CONTACT_US = "Contact Us";
    /**
     * These three values contain accented letters, so the source must be compiled as UTF-8 to keep
     * them intact.
     */
    public static final String LAST_SEARCHS_SEEN = "Últimas buscas";
    public static final String LAST_DEALS_SEEN = "Últimos anúncios visualizados";
    public static final String LAST_FIPES_SEEN = "Últimas FIPEs";
    public static final String DEAL_EMPTY_SEARCH = "Busca Vazia";
    public static final String DEAL_USER_UPDATED = "Deal user updated";

    //KBB + FIPE
    public static final String KBB_FIPE_RESULT = "Resultado Fipe";
    public static final String KBB_SEE_ALL_MAKES = "Marcas";
    public static final String INVALID_EMAIL_SEEN = "VALIDACAO DE EMAIL";

    //Navigation Drawer
    public static final String CATEGORIES = "Categorias";
    public static final String PRICES = "Preços";
    public static final String TOP_MODELS = "Principais modelos";
    public static final String SEARCH_DEALERS = "Busca por lojas";

    //Categories Action
    public static final String VIEW_MODEL = "View model";
    public static final String VIEW_DEAL = "View deal";
    public static final String VIEW_PHONE = "View phone";
    public static final String VIEW_MAP = "View map";
    public static final String VIEW_PRICING = "View pricing";
    public static final String DEALS_LIST = "Deals list";

    //Deals list
    public static final String MAKERS_LAUNCHES_CLIQUE = "clique";

    //Recommendation
    public static final String RECOMMENDATION_MODELS = "clique";

    /**
     * LANDING_SALE also exists in AdjustEventTracker with a different value, and that one is what
     * MelreViaTracker.Event.LANDING_SALE maps to there.
     */
    public static final String LANDING_SALE = "Vender - Introdução 1";
    public static final String SKIP_LANDING_SALE = "Pular introdução";
    public static final String WANT_TO_ANNOUNCE_LANDING_SALE = "Botão - Quero vender";
    public static final String LANDING_SALE_BUTTON = "BOTAO";

    //Financing
    public static final String MENU_FINANCING_SIMULATION = "Menu financing simulation";
    /**
     * Menu and tab-bar entry points to the financing simulation have separate constants, so the
     * two routes can be told apart.
     */
    public static final String TABBAR_FINANCING_SIMULATION = "Tabbar financing simulation";
    public static final String FINANCING_SIMULATION_RESULT = "Financing simulation result";
    public static final String VIEW_FINANCING_FORM = "Financing form";
    public static final String FINANCING = "Financing sent";

    //MENU TABBAR
    public static final String MENU_BUY = "Menu buy";
    public static final String MENU_CPO = "Menu cpo";
    public static final String MENU_NEWS = "Menu news";
    public static final String MENU_SALE = "Menu sale";
    public static final String MENU_FIPE = "Menu fipe";
    public static final String MENU_CATALOG = "Menu catalog";
    public static final String TABBAR_SALE = "Tabbar sale";
    public static final String VIEW_NEWS = "View news";
    public static final String TABBAR_FIPE = "Tabbar fipe";
    public static final String TABBAR_CATALOG = "Tabbar catalog";
    public static final String CPO = "Home cpo";

    public static final String FINISH_ONBOARDING_BUTTON = "Finalizar";
    public static final String LOCATION_ONBOARDING_BUTTON = "Localização";
    public static final String SKIP_ONBOARDING_BUTTON = "Pular";
    /**
     * The location modal's boolean outcome is kept as the strings "true" and "false", so it fits
     * wherever a String label is expected.
     */
    public static final String MODAL_LOCATION_TRUE = "true";
    public static final String MODAL_LOCATION_FALSE = "false";

    /**
     * These values equal Firebase Analytics standard event names (for example
     * FirebaseAnalytics.Event.VIEW_ITEM is "view_item"), so events logged under them are
     * recognised as the standard events.
     */
    public static final String FIREBASE_VIEW_ITEM_LIST = "view_item_list";
    public static final String FIREBASE_VIEW_ITEM = "view_item";
    public static final String FIREBASE_ADD_TO_WISHLIST = "add_to_wishlist";
    public static final String FIREBASE_VIEW_SEARCH_RESULTS = "view_search_results";
    public static final String FIREBASE_GENERATED_LEAD = "generate_lead";

    public static final String FEIRAO_DEAL_LIST = "Lista de anuncios";
    public static final String FEIRAO_DEAL_DETAIL = "Detalhe do anuncio";

    public static final String FEIRAO_HOME_CITY = "Cidade";
    public static final String FEIRAO_HOME_CONTENT = "Feirao";
    public static final String FEIRAO_HOME_HOTSITE = "Hotsite";

    public static final String USER_LOGGED = "Log in";

    /**
     * The geofencing notification and feirao entries each cover appear, dismiss and open, but the
     * notification appear constant is declared further down.
     */
    public static final String GEOFENCING_NOTIFICATION_DISMISS = "Geo notification dismiss";
    public static final String GEOFENCING_NOTIFICATION_OPENED = "Geo notification open";

    public static final String GEOFENCING_FEIRAO_APPEAR = "Geo feirao appear";
    public static final String GEOFENCING_FEIRAO_DISMISS = "Geo feirao dismiss";
    public static final String GEOFENCING_FEIRAO_OPENED = "Geo feirao open";

    public static final String GEOFENCING_NOTIFICATION_APPEAR = "Geo notification appear";

    /**
     * Voucher values shorten notification to "notif".
     */
    public static final String VOUCHER_NOTIFICATION_DISMISS = "Voucher notif dismiss";
    public static final String VOUCHER_NOTIFICATION_OPENED = "Voucher notif open";
    public static final String VOUCHER_BUTTON_OPENED = "Voucher button open";
    public static final String VOUCHER_NOTIFICATION_APPEAR = "Voucher notif appear";
    public static final String VOUCHER_DEEP_LINK_RECEIVED = "Voucher deep link";

    @Retention(RetentionPolicy.SOURCE)
    public @interface Action {
    }

    private String action;

}
