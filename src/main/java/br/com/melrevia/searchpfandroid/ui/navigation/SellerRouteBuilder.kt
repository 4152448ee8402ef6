/*
 * Function object that calls showSellerLandingPage on a NavGraphBuilder, passable as a
 * graph-builder lambda.
 */
package br.com.melrevia.searchpfandroid.ui.navigation

import androidx.navigation.NavGraphBuilder

internal object SellerRouteBuilder : (NavGraphBuilder) -> Unit {
    override fun invoke(navGraphBuilder: NavGraphBuilder) {
        navGraphBuilder.showSellerLandingPage()
    }
}
