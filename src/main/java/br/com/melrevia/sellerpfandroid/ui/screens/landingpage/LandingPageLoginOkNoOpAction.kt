/*
 * A parameterless callback that does nothing when invoked.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.landingpage

internal object LoginOkNoOpAction : () -> Unit {

    override operator fun invoke() {
       
    }
}
