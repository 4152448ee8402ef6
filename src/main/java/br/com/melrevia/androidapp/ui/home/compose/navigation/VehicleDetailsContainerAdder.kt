/*
 * A function object that adds the wrapped fragment to the given container in a caller-supplied
 * transaction. The caller must commit that transaction.
 */
package br.com.melrevia.androidapp.ui.home.compose.navigation

import androidx.fragment.app.FragmentTransaction

import br.com.melrevia.androidapp.ui.search.v2.NewDealFragmentKotlin

class VehicleDetailsContainerAdder(
    private val fragment: NewDealFragmentKotlin
) : (FragmentTransaction, Int) -> Unit {
    override fun invoke(transaction: FragmentTransaction, containerId: Int) {
        transaction.add(containerId, fragment)
    }
}
