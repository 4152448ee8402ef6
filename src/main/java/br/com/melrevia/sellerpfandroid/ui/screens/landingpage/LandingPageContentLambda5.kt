/*
 * Identity function over Int: returns the index unchanged, so 3 gives 3.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.landingpage

internal object LandingPageContentLambda5 : (Int) -> Int {

    override operator fun invoke(index: Int) = index
}
