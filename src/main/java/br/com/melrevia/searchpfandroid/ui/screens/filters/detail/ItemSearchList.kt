/*
 * Draws one tappable row of the detail list: every row but the first gets a divider above it, and
 * the item's name is bold only when the item equals the chosen one.
 */
package br.com.melrevia.searchpfandroid.ui.screens.filters.detail

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** One row of DetailScreen's list: the item's name, bold when it is the chosen one; a tap hands the item on. */
@Composable
fun ItemSearchList(
    index: Int,
    item: Items,
    onItemSelected: (MutableState<Items>, Items) -> Unit,
    state: Items?
) {
    // Remembered without keys, so it starts as the chosen item, or this row's item when none is
    // chosen, and later changes to state don't reset it; each tap hands this same holder to
    // onItemSelected.
    val selected = remember { mutableStateOf(state ?: item) }
    if (index > 0) Divider()
    Text(
        text = item.name.orEmpty(),
        fontWeight = if (item == state) FontWeight.Bold else FontWeight.Normal,
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onItemSelected(selected, item) }
            .padding(16.dp)
    )
}
