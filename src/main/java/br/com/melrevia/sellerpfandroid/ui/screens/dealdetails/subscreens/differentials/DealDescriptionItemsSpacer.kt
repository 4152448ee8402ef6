/*
 * Builds lazy-list item content made of an empty full-width spacer that is paddingSmall tall,
 * which adds a vertical gap of that height.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.differentials

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * A zero paddingSmall gives a spacer of zero height.
 */
internal fun DealDescriptionItemsSpacer(
    paddingSmall: Dp
): @Composable LazyItemScope.() -> Unit = {
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(paddingSmall)
    )
}
