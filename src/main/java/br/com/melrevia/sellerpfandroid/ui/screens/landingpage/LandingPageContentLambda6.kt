/*
 * Identity function over Int: returns the index unchanged, so 7 gives 7.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.landingpage

internal object LandingPageContentLambda6 : (Int) -> Int {

    override operator fun invoke(index: Int) = index
}
