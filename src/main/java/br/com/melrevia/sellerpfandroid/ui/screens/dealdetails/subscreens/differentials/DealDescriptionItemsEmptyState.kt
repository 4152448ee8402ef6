/*
 * Builds the content for a lazy-list item that replaces the description items when they can't be
 * shown. The item is a centered column with an illustration, the unexpected-error title and the
 * unexpected-error description. The function does not draw anything itself: the caller passes a
 * padding value and gets back a composable lambda to hand to the lazy list as item content.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.differentials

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
 * The returned lambda has LazyItemScope as its receiver, so it can only run as lazy-list item
 * content. paddingSmall sets both the column's side padding and the gap between the title and the
 * description.
 */
internal fun DealDescriptionItemsEmptyState(
    paddingSmall: Dp
): @Composable LazyItemScope.() -> Unit = {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = paddingSmall),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // With a null content description, accessibility services treat the image as decorative.
        // FillHeight scales the illustration to the fixed 208 dp height, and the 32 dp bottom
        // padding separates it from the title.
        Image(
            painter = painterResource(id = R.drawable.ids_illustration_hero_emptyspaceresult_neutral),
            contentDescription = null,
            modifier = Modifier
                .padding(bottom = 32.dp)
                .height(208.dp),
            contentScale = ContentScale.FillHeight
        )

        IdsTextTitle(
            text = stringResource(id = R.string.unexpected_error_title),
            style = IdsTextTitleStyle.Default,
            stateType = IdsTextTitleStateType.BASE,
        )

        // Centered text alignment keeps the description in line with the column's horizontal
        // centering when it wraps onto several lines.
        IdsTextBody(
            text = stringResource(id = R.string.unexpected_error_description),
            style = IdsTextBodyStyle.Body1Default,
            type = IdsTextBodyType.BASE,
            font = IdsTextBodyFont.REGULAR,
            modifier = Modifier.padding(top = paddingSmall),
            textAlign = TextAlign.Center
        )
    }
}
