/*
 * Produces a lazy-list item that shows a medium, primary-style circular loading spinner centered
 * in the column's space, with horizontal padding supplied by the caller.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.doors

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
 * Returns the content as a LazyItemScope lambda, so it can be handed straight to a lazy list's
 * item slot instead of being called as a composable.
 */
fun DoorsLoadingIndicator(
    paddingSmall: Dp,
): @Composable LazyItemScope.() -> Unit {
    return {
        // Center arrangement and horizontal centering place the spinner in the middle of whatever
        // space the column fills, while paddingSmall insets only the left and right edges.
        Column(
            Modifier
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
}
