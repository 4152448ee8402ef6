/*
 * Holds strings for Firebase screen tracking: the screen_name parameter key, the screen_view event
 * name and the Portuguese screen labels sent as its values.
 */
package br.com.melrevia.androidapp.analytics.tracker.firebase.setup;

public class ScreenNameEventsFirebase {
    //Constant screen events
    public static final String name_key_screen_event = "screen_name";
    public static final String name_action_screen_event = "screen_view";
    /**
     * The search labels follow a "Busca - page - modal" pattern, and most modals have one variant
     * for the deal detail page and one for the deal list.
     */
    public static final String name_screen_home = "Home";
    public static final String name_screen_deal_detail = "Busca - Detalhe do anúncio";
    public static final String name_screen_deal_detail_optional = "Busca - Detalhe do anúncio - Modal opcionais";
    public static final String name_screen_deal_detail_datasheet = "Busca - Detalhe do anúncio - Modal ficha técnica";
    public static final String name_screen_deal_detail_entrega_facil = "Busca - Entrega fácil";
    public static final String name_screen_simulation_deal_detail = "Busca - Detalhe do anúncio - Modal formulário de simulação";
    public static final String name_screen_simulation_list = "Busca - Lista de anúncios - Modal formulário de simulação";
    public static final String name_screen_message_deal_detail = "Busca - Detalhe do anúncio - Modal formulário de mensagem";
    public static final String name_screen_message_list = "Busca - Lista de anúncios - Modal formulário de mensagem";

    /**
     * Message modal labels split by pf or pj and by detail or list page, which gives four
     * combinations; the constant names carry the same split.
     */
    public static final String message_pf_detail = "Busca - Detalhe do anúncio - Modal mensagem pf";
    public static final String message_pf_list = "Busca - Lista de anúncios - Modal mensagem pf";
    public static final String message_pj_detail = "Busca - Detalhe do anúncio - Modal mensagem pj";
    public static final String message_pj_list = "Busca - Lista de anúncios - Modal mensagem pj";
}
