package br.com.melrevia.searchpfandroid.ui.screens.deals

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.foundation.layout.fillMaxWidth
import br.com.melrevia.searchpfandroid.core.utils.errorScreen
import br.com.melrevia.searchpfandroid.ui.screens.filters.ListFiltersScreenState

private class ErrorScreenItem(
    private val stateValue: ListFiltersScreenState.ErrorScreen
) {

    @Composable
    fun invoke(item: LazyItemScope) {
        stateValue.apply {
            Column(
                modifier = with(item) {
                    // fillParentMaxHeight exists only on LazyItemScope, hence with(item). Filling
                    // the list's height lets Arrangement.Center center the error in the visible
                    // area, and zIndex(1f) draws it above siblings.
                    Modifier
                        .fillMaxWidth()
                        .zIndex(1f)
                        .fillParentMaxHeight(1f)
                },
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                errorScreen(
                    error.title,
                    error.message,
                    error.status,
                )
            }
        }
    }
}
