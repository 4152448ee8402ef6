/*
 * Adds the one login fragment it holds to a fragment transaction, in the container with the given
 * id. Committing is left to the caller.
 */
package br.com.melrevia.androidapp.ui.home.compose.navigation

import androidx.fragment.app.FragmentTransaction
import br.com.melrevia.androidapp.ui.login.LoginFragment

internal class LoginFragmentAdder(
    private val fragment: LoginFragment
) : (FragmentTransaction, Int) -> Unit {
    override fun invoke(transaction: FragmentTransaction, id: Int) {
        transaction.add(id, fragment)
    }
}
