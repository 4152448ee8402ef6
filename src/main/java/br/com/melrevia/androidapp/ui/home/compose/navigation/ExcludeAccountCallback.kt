/*
 * Wraps a no-argument callback, so invoking this object runs it unchanged.
 */
package br.com.melrevia.androidapp.ui.home.compose.navigation

internal class ExcludeAccountCallback(
    private val excludeAccount: () -> Unit
) : () -> Unit {
    override fun invoke() {
        excludeAccount.invoke()
    }
}
