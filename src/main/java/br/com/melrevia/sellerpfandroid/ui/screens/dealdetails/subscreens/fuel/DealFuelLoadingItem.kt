/*
 * Renders a circular loading indicator as a lazy list item, centered in the space the item gets,
 * with padding fixed once at construction and reused on every composition.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.fuel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

import br.com.melrevia.ids.ui.component.molecules.loading.IdsLoadingCircular
import br.com.melrevia.ids.ui.component.molecules.loading.style.IdsLoadingCircularSize
import br.com.melrevia.ids.ui.component.molecules.loading.style.IdsLoadingCircularStyle

internal class DealFuelLoadingItem(
    private val paddingSmall: Dp
) {

    /**
     * Defined as an operator extension on LazyItemScope, so it can only be called on the instance
     * from inside a lazy list item block.
     */
    @Composable
    operator fun LazyItemScope.invoke() {
        // fillMaxSize, with the centered arrangement and alignment, keeps the indicator in the
        // middle of the item, inset by paddingSmall on every side.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingSmall),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            IdsLoadingCircular(
                style = IdsLoadingCircularStyle.Primary,
                loadingSize = IdsLoadingCircularSize.MEDIUM
            )
        }
    }
}
