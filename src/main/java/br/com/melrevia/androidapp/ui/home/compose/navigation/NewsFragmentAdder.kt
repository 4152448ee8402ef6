/*
 * Adds the one news fragment it holds to a fragment transaction, in the container with the given
 * id. Committing is left to the caller.
 */
package br.com.melrevia.androidapp.ui.home.compose.navigation

import androidx.fragment.app.FragmentTransaction
import br.com.melrevia.androidapp.ui.news.HomeNewsFragment

internal class NewsFragmentAdder(
    private val fragment: HomeNewsFragment
) : (FragmentTransaction, Int) -> Unit {
    override fun invoke(transaction: FragmentTransaction, id: Int) {
        transaction.add(id, fragment)
    }
}
