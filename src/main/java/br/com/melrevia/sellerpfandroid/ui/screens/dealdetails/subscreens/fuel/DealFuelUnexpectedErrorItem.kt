/*
 * Draws the error placeholder for a lazy list. It uses the same layout as
 * DealFuelEmptySearchResultItem, with a centered illustration, a title and a description, but
 * takes both texts from the unexpected_error string resources. Only the padding is held by the
 * instance. The composable is an operator extension on LazyItemScope, so callers need that
 * receiver in scope, as inside an item block, to invoke it.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.fuel

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import br.com.melrevia.ids.ui.component.atoms.text.IdsTextBody
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextTitle
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyFont
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyStyle
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextTitleStateType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextTitleStyle
import br.com.melrevia.sellerpfandroid.R

/**
 * The single Dp sets both the inset around the whole block and the spacing above the description.
 */
class DealFuelUnexpectedErrorItem(
    private val paddingSmall: Dp
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // The column is centered both ways, so the block stays in the middle of whatever space the
        // item is given.
        Column(
            modifier = Modifier.fillMaxSize().padding(paddingSmall),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            // The drawable is the same one the empty-search item shows. Padding is applied before
            // the 208dp height, so the 32dp gap falls outside the image and the total is about
            // 240dp. With no content description, accessibility services skip the image.
            Image(
                painter = painterResource(id = R.drawable.ids_illustration_hero_emptyspaceresult_neutral),
                contentDescription = null,
                modifier = Modifier.padding(bottom = 32.dp).height(208.dp),
                contentScale = ContentScale.FillHeight
            )
            IdsTextTitle(
                text = stringResource(R.string.unexpected_error_title),
                style = IdsTextTitleStyle.Default,
                stateType = IdsTextTitleStateType.BASE
            )
            // Its top padding separates it from the title. Centered text keeps wrapped lines
            // aligned with the centered column.
            IdsTextBody(
                text = stringResource(R.string.unexpected_error_description),
                style = IdsTextBodyStyle.Body1Default,
                type = IdsTextBodyType.BASE,
                font = IdsTextBodyFont.REGULAR,
                modifier = Modifier.padding(top = paddingSmall),
                textAlign = TextAlign.Center
            )
        }
    }
}
