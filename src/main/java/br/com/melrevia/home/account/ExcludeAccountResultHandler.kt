/*
 * Acts on a confirmation result. Only true runs the exclusion callback and then navigates to the
 * account-exclude route; false does nothing.
 */
package br.com.melrevia.home.account

import androidx.navigation.NavController
import br.com.melrevia.home.LeafScreen

class ExcludeAccountResultHandler(
    private val excludeAccount: () -> Unit,
    private val navController: NavController
) : (Boolean) -> Unit {

    override fun invoke(confirmed: Boolean) {
        if (confirmed) {
            excludeAccount()
            navController.navigate(LeafScreen.AccountExclude.route)
        }
    }
}
