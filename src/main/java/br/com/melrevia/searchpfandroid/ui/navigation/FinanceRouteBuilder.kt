/*
 * Function object that calls showFinance on a NavGraphBuilder, usable wherever a graph-builder
 * lambda is expected.
 */
package br.com.melrevia.searchpfandroid.ui.navigation

import androidx.navigation.NavGraphBuilder

internal object FinanceRouteBuilder : (NavGraphBuilder) -> Unit {
    override fun invoke(navGraphBuilder: NavGraphBuilder) {
        navGraphBuilder.showFinance()
    }
}
