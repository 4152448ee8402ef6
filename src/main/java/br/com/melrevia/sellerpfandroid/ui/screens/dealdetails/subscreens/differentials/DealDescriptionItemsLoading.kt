/*
 * Builds lazy-list item content that shows a medium primary circular loading indicator. The
 * indicator sits centered in a column that fills the item, with paddingSmall as the side padding.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.differentials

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

/**
 * Like the other builders, this returns a LazyItemScope composable lambda, so the indicator
 * appears only when a lazy list runs it as item content.
 */
internal fun DealDescriptionItemsLoading(
    paddingSmall: Dp
): @Composable LazyItemScope.() -> Unit = {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = paddingSmall),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        IdsLoadingCircular(
            style = IdsLoadingCircularStyle.Primary,
            loadingSize = IdsLoadingCircularSize.MEDIUM
        )
    }
}
