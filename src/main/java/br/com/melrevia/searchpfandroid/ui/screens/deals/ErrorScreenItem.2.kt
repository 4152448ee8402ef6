package br.com.melrevia.searchpfandroid.ui.screens.deals

import android.annotation.SuppressLint

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex

import br.com.melrevia.searchpfandroid.core.utils.errorScreen

class ErrorScreenItem(private val screen: ListDealsScreenState.ErrorScreen) {

    @SuppressLint("ComposableNaming")
    @Composable
    operator fun invoke(item: LazyItemScope) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier =
                with(item) {
                    Modifier
                        .fillMaxWidth()
                        .zIndex(1f)
                        .fillParentMaxHeight(1f)
                },
        ) {
            errorScreen(
                title = screen.error.title,
                message = screen.error.message,
                status = screen.error.status,
            )
        }
    }
}
