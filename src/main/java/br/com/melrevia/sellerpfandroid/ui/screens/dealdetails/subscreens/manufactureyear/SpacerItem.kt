/*
 * Composable that draws an empty full-width block whose height equals the given Dp, leaving
 * vertical space between items.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.manufactureyear

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

@Composable
internal fun SpacerItem(
    paddingSmall: Dp
) {
    // Draws nothing; only the height matters.
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(paddingSmall)
    )
}
