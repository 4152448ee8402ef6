/*
 * Supplies the loading spinner item for the zip code screen's lazy list. It is a LazyItemScope
 * composable, so the spinner can fill half of the parent list's height.
 */
package br.com.melrevia.androidapp.presentation.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex

import br.com.melrevia.ids.ui.component.molecules.loading.IdsLoadingCircular
import br.com.melrevia.ids.ui.component.molecules.loading.style.IdsLoadingCircularSize
import br.com.melrevia.ids.ui.component.molecules.loading.style.IdsLoadingCircularStyle

object ZipCodeScreenItems {

    /**
     * Built exactly like LocationCityStateScreenItems.loadingItem, so a visual change to either
     * spinner must be made in both places.
     */
    internal val loadingItem: @Composable (LazyItemScope.() -> Unit)  = {
        IdsLoadingCircular(
            modifier = Modifier
                .fillMaxWidth()
                .zIndex(1f)
                .fillParentMaxHeight(0.5f),
            style = IdsLoadingCircularStyle.Primary,
            loadingSize = IdsLoadingCircularSize.LARGE,
            "\ue9c1"
        )
    }

}
