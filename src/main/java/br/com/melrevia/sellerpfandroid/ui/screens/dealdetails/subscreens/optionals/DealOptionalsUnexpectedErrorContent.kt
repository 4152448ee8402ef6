/*
 * Renders a centred error state inside a lazy list item: an illustration, a generic
 * unexpected-error title and a description, stacked in one column. The single spacing value passed
 * in pads the whole column and also sets the gap between title and description. Content is an
 * extension on LazyItemScope, so it can only be called from within a lazy list item block.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.optionals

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
 * Stores only the spacing value, so the block's look depends on that value and on the string and
 * drawable resources.
 */
internal class DealOptionalsUnexpectedErrorContent(
    private val paddingSmall: Dp
) {
    @Composable
    fun LazyItemScope.Content() {
        Column(
            modifier = Modifier.fillMaxSize().padding(paddingSmall),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A null contentDescription keeps screen readers from announcing the picture. Because
            // padding is applied before height, the image occupies 208.dp plus a 32.dp gap below
            // it. FillHeight scales the drawable to fit that height.
            Image(
                painter = painterResource(R.drawable.ids_illustration_hero_emptyspaceresult_neutral),
                contentDescription = null,
                modifier = Modifier.padding(bottom = 32.dp).height(208.dp),
                contentScale = ContentScale.FillHeight,
            )
            IdsTextTitle(
                text = stringResource(R.string.unexpected_error_title),
                style = IdsTextTitleStyle.Default,
                stateType = IdsTextTitleStateType.BASE,
            )
            // paddingSmall adds space above the description. The description is centre-aligned so
            // that wrapped lines stay centred under the title.
            IdsTextBody(
                text = stringResource(R.string.unexpected_error_description),
                style = IdsTextBodyStyle.Body1Default,
                type = IdsTextBodyType.BASE,
                font = IdsTextBodyFont.REGULAR,
                modifier = Modifier.padding(top = paddingSmall),
                textAlign = TextAlign.Center,
            )
        }
    }
}
