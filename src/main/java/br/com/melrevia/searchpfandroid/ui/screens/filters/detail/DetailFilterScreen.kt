package br.com.melrevia.searchpfandroid.ui.screens.filters.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.SubdirectoryArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import br.com.melrevia.searchpfandroid.core.utils.searchEmptyScreen

/**
 * Draws a brand / model header above a list whose rows depend on uiState. Both are emitted side by
 * side, so the caller's layout decides how they stack.
 */
@Suppress("LongMethod", "MagicNumber")
@Composable
fun DetailScreen(
    uiState: UiState,
    query: String,
    onItemSelected: (MutableState<Items>, Items) -> Unit,
    filters: State<Filters>
) {
    Row(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = Icons.Rounded.SubdirectoryArrowRight,
            contentDescription = "Localized description"
        )
        Text(
            text = "${filters.value.brand?.name} / ${filters.value.model?.name}",
            modifier = Modifier.padding(start = 8.dp),
            style = TextStyle(
                fontWeight = FontWeight.Bold
            )
        )
    }
    LazyColumn(
        verticalArrangement = Arrangement.Top,
        contentPadding = PaddingValues(vertical = 4.dp)
    ) {
        // Loading and Error add no rows, so only the header stays visible in those states.
        when (uiState) {
            is UiState.Loading -> {
            }
            is UiState.EmptyQuery -> {
                item {
                    Text(
                        text = "você está pesquisando por",
                        modifier = Modifier.padding(bottom = 12.dp)
                    )
                }
                item {
                    // An empty Spacer padded at the bottom takes up 48dp of height, which gaps the
                    // prompt from the popular-searches title.
                    Spacer(modifier = Modifier.padding(bottom = 48.dp))
                }
               item {
                    Text(
                        text = "Buscas populares",
                        modifier = Modifier.padding(bottom = 12.dp)
                    )
                }
            }

            is UiState.EmptyResult -> {
                // Each track level gets its own empty-result message, pointing to popular brands,
                // popular models or the full version list.
                when (uiState.level) {
                    TrackVO.TrackLevel.BRAND ->
                        item {
                            searchEmptyScreen(
                                message = "Tente novamente utilizando outras palavras ou confira as nossas marcas populares."
                            )
                        }
                    TrackVO.TrackLevel.MODEL ->
                        item {
                            searchEmptyScreen(
                                message = "Tente novamente utilizando outras palavras  ou confira os nossos modelos populares."
                            )
                        }
                    TrackVO.TrackLevel.VERSION ->
                        item {
                            searchEmptyScreen(
                                message = "Tente novamente utilizando outras palavras  ou confira a nossa lista com todas as versões disponíveis."
                            )
                        }
                }
            }
            is UiState.Brand -> {
                // When data is null no rows are added; an empty list also adds none.
                uiState.data?.let {
                    uiState.data.let { items ->
                        itemsIndexed(items) { index, item ->
                            ItemSearchList(
                                index = index,
                                item = item,
                                onItemSelected = onItemSelected,
                                state = filters.value.brand
                            )
                        }
                    }
                }
            }
            is UiState.Model -> {
                uiState.data?.let {
                    uiState.data.let { items ->
                        itemsIndexed(items) { index, item ->
                            ItemSearchList(
                                index = index,
                                item = item,
                                onItemSelected = onItemSelected,
                                state = filters.value.model
                            )
                        }
                    }
                }
            }
            is UiState.Version -> {
                uiState.data?.let {
                    uiState.data.let { items ->
                        itemsIndexed(items) { index, item ->
                            ItemSearchList(
                                index = index,
                                item = item,
                                onItemSelected = onItemSelected,
                                state = filters.value.version
                            )
                        }
                    }
                }
            }
            is UiState.Error -> {

            }
        }
    }
}
