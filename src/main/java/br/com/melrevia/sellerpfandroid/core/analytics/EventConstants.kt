/*
 * Holds the string keys that the bundle builders in the bundles package pair with values, plus a
 * few action and dispatch names. Each entry is a compile-time const val, so its value is inlined
 * at every use and a change here reaches callers only when they are recompiled.
 */
package br.com.melrevia.sellerpfandroid.core.analytics

object EventConstants {
    const val BUNDLE_KEY_SCREEN_NAME = "screen_name"
    const val BUNDLE_KEY_FLOW = "flow"
    const val BUNDLE_KEY_LOCATION = "location"
    const val BUNDLE_KEY_TEXT = "text"
    const val BUNDLE_KEY_SECTION = "section"
    /**
     * From here on several key strings are Portuguese while the earlier ones are English. The
     * string is what ends up in the bundle, so renaming the Kotlin constant leaves events
     * unchanged, but editing the string changes every event that uses it.
     */
    const val BUNDLE_KEY_SELL_PRICE = "valor_venda"
    const val BUNDLE_KEY_SELECTED_OPTION = "opcao_selecionada"
    const val BUNDLE_KEY_SELECTED_OPTION_1 = "opcao_selecionada_1"
    const val BUNDLE_KEY_FEEDBACK = "feedback"
    const val BUNDLE_KEY_TITLE = "title"
    const val BUNDLE_KEY_EMAIL_HASH = "email_hash"

    // Others
    const val BUNDLE_KEY_OTHERS = "outros"

    // Differentials
    const val BUNDLE_KEY_REVIEW_DONE = "revisoes_realizadas"
    const val BUNDLE_KEY_MANUFACTURING_WARRANTY = "garantia_fabrica"
    const val BUNDLE_KEY_LOW_MILEAGE = "baixa_quilometragem"
    const val BUNDLE_KEY_ONLY_OWNER = "unico_dono"
    const val BUNDLE_KEY_PAID_IPVA = "ipva_pago"
    const val BUNDLE_KEY_NEW_TIRES = "pneus_novos"
    const val BUNDLE_KEY_NO_CRASHES = "nenhuma_batida"
    const val BUNDLE_KEY_NON_SMOKING = "veiculo_naofumante"
    const val BUNDLE_KEY_LOOKS_NEW = "parece_novo"
    const val BUNDLE_KEY_MANY_OPTIONALS = "varios_opcionais"
    const val BUNDLE_KEY_AUCTION_VEHICLE = "veiculo_leilao"
    const val BUNDLE_KEY_LICENSED_VEHICLE = "veiculo_licenciado"

    // Optionals
    const val BUNDLE_KEY_COMFORT = "conforto"
    const val BUNDLE_KEY_SECURITY = "segurança"
    const val BUNDLE_KEY_SEATS_WINDOWS = "bancos_janelas"
    const val BUNDLE_KEY_SOUND_SYSTEM = "sistema_som"

    // General info
    const val BUNDLE_ACTION_ERROR_MESSAGE = "error_message"
    const val BUNDLE_ACTION_NAVIGATION_CLICK = "navigation_click"
    const val BUNDLE_ACTION_SCREEN_VIEW = "screen_view"

    // Event dispatch constants
    const val SEND_EVENT_ACTION = "sendEvent"
    const val SEND_EVENT_ACTION_NAME = "name_event"
    const val SEND_EVENT_BUNDLE = "bundle_event"
}
