/*
 * A lazy-list content builder that adds no items to the scope it receives.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.landingpage

import androidx.compose.foundation.lazy.LazyListScope

internal object LandingPageEmptyListContent : (LazyListScope) -> Unit {

    override operator fun invoke(listScope: LazyListScope) {
       
    }
}
