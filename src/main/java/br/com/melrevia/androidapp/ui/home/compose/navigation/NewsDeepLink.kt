/*
 * Sets a navigation deep link pattern so that any URL beginning with the news path matches, using
 * the trailing wildcard.
 */
package br.com.melrevia.androidapp.ui.home.compose.navigation

import androidx.navigation.NavDeepLinkDslBuilder

internal object NewsDeepLink : (NavDeepLinkDslBuilder) -> Unit {
    override fun invoke(deepLink: NavDeepLinkDslBuilder) {
        deepLink.uriPattern = "https://www.autoportal.example/noticias.*"
    }
}
