/*
 * Bundles the landing page's login, loading, section, error and redirect values into one read-only
 * data class whose fields all start false or empty.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.landingpage

data class LandingPageScreenState(
    val isUserLoggedIn: Boolean = false,
    val isLoading: Boolean = false,
    val isRedirectButtonLoading: Boolean = false,
    val showFinancingPfSection: Boolean = false,
    val hasError: Boolean = false,
    val redirectRefreshToken: String = "",
    val redirectUtmMedium: String = "",
    val redirectUrl: String = ""
)
