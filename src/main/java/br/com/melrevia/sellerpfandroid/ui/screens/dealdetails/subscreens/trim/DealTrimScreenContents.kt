/*
 * Holds reusable Compose content for the trim sub-screen. Three sheet description blocks each
 * render one body text in the same style, followed by a fixed gap. Three lazy-list item lambdas
 * supply a top gap, a loading state and a network error state. The item lambdas take LazyItemScope
 * as their receiver, so they fit only where lazy-list item content is expected. Each val holds a
 * parameterless lambda with no state of its own.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.trim

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import br.com.melrevia.ids.ui.component.atoms.text.IdsTextBody
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyFont
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyStyle
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyType
import br.com.melrevia.sellerpfandroid.R
import br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.components.LoadingStateComponent
import br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.components.NetworkErrorSubScreensComponent

/**
 * As an object, each lambda is created once when the object initializes, and every caller reuses
 * that same instance.
 */
internal object DealTrimScreenContents {

    /**
     * Description text with a fixed 140 dp gap below it; backToPriceSheetDescription and
     * saveToPriceSheetDescription repeat this layout with different strings.
     */
    internal val confirmSaveSheetDescription: @Composable () -> Unit = {
        IdsTextBody(
            stringResource(R.string.deal_detail_screen_confirm_save_action_sheet_description),
            IdsTextBodyStyle.Body1Default,
            IdsTextBodyType.BASE,
            IdsTextBodyFont.REGULAR
        )
        Spacer(modifier = Modifier.height(140.dp))
    }

    internal val backToPriceSheetDescription: @Composable () -> Unit = {
        IdsTextBody(
            stringResource(R.string.deal_detail_version_screen_back_action_sheet_description),
            IdsTextBodyStyle.Body1Default,
            IdsTextBodyType.BASE,
            IdsTextBodyFont.REGULAR
        )
        Spacer(modifier = Modifier.height(140.dp))
    }

    internal val saveToPriceSheetDescription: @Composable () -> Unit = {
        IdsTextBody(
            stringResource(R.string.deal_detail_version_screen_save_action_sheet_description),
            IdsTextBodyStyle.Body1Default,
            IdsTextBodyType.BASE,
            IdsTextBodyFont.REGULAR
        )
        Spacer(modifier = Modifier.height(140.dp))
    }

    /**
     * An empty Spacer with top padding measures as a 24 dp tall gap, because padding adds to its
     * otherwise zero size.
     */
    internal val topSpacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.padding(top = 24.dp))
    }

    /**
     * Delegates fully to the shared loading component and passes no arguments, so nothing here
     * varies per screen.
     */
    internal val loadingItem: @Composable LazyItemScope.() -> Unit = {
        LoadingStateComponent()
    }

    /**
     * Takes no retry callback or message, so any error handling comes only from the shared
     * component itself.
     */
    internal val errorItem: @Composable LazyItemScope.() -> Unit = {
        NetworkErrorSubScreensComponent()
    }
}
