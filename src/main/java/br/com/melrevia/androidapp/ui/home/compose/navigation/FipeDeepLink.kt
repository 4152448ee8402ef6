/*
 * Sets a navigation deep link pattern so that any URL beginning with this table path matches,
 * because of the trailing .* wildcard.
 */
package br.com.melrevia.androidapp.ui.home.compose.navigation

import androidx.navigation.NavDeepLinkDslBuilder

internal object FipeDeepLink : (NavDeepLinkDslBuilder) -> Unit {
    override fun invoke(deepLink: NavDeepLinkDslBuilder) {
        deepLink.uriPattern = "https://www.autoportal.example/tabela-fipe.*"
    }
}
