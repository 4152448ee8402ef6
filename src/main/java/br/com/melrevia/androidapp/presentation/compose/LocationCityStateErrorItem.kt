/*
 * Renders the error state of the location city/state list as a lazy-list item. It fills the width
 * and 70% of the parent list's height, centres its content, and draws an error screen. The title
 * and status come from the state's error, and the message is a fixed text.
 */
package br.com.melrevia.androidapp.presentation.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex

import br.com.melrevia.androidapp.presentation.screenstate.LocationCityStateScreenState
import br.com.melrevia.androidapp.presentation.utils.errorScreen

/**
 * Takes the error state as a constructor argument, so the composable invoke needs no parameters of
 * its own.
 */
internal class LocationCityStateErrorItem(
    private val stateValue: LocationCityStateScreenState.ErrorScreen,
) {
    @Composable
    operator fun LazyItemScope.invoke(){
        // fillParentMaxHeight exists only inside LazyItemScope, which is why invoke is an
        // extension on that scope; 0.7f means 70% of the list's height.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .zIndex(1f)
                .fillParentMaxHeight(fraction = 0.7f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ){
            // The title and status come from the error object, while the message is always the
            // same literal.
            errorScreen(
                title = stateValue.error.title ,
                message = "desculpe, não foi possível processar sua solicitação neste momento" ,
                status = stateValue.error.status
            )
        }
    }
}
