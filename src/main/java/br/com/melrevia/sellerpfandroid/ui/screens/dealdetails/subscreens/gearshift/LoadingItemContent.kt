/*
 * Adds a single lazy-list item that holds a medium, primary-style circular loading indicator. It
 * uses the same padded, horizontally centered column as the error item, with side insets taken
 * from paddingSmall.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.gearshift

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

import br.com.melrevia.ids.ui.component.molecules.loading.IdsLoadingCircular
import br.com.melrevia.ids.ui.component.molecules.loading.style.IdsLoadingCircularSize
import br.com.melrevia.ids.ui.component.molecules.loading.style.IdsLoadingCircularStyle

@Suppress("FunctionName")
internal fun LazyListScope.LoadingItemContent(
    paddingSmall: Dp
) {
    // Each call adds one item, and the spinner has no accompanying text, so it is the item's only
    // content.
    item {
        Column(modifier = Modifier.fillMaxSize().padding(horizontal = paddingSmall), verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally) {
            IdsLoadingCircular(style = IdsLoadingCircularStyle.Primary, loadingSize = IdsLoadingCircularSize.MEDIUM)
        }
    }
}
