/*
 * Builds the loading row for the optionals list as a lazy-item lambda: it fills the space it is
 * given, pads every side by paddingSmall and centers a medium circular loading indicator in the
 * primary style on both axes. The padding value is captured when the lambda is created, so a
 * changed value takes effect only through a new call to this function.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.optionals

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

// List item showing a centered loading indicator
internal fun OptionalsLoadingItem(
    paddingSmall: Dp,
): @Composable LazyItemScope.() -> Unit = {
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .fillMaxSize()
            .padding(all = paddingSmall),
    ) {
        // Center arrangement and horizontal centering together keep the indicator in the middle of
        // the padded area.
        IdsLoadingCircular(
            style = IdsLoadingCircularStyle.Primary,
            loadingSize = IdsLoadingCircularSize.MEDIUM,
        )
    }
}
