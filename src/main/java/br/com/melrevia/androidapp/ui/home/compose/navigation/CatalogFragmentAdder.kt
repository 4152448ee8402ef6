/*
 * Adds the one catalog fragment it holds to a fragment transaction, in the container with the
 * given id. Committing the transaction is left to the caller.
 */
package br.com.melrevia.androidapp.ui.home.compose.navigation

import androidx.fragment.app.FragmentTransaction
import br.com.melrevia.androidapp.ui.catalog.HomeCatalogFragment

internal class CatalogFragmentAdder(
    private val fragment: HomeCatalogFragment
) : (FragmentTransaction, Int) -> Unit {
    override fun invoke(transaction: FragmentTransaction, id: Int) {
        transaction.add(id, fragment)
    }
}
