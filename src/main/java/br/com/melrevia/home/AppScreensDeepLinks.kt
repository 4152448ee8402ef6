package br.com.melrevia.home

/**
 * Object containing all available deep links for the screens in the app.
 */
object AppScreensDeepLinks {
    /** Deep link for the finance screen. */
    const val DEEPLINK_FINANCE = "https://www.autoportal.example/simulacao.*"

    /** Deep link for the seller screen. */
    const val DEEPLINK_SELLER = "https://www.autoportal.example/vender/index.jsp"

    /** Deep link for the catalog screen. */
    const val DEEPLINK_CATALOG = "https://www.autoportal.example/catalogo.*"

    /** Deep link for the FIPE screen. */
    const val DEEPLINK_FIPE = "https://www.autoportal.example/tabela-fipe.*"

    /** Deep link for the news screen. */
    const val DEEPLINK_NEWS = "https://www.autoportal.example/noticias.*"
}
