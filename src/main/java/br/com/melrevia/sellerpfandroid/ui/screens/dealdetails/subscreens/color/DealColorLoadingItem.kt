/*
 * Shows a centered, medium-size, primary-style circular loading spinner as one entry of a lazy
 * list, with the same padding on every side. The composable is an operator extension on
 * LazyItemScope, so it can only be called where a lazy item scope is the receiver, as in an item
 * block. It does not use that receiver.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.color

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

internal class DealColorLoadingItem internal constructor(
    private val paddingSmall: Dp
) {
    @Composable
    internal operator fun LazyItemScope.invoke() {
        // fillMaxSize, together with the center arrangement and horizontal centering, keeps the
        // spinner in the middle of whatever space the item is given.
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
