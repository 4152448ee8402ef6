/*
 * Produces a full-width, content-free lazy-list item whose height equals the supplied padding
 * value.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.doors

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

fun DoorsSpacer(
    paddingSmall: Dp
): @Composable LazyItemScope.() -> Unit {
    return {
        // The spacer draws nothing, so a paddingSmall of 8.dp adds exactly an 8.dp gap.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(paddingSmall)
        )
    }
}
